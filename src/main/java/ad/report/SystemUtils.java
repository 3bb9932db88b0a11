/*
 * Static helpers for process identity and device checks. isCurrentProcess resolves the running
 * process name, caches it in processName, and compares it with the package name plus an optional
 * suffix. readStream drains a stream into a String, getSystemProperty reads a system property
 * through reflection, and isRooted looks for su binaries at fixed paths.
 */
package ad.report;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.lang.reflect.Method;

public final class SystemUtils {
    public static String processName;
    public static Boolean cachedFlag;

    /**
     * The parameter processName shadows the static field: SystemUtils.processName is the cache,
     * while bare processName below is the requested suffix.
     */
    public static boolean isCurrentProcess(Application context, String processName) {
        String currentProcessName = "";
        if (TextUtils.isEmpty(SystemUtils.processName)) {
            // API 28 and up ask Application directly; older versions call the hidden
            // ActivityThread.currentProcessName by reflection, falling back to the package name if
            // that throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                currentProcessName = Application.getProcessName();
            } else {
                try {
                    @SuppressLint("PrivateApi")
                    Class<?> clazz = Class.forName("android.app.ActivityThread");
                    Method method = clazz.getDeclaredMethod("currentProcessName");
                    Object invoke = method.invoke(null);
                    currentProcessName = (String) invoke;
                } catch (Exception e) {
                    currentProcessName = context.getPackageName();
                }
            }
        } else {
            currentProcessName = SystemUtils.processName;
        }

        // A null name from reflection is cached as null, so the next call resolves it again.
        SystemUtils.processName = currentProcessName;
        String packageName = context.getPackageName();
        // An unknown name, or one outside the package, returns true. Otherwise, with package
        // com.app, a null suffix matches only com.app and suffix push matches only com.app:push.
        if (!TextUtils.isEmpty(currentProcessName) && currentProcessName.startsWith(packageName)) {
            boolean flag;
            if (processName == null) {
                flag = packageName.equals(currentProcessName);
            } else {
                flag = (packageName + ":" + processName).equals(currentProcessName);
            }
            return flag;
        } else {
            return true;
        }
    }

    /**
     * Reading continues until the end of the stream. Each chunk is decoded
     * on its own with the default charset.
     */
    public static String readStream(BufferedInputStream inputStream) {
        // The stream is not closed here, and a read error returns whatever was read before it.
        byte[] buffer = new byte[512];
        StringBuilder builder = new StringBuilder();

        try {
            int count;
            do {
                count = inputStream.read(buffer);
                if (count > 0) {
                    builder.append(new String(buffer, 0, count));
                }
            } while (count != -1);
        } catch (Exception error) {
            error.printStackTrace();
        }

        return builder.toString();
    }

    public static String getSystemProperty(String property) {
        String result;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            final Object returnValue = method.invoke(null, property);
            // Any reflection failure, such as a missing class or method, yields null.
            result = returnValue == null ? null : (String) returnValue;
        } catch (Exception error) {
            result = null;
        }

        return result;
    }

    public static boolean isRooted() {
        String[] checkFileArray = {
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
        };

        // Returns at the first listed path that exists, and false only if none do.
        for (String path : checkFileArray) {
            if (new File(path).exists()) {
                return true;
            }
        }

        return false;
    }
}
