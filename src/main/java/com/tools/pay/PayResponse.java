package com.tools.pay;

import com.tools.pay.net.Message;

import json.JsonName;

public class PayResponse {
    /**
     * Bound to the JSON key "message", whatever the field is named.
     */
    @JsonName("message")
    private Message message;

    public final Message getMessage() {
        return this.message;
    }

    public final void setMessage(Message message) {
        this.message = message;
    }
}
