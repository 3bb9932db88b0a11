/*
 * Exercises the watermark save screen: choosing each of sixteen watermark types, editing, hiding
 * and relocating fields through the editor sheet, choosing a brand image, saving to the media
 * store and turning with the device. saveScreen puts a fixed time into HomeViewModel before
 * building WatermarkSaveActivity, and tearDown clears it so the value does not leak into other
 * tests. The helpers drive the real views. fix() supplies location permission, an address and a
 * GPS position. tapWatermark opens the editor. row() finds an editor row by PropertyType.
 * returnResult hands a started screen's result back. texts() flattens the visible text so
 * assertions read what a user sees.
 */
package watermark

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.media.picker.ImagePicker
import com.media.picker.bean.ImageMedia
import com.quarolia.zsdksyxj.home.HomeViewModel
import com.quarolia.zsdksyxj.home.TextEditActivity
import com.quarolia.zsdksyxj.location.LocationHelper
import com.quarolia.zsdksyxj.location.LocationListActivity
import com.quarolia.zsdksyxj.watermark.WatermarkSaveActivity
import com.quarolia.zsdksyxj.watermark.ui.WaterMarkShowAreaView
import com.quarolia.zsdksyxj.watermark.ui.WatermarkSuitView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import standin.location.TencentLocationStandIn
import watermark.edit.EditAdapter
import watermark.edit.WaterMarkOrientation
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** App is not in the build yet, hence the plain Application. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatermarkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A fixed clock value, so the HH:mm text in every watermark is predictable.
     */
    private val time = 1_700_000_000_000L
    /**
     * Used both as the geocoder's feature name and as the text every located watermark must show.
     */
    private val place = "天河体育中心"

    @After
    fun tearDown() {
        // currentTime lives on the shared HomeViewModel.instance, so it is reset after each test.
        HomeViewModel.instance.currentTime.value = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun saveScreen(): WatermarkSaveActivity {
        // Set before the activity is built, so the first watermark drawn already uses it.
        HomeViewModel.instance.currentTime.value = time
        return Robolectric.buildActivity(WatermarkSaveActivity::class.java).setup().get().also { idle() }
    }

    /** The device reports a fix at the stadium; the geocoder names the place. */
    private fun fix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val address = Address(Locale.CHINA).apply {
            featureName = place; setAddressLine(0, "天河路299号"); latitude = 23.14; longitude = 113.32
        }
        // The geocoder held by TencentLocationStandIn is made to answer lookups with this one
        // address. Its coordinates match the GPS position simulated below.
        shadowOf(TencentLocationStandIn.getInstance(app).geocoder).setFromLocation(listOf(address))
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 23.14; longitude = 113.32; altitude = 35.0; this.time = System.currentTimeMillis()
        })
    }

    /**
     * The !! fails if the area has no watermark yet.
     */
    private fun shown(suit: WatermarkSuitView) = suit.getForegroundLayout().watermarkView!!.view as BaseWatermarkView<*>

    /** The text of every visible line of the watermark. */
    private fun texts(view: View): String = when {
        // A hidden view, together with everything under it, adds nothing. For example, a visible
        // group holding a shown "备注：x" TextView and a gone TextView yields "备注：x\n".
        view.visibility != View.VISIBLE -> ""
        view is TextView -> view.text.toString() + "\n"
        // Children are walked depth-first in child order, so lines appear in layout order.
        view is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /** Taps the watermark in the show area, which opens the editor. */
    private fun tapWatermark(activity: WatermarkSaveActivity) {
        val area = activity.binding.watermarkSuit.getForegroundLayout()
        val item = area.watermarkView!!
        // Two pixels inside the item's top-left corner, in the area's coordinates, so the touch
        // lands on the watermark.
        val (x, y) = item.x + 2f to item.y + 2f
        val now = SystemClock.uptimeMillis()
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // A down followed by an up 50 ms later at the same point is delivered as a tap, which
        // opens the editor.
        area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun row(activity: WatermarkSaveActivity, type: PropertyType): View {
        val list = activity.editSheet!!.binding.recyclerView
        // indexOfFirst gives -1 when the editor has no row of this type, and the lookup below then
        // fails.
        val index = (list.adapter as EditAdapter).items.indexOfFirst { it.type == type }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list scrolls to the row first.
        list.scrollToPosition(index)
        idle()
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Hands the started screen's result back to the save screen, as Android does. */
    private fun returnResult(activity: WatermarkSaveActivity, screen: Activity) {
        val started = shadowOf(activity).nextStartedActivityForResult
        // Sends the screen's resultCode and resultIntent to the save screen for the request popped
        // above, which is how onActivityResult gets the edit.
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    @Test
    fun eachOfTheSixteenWatermarksPickedIsDrawnWithTimeLocationAndItsFields() {
        fix()
        val activity = saveScreen()
        val suit = activity.binding.watermarkSuit
        // Located places go to the suit's handlePoiLocation, and failures are ignored. Idling lets
        // the geocoded place reach the watermark before any type is picked.
        LocationHelper.request(activity, { suit.handlePoiLocation(it) }, {})
        idle()
        // Formats the fixed time in the default time zone, matching the clock each watermark
        // should show.
        val clock = SimpleDateFormat("HH:mm").format(time)
        val picked = mutableSetOf<Int>()
        // Each pass reopens the picker from titleText and clicks grid position n, so positions 0
        // to 15 are chosen in order.
        for (position in 0 until 16) {
            activity.binding.titleText.performClick()
            idle()
            val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.quarolia.zsdksyxj.R.id.recyclerView)
            grid.scrollToPosition(position)
            idle()
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
            val type = activity.currentWatermark
            picked += type
            assertNotNull(suit.getForegroundLayout().getBitmap())
            assertNotNull("type $type drawn", suit.getForegroundLayout().watermarkView!!.bitmap)
            val view = shown(suit)
            val text = texts(view)
            assertEquals(type, view.watermarkInfo.type)
            assertTrue("type $type time: $text", text.contains(clock))
            assertTrue("type $type location: $text", text.contains(place))
            // Time and Location were checked above and BrandImage is an image, so only the other
            // shown parts need their value in the text.
            val fields = view.watermarkInfo.parts.filter {
                it.isShow && it.type !in listOf(PropertyType.Time, PropertyType.Location, PropertyType.BrandImage)
            }
            fields.forEach { assertTrue("type $type ${it.type}: $text", text.contains(it.value)) }
        }
        // Sixteen picks must give sixteen distinct types, namely 0 to 15.
        assertEquals((0..15).toSet(), picked)
    }

    @Test
    fun withoutAFixTheWatermarkHidesTheLocationAndThePlaceListStaysEmpty() {
        // Permission is granted, but there is no GPS position and no geocoder answer, so there is
        // no place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = saveScreen()
        val location = shown(activity.binding.watermarkSuit).watermarkInfo.parts.first { it.type == PropertyType.Location }
        assertFalse(location.isShow)
        val list = Robolectric.buildActivity(LocationListActivity::class.java).setup().get()
        idle()
        // With no places, the list never gets an adapter.
        assertEquals(null, list.binding.recyclerView.adapter)
    }

    @Test
    fun editingAFieldInTheEditorChangesTheWatermark() {
        val activity = saveScreen()
        tapWatermark(activity)
        row(activity, PropertyType.Remark).performClick()
        // peek leaves the request queued so returnResult can pop it later.
        val started = shadowOf(activity).peekNextStartedActivityForResult().intent
        val edit = Robolectric.buildActivity(TextEditActivity::class.java, started).setup().get()
        // The editor opens with the remark's default text.
        assertEquals("今日工作顺利完成", edit.binding.editText.text.toString())
        edit.binding.editText.setText("浇筑完成")
        // Clicking the title text sets the result that returnResult hands back.
        edit.binding.titleText.performClick()
        returnResult(activity, edit)
        // The remark is shown with its 备注： prefix.
        assertTrue(texts(shown(activity.binding.watermarkSuit)).contains("备注：浇筑完成"))
    }

    @Test
    fun switchingAFieldOffHidesItInTheWatermark() {
        val activity = saveScreen()
        tapWatermark(activity)
        // icon_right on the row toggles the field. Turning it off removes the label from the text
        // and sets isShow to false.
        row(activity, PropertyType.Remark).findViewById<View>(com.quarolia.zsdksyxj.R.id.icon_right).performClick()
        idle()
        assertFalse(texts(shown(activity.binding.watermarkSuit)).contains("备注"))
        assertFalse(shown(activity.binding.watermarkSuit).watermarkInfo.parts.first { it.type == PropertyType.Remark }.isShow)
    }

    @Test
    fun aPickedPlaceBecomesTheWatermarkLocation() {
        fix()
        val activity = saveScreen()
        tapWatermark(activity)
        row(activity, PropertyType.Location).performClick()
        val started = shadowOf(activity).peekNextStartedActivityForResult().intent
        val list = Robolectric.buildActivity(LocationListActivity::class.java, started).setup().get()
        idle()
        list.binding.recyclerView.measure(0, 0)
        // The list is measured and laid out by hand at 1000 by 1000, so position 0 has a view
        // holder to click.
        list.binding.recyclerView.layout(0, 0, 1000, 1000)
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        returnResult(activity, list)
        assertTrue(texts(shown(activity.binding.watermarkSuit)).contains(place))
    }

    @Test
    fun anEmptyPlaceKeepsTheLocationTheWatermarkShows() {
        fix()
        val activity = saveScreen()
        // The place is located before the editor opens, so the watermark already shows it.
        LocationHelper.request(activity, { activity.binding.watermarkSuit.handlePoiLocation(it) }, {})
        tapWatermark(activity)
        row(activity, PropertyType.Location).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // A result whose poi extra is an empty string must not replace the location already shown.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("poi", ""))
        idle()
        assertTrue(texts(shown(activity.binding.watermarkSuit)).contains(place))
    }

    @Test
    fun aBrandImageChosenInThePickerShowsInTheBrandWatermark() {
        val activity = saveScreen()
        activity.binding.watermarkSuit.setWatermarkType(9)
        idle()
        tapWatermark(activity)
        row(activity, PropertyType.BrandImage).performClick()
        val file = File(app.cacheDir, "brand.png")
        // A real 40 by 20 PNG, so the chosen file decodes.
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Calls the picker's pending callback directly, as if the user had chosen this file. The
        // 40 and 20 match the bitmap's size.
        ImagePicker.callback!!.onPicked(arrayListOf(ImageMedia(Uri.fromFile(file), file.path, "Camera", 40, 20)))
        val view = shown(activity.binding.watermarkSuit) as WatermarkView
        val deadline = System.currentTimeMillis() + 5000
        // The image loads asynchronously, so the loop idles and sleeps until brandIm shows or 5
        // seconds of real time pass. The assertions then fail if it never appeared.
        while (view.binding.brandIm.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertEquals(View.VISIBLE, view.binding.brandIm.visibility)
        assertEquals(View.GONE, view.binding.selectIm.visibility)
        assertNotNull(view.binding.brandIm.drawable)
        // Choosing an image also closes the picker dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The device's media store: it numbers the rows; a test reads the written bytes. */
    class MediaStoreRows : ContentProvider() {
        /**
         * Counts inserts, so the first insert returns id 1, the second id 2, and so on.
         */
        var rows = 0L
        override fun onCreate() = true
        /**
         * Returns the given URI with the next row id, for example EXTERNAL_CONTENT_URI with id 1
         * on the first save. Queries return null, deletes report one row and updates report none.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, ++rows)
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = "image/jpeg"
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 1
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun savingPutsThePhotoWithItsWatermarkInTheMediaStore() {
        // Registered under MediaStore.AUTHORITY, so the app's content resolver reaches this
        // provider for image inserts.
        Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
        val written = ByteArrayOutputStream()
        val row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        // The first insert gets id 1, so the app's output stream on that row writes into written.
        shadowOf(app.contentResolver).registerOutputStream(row, written)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = saveScreen()
        // Tapping subtitleText starts the save.
        activity.binding.subtitleText.performClick()
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds of real time until bytes arrive.
        while (written.size() == 0 && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        idle()
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        val suit = activity.binding.watermarkSuit
        // The saved image has the same width and height as the suit view.
        assertEquals(suit.width to suit.height, saved.width to saved.height)
    }

    private val sensors get() = app.getSystemService(SensorManager::class.java)

    /** Added before the screen opens, so that its area listens to it. */
    private fun addAccelerometer() = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) }

    /** Held with its left side up, its right edge points down. */
    private fun holdLeftSideUp(accelerometer: Sensor) {
        // Only x carries gravity, and idle() lets the orientation update reach the watermark.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(-9.8f, 0f, 0f)).build())
        idle()
    }

    @Test
    fun turningTheDeviceTurnsTheWatermarkWithIt() {
        val accelerometer = addAccelerometer()
        val activity = saveScreen()
        val area = activity.binding.watermarkSuit.getForegroundLayout()
        holdLeftSideUp(accelerometer)
        // Turned this way, the suit reports 90 degrees and the watermark becomes LANDSCAPE_RIGHT.
        assertEquals(90f, activity.binding.watermarkSuit.getDegrees())
        assertEquals(WaterMarkOrientation.LANDSCAPE_RIGHT, area.watermarkView!!.orientation)
        // The turned watermark runs along the area's height, so its bitmap width is height times
        // widthRatio. For example, a height of 1000 and a widthRatio of 0.6 give 600.
        assertEquals(area.height * area.watermarkView!!.params.widthRatio, area.watermarkView!!.bitmapWidth)
        activity.binding.watermarkSuit.cleanOrientation()
        // cleanOrientation puts the watermark back to PORTRAIT.
        assertEquals(WaterMarkOrientation.PORTRAIT, area.watermarkView!!.orientation)
    }

    @Test
    fun turnedWithASheetOverTheAreaTheWatermarkIsPlacedAboveTheSheet() {
        val accelerometer = addAccelerometer()
        val activity = saveScreen()
        val suit = activity.binding.watermarkSuit
        val area = suit.getForegroundLayout()
        // A sheet covers the lower half of the area.
        val sheet = View(activity)
        (suit.parent as ViewGroup).addView(sheet, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, area.height / 2).apply { bottomToBottom = suit.id })
        // The sheet is registered as the obstacle the watermark must stay clear of.
        suit.setWatermarkBottomObstacle(sheet)
        idle()
        holdLeftSideUp(accelerometer)
        // Turned right, the watermark's frame runs from the area's bottom up: the sheet covers its start.
        val sheetTop = area.height - area.height / 2
        // Height and width swap in the turned frame. With a height of 1001, height / 2 is 500 and
        // sheetTop is 501, so the left edge is 1001 - 501 = 500 and x runs to 1001 while y runs
        // from 0 to the width.
        assertEquals(RectF((area.height - sheetTop).toFloat(), 0f, area.height.toFloat(), area.width.toFloat()), area.watermarkView!!.params.boundsRect)
    }

    @Test
    fun aVisibleBottomGivenBeforeAnyWatermarkIsSetMovesNothing() {
        val area = WaterMarkShowAreaView(app)
        // A fresh area has no watermark, and updateForVisibleBottom(100) must neither create one
        // nor throw.
        area.updateForVisibleBottom(100)
        assertNull(area.watermarkView)
    }
}
