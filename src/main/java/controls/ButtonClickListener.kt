package controls

import android.view.View
import com.quarolia.zsdksyxj.home.ui.ShotOptionView

/** The burst panel's switch-camera button; ShotOptionView passes type 3. */
class ButtonClickListener(val type: Int, private val target: ShotOptionView) : View.OnClickListener {
    override fun onClick(v: View) {
        target.onShotOptionsListener?.onSwitchCamera()
    }
}
