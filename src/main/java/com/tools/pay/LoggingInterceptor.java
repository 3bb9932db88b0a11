/*
 * OkHttp interceptor that lets the call run first, then writes one log entry with the method, URL,
 * round-trip time, request body and response body. Reading the response body consumes it. The body
 * is therefore read into a string, and the response is rebuilt around a new body made from that
 * string before it is returned.
 */
package com.tools.pay;

import android.text.TextUtils;

import com.tools.pay.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent before anything is logged, so the timing on the response is
        // available for the header line.
        Response response = chain.proceed(request);

        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("=====>\n");
        // Cost is the response's received timestamp minus its sent timestamp, in milliseconds.
        logBuilder.append(request.method()).append(" ").append(request.url())
                .append(" (cost ").append(response.receivedResponseAtMillis() - response.sentRequestAtMillis())
                .append(")\n");

        RequestBody oldBody = request.body();
        if (oldBody != null) {
            try {
                okio.Buffer buffer = new okio.Buffer();
                MediaType mediaType = oldBody.contentType();
                // Writing the body into a buffer reads it without sending it; an IOException here
                // only drops the body line from the log.
                oldBody.writeTo(buffer);
                String bodyString = buffer.readUtf8();
                if (!TextUtils.isEmpty(bodyString)) {
                    logBuilder.append("body : ").append(bodyString).append("\n");
                    RequestBody newBody = RequestBody.create(mediaType, bodyString);
                    request.newBuilder()
                            .header("Content-Length", String.valueOf(newBody.contentLength()))
                            .method(request.method(), newBody)
                            .build();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {

            ResponseBody oldResponseBody = response.body();
            if (oldResponseBody != null) {
                MediaType mediaType = oldResponseBody.contentType();
                // string() reads the original body to the end, so that body cannot be handed on as
                // it is.
                String strResult = oldResponseBody.string();
                logBuilder.append("response : ").append(strResult).append("\n");
                Logger.d(logBuilder.toString());
                ResponseBody newBody = ResponseBody.create(mediaType, strResult);
                // The caller gets a copy of the response whose body holds the same text and media
                // type.
                return response.newBuilder().body(newBody).build();
            }
        } catch (IOException e) {
            // On a read failure the log is still written and the error is passed on to the caller.
            Logger.d(logBuilder.toString());
            e.printStackTrace();
            throw e;
        }

        // Reached only when the response has no body; in that case nothing is logged.
        return response;
    }
}
