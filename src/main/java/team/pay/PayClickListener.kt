/*
 * Click listener that branches on an integer tag and casts obj to the type that tag needs. Tag 0
 * dismisses a SubRenewalDialog, tag 1 toggles the folder popup of a MediaPickerActivity, and any
 * other tag runs the team-join flow of a TeamPayActivity. If the tag and obj do not match, the
 * click fails with a ClassCastException. The join flow logs a click, then either checks
 * connectivity and starts phone binding, or opens a passcode dialog when a phone is already bound.
 */
package team.pay

import analytics.Analytics
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.LoginEventReporter
import app.bindphone.BindPhoneHelper
import app.binding.FrameEditTextBinding
import app.home.actions.DialogClickListener
import app.media.NetworkUtils
import app.media.Resource
import app.pay.sku.SubscriptionHelper
import callback.JoinTeamLoginCallback
import com.media.picker.R
import com.media.picker.ui.MediaPickerActivity
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity
import dialogs.ConfirmDialog

class PayClickListener(private val tag: Int, private val obj: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 拆分点击实现
        when (tag) {
            0 -> (obj as SubRenewalDialog).dismiss()
            1 -> {
                (obj as MediaPickerActivity).apply {
                    val di = dialog.value
                    // A visible popup is closed; otherwise the arrow rotates, the popup gets the
                    // current folders (null if the fragment or its view model is missing) and
                    // drops down below the anchor.
                    if (di.isShowing) {
                        dialog.value.dismiss()
                    } else {
                        viewBinding.arrow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_ratete_in_180))
                        dialog.value.folders = mediaFragment?.viewModel?.folders
                        dialog.value.showAsDropDown(viewBinding.anchor, 0, 0, Gravity.BOTTOM)
                    }
                }
            }
            else -> {
                (obj as TeamPayActivity).apply {
                    // The join flow runs only when the join state is not equal to
                    // Resource.Initial(null), so this relies on Resource's equality.
                    if (viewModel.joinState.value != Resource.Initial(null)) {
                        Analytics.logEvent(2, "click", "btn", "ck_join_team")
                        if (!BindPhoneHelper.isPhoneBound()) {
                            val joinAction = TeamPayActivity.JoinTeamAction(this)
                            // 缓存 ConnectivityManager 并检查当前网络是否可用
                            if (NetworkUtils.connectivityManager == null) {
                                NetworkUtils.connectivityManager =
                                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            }
                            val manager = NetworkUtils.connectivityManager
                            // The device counts as connected only if there is an active network
                            // whose capabilities include INTERNET; a missing network or missing
                            // capabilities yields false.
                            val connected = manager?.activeNetwork
                                ?.let { manager.getNetworkCapabilities(it) }
                                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                            if (!connected) {
                                // When offline, the same login failure is both reported and passed
                                // to paymentCallback, a toast is shown, and phone binding is not
                                // started.
                                LoginEventReporter.report("net_error", "loginType", "team_sub_page", "source", "-1_net_err", "reason")
                                SubscriptionHelper.paymentCallback?.invoke(
                                    "login_fail",
                                    mapOf("login_type" to "net_error", "source" to "team_sub_page", "reason" to "-1_net_err"),
                                    0
                                )
                                Toast.makeText(this, R.string.l_p_f, Toast.LENGTH_SHORT).show()
                            } else {
                                // JoinTeamLoginCallback receives the JoinTeamAction built above
                                // together with this activity.
                                BindPhoneHelper.bindPhone(this, JoinTeamLoginCallback(this, joinAction))
                            }
                        } else {
                            val activity = this@apply
                            ConfirmDialog(activity).apply {
                                val binding = FrameEditTextBinding.inflate(LayoutInflater.from(activity)).apply {
                                    // The input is limited to 6 characters and letters are
                                    // uppercased, so typing "ab12" gives "AB12".
                                    val filterArr = arrayOf<InputFilter>(InputFilter.LengthFilter(6), InputFilter.AllCaps())
                                    editText.apply {
                                        filters = filterArr
                                        requestFocus()
                                    }
                                    addView(root)
                                }
                                setCanceledOnTouchOutside(false)
                                setMessage(getString(com.quarolia.zsdksyxj.R.string.team_pass_hint))
                                viewBinding.hint.visibility = View.VISIBLE
                                // The dialog callback is cleared, and the confirm button is handed
                                // to DialogClickListener with tag 2, the input binding and this
                                // activity.
                                setCallback(null)
                                viewBinding.confirm.setOnClickListener(DialogClickListener(2, binding, activity))
                            }.show()
                        }
                    }
                }
            }
        }
    }
}
