/*
 * Handles the reply to a batch upload of behavior events. Both paths clear
 * BehaviorReportScheduler.isRequesting so that the next BehaviorReportTask run is not skipped.
 * Failure reposts the flush task after 30 seconds; success deletes the uploaded rows by id and
 * schedules another report pass.
 */
package ad.report;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class BehaviorReportCallback implements HttpTask.ResponseCallback {
    public final List eventIds;

    public BehaviorReportCallback(ArrayList eventIds) {
        this.eventIds = eventIds;
    }

    @Override
    public final void onFailure(int errorCode) {
        BehaviorReportScheduler.isRequesting = false;
        // 上报失败时延迟30s后再次上报
        BehaviorReportScheduler.handler.postDelayed(BehaviorReportScheduler.flushTask, 30 * 1000L);
    }

    @Override
    public final void onSuccess(@NonNull JSONObject result) {
        BehaviorReportScheduler.isRequesting = false;
        ReportDatabase db =
                ReportDatabase.getInstance(Analytics.context);
        // eventIds are the row ids BehaviorReportTask collected for exactly this batch, so only
        // the uploaded rows are removed.
        db.deleteEvents("behavior_event", eventIds);

        BehaviorReportScheduler.scheduleReport();
    }
}
