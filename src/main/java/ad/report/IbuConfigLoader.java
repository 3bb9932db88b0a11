/*
 * Polls the /ibu endpoint while event caching is enabled and no ibu result is stored yet. A reply
 * counts only when its result is 1. In that case result and iss are saved under key_ibu_config,
 * and the anti-fraud init listener from SubInitManager is invoked when Analytics.config.config is
 * set. An xh_is_ibu event is then tracked.
 */
package ad.report;

import android.util.Log;

import androidx.annotation.NonNull;

import com.base.subscribe.InitListener;
import com.base.subscribe.SubInitManager;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public final class IbuConfigLoader extends RetryableLoader {
    public final static IbuConfigLoader instance;

    static {
        instance = new IbuConfigLoader();
    }

    @NonNull
    @Override
    public final String getRetryPath() {
        return Analytics.getBaseUrl() + "/ibu";
    }

    @NonNull
    @Override
    public final String getCacheKey() {
        return "IbuConfigLoader";
    }

    @Override
    public final boolean isEnabled() {
        // With no Analytics.config, or with event caching off, the loader never polls, whatever
        // data is stored.
        if (Analytics.config == null || !Analytics.config.enableEventCache) {
            return false;
        }
        boolean shouldLoad = ReportPrefs.getIbuConfig() == null;
        if (shouldLoad) {
            Logger.log("IbuConfigLoader 数据为空，需尝试拉取");
        }
        return shouldLoad;
    }

    @Override
    public final boolean handleData(@NonNull JSONObject data) {
        // optInt defaults both values to 0, so a reply without result is rejected and nothing is
        // stored or tracked.
        int result = data.optInt("result", 0);
        int iss = data.optInt("iss", 0);

        if (result != 1) {
            return false;
        }

        Log.d("XHReportSdk", "ibu结果拉取成功");

        JSONObject config = null;

        try {
            config = new JSONObject();
            config.put("result", result);
            config.put("iss", iss);
        } catch (JSONException e) {
            e.printStackTrace();
            config = null;
        }

        // A failed build of the JSON skips storing, but the anti-fraud init and tracking below
        // still run.
        if (null != config) {
            ReportPrefs.getPrefs().edit().putString("key_ibu_config", config.toString())
                    .apply();
        }

        // 反欺诈 sdk 初始化
        if (Analytics.config != null && Analytics.config.config != null) {
            InitListener subListener = SubInitManager.INSTANCE.getInitListener();
            if (subListener != null) {
                subListener.initAntiFraud();
            }
        }

        Analytics.track("xh_is_ibu", null, false);
        return true;
    }
}
