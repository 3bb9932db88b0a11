// Stand-in for the carrier one-click login SDK (Aliyun number auth): the result it hands its
// listeners as JSON ({"code", "msg", "token"}).
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public TokenRet(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }
}
