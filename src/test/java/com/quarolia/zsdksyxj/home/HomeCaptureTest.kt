/*
 * Checks the home screen's capture paths end to end under Robolectric, with two lenses, granted
 * permissions and a paid user. It covers a shutter photo, video with pause and resume, the video
 * panel's watermark button, an album photo, and a denied camera permission. Saved images are
 * caught by registering an output stream on the first MediaStore image uri and decoding the bytes.
 * differingPixels estimates how much of an area a watermark covers. started pops Robolectric's
 * queue of started intents until it reaches a given class, so every intent it skips is consumed.
 */
package com.quarolia.zsdksyxj.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.media.picker.ImagePicker
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.MediaPickerActivity
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeTestSupport.addCameras
import com.quarolia.zsdksyxj.home.HomeTestSupport.app
import com.quarolia.zsdksyxj.home.HomeTestSupport.becomePaid
import com.quarolia.zsdksyxj.home.HomeTestSupport.grantAll
import com.quarolia.zsdksyxj.home.HomeTestSupport.launch
import com.quarolia.zsdksyxj.home.HomeTestSupport.settle
import com.quarolia.zsdksyxj.home.HomeTestSupport.tap
import com.quarolia.zsdksyxj.photo.PhotoResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeCaptureTest {
    @Before
    fun setUp() {
        addCameras()
        grantAll()
        becomePaid()
    }

    /**
     * Samples every second pixel in both directions and counts each hit as 4, so the result
     * estimates pixels rather than samples. A pixel is a hit when its summed RGB difference from
     * the row-2 pixel of its column is over 90. For example, a 100 × 100 area gives 2500 samples,
     * and if every sample differs the count is 10000, the whole area. The default area is the
     * lower half of the photo.
     */
    private fun differingPixels(photo: Bitmap, area: Rect = Rect(0, photo.height / 2, photo.width, photo.height)): Int {
        var count = 0
        for (x in area.left until area.right step 2) {
            val top = photo.getPixel(x, 2)
            for (y in area.top until area.bottom step 2) {
                val p = photo.getPixel(x, y)
                if (abs(Color.red(p) - Color.red(top)) + abs(Color.green(p) - Color.green(top)) + abs(Color.blue(p) - Color.blue(top)) > 90) count += 4
            }
        }
        return count
    }

    /**
     * Returns null once the queue is empty. Intents for other classes are dropped along the way.
     */
    private fun started(activity: HomeActivity, name: String): android.content.Intent? {
        val shadow = shadowOf(activity)
        while (true) {
            val intent = shadow.nextStartedActivity ?: return null
            if (intent.component?.className == name) return intent
        }
    }

    @Test
    fun photoIsSavedWithTheWatermarkAndShown() {
        val saved = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved)
        val activity = launch()
        activity.binding.takePhotoOptionView.binding.ivShutter.tap()
        var result: Intent? = null
        // The match is kept in result because the queue cannot be read twice.
        settle({ started(activity, PhotoResultActivity::class.java.name)?.also { result = it } != null })
        assertEquals(Uri.parse("content://media/external/images/media/1"), result!!.getParcelableExtra<Uri>(PhotoResultActivity.EXTRA_URI))
        // The camera frame is vertical colour bars; the watermark drawn over them makes pixels
        // differ from the top of their column.
        val photo = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        val mark = activity.binding.watermarkSuitView.getForegroundLayout().watermarkView!!
        // The rect is taken in the foreground layout's coordinates and used directly on the saved
        // photo's pixels.
        val area = Rect(mark.x.toInt(), mark.y.toInt(), (mark.x + mark.width).toInt(), (mark.y + mark.height).toInt())
        // More than a tenth of the watermark's area must differ from the colour bars.
        assertTrue(differingPixels(photo, area) > area.width() * area.height() / 10)
    }

    @Test
    fun videoRecordsWithPauseAndResumeAndIsSavedOnlyAfterASecond() {
        val activity = launch()
        val controller = activity.cameraXController
        val panel = activity.binding.recordOptionView
        activity.findViewById<View>(R.id.camera_mode_video).tap()
        panel.binding.ivShutter.tap()
        assertTrue(controller.isRecording())
        // A stop within the first second is ignored.
        Thread.sleep(1000)
        panel.binding.ivShutter.tap()
        assertTrue(controller.isRecording())

        // Waits for the on-screen timer to count its first second.
        settle({ controller.cameraView.recordingTimeState.value == "00:01" })
        val pause = activity.findViewById<View>(panel.binding.groupPause.referencedIds[0])
        pause.tap()
        settle(maxSteps = 30)
        // The tap toggles the recorder. After this pause its state reads 5, and the timer stays
        // frozen at "00:01".
        assertEquals(5, controller.cameraView.recorder.state)
        assertEquals("00:01", controller.cameraView.recordingTimeState.value)
        pause.tap()
        settle(maxSteps = 2)
        // The same button taps the recorder back to state 1.
        assertEquals(1, controller.cameraView.recorder.state)

        Thread.sleep(1000)
        panel.binding.ivShutter.tap()
        settle({ !panel.isRecording })
        // The stop must leave a non-empty output file and a video insert into MediaStore.
        assertTrue(controller.cameraView.output.length() > 0)
        assertTrue(shadowOf(app.contentResolver).insertStatements.any { it.uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI })
        assertEquals(View.GONE, activity.binding.tvDuration.visibility)
    }

    @Test
    fun aRecordingStoppedWhilePausedLeavesTheNextOnesPauseButtonPausing() {
        val activity = launch()
        val recorder = activity.cameraXController.cameraView.recorder
        val panel = activity.binding.recordOptionView
        val pause = activity.findViewById<View>(panel.binding.groupPause.referencedIds[0])
        activity.findViewById<View>(R.id.camera_mode_video).tap()
        panel.binding.ivShutter.tap()
        Thread.sleep(1000)
        settle({ activity.cameraXController.cameraView.recordingTimeState.value == "00:01" })
        pause.tap()
        settle(maxSteps = 30)
        // Stops the first recording while it is still in its paused state.
        panel.binding.ivShutter.tap()
        settle({ !panel.isRecording })
        Thread.sleep(1000)
        panel.binding.ivShutter.tap()
        // The second recording has started once the recorder reads 1 again.
        settle({ recorder.state == 1 })
        pause.tap()
        settle(maxSteps = 30)
        // The pause button must still move the new recording to state 5 rather than resuming it.
        assertEquals(5, recorder.state)
    }

    @Test
    fun theVideoPanelsWatermarkButtonOpensThePicker() {
        val activity = launch()
        activity.findViewById<View>(R.id.camera_mode_video).tap()
        activity.findViewById<View>(activity.binding.recordOptionView.binding.groupWatermark.referencedIds[0]).tap()
        assertNotNull(activity.watermarkTypePicker)
    }

    @Test
    fun albumPhotoGetsTheWatermarkAndIsSaved() {
        val saved = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved)
        val activity = launch()
        activity.findViewById<View>(activity.binding.takePhotoOptionView.binding.groupPhotoAlbum.referencedIds[0]).tap()
        // started also consumes the picker's intent, so the later search only sees what follows
        // it.
        assertTrue(started(activity, MediaPickerActivity::class.java.name) != null)
        // The picked photo: plain grey.
        val picked = File(app.cacheDir, "picked.jpg")
        picked.outputStream().use {
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        // The picker activity never runs, so the test calls the picker's callback itself with the
        // grey file.
        ImagePicker.callback!!.onPicked(arrayListOf(ImageMedia(Uri.fromFile(picked), picked.path, "", 600, 800)))
        settle({ started(activity, PhotoResultActivity::class.java.name) != null })
        val photo = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        // The grey photo has no edges of its own: what differs is the watermark, where the preview shows it.
        val box = activity.binding.watermarkSuitView.getForegroundLayout()
        // The saved photo takes the foreground layout's size, not the 600 × 800 size of the
        // source.
        assertEquals(box.width to box.height, photo.width to photo.height)
        // Counts the lower half by default. The threshold is 1/200 of the whole photo's area.
        assertTrue(differingPixels(photo) > photo.width * photo.height / 200)
    }

    @Test
    fun deniedCameraPermissionTakesNoPhotoAndShowsTheTip() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val activity = launch()
        activity.binding.takePhotoOptionView.binding.ivShutter.tap()
        val request = shadowOf(activity).lastRequestedPermission
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        settle(maxSteps = 10)
        assertEquals(View.VISIBLE, activity.binding.layoutPermissionTip.visibility)
        // With the permission denied, no result screen is started.
        assertEquals(null, started(activity, PhotoResultActivity::class.java.name))
    }
}
