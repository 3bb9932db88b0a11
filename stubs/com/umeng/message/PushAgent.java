// Stand-in for the one piece of Umeng push 6.0.1 (com.umeng.umsdk:push, on the class path) that
// the app calls: the served PushAgent cannot run here. Its classes carry no stack map frames, and
// once Robolectric instruments them its constructor starts Alibaba's HTTP DNS and a device report
// to the vendor's servers. This class replaces it in the build; onAppStart keeps what the SDK
// keeps for its launch statistics, the time of the last app launch.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class PushAgent {
    private final SharedPreferences prefs;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    /** Records an app launch for the push statistics. */
    public void onAppStart() {
        prefs.edit().putLong("last_app_start", System.currentTimeMillis()).apply();
    }
}
