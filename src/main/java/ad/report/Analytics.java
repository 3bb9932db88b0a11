package ad.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quarolia.zsdksyxj.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The report SDK's facade and state holder (log tag "XHReportSdk"). The SDK's files also call it
 * Analytics. SubInitManager fills in context and config, tracks the device events and
 * calls start once the OAID is known.
 */
public final class Analytics {
    public static Context context;
    public static ReportConfig config;
    public static String oaid;
    /** Uploads of the report queue wait until start. */
    public static volatile boolean enabled;
    public static boolean debug;
    /** Set by FunReportLifecycleProvider; tells the loaders when the app comes to the front. */
    public static AppStatusTracker appStatusTracker;
    public static final Executor executor = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public String getAndroidId() {
        return getDeviceProvider().getAndroidId();
    }

    public static boolean isDebug() {
        return debug;
    }

    /** The ad service's base URL, a setting (R.string.report_base_url), without a trailing '/'. */
    public static String getBaseUrl() {
        String url = context.getString(R.string.report_base_url);
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String getAppKey() {
        return config != null ? config.appKey : null;
    }

    /** The host's provider, or one that reads the identifiers itself. */
    public static DeviceIdProvider getDeviceProvider() {
        if (config != null && config.deviceProvider != null) {
            return config.deviceProvider;
        }
        return new DeviceIdentityProvider();
    }

    /** The channel of the stored /einit config. */
    public static String getJChannel() {
        CampaignInfo info = ReportPrefs.getInitConfig();
        return info != null ? info.channel : null;
    }

    /** Fetches the configs, resends stored AppLog events and uploads the queued events. */
    public static void start() {
        debug = config != null && config.enableDebug;
        enabled = true;
        InitConfigLoader.instance.scheduleRetry(0);
        IbuConfigLoader.instance.scheduleRetry(0);
        AppLogReporter.retryFailedEvents();
        ReportQueue.flush();
    }

    /**
     * Queues an event for upload. With toAppLog the ad service first gives its verdict on the
     * event (/jevent) and AppLogReporter queues it; if that request fails the event is stored in
     * applog_event and resent on the next start.
     */
    public static void track(String name, Map<String, ?> params, boolean toAppLog) {
        HashMap<String, Object> map = params == null ? new HashMap<>() : new HashMap<>(params);
        if (!toAppLog) {
            ReportQueue.enqueue(name, System.currentTimeMillis(), map);
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("key", name);
            body.put("value", new JSONObject(map));
        } catch (JSONException ignored) {
        }
        String url = ReportUrlBuilder.buildUrl(context, getBaseUrl() + "/jevent");
        EventSendCallback callback = new EventSendCallback(
                data -> AppLogReporter.handleEventResult((JSONObject) data, null), body, null,
                event -> ReportDatabase.getInstance(context).insertEvent("applog_event", name,
                        System.currentTimeMillis(), ReportUtils.jsonToMap((JSONObject) event), null));
        new HttpTask(url, body, callback).submit();
    }

    /**
     * Records that an event was reported. The first time the event named by the stored config's
     * jkey happens, AppLog starts.
     */
    public static void markEvent(String key) {
        boolean first = !ReportPrefs.hasEventHappened(key);
        ReportPrefs.setEventTime(key, System.currentTimeMillis());
        CampaignInfo info = ReportPrefs.getInitConfig();
        if (first && info != null && key.equals(info.jkey)) {
            AppLogLoader.instance.startAppLog(info.jappKey);
        }
    }
}
