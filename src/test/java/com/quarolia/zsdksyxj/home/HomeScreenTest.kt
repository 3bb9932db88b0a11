/*
 * Exercises the home screen's controls under Robolectric with two lenses and an unpaid guest. It
 * covers the startup layout and plans page, zoom, lens, torch and filter, the mode strip's puzzle
 * and video tabs, settings, and the crown and team buttons. It also covers watermark edits that
 * come back as activity results. nextStarted pops one intent per call from Robolectric's queue, so
 * tests that do not care about the startup plans page pop it first. openEditorRow and
 * watermarkValue link an editor row to the watermark part of the same PropertyType.
 */
package com.quarolia.zsdksyxj.home

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.recyclerview.widget.RecyclerView
import com.common.pay.ui.SubMultiProductsActivity
import com.melody.opengl.camerax.GLCameraView
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeTestSupport.addCameras
import com.quarolia.zsdksyxj.home.HomeTestSupport.grantAll
import com.quarolia.zsdksyxj.home.HomeTestSupport.launch
import com.quarolia.zsdksyxj.home.HomeTestSupport.settle
import com.quarolia.zsdksyxj.home.HomeTestSupport.tap
import com.quarolia.zsdksyxj.location.LocationListActivity
import com.quarolia.zsdksyxj.report.PuzzleReportActivity
import com.quarolia.zsdksyxj.settings.SettingsActivity
import com.quarolia.zsdksyxj.team.TeamIntroActivity
import effects.FilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import watermark.BaseWatermarkView
import watermark.PropertyType
import watermark.edit.EditAdapter

/**
 * No native graphics mode is set here, because these tests read no pixels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreenTest {
    @Before
    fun setUp() {
        addCameras()
        grantAll()
        // Static state outlives a test: an unpaid guest, not the paid user of an earlier one.
        HomeTestSupport.loadGuest(paid = false)
    }

    /**
     * Pops one started intent and gives its class name, or null when none is queued.
     */
    private fun nextStarted(activity: HomeActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun opensWithPreviewWatermarkAndModeStripAndTheUnpaidUserSeesPlansOnShutter() {
        val activity = launch()
        val binding = activity.binding
        assertTrue(binding.watermarkSuitView.getBackgroundLayout() is GLCameraView)
        // On this short screen the preview's height is cut; it keeps the screen's width.
        assertEquals(activity.window.decorView.width, binding.watermarkSuitView.width)
        assertNotNull(activity.cameraXController.camera)
        assertNotNull(binding.watermarkSuitView.getForegroundLayout().watermarkView)
        assertTrue(binding.tabSwitch.rbPhoto.isChecked)
        assertEquals(View.VISIBLE, binding.takePhotoOptionView.visibility)
        // An unpaid user gets the plans page on start and again on the shutter.
        assertEquals(SubMultiProductsActivity::class.java.name, nextStarted(activity))
        binding.takePhotoOptionView.binding.ivShutter.tap()
        assertEquals(SubMultiProductsActivity::class.java.name, nextStarted(activity))
    }

    @Test
    fun filterZoomFlashAndLensSwitchChangeTheController() {
        val activity = launch()
        val controller = activity.cameraXController
        val binding = activity.binding
        binding.tvZoomRatio2.tap()
        // Each zoom button sets a fixed ratio: 1.5, then 2, then back to 1.
        assertEquals(1.5f, controller.zoomRatio)
        binding.tvZoomRatio3.tap()
        assertEquals(2f, controller.zoomRatio)
        binding.tvZoomRatio.tap()
        assertEquals(1f, controller.zoomRatio)

        // The screen starts on the front lens (no flash); the switch moves to the back one.
        activity.findViewById<View>(binding.takePhotoOptionView.binding.groupReverse.referencedIds[0]).tap()
        // Only the back lens is set up with a flash, so a flash unit shows the switch has
        // finished.
        settle({ controller.camera?.cameraInfo?.hasFlashUnit() == true }, 50)
        assertEquals(CameraSelector.LENS_FACING_BACK, controller.lensFacing)
        binding.ivFlash.tap()
        assertTrue(controller.torchEnabled)

        binding.takePhotoOptionView.binding.groupFilter.let { group ->
            activity.findViewById<View>(group.referencedIds[0]).tap()
        }
        assertTrue(activity.isFilterMode)
        val row = binding.filterSelectorView.findViewById<RecyclerView>(R.id.rv_filter)
        settle({ row.childCount > 1 }, 10)
        row.getChildAt(1).tap()
        // The row's second item is the warm filter.
        assertEquals(FilterType.WARM, controller.cameraView.filter)
        activity.onBackPressed()
        assertEquals(false, activity.isFilterMode)
    }

    @Test
    fun puzzleTabOpensTheReportAndSettingsOpens() {
        val activity = launch()
        // Discards the startup plans page.
        nextStarted(activity)
        val strip = activity.binding.tabSwitch.tabScrollView
        val centred = strip.scrollX
        // The centred scroll position is recorded first, and then scrolled away, so the strip's
        // return to it can be checked.
        strip.scrollTo(0, 0)
        activity.findViewById<View>(R.id.camera_mode_puzzle).tap()
        assertEquals(PuzzleReportActivity::class.java.name, nextStarted(activity))
        // Twelve 50 ms steps, about 600 ms, cover the half-second delay.
        settle(maxSteps = 12)
        // Half a second later the strip is back on the photo tab.
        assertTrue(activity.binding.tabSwitch.rbPhoto.isChecked)
        assertTrue(centred > 0)
        assertEquals(centred, strip.scrollX)
        activity.binding.ivSetting.tap()
        assertEquals(SettingsActivity::class.java.name, nextStarted(activity))
    }

    @Test
    fun videoPanelSwitchesTheLensAndThePhotoTabComesBack() {
        val activity = launch()
        val binding = activity.binding
        activity.findViewById<View>(R.id.camera_mode_video).tap()
        settle(maxSteps = 12)
        assertEquals(View.VISIBLE, binding.recordOptionView.visibility)
        val switch = binding.recordOptionView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_switch)
        activity.findViewById<View>(switch.referencedIds[0]).tap()
        // The lens switch is asynchronous, so the test waits up to 50 steps.
        settle({ activity.cameraXController.lensFacing == CameraSelector.LENS_FACING_BACK }, 50)
        assertEquals(CameraSelector.LENS_FACING_BACK, activity.cameraXController.lensFacing)
        activity.findViewById<View>(R.id.camera_mode_photo).tap()
        settle(maxSteps = 12)
        assertTrue(binding.tabSwitch.rbPhoto.isChecked)
        assertEquals(View.VISIBLE, binding.takePhotoOptionView.visibility)
    }

    /** Taps the watermark, then the editor's first row of a [row] type; answers the row's type and the screen it starts. */
    private fun openEditorRow(activity: HomeActivity, screen: Class<*>, row: (PropertyType) -> Boolean): Pair<PropertyType, Intent> {
        val area = activity.binding.watermarkSuitView.getForegroundLayout()
        val mark = area.watermarkView!!
        // A down and an up 50 ms apart, 2 px inside the watermark's corner, make a tap on the
        // foreground layout.
        val now = SystemClock.uptimeMillis()
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, mark.x + 2f, mark.y + 2f, 0))
        area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, mark.x + 2f, mark.y + 2f, 0))
        settle(maxSteps = 4)
        val rows = activity.watermarkEditor!!.binding.recyclerView
        val items = (rows.adapter as EditAdapter).items
        val index = items.indexOfFirst { row(it.type) }
        // findViewHolderForAdapterPosition returns null for rows that are not bound, so the row is
        // scrolled into view first.
        rows.scrollToPosition(index)
        settle(maxSteps = 2)
        rows.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // generateSequence stops at the first null. If no intent for the screen is queued, first
        // throws and the test fails.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.component?.className == screen.name }
        // The intent is returned because a result can only be delivered against it.
        return items[index].type to started.intent
    }

    private fun watermarkValue(activity: HomeActivity, type: PropertyType): String? {
        val view = activity.binding.watermarkSuitView.getForegroundLayout().watermarkView!!.view
        // Reads the value of the first watermark part of the given type.
        return (view as BaseWatermarkView<*>).watermarkInfo.parts.first { it.type == type }.value
    }

    @Test
    fun aPlacePickedFromTheWatermarkEditorGoesOnTheWatermark() {
        val activity = launch()
        val (_, intent) = openEditorRow(activity, LocationListActivity::class.java) { it == PropertyType.Location }
        // Delivers the place as a RESULT_OK result carrying a "poi" extra, as the location screen
        // would return it.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("poi", "天河体育中心"))
        settle(maxSteps = 2)
        assertEquals("天河体育中心", watermarkValue(activity, PropertyType.Location))
    }

    @Test
    fun aTextEditedFromTheWatermarkEditorGoesOnTheWatermark() {
        val activity = launch()
        val (type, intent) = openEditorRow(activity, TextEditActivity::class.java) {
            // Picks the first row whose type is none of the four listed, and that row is expected
            // to open TextEditActivity.
            it !in listOf(PropertyType.Location, PropertyType.BrandImage, PropertyType.Time, PropertyType.Coordinate)
        }
        // Builds the edit screen from the same intent so it gets the same extras.
        val edit = Robolectric.buildActivity(TextEditActivity::class.java, intent).setup().get()
        edit.binding.editText.setText("浇筑完成")
        edit.binding.titleText.performClick()
        // Whatever result the title click set on the edit screen is passed back to the home
        // screen.
        shadowOf(activity).receiveResult(intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        settle(maxSteps = 2)
        assertEquals("浇筑完成", watermarkValue(activity, type))
    }

    @Test
    fun crownOpensThePlansAndTheTeamButtonTheTeamIntro() {
        val activity = launch()
        nextStarted(activity)
        activity.binding.ivCrown.tap()
        assertEquals(SubMultiProductsActivity::class.java.name, nextStarted(activity))
        activity.binding.tvTopButton.tap()
        var started: String? = null
        // The team intro does not start at once, so the test polls. The name is kept because each
        // poll pops it.
        settle({ started = nextStarted(activity); started != null })
        assertEquals(TeamIntroActivity::class.java.name, started)
    }
}
