package com.tools.pay;

import android.content.Context;

import com.tools.pay.platform.IPlatform;
import com.tools.pay.platform.WeChatPlatform;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PlatformRegistry {
    public static final PlatformRegistry INSTANCE = new PlatformRegistry();

    /**
     * Maps a numeric platform code to its handler, and unlisted codes give null from get. The map
     * is mutable, so entries can change at runtime.
     */
    public static final Map<Integer, IPlatform> platforms;
    
    static {
        platforms = MapsKt.mutableMapOf(
                TuplesKt.to(0, WeChatPlatform.INSTANCE),
                TuplesKt.to(1, AliPayFlow.INSTANCE),
                TuplesKt.to(10, Platform10.INSTANCE),
                TuplesKt.to(12, DouGongPay.INSTANCE),
                TuplesKt.to(15, KuaiQianPlatform.INSTANCE)
        );
    }

    /**
     * Vendor platforms (Huawei, Honor, Xiaomi) would join the map here on phones that support
     * them; PayUtils reports none here, so the map stays as built.
     */
    public static void register(Context context) {
    }

    public static IPlatform getPlatform(int payChannel) {
        return platforms.get(payChannel);
    }
}
