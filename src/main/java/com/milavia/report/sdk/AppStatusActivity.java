package com.milavia.report.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.milavia.app.report.sdk.R$id;
import com.milavia.app.report.sdk.R$layout;

import r4.c0_2;
import r4.o_2;
import r4.z_2;

public class AppStatusActivity extends Activity {

    /**
     * Back presses are ignored, so the ok button, which ends the process, is the only way to leave
     * this screen.
     */
    @Override
    public final void onBackPressed() {}

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.fun_report_app_status_activity);
        TextView textView = findViewById(R$id.content);
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
        }
        findViewById(R$id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Notify the registered lifecycle callbacks, then terminate the process.
                o_2 instance = c0_2.f;
                // f stays null if the provider never received an Application context.
                if (instance != null) {
                    instance.b();
                }
                z_2.a = false;
                System.exit(0);
            }
        });
        // z_2.a is true only while this screen is shown. It is cleared before exit and in
        // onDestroy.
        z_2.a = true;
    }

    @Override
    public final void onDestroy() {
        z_2.a = false;
        super.onDestroy();
    }
}
