package ad.report;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the oldest queued events (at most 5) to the ad service's /event. One upload runs at a
 * time; ReportCallback deletes the sent rows and starts the next batch, or retries later.
 */
public final class ReportUploadTask implements Runnable {
    @Override
    public final void run() {
        if (ReportQueue.sending) return;
        ArrayList<BehaviorEventRecord> list = ReportDatabase.getInstance(Analytics.context).queryEvents("report_event", "5");
        if (list.isEmpty()) return;
        JSONArray events = new JSONArray();
        ArrayList<Long> rowIds = new ArrayList<>();
        for (BehaviorEventRecord record : list) {
            JSONObject event = new JSONObject();
            try {
                event.put("eventId", record.eventId);
                event.put("ts", record.timestamp);
                if (record.attributes != null) {
                    event.put("attributes", new JSONObject(record.attributes));
                }
            } catch (JSONException ignored) {
            }
            events.put(event);
            rowIds.add(record.rowId);
        }
        String url = ReportUrlBuilder.buildUrl(Analytics.context, Analytics.getBaseUrl() + "/event");
        ReportQueue.sending = true;
        new HttpTask(url, events, new ReportCallback(rowIds)).submit();
    }
}
