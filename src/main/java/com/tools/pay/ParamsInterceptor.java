/*
 * Adds a fixed set of device, app, locale and network query parameters to every outgoing request,
 * plus a timestamp, the device token and an MD5 signature over several of them. Values that do not
 * change between calls are read once in the constructor through the context taken from PaySdk. The
 * operator code and the hashed Android id and oaid are computed on first use and kept in fields
 * for later requests.
 */
package com.tools.pay;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Locale;

import hook.AppInfo;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ParamsInterceptor implements Interceptor {

    @Nullable
    public static String businessUserId;

    public String channel;
    public final Context context;
    public final String appVersion;
    public final String appKey;
    /**
     * Empty until the first request; a non-empty operator string is kept, while an empty result is
     * looked up again on the next request.
     */
    public String operatorCode = "";
    /**
     * aCode and oCode hold the MD5 hex of the Android id and of the oaid, null until first
     * computed.
     */
    public String aCode = null;
    public String oCode = null;

    public ParamsInterceptor() {
        // appVersion, appKey and channel are read once here and reused for every request this
        // instance handles.
        context = PaySdk.INSTANCE.getContext();
        appVersion = DeviceUtils.getVersionCode(context);
        appKey = UserRepository.INSTANCE.getAppVersionName();
        channel = DeviceUtils.getChannel(context);
        businessUserId = PayStorage.INSTANCE.getBusinessUserId2();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        String deviceToken = UserRepository.INSTANCE.getDeviceToken();
        String packageName = context.getPackageName();
        String language = Locale.getDefault().getLanguage();
        // An empty language falls back to "cn", and that value is also what goes into the
        // signature.
        if (TextUtils.isEmpty(language)) {
            language = "cn";
        }

        // Millisecond timestamp as text; the same value goes into the ts parameter and the
        // signature.
        String curTime = System.currentTimeMillis() + "";

        //屏幕相关
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        urlBuilder.addQueryParameter("w", "" + dm.widthPixels);
        urlBuilder.addQueryParameter("h", "" + dm.heightPixels);

        //设备信息
        urlBuilder.addQueryParameter("model", Build.MODEL);
        urlBuilder.addQueryParameter("vendor", Build.MANUFACTURER);
        urlBuilder.addQueryParameter("brand", Build.BRAND);
        urlBuilder.addQueryParameter("sdk", "" + Build.VERSION.SDK_INT);
        urlBuilder.addQueryParameter("dpi", "" + displayMetrics.densityDpi);

        urlBuilder.addQueryParameter("pkg", packageName);
        urlBuilder.addQueryParameter("v", String.valueOf(appVersion));
        urlBuilder.addQueryParameter("vn", appKey);
        urlBuilder.addQueryParameter("lang", language);
        urlBuilder.addQueryParameter("os", "android");
        // addQueryParameter appends, so a URL that already carries one of these names ends up with
        // two values for it.
        urlBuilder.addQueryParameter("clientCountryCode", "CN");

        if (TextUtils.isEmpty(operatorCode)) {
            String networkOperator;
            // No context, or any failure while reading the operator, gives an empty code.
            if (context != null) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager != null) {
                        networkOperator = telephonyManager.getNetworkOperator();
                    } else {
                        networkOperator = "";
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    networkOperator = "";
                }
            } else {
                networkOperator = "";
            }
            operatorCode = networkOperator;
        }
        urlBuilder.addQueryParameter("op", operatorCode);

        String country = Locale.getDefault().getCountry();
        if (TextUtils.isEmpty(country)) {
            country = "CN";
        }
        urlBuilder.addQueryParameter("locale", country);

        //网络
        urlBuilder.addQueryParameter("ntt", DeviceUtils.getNetworkType(context) + "");
        urlBuilder.addQueryParameter("ts", curTime);
        urlBuilder.addQueryParameter("tk", deviceToken);

        // The signature is the MD5 hex of token, package, version name, language and timestamp
        // followed by a fixed suffix, joined with no separators. Changing any of these values or
        // their order changes vc.
        String vc = DeviceUtils.md5(deviceToken + packageName + appKey + language + curTime + "YOUR_SIGN_SECRET");
        urlBuilder.addQueryParameter("vc", vc);

        // anid and oaid are always sent empty; the hashed values travel in a_code and o_code
        // instead.
        urlBuilder.addQueryParameter("anid","");
        if (TextUtils.isEmpty(aCode)) {
            aCode = DeviceUtils.md5(AppInfo.getAndroidId(context));
        }
        urlBuilder.addQueryParameter("a_code", aCode);
        urlBuilder.addQueryParameter("oaid","");
        String oaid = UserRepository.oaid;
        // Without an oaid, o_code is sent empty and oCode stays unset, so it is computed once an
        // oaid appears.
        if (!TextUtils.isEmpty(oaid)) {
            if (TextUtils.isEmpty(oCode)) {
                oCode = DeviceUtils.md5(oaid);
            }
            urlBuilder.addQueryParameter("o_code", oCode);
        } else {
            urlBuilder.addQueryParameter("o_code", "");
        }

        //渠道
        urlBuilder.addQueryParameter("channel", channel);

        // The parameter is left out entirely when there is no business user id.
        if (!TextUtils.isEmpty(businessUserId)) {
            urlBuilder.addQueryParameter("businessUserId", businessUserId);
        }

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(urlBuilder.build());
        // Only the URL differs; method, headers and body come from the original request.
        return chain.proceed(requestBuilder.build());
    }
}
