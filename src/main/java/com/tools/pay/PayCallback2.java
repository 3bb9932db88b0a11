/*
 * Callback for a payment attempt: onStart when it begins, onError with a code, message and product
 * id.
 */
package com.tools.pay;

public interface PayCallback2 {
    void onStart();

    void onError(int errorCode, String errorMsg,String productId);
}
