// Stand-in for the carrier one-click login SDK (Aliyun number auth): its authorisation page. The
// stand-in never opens it (no token can be had here).
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
