package com.base.subscribe.bean;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tools.pay.entity.Sku;

/**
 * The page settings a sku carries in its {@code external} JSON: button text and tag, and the
 * countdown interval in hours (0 or less: no countdown).
 */
public class SkuExternal {
    public String btnText;
    public String btnTag;
    public int interval = -1;

    public String getBtnText() {
        return btnText;
    }

    public String getBtnTag() {
        return btnTag;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isNotTimerSku() {
        return interval <= 0;
    }

    /** Null when the sku carries no external JSON or it does not parse. */
    @Nullable
    public static SkuExternal of(Sku sku) {
        String json = sku.getExternal();
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, SkuExternal.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
