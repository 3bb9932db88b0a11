/*
 * Immutable holder for one row read from the behavior_event table: its row id, event id, time and
 * attribute map. BehaviorReportTask turns each one into a request entry.
 */
package ad.report;

import java.util.HashMap;
import java.util.Map;

public final class BehaviorEventRecord {
    public final long rowId;
    public final String eventId;
    public final long timestamp;
    public final Map<String, Object> attributes;

    public BehaviorEventRecord(long rowId, String eventId, long timestamp, HashMap attributes) {
        this.rowId = rowId;
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.attributes = attributes;
    }
}
