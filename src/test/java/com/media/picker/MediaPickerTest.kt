/*
 * The tests drive the image picker the way callers do: ImagePicker's builder is launched from a
 * plain AppCompatActivity host, and FakeMediaStore supplies the images. openPicker grants the
 * album permission and takes the intent the builder started. It then builds MediaPickerActivity
 * from that intent and pumps the main looper until the media fragment hides its loading overlay.
 * Taps go to grid items found by adapter position. Results reach the picked field through the
 * MediaPickCallback given in pick. The confirm and crop tests rebuild the next activity from the
 * intent the picker queued and pass its result back by hand.
 */
package com.media.picker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.permission.PermissionGroups
import androidx.test.core.app.ApplicationProvider
import app.picker.ui.FolderClickListener
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.MediaPickerActivity
import com.media.picker.ui.PreviewImageMediaActivity
import com.quarolia.zsdksyxj.crop.ImageCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** App is not in the build yet, hence the plain Application. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPickerTest {
    /**
     * JUnit makes a new instance for each test, so this is the application of the running test.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Stays null until the callback runs, which the refusal test relies on.
     */
    private var picked: List<ImageMedia>? = null

    @Before
    fun setUp() {
        // A new provider per test means each test starts with an empty store, as
        // emptyMediaStoreShowsAnEmptyGrid expects.
        FakeMediaStore.install()
    }

    /** Picks through ImagePicker as the callers do and returns the picker screen once loaded. */
    private fun pick(setup: ImagePicker.MediaPickerBuilder.() -> Unit): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // from(host) runs before the caller's block; the callback keeps its own copy of the list
        // it receives.
        ImagePicker.MediaPickerBuilder().apply { from(host); setup() }.build().pick(object : MediaPickCallback {
            override fun onPicked(imageMedias: ArrayList<ImageMedia>) {
                picked = ArrayList(imageMedias)
            }
        })
        // The host is returned because the picker's start is read from the host's shadow.
        return host
    }

    private fun openPicker(setup: ImagePicker.MediaPickerBuilder.() -> Unit): MediaPickerActivity {
        // With the permission granted up front, the builder starts the picker itself; without it,
        // the system permission request is started, as the permission test shows.
        shadowOf(app).grantPermissions(*PermissionGroups.album.toTypedArray())
        val intent = shadowOf(pick(setup)).nextStartedActivity
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 5000
        // Stops when the overlay is gone or after five seconds, whichever comes first.
        while (picker.mediaFragment!!.viewBinding.loadingOverlay.visibility != View.GONE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // settle runs 100 ms of main-looper time so that posted layout and adapter updates land.
        settle()
        return picker
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun grid(picker: MediaPickerActivity) = picker.mediaFragment!!.viewBinding.recyclerView

    /**
     * findViewHolderForAdapterPosition needs the holder to be laid out, hence the non-null
     * assertion.
     */
    private fun item(grid: RecyclerView, position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun showsImagesAndFoldersAndFiltersByFolder() {
        FakeMediaStore.insertImage(app, "Camera", 40, 30)
        FakeMediaStore.insertImage(app, "Screenshots", 30, 60)
        FakeMediaStore.insertImage(app, "Camera", 50, 50)
        val picker = openPicker { maxCount(9) }
        // Three inserts give three grid items under the folder that holds every image.
        assertEquals(3, grid(picker).adapter!!.itemCount)

        picker.viewBinding.title.performClick()
        val popup = picker.dialog.value
        assertTrue(popup.isShowing)
        val folders = popup.folders!!
        // The first entry counts all three images; then come Camera with 2 and Screenshots with 1,
        // in the popup's order.
        assertEquals(listOf("所有图片" to 3, "Camera" to 2, "Screenshots" to 1), folders.map { it.folderName to it.fileCount })

        // Index 2 is Screenshots; calling the listener with a null view selects that folder and
        // closes the popup.
        FolderClickListener(popup, folders, 2).onClick(null)
        settle()
        assertEquals(1, grid(picker).adapter!!.itemCount)
        assertEquals("Screenshots", picker.viewBinding.title.text.toString())
        assertTrue(!popup.isShowing)
    }

    @Test
    fun selectsUpToTheLimitThenPreviewConfirmReturnsTheItems() {
        val uris = List(3) { FakeMediaStore.insertImage(app, "Camera", 40, 40) }
        // The limit is set as a property here rather than with maxCount(2).
        val picker = openPicker { maxCount = 2 }
        val grid = grid(picker)
        item(grid, 0).findViewById<View>(R.id.media_check).performClick()
        item(grid, 1).findViewById<View>(R.id.media_check).performClick()
        assertEquals(View.VISIBLE, picker.viewBinding.bottomView.visibility)
        // Two selected out of a limit of two.
        assertEquals("确定(2/2)", picker.viewBinding.confirm.text.toString())

        // One more is refused with the limit message.
        item(grid, 2).findViewById<View>(R.id.media_check).performClick()
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast())
        assertEquals("确定(2/2)", picker.viewBinding.confirm.text.toString())

        picker.viewBinding.confirm.performClick()
        // The confirm button opens the preview for a result; that intent is used both to build the
        // preview and to return its result.
        val forResult = shadowOf(picker).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(PreviewImageMediaActivity::class.java, forResult.intent).setup().get()
        settle()
        // The preview opens on the first of the two selected images.
        assertEquals("1/2", preview.binding.index.text.toString())
        preview.binding.selectCheck.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        // Results are not routed between built activities, so receiveResult hands RESULT_OK to the
        // picker, which then calls the callback and finishes.
        shadowOf(picker).receiveResult(forResult.intent, Activity.RESULT_OK, null)

        // Newest first: the grid's first two are the last two inserted.
        assertEquals(listOf(uris[2], uris[1]), picked!!.map { it.uri })
        assertTrue(picker.isFinishing)
    }

    @Test
    fun singleModeReturnsAtOnce() {
        val uri = FakeMediaStore.insertImage(app, "Camera", 40, 40)
        val picker = openPicker { singleMode(true); maxCount(1) }
        // In single mode, tapping the item itself returns the image, with no checkbox or confirm.
        item(grid(picker), 0).performClick()
        assertEquals(listOf<Uri?>(uri), picked!!.map { it.uri })
        assertTrue(picker.isFinishing)
    }

    @Test
    fun imageTallerThanTheScaleIsRefused() {
        FakeMediaStore.insertImage(app, "Camera", 20, 80)
        // A 20x80 image has a height-to-width ratio of 4, above the scale of 3, so the pick is
        // refused.
        val picker = openPicker { singleMode(true); scale = 3f }
        item(grid(picker), 0).performClick()
        assertEquals("图片高宽比不能超过3", ShadowToast.getTextOfLatestToast())
        assertEquals(null, picked)
        assertTrue(!picker.isFinishing)
    }

    @Test
    fun withoutTheAlbumPermissionTheSystemIsAskedFirst() {
        // No permission is granted here, so the host's first start is the system permission
        // request.
        val asked = shadowOf(pick { maxCount(9) }).nextStartedActivityForResult.intent
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.action)
    }

    @Test
    fun emptyMediaStoreShowsAnEmptyGrid() {
        val picker = openPicker { maxCount(9) }
        assertEquals(0, grid(picker).adapter!!.itemCount)
        // The title names the folder of all images even when the store is empty, and the bottom
        // bar stays hidden with nothing selected.
        assertEquals("所有图片", picker.viewBinding.title.text.toString())
        assertEquals(View.GONE, picker.viewBinding.bottomView.visibility)
    }

    @Test
    fun cropsThePickedImageAndClosesThePicker() {
        // A landscape image, twice as wide as it is tall.
        FakeMediaStore.insertImage(app, "Camera", 200, 100)
        // With pickAndCrop the callback still receives the pick, while the picker stays open until
        // the crop returns.
        val picker = openPicker { singleMode(true); pickAndCrop(1); maxCount(1) }
        item(grid(picker), 0).performClick()
        // The picker waits for the crop.
        assertTrue(!picker.isFinishing)
        // The crop intent is built by hand, with the picked uri under extra_uri.
        val intent = Intent(app, ImageCropActivity::class.java).putExtra("extra_uri", picked!![0].uri)
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, intent).setup().get()
        settle()
        // Clicking titleView confirms the crop and sets the result intent that carries the output
        // uri.
        crop.binding.titleView.performClick()

        val view = crop.binding.cropView
        val out = shadowOf(crop).resultIntent.getParcelableExtra<Uri>("extra_uri")!!
        val cropped = BitmapFactory.decodeFile(out.path)
        // The image covers the view: full height, the width the view's shape leaves.
        assertEquals(100, cropped.height)
        // Integer math; for example, a 300x600 view gives 100 * 300 / 600 = 50.
        assertEquals(100 * view.width / view.height, cropped.width)
        assertTrue(picker.isFinishing)
    }
}
