package com.milavia.report.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ad.report.Analytics;
import ad.report.AppStatusTracker;

import com.milavia.app.report.sdk.R;

public class AppStatusActivity extends Activity {

    public static boolean showing;

    /**
     * Back presses are ignored, so the ok button, which ends the process, is the only way to leave
     * this screen.
     */
    @Override
    public final void onBackPressed() {}

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fun_report_app_status_activity);
        TextView textView = findViewById(R.id.content);
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
        }
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Notify the registered lifecycle callbacks, then terminate the process.
                AppStatusTracker tracker = Analytics.appStatusTracker;
                // The tracker stays null if the provider never received an Application context.
                if (tracker != null) {
                    tracker.onExit();
                }
                showing = false;
                System.exit(0);
            }
        });
        // showing is true only while this screen is shown. It is cleared before exit and in
        // onDestroy.
        showing = true;
    }

    @Override
    public final void onDestroy() {
        showing = false;
        super.onDestroy();
    }
}
