// Stand-in for ByteDance AppLog (vendor attribution SDK, not served by Maven Central). It sends
// nothing anywhere: it keeps the config it was started with and the events it was given.
package com.bytedance.applog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AppLog {
    public static InitConfig config;
    public static boolean encryptAndCompress;
    public static final List<String> events = new ArrayList<>();

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void onEventV3(String event, JSONObject params, int eventType) {
        if (config != null) events.add(event);
    }
}
