package com.milavia.report.sdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import r4.c0_2;
import r4.o_2;

public class FunReportLifecycleProvider extends ContentProvider {

    /**
     * No data is served: each data method returns 0 or null. The provider exists for its onCreate,
     * which the platform runs before Application.onCreate.
     */
    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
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
        // Without an Application context, e and f stay unset and the ok button skips b().
        if (context instanceof Application) {
            c0_2.e = (Application) context;
            c0_2.f = new o_2();
            c0_2.e.registerActivityLifecycleCallbacks(c0_2.f);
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
