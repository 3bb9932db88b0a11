/*
 * Keeps the SDK's queued events in SQLite through one process-wide helper that is opened on the
 * application context. Writers call insertEvent. An uploader reads the oldest rows with
 * queryEvents and later removes them by _id with deleteEvents. Every method goes through
 * getDatabase, so if the database cannot be opened, writes and deletes do nothing and reads return
 * an empty list.
 */
package ad.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's event store. report_event, behavior_event and applog_event share one shape: an
 * event name, its time and its values as JSON (event_extra_events).
 */
public final class ReportDatabase extends SQLiteOpenHelper {
    private static ReportDatabase instance;

    private ReportDatabase(Context context) {
        super(context, "xh_report.db", null, 1);
    }

    /**
     * Synchronized so that concurrent first calls build a single instance; keeping the application
     * context avoids holding on to an activity.
     */
    public static synchronized ReportDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ReportDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All three tables get the same columns, so queryEvents, insertEvent and deleteEvents work
        // on any of them by table name.
        for (String table : new String[]{"report_event", "behavior_event", "applog_event"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " event_name TEXT, event_time INTEGER, event_extra_events TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The database, or null when it cannot be opened. */
    public SQLiteDatabase getDatabase() {
        try {
            return getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    /** The oldest rows of the table, at most limit of them. */
    public ArrayList<BehaviorEventRecord> queryEvents(String table, String limit) {
        ArrayList<BehaviorEventRecord> list = new ArrayList<>();
        SQLiteDatabase db = getDatabase();
        if (db == null) return list;
        // Ordering by the AUTOINCREMENT _id returns rows oldest first; limit is passed as SQL
        // text, so "5" yields at most five rows.
        try (Cursor cursor = db.query(table, null, null, null, null, null, "_id", limit)) {
            while (cursor.moveToNext()) {
                String extra = cursor.getString(cursor.getColumnIndexOrThrow("event_extra_events"));
                HashMap<String, Object> attributes = null;
                // A null or unparsable extra column leaves attributes null, but the row is still
                // returned.
                if (extra != null) {
                    try {
                        attributes = ReportUtils.jsonToMap(new JSONObject(extra));
                    } catch (JSONException ignored) {
                    }
                }
                list.add(new BehaviorEventRecord(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("event_name")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("event_time")), attributes));
            }
        } catch (Exception ignored) {
        }
        // Any cursor error ends the loop early, and the rows read before it are still returned.
        return list;
    }

    /** Stores one event, then runs onSaved (if any) once the row is written. */
    public void insertEvent(String table, String name, long time, Map attributes, Runnable onSaved) {
        SQLiteDatabase db = getDatabase();
        if (db == null) return;
        ContentValues values = new ContentValues();
        values.put("event_name", name);
        values.put("event_time", time);
        if (attributes != null) {
            // Without attributes the column stays NULL, which queryEvents reads back as null
            // attributes.
            values.put("event_extra_events", new JSONObject(attributes).toString());
        }
        // insert returns -1 on failure, so onSaved runs only after a row was actually written.
        if (db.insert(table, null, values) != -1 && onSaved != null) {
            onSaved.run();
        }
    }

    public void deleteEvents(String table, List<Long> rowIds) {
        SQLiteDatabase db = getDatabase();
        // Returning on an empty list also avoids building an invalid "_id IN ()" clause.
        if (db == null || rowIds.isEmpty()) return;
        String[] args = new String[rowIds.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(rowIds.get(i));
        }
        // One placeholder per id, so three ids give "_id IN (?,?,?)" with the ids bound as
        // arguments.
        String marks = String.join(",", Collections.nCopies(args.length, "?"));
        db.delete(table, "_id IN (" + marks + ")", args);
    }
}
