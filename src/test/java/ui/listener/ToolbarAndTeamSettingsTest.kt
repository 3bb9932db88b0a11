/*
 * Opens MyTeamActivity, taps its setting view and checks that TeamSetting is started, then builds
 * TeamSetting from that same intent and checks that its title bar back view finishes it.
 */
package ui.listener

import android.app.Application
import android.view.View
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.team.TeamSetting
import com.quarolia.zsdksyxj.team.mine.MyTeamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIns

/** My team's settings button (ActionClickListener 3) and a toolbar's back without a listener (ActionClickListener 2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolbarAndTeamSettingsTest {
    @Test
    fun myTeamOpensItsSettingsWhoseBackClosesThem() {
        StandIns.startAll()
        val team = Robolectric.buildActivity(MyTeamActivity::class.java).setup().get()
        team.findViewById<View>(R.id.setting).performClick()
        val intent = shadowOf(team).nextStartedActivity
        assertEquals(TeamSetting::class.java.name, intent.component!!.className)
        // Reusing the started intent means TeamSetting receives whatever extras MyTeamActivity put
        // in it.
        val settings = Robolectric.buildActivity(TeamSetting::class.java, intent).setup().get()
        settings.findViewById<View>(R.id.title_bar_back).performClick()
        // isFinishing turns true as soon as finish() is called, before the activity is destroyed.
        assertTrue(settings.isFinishing)
    }
}
