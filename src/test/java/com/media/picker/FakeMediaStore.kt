/*
 * A ContentProvider that install() registers under MediaStore.AUTHORITY holds an in-memory SQLite
 * images table, and query and insert pass straight through to it. insertImage writes a JPEG to the
 * cache directory and inserts its row through the content resolver. That row's _data path is what
 * openFile later opens read-only for the row's id. delete and update change nothing and return 0,
 * and getType reports JPEG for every uri. install has to run before insertImage, or the resolver
 * has no provider for the authority.
 */
package com.media.picker

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/** The device's media store for tests: image rows in SQLite, each backed by a real file. */
class FakeMediaStore : ContentProvider() {
    /**
     * create(null) opens an in-memory database, so each provider instance starts with an empty
     * table.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, width INTEGER, height INTEGER, _size INTEGER, date_added INTEGER)")
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        db.query("images", projection, selection, args, null, null, sort)
    /**
     * The new row id is appended to the caller's uri; for example, the first insert on
     * EXTERNAL_CONTENT_URI returns that uri ending in /1.
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("images", null, values))
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // The uri's last path segment is the row id that insert appended.
        val path = db.rawQuery("SELECT _data FROM images WHERE _id = ?", arrayOf(uri.lastPathSegment)).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    }
    override fun getType(uri: Uri) = "image/jpeg"
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * setupContentProvider creates the provider and registers it with the content resolver for
         * the media store authority.
         */
        fun install() = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)

        /** Writes a width x height JPEG and adds it to the store; later inserts are newer. */
        fun insertImage(context: Context, bucket: String, width: Int, height: Int): Uri {
            // nanoTime keeps the file names apart for several images written in one test.
            val file = File(context.cacheDir, "img_${System.nanoTime()}.jpg")
            file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val values = ContentValues().apply {
                put("_data", file.path); put("bucket_display_name", bucket); put("width", width); put("height", height)
                // nanoTime rises with each call, so a later image always gets a larger date_added.
                put("_size", file.length()); put("date_added", System.nanoTime())
            }
            // insert returns a nullable Uri, hence the non-null assertion.
            return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        }
    }
}
