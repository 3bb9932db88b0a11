/*
 * Dispatches confirm-style clicks by integer code, casting the held object to the type that code
 * expects. Code 0 confirms a SubscriptionNoticeDialog, 1 forwards to
 * AutoRenewalVipBuySuccessDialog.onConfirmClick, 2 toggles selection of the image in preview, and
 * any other value finishes MyTeamActivity.
 */
package ui.listener

import android.view.View
import android.widget.Toast
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.PreviewImageMediaActivity
import com.quarolia.zsdksyxj.team.mine.MyTeamActivity
import selection.SelectionManager

class NavigationClickListener constructor(
    val activity: View.OnCreateContextMenuListener,
    val data: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (data) {
            0 -> {
                val dialog = activity as SubscriptionNoticeDialog
                // The callback runs before dismiss, and a null onConfirm means the click only
                // closes the dialog.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            1 -> AutoRenewalVipBuySuccessDialog.onConfirmClick(activity as AutoRenewalVipBuySuccessDialog, v)
            2 -> action(activity as PreviewImageMediaActivity, v)
            else -> action(activity as MyTeamActivity, v)
        }
    }

    private fun action(activity: MyTeamActivity, v: View?) {
        activity.finish()
    }

    /**
     * Toggles whether the image at the adapter's current position belongs to the SelectionManager
     * selection.
     */
    private fun action(act: PreviewImageMediaActivity, v: View?) {
        // Selecting is refused once the selection limit is reached.
        if (!act.binding.selectCheck.isSelected) {
            // Deselecting is never blocked because this check runs only for unselected items; with
            // mLimitCount 9 and a count of 9, selecting a tenth image shows the toast and changes
            // nothing.
            if (SelectionManager.count() >= act.mLimitCount) {
                val msg = act.getString(R.string.string_limit_hint, act.mLimitCount.toString())
                Toast.makeText(act, msg, Toast.LENGTH_SHORT).show()
                return
            }
        }
        // The flag is flipped first, so the selected value read below is already the new state.
        act.binding.selectCheck.isSelected = !act.binding.selectCheck.isSelected
        val adapter = act.previewAdapter
        // With no adapter the check mark still flips, but SelectionManager is left unchanged.
        if (adapter != null) {
            val selected = act.binding.selectCheck.isSelected
            val mediaList = adapter.mediaList
            if (selected) {
                val media = mediaList[adapter.currentPosition] as ImageMedia
                SelectionManager.select(media)
            } else {
                SelectionManager.remove(mediaList[adapter.currentPosition] as ImageMedia)
            }
        }
    }
}
