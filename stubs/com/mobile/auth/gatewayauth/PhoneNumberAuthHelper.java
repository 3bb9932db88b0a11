// Stand-in for the carrier one-click login SDK (Aliyun number auth, a vendor AAR that is not on
// Maven Central). One-click login needs a SIM card and the carrier's gateway; here neither is
// there, so every request reports that no token can be had (code 600008, mobile data unavailable)
// and the app falls back to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    static final String CODE_NO_TOKEN = "600008";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener preLogin) {
        final String ret = noToken();
        main.post(() -> { if (preLogin != null) preLogin.onTokenFailed("", ret); });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void fail() {
        final TokenResultListener l = listener;
        final String ret = noToken();
        main.post(() -> { if (l != null) l.onTokenFailed(ret); });
    }

    private static String noToken() {
        return new TokenRet(CODE_NO_TOKEN, "mobile data unavailable").toJsonString();
    }
}
