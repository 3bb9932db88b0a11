/*
 * Completes one upload of stored events. Success clears ReportQueue.sending, deletes exactly these
 * events from report_event and flushes again; failure clears the flag and posts another flush
 * after 30 seconds.
 */
package ad.report;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ReportCallback implements HttpTask.ResponseCallback {
    public final List events;

    public ReportCallback(ArrayList events) {
        this.events = events;
    }

    @Override
    public final void onSuccess(@NonNull JSONObject response) {
        ReportQueue.sending = false;
        ReportDatabase database = ReportDatabase.getInstance(Analytics.context);
        database.deleteEvents("report_event", this.events);
        ReportQueue.flush();
    }

    @Override
    public final void onFailure(int errorCode) {
        ReportQueue.sending = false;
        ReportQueue.handler.postDelayed(ReportQueue.flushTask, 30000L);
    }
}
