/*
 * Fetches the campaign config from /einit, stores it under key_init_config, and through
 * applyConfig decides what happens to AppLog. isEnabled polls only while no config is stored. Once
 * a config is stored, each call reapplies it instead of requesting again. applyConfig is the
 * shared decision point for both the cached config and a fresh reply.
 */
package ad.report;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public final class InitConfigLoader extends RetryableLoader {
    public final static InitConfigLoader instance;

    static {
        instance = new InitConfigLoader();
    }

    public InitConfigLoader() {
    }

    @NonNull
    @Override
    public final String getRetryPath() {
        return Analytics.getBaseUrl() + "/einit";
    }

    @NonNull
    @Override
    public final String getCacheKey() {
        return "InitConfigLoader";
    }

    @Override
    public final boolean isEnabled() {
        CampaignInfo info = ReportPrefs.getInitConfig();
        if (info == null) {
            Logger.log("InitConfigLoader 数据为空，需尝试拉取");
            return true;
        }

        applyConfig(info);
        return false;
    }

    /**
     * Branches on jkey only when auto-track is on. An empty jkey starts polling AppLogLoader's
     * config, and "0" does nothing. Any other value names an event that must already have happened
     * before AppLog starts with jappKey; otherwise nothing is scheduled here.
     */
    public static void applyConfig(CampaignInfo info) {
        boolean enableAutoTrack = Analytics.config != null && Analytics.config.enableAutoTrack;
        if (!enableAutoTrack) {
            Logger.log("InitConfigLoader AppLog已禁止，忽略jkey");
        } else {
            if (TextUtils.isEmpty(info.jkey)) {
                Logger.log("InitConfigLoader jkey为空，开始轮询AppLog配置");
                AppLogLoader.instance.scheduleRetry(0);
            } else if ("0".equals(info.jkey)) {
                //无需初始化AppLog，无需轮询
                Logger.log("InitConfigLoader jkey=0，无需初始化AppLog，无需轮询");
            } else {
                if (ReportPrefs.hasEventHappened(info.jkey)) {
                    Logger.log("InitConfigLoader jkey=" + info.jkey + "，且事件已经发生，开始初始化AppLog");
                    AppLogLoader.instance.startAppLog(info.jappKey);
                } else {
                    //等待事件发生
                    Logger.log("InitConfigLoader jkey=" + info.jkey + "，等待事件发生");
                }
            }
        }
    }

    @Override
    public final boolean handleData(@NonNull JSONObject data) {
        // Fields are copied into a fresh object so only these twelve keys are stored. Null fields
        // are dropped by JSONObject.put, and a put failure skips storing but still applies the
        // config.
        CampaignInfo info = CampaignInfo.fromJson(data);

        JSONObject config = null;
        try {
            config = new JSONObject();
            config.put("ma", info.ma);
            config.put("channel", info.channel);
            config.put("cpid", info.cpid);
            config.put("aid", info.aid);
            config.put("cid", info.cid);
            config.put("promotion_name", info.promotionName);
            config.put("project_name", info.projectName);
            config.put("ad_cpname", info.adCpName);
            config.put("ad_aname", info.adAName);
            config.put("content", info.content);
            config.put("jkey", info.jkey);
            config.put("jappkey", info.jappKey);
        } catch (JSONException e) {
            e.printStackTrace();
            config = null;
        }

        if (null != config) {
            ReportPrefs.getPrefs().edit().putString("key_init_config", config.toString())
                    .apply();
        }

        Log.d("XHReportSdk", "初始化策略拉取成功");

        boolean enabled = Analytics.enabled;

        applyConfig(info);

        return true;
    }
}
