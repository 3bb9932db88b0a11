/*
 * Turns the HTTP reply for an AppLog event send into at most one call on a ResultCallback.
 */
package ad.report;

import androidx.annotation.NonNull;

import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSendCallback implements HttpTask.ResponseCallback {
    public final JSONObject event;
    public final Integer type;
    public final ResultCallback successListener;
    public final ResultCallback failListener;

    public EventSendCallback(ResultCallback successListener, JSONObject event, Integer type, ResultCallback failListener) {
        this.successListener = successListener;
        this.event = event;
        this.type = type;
        this.failListener = failListener;
    }

    @Override
    public final void onSuccess(@NonNull JSONObject result) {
        try {
            // Only a "ret" of 200 reaches successListener, which receives the "data" object. Any
            // other code calls neither listener, and a missing field is logged as a parse failure.
            if (result.getInt("ret") == 200) {
                JSONObject resultData = result.getJSONObject("data");
                successListener.onResult(resultData);
            }
        } catch (Exception e) {
            Logger.logTagged("AppLogReporter", "sendEvent success, but parse result fail");
        }
    }

    @Override
    public final void onFailure(int errorCode) {
        Logger.logTagged("AppLogReporter", "sendEvent fail, errorCode=", errorCode);
        // The type, or 1 when it is null, is written into the request body itself. That same
        // object then goes to failListener, so it sees key, value and type together.
        try {
            event.put("type", type != null ? type : 1);
        } catch (JSONException ignored) {
        }

        failListener.onResult(event);
    }
}
