/*
 * Routes one click handler to several screens by an integer type, casting the stored target to the
 * class that type expects. Type 0 goes back from the fragment's activity, 1 toggles the media
 * folder dropdown, 2 dismisses an editor dialog, 3 finishes the pay activity, and any other value
 * hands the click to SubInfoActivity.
 */
package app.pay.handlers

import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import app.layout.PropertyEditorDialog
import com.common.pay.ui.SubMultiProductsFragment
import com.media.picker.R
import com.media.picker.ui.DialogMediaPickerActivity
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity
import com.tools.pay.ui.SubInfoActivity

/**
 * 代表不同的分发行为
 */
class DispatchClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    /** The multi-product page's back button: type 0, as the first commit constructs it. */
    constructor(fragment: SubMultiProductsFragment) : this(0, fragment)

    override fun onClick(v: View) {
        // Type and target must match; a mismatched pair fails with ClassCastException only when
        // clicked, not when constructed.
        when (type) {
            0 -> {
                // 返回逻辑
                (target as SubMultiProductsFragment).apply {
                    // A detached fragment has a null activity, so the click then does nothing.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            1 -> {
                // 下拉切换文件夹逻辑
                (target as DialogMediaPickerActivity).apply {
                    if (dialog.value.isShowing) {
                        dialog.value.dismiss()
                    } else {
                        viewBinding.arrow.startAnimation(
                            AnimationUtils.loadAnimation(this, R.anim.anim_ratete_in_180)
                        )
                        // Folders are set just before showing so the dropdown lists the current
                        // ones; with no fragment or view model this sets null.
                        dialog.value.folders = mediaFragment?.viewModel?.folders
                        dialog.value.showAsDropDown(viewBinding.anchor, 0, 0, Gravity.BOTTOM)
                    }
                }
            }
            2 -> {
                // 关闭 Dialog
                (target as PropertyEditorDialog).dismiss()
            }
            3 -> {
                // 关闭支付页面
                (target as TeamPayActivity).finish()
            }
            else -> {
                // 交由 SubInfoActivity 处理点击
                SubInfoActivity.onBackClicked(target as SubInfoActivity, v)
            }
        }
    }
}
