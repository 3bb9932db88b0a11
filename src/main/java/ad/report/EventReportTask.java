package ad.report;

import java.util.Map;

import logging.Logger;

/** Runs once a behavior event is stored: it schedules the behavior upload. */
public final class EventReportTask implements Runnable {
    public final String eventName;
    public final Map attributes;

    public EventReportTask(String eventName, Map attributes) {
        this.eventName = eventName;
        this.attributes = attributes;
    }

    @Override
    public final void run() {
        Logger.log("behavior event saved: " + eventName);
        BehaviorReportScheduler.scheduleReport();
    }
}
