/*
 * A ResponseCallback whose success and failure handlers both do nothing, for requests whose result
 * is ignored.
 */
package ad.report;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class NoopCallback implements HttpTask.ResponseCallback {
    public NoopCallback() {
    }

    @Override
    public final void onSuccess(@NonNull JSONObject response) {

    }

    @Override
    public final void onFailure(int errorCode) {

    }
}
