/*
 * Appends the request's base URL and then the given string to the builder and returns its full
 * text; anything already in the builder stays in front.
 */
package com.tools.pay;

import com.tools.pay.net.Request;

public final class RequestUtils {
    public static String appendRequest(Request request, StringBuilder sb, String str) {
        sb.append(request.getBaseUrl2());
        sb.append(str);
        return sb.toString();
    }
}
