/*
 * Creates an AppStatusTracker when the provider is created and registers it for activity lifecycle
 * callbacks on the Application. It stores that tracker in the shared static
 * Analytics.appStatusTracker, where AppStatusActivity's ok button reads it to call onExit before
 * ending the process. The data access methods hold and return nothing.
 */
package com.milavia.report.sdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.report.Analytics;
import ad.report.AppStatusTracker;

public class FunReportLifecycleProvider extends ContentProvider {

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Nothing is stored, so no row is ever deleted and the count is always zero; likewise
        // insert, query, getType and update answer null or zero.
        return 0;
    }

    @Override
    @Nullable
    public final String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        // Registers activity lifecycle callbacks as soon as the application starts.
        Context context = getContext();
        // Without an Application context no tracker is set and the ok button skips onExit().
        if (context instanceof Application) {
            // The static field gets the same instance that is registered, so onExit goes to the
            // tracker that receives the lifecycle callbacks.
            Analytics.appStatusTracker = new AppStatusTracker();
            ((Application) context).registerActivityLifecycleCallbacks(Analytics.appStatusTracker);
        }
        return false;
    }

    @Override
    @Nullable
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String Selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
