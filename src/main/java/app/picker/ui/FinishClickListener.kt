package app.picker.ui

import android.view.View
import com.quarolia.zsdksyxj.home.ui.TakePhotoOptionView

/**
 * Click listener of the photo panel's album button; [type] 2 is the only case the tree constructs.
 */
class FinishClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 2) (target as TakePhotoOptionView).optionListener?.onAlbum()
    }
}
