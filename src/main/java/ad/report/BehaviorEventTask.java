/*
 * Stores one behavior event in the "behavior_event" table through ReportDatabase.insertEvent. It
 * passes along an EventReportTask built from the same name and attributes as the insert's
 * follow-up task. Name, time and attributes are fixed at construction, so the store happens
 * whenever the runnable is executed.
 */
package ad.report;

import java.util.Map;

public final class BehaviorEventTask implements Runnable {
    public final String eventName;
    public final long timestamp;
    public final Map attributes;

    public BehaviorEventTask(String eventName, long timestamp, Map attributes) {
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.attributes = attributes;
    }

    @Override
    public final void run() {
        String eventName = this.eventName;
        long timestamp = this.timestamp;
        Map attributes = this.attributes;

        ReportDatabase db = ReportDatabase.getInstance(Analytics.context);
        EventReportTask successTask = new EventReportTask(eventName, attributes);
        db.insertEvent("behavior_event", eventName, timestamp, attributes, successTask);
    }
}
