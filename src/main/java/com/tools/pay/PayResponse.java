/*
 * Gson model for a response whose JSON carries a "message" object, read and set through its
 * accessors.
 */
package com.tools.pay;

import com.tools.pay.net.Message;

import com.google.gson.annotations.SerializedName;

public class PayResponse {
    @SerializedName("message")
    private Message message;

    public final Message getMessage() {
        return this.message;
    }

    public final void setMessage(Message message) {
        this.message = message;
    }
}
