/*
 * Builds and uploads one batch of stored behavior events. It reads up to five rows from
 * "behavior_event" and wraps each as a map holding eventId, optional attributes and a set of
 * device, app and identifier fields. The list is posted as a JSON array to "/collect".
 * BehaviorReportScheduler.isRequesting is set just before submitting and cleared by
 * BehaviorReportCallback, so a run that starts while a request is outstanding returns without
 * reading the database.
 */
package ad.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tools.pay.DeviceUtils;
import hook.AppInfo;

import logging.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

public final class BehaviorReportTask implements Runnable {
    @Override
    public final void run() {
        // The flag prevents overlapping uploads of the same rows, because rows are deleted only
        // after a successful reply.
        if (BehaviorReportScheduler.isRequesting) {
            Logger.log("Pre behavior report is requesting, will pending");
            return;
        }

        ReportDatabase database = ReportDatabase.getInstance(Analytics.context);

        // "5" is the row limit, so one request carries at most five events.
        ArrayList<BehaviorEventRecord> list = database.queryEvents("behavior_event", "5");

        if (list.isEmpty()) {
            Logger.log("The behavior report data is empty");
            return;
        }

        ArrayList<Long> rowIds = new ArrayList<>();
        ArrayList<HashMap<String, Object>> attributesList = new ArrayList<>();
        for (BehaviorEventRecord item : list) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eventId", item.eventId);

            Map<String, Object> attributes = item.attributes;
            if (attributes != null) {
                params.put("attributes", attributes);
            }

            Context context = Analytics.context;

            // The common fields are rebuilt for every record, so each entry gets its own "ts".
            // Width and height come from the app resources' display metrics and are stored as
            // strings.
            HashMap<String, Object> newParams = new HashMap<>();
            DisplayMetrics display = context.getResources().getDisplayMetrics();
            newParams.put("w", String.valueOf(display.widthPixels));
            newParams.put("h", String.valueOf(display.heightPixels));

            newParams.put("model", Build.MODEL);
            newParams.put("manu", Build.MANUFACTURER);
            newParams.put("brand", Build.BRAND);
            newParams.put("sysv", String.valueOf(Build.VERSION.SDK_INT));
            newParams.put("locale", Locale.getDefault().getCountry());
            newParams.put("opcode", Analytics.getDeviceProvider().getOaid());

            // 网络类型
            newParams.put("net", String.valueOf(ReportUtils.getNetworkType(context)));
            // 当前SDK版本号
            newParams.put("sdkna", "4.0.8");

            // 应用版本号
            newParams.put("appv", DeviceUtils.getVersionCode(context));
            // 应用版本名称
            newParams.put("appvn", AppInfo.getVersionName(context));
            // 当前应用的包名
            newParams.put("app", context.getPackageName());

            // "net" above holds the telephony network type code, or "0" when READ_PHONE_STATE is
            // not granted. Both "anid" and "oaid" may be null when the provider or lookup has no
            // value.
            newParams.put("anid", Analytics.getDeviceProvider().getAndroidId());
            newParams.put("oaid", Analytics.oaid);
            // The MD5 of the Android ID is computed once and cached in
            // ReportUrlBuilder.androidIdHash. Later runs reuse the cached hash even if the ID
            // changes.
            if (TextUtils.isEmpty(ReportUrlBuilder.androidIdHash))
                ReportUrlBuilder.androidIdHash = DeviceUtils.md5(Analytics.getDeviceProvider().getAndroidId());

            newParams.put("a_code", ReportUrlBuilder.androidIdHash);

            // o_code is the cached MD5 of Analytics.oaid, or an empty string when no OAID is
            // known. The hash is computed only the first time a non-empty OAID is seen.
            String oaid = Analytics.oaid;
            String oaidHash = "";
            if (!TextUtils.isEmpty(oaid)) {
                if (TextUtils.isEmpty(ReportUrlBuilder.oaidHash))
                    ReportUrlBuilder.oaidHash = DeviceUtils.md5(oaid);//上报哈希后的值

                oaidHash = ReportUrlBuilder.oaidHash;
            }
            newParams.put("o_code", oaidHash);
            ReportConfig config = Analytics.config;
            // token and tk both carry the app key from Analytics.config, and fall back to an empty
            // string when no config has been set.
            newParams.put("token", config != null ? config.appKey : "");
            ReportConfig tokenConfig = Analytics.config;
            newParams.put("tk", tokenConfig != null ? tokenConfig.appKey : "");
            newParams.put("plat", "a");
            // 应用构建渠道
            newParams.put("channel", ReportUtils.getBuildChannel(context));
            newParams.put("ts", String.valueOf(System.currentTimeMillis()));

            String userId = null;
            if (!TextUtils.isEmpty(userId)) {
                newParams.put("userId", userId);
            }
            // jchannel is added only when Analytics.getJChannel returns a non-empty value.
            String jChannel = Analytics.getJChannel();
            if (!TextUtils.isEmpty(jChannel)) {
                newParams.put("jchannel", jChannel);
            }

            // The common fields are merged after eventId and attributes, so a shared key would
            // overwrite the event's own value. The key names used here do not overlap.
            params.putAll(newParams);

            attributesList.add(params);
            rowIds.add(item.rowId);
        }
        String url = Analytics.getBaseUrl() + "/collect";
        // rowIds travels with the callback so that only this batch's rows are deleted on success.
        HttpTask httpTask = new HttpTask(url, new JSONArray(attributesList), new BehaviorReportCallback(rowIds));
        BehaviorReportScheduler.isRequesting = true;
        httpTask.submit();
    }
}
