/*
 * Polls the /jinit endpoint for a config that decides whether the AppLog analytics library is
 * initialized, and performs that initialization. The server's code drives it: 0 stops polling, 1
 * starts AppLog with the returned jappkey, and 2 keeps polling. The latest reply is stored in
 * preferences under key_applog_config, so isEnabled can act on it without a request. loadWithRetry
 * schedules retries with a growing delay. It stops after 200 attempts, or once 48 hours have
 * passed since the stored xh_alive time. InitConfigLoader also calls startAppLog directly.
 */
package ad.report;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public final class AppLogLoader extends RetryableLoader {
    /**
     * Created during class initialization, so touching any static member such as canStart first
     * runs the constructor and sets both availability flags.
     */
    public final static AppLogLoader instance;

    static {
        instance = new AppLogLoader();
    }

    public AppLogLoader() {
        try {
            // Only the presence of the class is probed here; nothing from AppLog is called yet.
            Class.forName("com.bytedance.applog.AppLog");
            appLogAvailable = true;
        } catch (Throwable e) {
            Log.d("XHReportSdk", "AppLog not implementation.");
            appLogAvailable = false;
        }
        try {
            // Reading INSTANCE loads the class; when the library is absent this fails with
            // NoClassDefFoundError, an Error rather than an Exception, which is why Throwable is
            // caught.
            com.bytedance.ads.convert.BDConvert result = com.bytedance.ads.convert.BDConvert.INSTANCE;
            convertAvailable = true;
        } catch (Throwable e) {
            Log.d("XHReportSdk", "BDConvert not implementation.\n" + Log.getStackTraceString(e));
            convertAvailable = false;
        }
    }

    @Override
    public final boolean isEnabled() {
        // A missing, empty or unparsable stored value leaves config null, which counts as having
        // no data yet and keeps polling.
        String raw = ReportPrefs.getPrefs().getString("key_applog_config", null);
        AppLogConfig config = null;
        if (!TextUtils.isEmpty(raw)) {
            try {
                config = AppLogConfig.fromJson(new JSONObject(raw));
            } catch (JSONException ignored) {
            }
        }

        if (config == null) {
            Logger.log("AppLogLoader 数据为空，需尝试拉取");
            return true;
        }


        // Code 1 starts AppLog every time this runs with that cached value. Only code 2 keeps
        // polling; any other code, including the -1 given when code is absent, stops it.
        switch (config.code) {
            case 0:
                Logger.log("AppLogLoader code=0，无需初始化AppLog，无需轮询");
                return false;
            case 1:
                Logger.log("AppLogLoader code=1，开始初始化AppLog");
                startAppLog(config.appKey);
                return false;
            case 2:
                Logger.log("AppLogLoader code=2，继续轮询");
                return true;
            default:
                return false;
        }
    }

    @NonNull
    @Override
    public final String getRetryPath() {
        return Analytics.getBaseUrl() + "/jinit";
    }

    @NonNull
    @Override
    public final String getCacheKey() {
        return "AppLogLoader";
    }

    @Override
    public final boolean handleData(@NonNull JSONObject data) {
        // The reply is persisted before acting on it so a later isEnabled sees the same decision.
        // JSONObject.put drops a null appKey, and fromJson then reads the missing jappkey back as
        // null. A failed write is ignored and handling continues.
        AppLogConfig config = AppLogConfig.fromJson(data);

        try {
            JSONObject config2 = new JSONObject();
            config2.put("jappkey", config.appKey);
            config2.put("code", config.code);
            ReportPrefs.getPrefs().edit().putString("key_applog_config", config2.toString()).apply();
        } catch (Exception e) {

        }

        // Returns false only for code 2, matching isEnabled, which keeps polling for that code;
        // every other code, handled or not, returns true.
        switch (config.code) {
            case 2:
                Logger.log("AppLogLoader code=2，继续轮询");
                return false;
            case 1:
                Logger.log("AppLogLoader code=1，开始初始化AppLog");
                startAppLog(config.appKey);
                break;
            default:
                Logger.log("AppLogLoader code=" + config.code + " 不处理");
                break;
        }

        return true;
    }

    @Override
    public final void loadWithRetry(boolean immediate) {

        // The 48-hour cutoff applies only when both stored times are positive. Math.abs also stops
        // retries when the clock is more than 48 hours behind xh_alive.
        long cachedTime = ReportPrefs.getPrefs().getLong("key_event_time_AppLogLoader", 0);
        long aliveTime = ReportPrefs.getPrefs().getLong("key_event_time_xh_alive", 0);


        if (cachedTime > 0 && aliveTime > 0) {
            long delta = System.currentTimeMillis() - aliveTime;
            // 48 小时
            if (Math.abs(delta) > 172800000L) {
                Logger.log("AppLogLoader retry load：距离xh_alive超过48小时，后续不会再重试");
                return;
            }
        }

        // The stored count for this loader picks the delay: 0–2 give 1 s, 3–4 give 3 s, 5–9 give
        // 10 s, 10–19 give 15 s, 20–29 give 60 s, and 30–199 give 120 s. For example, a count of
        // 25 waits 60000 ms.
        int retryCount = ReportPrefs.getEventCount("AppLogLoader");
        if (retryCount < 200) {
            long delay = 0;
            if (!immediate) {
                if (retryCount < 3) {
                    delay = 1000L;
                } else if (retryCount < 5) {
                    delay = 3000L;
                } else if (retryCount < 10) {
                    delay = 10000L;
                } else if (retryCount < 20) {
                    delay = 15000L;
                } else if (retryCount < 30) {
                    delay = 60000L;
                } else {
                    delay = 120000L;
                }
            }

            Logger.log("AppLogLoader retry load：已重试 " + retryCount + " 次，" + (delay / 1000) + " 秒后重试");
            // An immediate request skips the delay and calls sendRetry on the current thread;
            // otherwise RetryRunnable carries the count and runs on the handler after the delay.
            if (immediate) {
                sendRetry(retryCount);
            } else {
                handler.postDelayed(new RetryRunnable(this, retryCount), delay);
            }
        } else {
            Logger.log("AppLogLoader retry load：重试次数已经用尽，后续不会再重试");
        }
    }

    /**
     * These flags have no initializers, so the values the constructor writes during the static
     * block are not overwritten afterwards.
     */
    public static boolean appLogAvailable;

    public static boolean convertAvailable;

    /**
     * Both checks always run, so each missing condition is logged under the given flag. Returns
     * true only when the AppLog class was found and Analytics.config enables auto-track.
     */
    public static boolean canStart(String flag) {
        boolean available = true;

        if (!appLogAvailable) {
            available = false;
            Logger.log(flag, "AppLog not implementation. ignore");
        }

        boolean autoTrack = Analytics.config != null && Analytics.config.enableAutoTrack;
        if (!autoTrack) {
            available = false;
            Logger.log(flag, "AppLog not enable. ignore");
        }

        return available;
    }

    public final void startAppLog(String appId) {
        if (!canStart("AppLogLoader.startAppLog")) {
            return;
        }

        // A null or empty app id aborts before any AppLog call, so nothing is initialized or
        // tracked.
        if (TextUtils.isEmpty(appId)) {
            Logger.log("AppLogLoader appId为空，初始化失败");
            return;
        }

        // The channel is the Analytics app key, falling back to the build channel read from the
        // context when that key is empty.
        String channel = Analytics.getAppKey();
        if (TextUtils.isEmpty(channel)) {
            channel = ReportUtils.getBuildChannel(Analytics.context);
        }

        // 初始化参数配置
        com.bytedance.applog.InitConfig config = new com.bytedance.applog.InitConfig(appId, channel);
        config.setUriConfig(0);

        // IMEI, MAC and GAID collection are switched off, while ICCID, serial number and operator
        // info are switched on. The library's own auto-track is off and deferred app links are
        // enabled.
        config.setImeiEnable(false);
        config.setMacEnable(false);

        config.setIccIdEnabled(true);
        config.setSerialNumberEnable(true);
        config.setGaidEnabled(false);
        config.setOperatorInfoEnabled(true);

        config.setAutoTrackEnabled(false);
        config.enableDeferredALink();

        config.setLogEnable(Analytics.isDebug());
        config.setEnablePlay(true);

        AppLog.setEncryptAndCompress(true);

        AppLog.init(Analytics.context, config);

        // The applog_init event is tracked only after AppLog.init returns, so it marks that this
        // path ran to the end.
        Analytics.track("applog_init", null, false);

        Log.d("XHReportSdk", "AppLogLoader AppLog初始化完成");
    }

    public static final class AppLogConfig {
        public int code = -1;
        public String appKey;

        /**
         * A missing or non-numeric code becomes -1, which isEnabled and handleData treat as an
         * unhandled code. jappkey is null when absent or JSON null; otherwise it is converted to a
         * string.
         */
        public static AppLogConfig fromJson(JSONObject object) {
            AppLogConfig config = new AppLogConfig();
            config.code = object.optInt("code", -1);
            config.appKey = object.isNull("jappkey") ? null : object.optString("jappkey");
            return config;
        }
    }
}
