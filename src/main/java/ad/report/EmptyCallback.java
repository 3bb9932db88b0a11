package ad.report;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Response callback that ignores both success and failure, for requests whose reply needs no
 * handling.
 */
public final class EmptyCallback implements HttpTask.ResponseCallback {

    @Override
    public final void onSuccess(@NonNull JSONObject result) {

    }

    @Override
    public final void onFailure(int errorCode) {

    }
}
