/*
 * Static helpers that read device and app facts: an MD5 hex digest, the phone-state permission
 * check, package lookup, version code and name, the build channel from manifest meta-data and the
 * mobile network type. getVersionCode caches its result in a static field for the process, and
 * getNetworkType runs the permission check before it reads the network type. Failures give an
 * empty string, false or 0 rather than an exception, except that getNetworkType can still throw.
 */
package com.tools.pay;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceUtils {
    /**
     * Cached version code; null until the first lookup, successful or failed, then reused by each
     * later call.
     */
    public static String appVersionCode;
    public static String packageLabel;

    public static String md5(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input.getBytes());
            byte[] mdInBytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : mdInBytes) {
                // Each byte becomes exactly two lowercase hex digits: 0x0A is masked and OR'd to
                // 0xFFFFFF0A, whose hex "ffffff0a" loses its first six characters to leave "0a".
                sb.append(Integer.toHexString((b & 0xFF) | 0xFFFFFF00).substring(6));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // When MD5 is unavailable the caller gets an empty string rather than null.
            return "";
        }
    }

    public static boolean hasPhoneStatePermission(Context context) {
        // 使用反射获取 checkSelfPermission 方法
        try {
            // checkSelfPermission is looked up by name on Context, and any failure, including a
            // missing method or a non-Integer result, makes the check answer false.
            Class<?> contextCompatClass = Class.forName("android.content.Context");
            Object permissionObj = contextCompatClass.getMethod("checkSelfPermission", String.class)
                    .invoke(context, "android.permission.READ_PHONE_STATE");
            return (Integer) permissionObj == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // True only when the package manager found the package; an unknown name logs the exception
        // and gives false.
        return packageInfo != null;
    }

    public static String getVersionCode(Context context) {
        try {
            // Only the first call with a non-null context queries the package manager; a null
            // context before that returns null. On failure "" is cached, so later calls return ""
            // without retrying.
            if (appVersionCode == null && context != null) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersionCode = String.valueOf(packageInfo.versionCode);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            appVersionCode = "";
        }
        return appVersionCode;
    }

    public static String getAppVersionName(Context context) {
        try {
            // Any failure, including a null context, yields an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has no meta-data bundle, the resulting exception is caught and "" is
            // returned, the same as when the key is absent.
            return appInfo.metaData.getString("app.build.channel", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 0 is returned whenever the type cannot be read, both here and when the permission check
        // fails.
        if (telephonyManager == null) return 0;

        // 检查 READ_PHONE_STATE 权限
        if (!hasPhoneStatePermission(context)) {
            // 如果没有权限，返回未知网络类型
            return 0;
        }

        // From API 24 the data network type is read; older versions use getNetworkType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return telephonyManager.getDataNetworkType();
        } else {
            return telephonyManager.getNetworkType();
        }
    }
}
