package ad.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's preferences: per-key attempt counts (key_event_count_KEY) and times
 * (key_event_time_KEY), and the stored /einit and /ibu configs.
 */
public final class ReportPrefs {

    public static SharedPreferences getPrefs() {
        return Analytics.context.getSharedPreferences("xh_report_sdk", Context.MODE_PRIVATE);
    }

    public static int getEventCount(String key) {
        return getPrefs().getInt("key_event_count_" + key, 0);
    }

    public static void setEventTime(String key, long time) {
        getPrefs().edit().putLong("key_event_time_" + key, time).apply();
    }

    public static boolean hasEventHappened(String key) {
        return getPrefs().getLong("key_event_time_" + key, 0) > 0;
    }

    /** The stored /einit config, or null when none is stored. */
    public static CampaignInfo getInitConfig() {
        JSONObject json = read("key_init_config");
        return json != null ? CampaignInfo.fromJson(json) : null;
    }

    /** The stored /ibu result, or null when none is stored. */
    public static JSONObject getIbuConfig() {
        return read("key_ibu_config");
    }

    private static JSONObject read(String key) {
        String raw = getPrefs().getString(key, null);
        if (TextUtils.isEmpty(raw)) return null;
        try {
            return new JSONObject(raw);
        } catch (JSONException e) {
            return null;
        }
    }
}
