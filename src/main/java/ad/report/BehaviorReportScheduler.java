/*
 * Holds the handler thread and the shared flags for behavior uploads. scheduleReport creates a
 * "behavior_report" HandlerThread on its first call. When Analytics.debug is set, it replaces any
 * queued BehaviorReportTask with a fresh post.
 */
package ad.report;

import android.os.Handler;
import android.os.HandlerThread;

public final class BehaviorReportScheduler {

    public static final BehaviorReportTask behaviorTask = new BehaviorReportTask();

    public static Handler handler;

    public static boolean isRequesting = false;

    public static final Runnable flushTask = BehaviorReportScheduler::scheduleReport;

    public static void scheduleReport() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("behavior_report");
            handlerThread.start();

            handler = new Handler(handlerThread.getLooper());
        }

        if (Analytics.debug) {
            // 在debug模式下会立即上报行为事件的参数收集。
            handler.removeCallbacks(behaviorTask);
            handler.post(behaviorTask);
        }
    }
}
