/*
 * Tells whether the app runs in its main process by comparing the current process name with the
 * package name. The name is found once, from Application on API 28 and later or by reflection
 * before that, and cached in a static field for later calls.
 */
package com.tools.pay;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public final class ProcessUtils {
    public static String currentProcessName;
    public static boolean isMainProcess(Context context) {
        boolean isMainProcess;
        if (TextUtils.isEmpty(currentProcessName)) {
            String processName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                try {
                    processName = (String) Class.forName("android.app.ActivityThread")
                            .getDeclaredMethod("currentProcessName").invoke(null);
                } catch (final Exception e) {
                    // If the reflective lookup fails, the package name is used, which makes the
                    // process count as main.
                    processName = context.getPackageName();
                }
            }
            currentProcessName = processName;
        }
        Log.e("", StringBuilderUtils.createBuilder("process name : ").append(currentProcessName).toString());
        isMainProcess = isMainProcess(currentProcessName,context.getPackageName());
        return isMainProcess;
    }

    private static boolean isMainProcess(String processName, String packageName) {
        // A name that is empty or does not start with the package name counts as main; otherwise
        // only an exact match does. With package "com.app", "com.app:push" gives false and
        // "com.app" gives true.
        if (processName == null || processName.isEmpty() || !processName.startsWith(packageName)) {
            return true;
        }
        return packageName.equals(processName);
    }



}
