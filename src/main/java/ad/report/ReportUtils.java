/*
 * Helpers for report payloads: the telephony network type, the build channel read from manifest
 * metadata and cached in a static field, and conversion of a JSONObject into a HashMap.
 */
package ad.report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import logging.Logger;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class ReportUtils {

    public static Boolean cachedFlagB;

    public static Boolean cachedFlagC;

    public static String cachedDeviceInfo;

    public static long sessionStartTime = -1;

    @SuppressLint("MissingPermission")
    public static int getNetworkType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            // 只有在拥有READ_PHONE_STATE权限的情况下才可以读取到以下字段
            boolean permission = context.checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
            if (permission) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return manager.getDataNetworkType();
                } else {
                    return manager.getNetworkType();
                }
            }
        }
        return 0;
    }

    public static String appBuildChannel = "";

    public static String getBuildChannel(Context context) {
        // The cache only counts as filled when it is non-empty. Once a non-empty value is stored,
        // later calls skip the package lookup. If metaData is null the field stays empty and the
        // lookup repeats on the next call. If the key is absent, "unknown" is stored.
        if (TextUtils.isEmpty(appBuildChannel)) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                Bundle metaData = appInfo.metaData;

                if (metaData != null) {
                    appBuildChannel = metaData.getString("app.build.channel", "unknown");

                    Logger.log("appBuildChannel = " + ReportUtils.appBuildChannel);
                }
            } catch (PackageManager.NameNotFoundException e) {
                //失败时也缓存为unknown，避免每次都读取构建渠道
                appBuildChannel = "unknown";
            }
        }
        return appBuildChannel;
    }

    /**
     * Copies top-level keys only. Nested objects and arrays stay JSONObject and JSONArray values,
     * and JSON null stays JSONObject.NULL.
     */
    public static HashMap<String, Object> jsonToMap(JSONObject jsonObject) {
        HashMap<String, Object> map = new HashMap<>();

        for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, jsonObject.opt(key));
        }
        return map;
    }
}
