// Stand-in for the carrier one-click login SDK (Aliyun number auth): the listener of the number
// pre-fetch (accelerateLoginPage).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
