// Stand-in for the carrier one-click login SDK (Aliyun number auth, com.mobile.auth.gatewayauth),
// which is not on Maven Central: the listener the SDK reports its token results to.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
