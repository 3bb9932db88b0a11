/*
 * Checks ImageMerger.mergeImages directly on solid-colour 30 × 40 shots. With four slots in two
 * columns and no header, three shots fill the grid row by row and the empty cell keeps the
 * background colour. With a header, the single shot column starts below it. The layout is read
 * from the static ShotConfigData.config, which is set before each call.
 */
package com.quarolia.zsdksyxj.home

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.burst.ImageMerger
import app.model.HeadTypeItem
import app.model.LayoutTypeItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import shotconfig.SavedShotConfig
import shotconfig.ShotConfigData

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// App is not in the build yet (launch area), so a plain Application runs these.
@Config(application = android.app.Application::class)
class ShotMergeTest {
    private fun shot(color: Int) = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    @Test
    fun shotsAreLaidRowByRowInTheLayoutsColumnsUnderItsHeader() {
        ShotConfigData.config = SavedShotConfig(4, LayoutTypeItem.DOUBLE, HeadTypeItem.NONE)
        val merged = ImageMerger.mergeImages(
            ApplicationProvider.getApplicationContext(), 40,
            listOf(shot(Color.RED), shot(Color.GREEN), shot(Color.BLUE)), 30, 2, 4, 0, Color.LTGRAY
        )
        // Two 30 px cells with a 2 px outer margin and a 4 px gap: 68 px wide. The two rows of 40
        // px make the height 88 px.
        assertEquals(2 + 30 + 4 + 30 + 2, merged.width)
        assertEquals(2 + 40 + 4 + 40 + 2, merged.height)
        // The sample points fall inside cells: x 17 lies in 2..31 and x 51 in 36..65, while y 22
        // lies in 2..41 and y 66 in 46..85.
        assertEquals(Color.RED, merged.getPixel(17, 22))
        assertEquals(Color.GREEN, merged.getPixel(51, 22))
        assertEquals(Color.BLUE, merged.getPixel(17, 66))
        // Only three shots for four slots, so the last cell shows the background colour.
        assertEquals(Color.LTGRAY, merged.getPixel(51, 66))

        ShotConfigData.config = SavedShotConfig(2, LayoutTypeItem.SINGLE, HeadTypeItem.ATTENDANCE)
        val withHeader = ImageMerger.mergeImages(
            ApplicationProvider.getApplicationContext(), 40, listOf(shot(Color.RED), shot(Color.GREEN)), 30, 2, 4, 0, Color.LTGRAY
        )
        // Two shots stacked in one column take the same 88 px as the grid above. What is left,
        // less a 4 px gap, is taken as the header's height.
        val headerHeight = withHeader.height - (2 + 40 + 4 + 40 + 2) - 4
        assert(headerHeight > 0)
        // The sample sits 20 px into the first shot, below the header and the gap.
        assertEquals(Color.RED, withHeader.getPixel(17, 2 + headerHeight + 4 + 20))
    }
}
