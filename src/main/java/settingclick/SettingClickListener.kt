package settingclick

import android.app.Activity
import android.content.Intent
import android.view.View
import com.quarolia.zsdksyxj.settings.SettingsActivity

/** The home screen's settings button (kind 2, as the home screen passes it): opens the settings. */
class SettingClickListener(private val kind: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }
}
