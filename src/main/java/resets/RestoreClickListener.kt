package resets

import android.view.View
import com.quarolia.zsdksyxj.home.ui.ShotOptionView

/** The burst panel's restore (cancel) button; ShotOptionView passes type 2. */
class RestoreClickListener(val type: Int, private val target: ShotOptionView) : View.OnClickListener {
    override fun onClick(v: View) {
        target.onShotOptionsListener?.onCancel()
    }
}
