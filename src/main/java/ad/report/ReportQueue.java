/*
 * Runs event saving and uploading in order on one lazily created xh_report HandlerThread. enqueue
 * posts a SaveEventTask, and both methods schedule ReportUploadTask only while Analytics.enabled.
 * Both are synchronized, so the thread is created once.
 */
package ad.report;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

public final class ReportQueue {
    public static Handler handler;
    public static boolean sending;
    public final static ReportUploadTask delayedFlushTask = new ReportUploadTask();
    public final static ReportFlushRunnable flushTask = new ReportFlushRunnable();

    public static synchronized void enqueue(String event, long epoch, Map<String, Object> data) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        handler.post(new SaveEventTask(event, epoch, data));

        if (Analytics.enabled) {
            // Removing before reposting debounces uploads: a burst of events yields one upload 1 s
            // after the last, queued behind the earlier saves.
            handler.removeCallbacks(delayedFlushTask);
            handler.postDelayed(delayedFlushTask, 1000L);
        }
    }

    public static synchronized void flush() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        if (Analytics.enabled) {
            handler.removeCallbacks(delayedFlushTask);
            handler.post(delayedFlushTask);
        }
    }
}
