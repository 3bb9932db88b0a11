/*
 * Reads the system's secure settings to list the accessibility services that are currently
 * enabled, returning each component string found between colons. Any failure gives an empty list
 * instead of an exception.
 */
package ad.report;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

public final class AccessibilityUtils {

    public static Boolean accessibilityEnabled;

    /**
     * Returns an empty list unless the "accessibility_enabled" secure setting equals 1. A missing
     * setting makes getInt throw, and the catch turns that into an empty result.
     */
    public static ArrayList getEnabledServices(Context context) {
        ArrayList list = new ArrayList();
        try {
            ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
            int settingValue = Settings.Secure.getInt(contentResolver, "accessibility_enabled");

            TextUtils.SimpleStringSplitter stringSplitter = new TextUtils.SimpleStringSplitter(':');
            if (settingValue == 1) {
                String settingName = Settings.Secure.getString(contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                if (settingName != null) {
                    stringSplitter.setString(settingName);
                    while (stringSplitter.hasNext()) {
                        // Each colon-separated part becomes one entry; for example "a/.S1:b/.S2"
                        // yields two entries.
                        list.add(stringSplitter.next());
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }
}
