/*
 * Turns an ad-service endpoint into a full request URL by appending query parameters. The app key,
 * versions, channels and timestamp are read on each call. The MD5 hashes of the Android ID and
 * OAID are computed once and kept in static fields that later requests reuse. The jchannel
 * parameter comes from the stored /einit config through Analytics.getJChannel.
 */
package ad.report;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tools.pay.DeviceUtils;

import hook.AppInfo;

/**
 * Adds the common query parameters that every request to the ad service carries: the app key,
 * the app and SDK versions, the channels and the hashed device identifiers.
 */
public final class ReportUrlBuilder {
    public static String androidIdHash;
    public static String oaidHash;

    public static String buildUrl(Context context, String url) {
        String androidId = Analytics.getDeviceProvider().getAndroidId();
        // A hash is made only once a non-empty identifier exists, so an identifier missing on one
        // call is picked up on a later one; after caching, later changes to it are ignored.
        if (TextUtils.isEmpty(androidIdHash) && !TextUtils.isEmpty(androidId)) {
            androidIdHash = DeviceUtils.md5(androidId);
        }
        if (TextUtils.isEmpty(oaidHash) && !TextUtils.isEmpty(Analytics.oaid)) {
            oaidHash = DeviceUtils.md5(Analytics.oaid);
        }
        // A missing app key or hash is sent as an empty string, so these parameters are always
        // present; ts is the current time in milliseconds.
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("tk", Analytics.getAppKey() != null ? Analytics.getAppKey() : "")
                .appendQueryParameter("app", context.getPackageName())
                .appendQueryParameter("appv", DeviceUtils.getVersionCode(context))
                .appendQueryParameter("appvn", AppInfo.getVersionName(context))
                .appendQueryParameter("sdkna", "4.0.8")
                .appendQueryParameter("plat", "a")
                .appendQueryParameter("channel", ReportUtils.getBuildChannel(context))
                .appendQueryParameter("a_code", androidIdHash != null ? androidIdHash : "")
                .appendQueryParameter("o_code", oaidHash != null ? oaidHash : "")
                .appendQueryParameter("ts", String.valueOf(System.currentTimeMillis()));
        String jChannel = Analytics.getJChannel();
        // jchannel is left out entirely when no config is stored or its channel is empty.
        if (!TextUtils.isEmpty(jChannel)) {
            builder.appendQueryParameter("jchannel", jChannel);
        }
        return builder.build().toString();
    }
}
