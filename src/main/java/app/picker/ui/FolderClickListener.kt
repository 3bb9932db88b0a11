/*
 * Dismisses the folder popup, then passes the folder at the position captured at bind time to
 * onFolderSelected, if it is set.
 */
package app.picker.ui

import android.view.View
import com.media.picker.bean.MediaFolder

class FolderClickListener(
    private val popupWindow: FolderPopupWindow,
    private val folders: List<MediaFolder>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        popupWindow.dismiss()
        popupWindow.onFolderSelected?.invoke(folders[position])
    }
}
