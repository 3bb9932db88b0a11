/*
 * Exercises the image viewer on a fixed 360x640dp xhdpi screen. One test gives it a real PNG path
 * through the "image_list" extra, presses the title view to save, and waits for the success toast.
 * While it waits, the media store provider and a registered stream record what was written. The
 * other test starts the viewer with no extra and checks that nothing is wired up. In the save
 * test, the provider, stream and permissions must all be in place before the activity is built.
 */
package com.quarolia.zsdksyxj.image

import android.Manifest
import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.quarolia.zsdksyxj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import watermark.WatermarkTest
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The image viewer (extra "image_list"): its save button goes through app/home/actions/ActionClickListener 1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class ImageDisplayTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun saveButtonPutsTheShownImageInTheMediaStore() {
        // Registers WatermarkTest.MediaStoreRows to answer the media store authority. The stream
        // registered next then receives whatever is written to row 1 of the external images table.
        Robolectric.setupContentProvider(WatermarkTest.MediaStoreRows::class.java, MediaStore.AUTHORITY)
        val written = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val image = File(app.cacheDir, "shown.png")
        // A blank 40x30 PNG is enough, because the test only checks that some bytes reached the
        // media store, not what they are.
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, ImageDisplayActivity::class.java).putExtra("image_list", arrayOf(image.path))
        val activity = Robolectric.buildActivity(ImageDisplayActivity::class.java, intent).setup().get()
        // Runs the work posted during activity setup before the click.
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.titleView.performClick()
        // Alternates between advancing the main looper in 50 ms steps and sleeping briefly, so
        // work from other threads can post its toast. If no toast appears within 5 s of real time,
        // the assertion below fails with a null text.
        val deadline = System.currentTimeMillis() + 5000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(app.getString(R.string.save_img_success), ShadowToast.getTextOfLatestToast())
        assertTrue(written.size() > 0)
    }

    @Test
    fun withoutTheImageListTheScreenStaysEmpty() {
        val activity = Robolectric.buildActivity(ImageDisplayActivity::class.java).setup().get()
        // Without "image_list" the pager gets no adapter and the title view gets no click
        // listener, so there is nothing to save.
        assertNull(activity.binding.viewPager.adapter)
        assertFalse(activity.binding.titleView.hasOnClickListeners())
    }
}
