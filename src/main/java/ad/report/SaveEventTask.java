/*
 * Holds one event's name, time and values. When run, it inserts them into report_event with no
 * saved callback, so nothing else is triggered after the write.
 */
package ad.report;

import java.util.Map;

/** Writes one queued event to report_event (on the report thread). */
public final class SaveEventTask implements Runnable {
    public final String event;
    public final long timestamp;
    public final Map<String, Object> data;

    public SaveEventTask(String event, long timestamp, Map<String, Object> data) {
        this.event = event;
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final void run() {
        ReportDatabase.getInstance(Analytics.context).insertEvent("report_event", event, timestamp, data, null);
    }
}
