/*
 * Calls ReportQueue.flush when run; ReportCallback posts it as ReportQueue.flushTask for delayed
 * retries.
 */
package ad.report;

public final class ReportFlushRunnable implements Runnable {
    @Override
    public final void run() {
        ReportQueue.flush();
    }
}
