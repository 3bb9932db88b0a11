/*
 * Click action that opens AboutActivity from the fragment's activity; when the fragment is not
 * attached, activity is null and nothing happens.
 */
package settings

import android.content.Intent
import com.quarolia.zsdksyxj.AboutActivity

class OpenAboutAction(
    private val fragment: SettingFragment
) : (Int, TextItem) -> Unit {

    override fun invoke(settingId: Int, item: TextItem) {
        val activity = fragment.activity
        if (activity != null) {
            val intent = Intent(activity, AboutActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
