/*
 * Drives the home screen's burst mode under Robolectric. Each test starts from a fresh activity
 * with two camera lenses, granted permissions, a paid user and an emptied shot list, and the burst
 * rules dialog is already confirmed. The shutter appends to the static ShotConfigData.shots, which
 * the tests treat as the record of shots. boxStackLayout.currentIndex follows that list as shots
 * are added and removed. The first test sets the layout through the sheet, shoots, undoes and
 * saves, then checks the merged image's size. The second checks the minimum shot count and both
 * paths of the abandon dialog.
 */
package com.quarolia.zsdksyxj.home

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.EditText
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shotconfig.ShotConfigData
import java.io.ByteArrayOutputStream

/**
 * Native graphics makes saved bitmaps decode with real pixels. The qualifiers fix the screen at
 * 360dp wide at xhdpi (density 2, 720 px), and the size arithmetic in the first test depends on
 * that.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeBurstTest {
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        addCameras()
        grantAll()
        becomePaid()
        // The shot list is static and outlives a test, so shots left by an earlier test would skew
        // every count below.
        ShotConfigData.shots.clear()
        activity = launch()
        // Entering burst mode shows the rules once; confirming them is remembered.
        activity.findViewById<View>(R.id.camera_mode_shot).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).tap()
    }

    /**
     * Waits until the list has grown by one shot. If it never grows, settle gives up after its
     * default step limit without failing, and the later size assertions catch that instead.
     */
    private fun shoot() {
        val before = ShotConfigData.shots.size
        activity.binding.shotOptionView.binding.ivShutter.tap()
        settle({ ShotConfigData.shots.size > before })
    }

    /**
     * A Group is not itself clickable, so the first view it references stands in for the option.
     */
    private fun option(group: androidx.constraintlayout.widget.Group) = activity.findViewById<View>(group.referencedIds[0])

    private fun confirmLatestDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).tap()

    @Test
    fun layoutSheetSetsTheBurstAndTheShotsAreMergedIntoItsGrid() {
        val prefs = app.getSharedPreferences("app_config", Context.MODE_PRIVATE)
        // This flag was written when setUp confirmed the rules dialog.
        assertTrue(prefs.getBoolean("rule_shown", false))
        // The watermark where the user left it, low in the preview.
        val mark = activity.binding.watermarkSuitView.getForegroundLayout().watermarkView!!
        mark.y = 400f
        // The sheet: two shots, two columns.
        option(activity.binding.shotOptionView.binding.groupPhotoTemplate).tap()
        val sheet = activity.layoutConfigSheet!!.binding.recyclerList
        // findViewById only finds rows that are bound, so the test waits for at least four rows
        // first.
        settle({ sheet.childCount >= 4 }, 10)
        sheet.findViewById<EditText>(R.id.countEdit).setText("2")
        sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.typeRv).let { types ->
            settle({ types.childCount == 4 }, 10)
            // The second of the four layout types, which is stored as layout_type 1 below.
            types.getChildAt(1).tap()
        }
        // Both values reach the preferences while the sheet is still open, before it is closed.
        assertEquals(2, prefs.getInt("shot_count", 0))
        assertEquals(1, prefs.getInt("layout_type", 0))
        activity.layoutConfigSheet!!.binding.closeIv.performClick()
        settle(maxSteps = 1)
        // The sheet moved the watermark clear of itself; closed, it puts the watermark back.
        assertEquals(400f, mark.offsetY, 1f)

        shoot()
        shoot()
        assertEquals(2, activity.binding.boxStackLayout.currentIndex)
        // Undo takes the last shot back.
        option(activity.binding.shotOptionView.binding.groupRestore).tap()
        confirmLatestDialog()
        assertEquals(1, ShotConfigData.shots.size)
        assertEquals(1, activity.binding.boxStackLayout.currentIndex)
        shoot()

        // The save writes to this MediaStore uri, so registering a stream here captures the JPEG
        // bytes.
        val saved = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved)
        // The first shot is read now because saving empties the list, as the last assertion
        // checks.
        val first = ShotConfigData.shots[0]
        activity.binding.btnComplete.tap()
        settle({ shadowOf(activity).peekNextStartedActivity()?.component?.className == PhotoResultActivity::class.java.name })
        assertNotNull(shadowOf(activity).nextStartedActivity)
        // One row of two cells, each as wide as half the screen less the margins.
        val merged = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        // Converts 7dp to pixels with rounding: 7 × 2 + 0.5 = 14.5, which truncates to 14.
        val gap = (7 * activity.resources.displayMetrics.density + 0.5f).toInt()
        // (720 − 3 × 14) / 2 = 339 px per cell.
        val cell = (activity.resources.displayMetrics.widthPixels - gap * 3) / 2
        // 42 + 678 = 720, so the merged image is exactly the screen width.
        assertEquals(gap * 3 + cell * 2, merged.width)
        // Integer arithmetic multiplies before dividing, so the cell height is the cell width
        // scaled by the first shot's aspect ratio.
        assertEquals(gap * 2 + cell * first.height / first.width, merged.height)
        assertTrue(ShotConfigData.shots.isEmpty())
    }

    @Test
    fun fewerThanTwoShotsAreNotSavedAndAbandonDropsTheBurst() {
        shoot()
        activity.binding.btnComplete.tap()
        // The message is formatted with the minimum as the string "2".
        assertEquals(activity.getString(R.string.complete_min_shots, "2"), ShadowToast.getTextOfLatestToast())
        // Only the next started activity is looked at, and it must not be the result screen.
        assertNull(shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == PhotoResultActivity::class.java.name })

        // Cancel in the abandon dialog keeps the burst.
        activity.binding.btnCancel.tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).tap()
        assertEquals(1, ShotConfigData.shots.size)
        activity.binding.btnCancel.tap()
        confirmLatestDialog()
        assertTrue(ShotConfigData.shots.isEmpty())
        assertEquals(0, activity.binding.boxStackLayout.currentIndex)
        // Confirming the abandon dialog also hides the shot buttons.
        assertFalse(activity.binding.groupShotButtons.visibility == View.VISIBLE)
    }
}
