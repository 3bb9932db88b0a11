/*
 * Sends one JSON object or JSON array to a URL and reports the outcome through a ResponseCallback.
 * submit queues a POST on Analytics.executor, and request does the blocking HTTP work on that
 * thread. It then posts onSuccess or onFailure to Analytics.mainHandler, so callbacks run on that
 * handler's thread. Each constructor fills exactly one of body and arrayBody; if both are null, an
 * empty body is sent. When Analytics.isDebug() is true, the method, URL, body and response or
 * error are collected in a StringBuilder and logged once.
 */
package ad.report;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import logging.Logger;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpTask {
    public final JSONArray arrayBody;
    public final ResponseCallback callback;
    public final JSONObject body;
    public final String url;

    public HttpTask(String url, JSONObject body, ResponseCallback callback) {
        this.url = url;
        this.body = body;
        this.arrayBody = null;
        this.callback = callback;
    }

    public HttpTask(String url, JSONArray arrayBody, ResponseCallback callback) {
        this.url = url;
        this.body = null;
        this.arrayBody = arrayBody;
        this.callback = callback;
    }

    public final void submit() {
        Analytics.executor.execute(() -> request("POST"));
    }

    public final void request(String method) {
        StringBuilder sb = new StringBuilder(method);
        sb.append(" ");
        sb.append(this.url);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(this.url).openConnection();
            // Output is enabled only for POST, so any other method sends no body and skips the
            // write block below.
            conn.setDoOutput("POST".equals(method));
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod(method);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);

            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Encoding", "identity");
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Accept", "application/json"); // 默认告诉服务器，我接受json
            conn.setRequestProperty("Content-Type", "application/json"); // 告诉服务器 发送的是json格式数据


            // 额外的请求头
            Map requestProperty = new HashMap();

            for (Iterator iter = requestProperty.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry element = (Map.Entry) iter.next();
                conn.setRequestProperty((String) element.getKey(), (String) element.getValue());
            }

            conn.connect();

            if ("POST".equals(method)) {
                String bodyStr = "";
                if (body != null) {
                    bodyStr = body.toString();
                } else if (arrayBody != null) {
                    bodyStr = arrayBody.toString();
                }

                if (!TextUtils.isEmpty(bodyStr)) {
                    sb.append("\nbody = ").append(bodyStr);
                }

                // The body is encoded as UTF-8, matching the Charset header; an empty string is
                // still written when there is no body.
                OutputStream out = conn.getOutputStream();
                OutputStreamWriter writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
                writer.write(bodyStr);
                writer.flush();
                writer.close();
                out.close();
            }

            final int responseCode = conn.getResponseCode();

            // Only status 200 counts as success; any other code, including other 2xx codes, goes
            // to onFailure with that code.
            if (responseCode == 200) {
                StringWriter writer = new StringWriter();
                // The reply is read in 4096-char chunks with the platform default charset, and the
                // connection is disconnected even if reading fails.
                try (InputStream in = conn.getInputStream(); Reader reader = new InputStreamReader(in)) {
                    char[] buffer = new char[4096];

                    int n;
                    while (-1 != (n = reader.read(buffer))) {
                        writer.write(buffer, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }

                String responseData = writer.toString();
                boolean b = Analytics.isDebug();
                if (b) {
                    sb.append("\nresponse = ").append(responseData);
                    Logger.log(sb.toString());
                }
                // A 200 reply that is not a JSON object throws here and lands in the catch block,
                // so the caller sees a failure rather than success.
                final JSONObject response = new JSONObject(responseData);
                Analytics.mainHandler.post(() -> callback.onSuccess(response));
            } else {
                if (Analytics.isDebug()) {
                    sb.append("\nerror = ").append(responseCode);
                    Logger.log(sb.toString());
                }
                Analytics.mainHandler.post(() -> callback.onFailure(responseCode));
            }
        } catch (Exception e) {
            // Any exception ends here, whether from connecting, writing, reading or parsing.
            e.printStackTrace();
            if (Analytics.isDebug()) {
                sb.append("\nerror = ").append(e.getMessage());
                Logger.log(sb.toString());
            }
            // No HTTP status was received: the failure carries -1.
            Analytics.mainHandler.post(() -> callback.onFailure(-1));
        }
    }

    /**
     * Both methods are called through Analytics.mainHandler; errorCode is the HTTP status, or -1
     * when the request threw.
     */
    public interface ResponseCallback {
        void onFailure(int errorCode);

        void onSuccess(@NonNull JSONObject response);
    }

}
