/*
 * Sends events to AppLog based on a server verdict, and replays events stored locally after
 * earlier send failures. retryFailedEvents reads up to five rows from the "applog_event" table and
 * posts each as a key/value body to the "/jevent" endpoint. On a 200 reply it deletes that row and
 * passes the returned data to handleEventResult. handleEventResult either calls AppLog.onEventV3
 * or drops the event. In both cases it then queues the values with a "jevent" outcome marker
 * through ReportQueue and records the key with Analytics.
 */
package ad.report;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import logging.Logger;
import com.bytedance.applog.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLogReporter {

    /**
     * Expects a result shaped like {"status":int,"data":{"key":string,"value":object}}. A missing
     * or mistyped field throws JSONException, which is logged, and the whole call then does
     * nothing. A null type is sent to AppLog as 1.
     */
    public static void handleEventResult(JSONObject result, Integer type) {
        // status字段用于标识该事件是否需要上报至applog。结果分为：1-上报; 0-丢弃
        try {
            int status = result.getInt("status");
            JSONObject data = result.getJSONObject("data");

            String key = data.getString("key");
            JSONObject value = data.getJSONObject("value");

            HashMap<String, Object> params;
            String jevent;
            if (status == 1) {
                Logger.logTagged("AppLogReporter", "handleEvent success, status=1, call AppLog.onEventV3. eventKey=", key, "resultValue=", value, "eventType=", type);
                // The AppLog call is skipped when AppLogLoader.canStart returns false, but the
                // event is still queued below with "success".
                if (AppLogLoader.canStart("AppLogReporter.parseResult#onEventV3"))
                    // 接入AppLog上报
                    AppLog.onEventV3(key, value, type != null ? type : 1);
                params = ReportUtils.jsonToMap(value);
                jevent = "success";
            } else {
                Logger.logTagged("AppLogReporter", "handleEvent success, status=0, ignore");
                params = ReportUtils.jsonToMap(value);
                jevent = "fail";
            }

            // The outcome marker is added to a fresh map. For example, value {"a":1} with status 0
            // is queued as {"a":1,"jevent":"fail"}.
            params = new HashMap<>(params);
            // 上报状态
            params.put("jevent", jevent);

            // An empty key is neither queued nor marked, even though the AppLog call above may
            // already have run.
            if (!TextUtils.isEmpty(key)) {
                ReportQueue.enqueue(key, System.currentTimeMillis(), params);
                // 记录事件上报
                Analytics.markEvent(key);
            }
        } catch (JSONException e) {
            Logger.logTagged("AppLogReporter", "handleEvent success, parse result fail, ignore");
        }
    }

    /**
     * Each HTTP task is submitted in turn without waiting. Only the success path removes the
     * stored row, so after a failed retry the row stays for the next call.
     */
    public static void retryFailedEvents() {
        ReportDatabase reportDatabase = ReportDatabase.getInstance(Analytics.context);
        ArrayList<AppLogEvent> list = new ArrayList<>();
        SQLiteDatabase database = reportDatabase.getDatabase();
        if (database != null) {
            // The limit "5" caps one pass at five rows, taken in the database's default order.
            try (Cursor cursor = database.query("applog_event", null, null, null, null, null, null, "5")) {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                        String extra = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                        AppLogEvent storedEvent = new AppLogEvent();
                        try {
                            // The event_extra_events column holds JSON with key, value and type.
                            // Rows whose JSON does not parse are skipped but stay in the table,
                            // and type defaults to 1 when absent.
                            JSONObject object = new JSONObject(extra);
                            storedEvent.key = object.getString("key");
                            storedEvent.value = object.getJSONObject("value");
                            storedEvent.type = object.optInt("type", 1);
                            storedEvent.rowId = rowId;
                            list.add(storedEvent);
                        } catch (JSONException ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception ignored) {
            }
        }

        if (list.isEmpty()) {
            Logger.logTagged("AppLogReporter", "retry handle AppLog events, no events");
            return;
        }

        for (AppLogEvent event : list) {
            Logger.logTagged("AppLogReporter", "retry send AppLog event,", event);

            String reportKey = event.key;
            JSONObject reportValue = event.value;
            Integer eventType = event.type;

            // The row is deleted before the result is processed, so it is gone even if
            // handleEventResult then drops the event or fails to parse it.
            ResultCallback successListener = new ResultCallback() {
                @Override
                public final void onResult(Object data) {
                    JSONObject resultValue = (JSONObject) data;
                    // 删除已存储的记录
                    ReportDatabase.getInstance(Analytics.context).deleteEvents("applog_event", Collections.singletonList(event.rowId));
                    handleEventResult(resultValue, event.type);
                }
            };

            ResultCallback failListener = new ResultCallback() {
                @Override
                public final void onResult(Object data) {
                    JSONObject resultValue = (JSONObject) data;

                    Logger.logTagged("AppLogReporter", "retry fail,", resultValue);
                }
            };

            // Only key and value go into the body. The type travels separately through
            // EventSendCallback, which writes it into this body only on failure.
            JSONObject bodyJson = new JSONObject();
            try {
                bodyJson.put("key", reportKey);
                bodyJson.put("value", reportValue);
            } catch (JSONException ignored) {
            }

            String requestUrl = Analytics.getBaseUrl() + "/jevent";
            requestUrl = ReportUrlBuilder.buildUrl(Analytics.context, requestUrl);

            EventSendCallback callback = new EventSendCallback(successListener, bodyJson, eventType, failListener);
            HttpTask task = new HttpTask(requestUrl, bodyJson, callback);
            task.submit();
        }
    }

    /**
     * In-memory form of one stored row. rowId stays -1 until it is set from the cursor, and type
     * is the value later passed on to AppLog.
     */
    public static final class AppLogEvent {
        public long rowId = -1;
        public String key;
        public JSONObject value;
        public int type;

        @Override
        public final String toString() {
            return "AppLogEvent{" +
                    "rowId=" + rowId +
                    ", key='" + key + '\'' +
                    ", value=" + value +
                    ", type=" + type +
                    '}';
        }
    }
}
