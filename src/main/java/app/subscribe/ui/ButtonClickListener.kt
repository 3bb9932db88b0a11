/*
 * Dispatches button clicks from several screens by an integer type: starting the product query on
 * the subscription fragment, a hidden tap counter on the about screen that grants or clears test
 * VIP, leaving filter mode, switching to video mode, clearing a note, starting the team purchase
 * flow, and editing a team name. Each branch casts target to the class it expects, so type and
 * target must match or the cast throws. Longer work runs in coroutines bound to the view model or
 * the activity lifecycle instead of on the click.
 */
package app.subscribe.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.FrameEditTextBinding
import app.bindphone.BindPhoneHelper
import coroutine.CoroutineLauncher
import app.home.EditNameConfirmListener
import app.home.TeamNameEditor
import app.launch.ClearTestVipAction
import app.launch.EnableTestVipCoroutine
import app.layout.CustomTextDialog
import app.media.NetworkUtils
import app.pay.sku.SubscriptionHelper
import analytics.Analytics as EventTracker
import app.subscribe.ui2.AppContext
import app.ui.ConfirmDialog
import app.widget.ContentDialog
import com.base.subscribe.dialog.BaseSubDialog
import com.quarolia.zsdksyxj.AboutActivity
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.home.ui.TabSwitchView
import com.quarolia.zsdksyxj.team.TeamIntroActivity
import com.quarolia.zsdksyxj.team.TeamLoginListener
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity

class ButtonClickListener(
    val type: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as MultProductFragment).run {
                // The click time and loading state are set before the product query starts. The task runs
                // in viewModelScope, so it is tied to the view model rather than the fragment.
                clickTime = System.currentTimeMillis()
                showLoading()
                val productViewModel = viewModel
                AppContext.launch(productViewModel.viewModelScope, LoginRequestBlock(source, productViewModel))
                // Any exit dialog the fragment still holds is closed once the query has been
                // launched.
                exitDialog?.let { BaseSubDialog.dismissDialog(it) }
            }
            1 -> with(target as AboutActivity) {
                // The counter lives on the activity; the branch fires on the sixth tap (count 6 >
                // 5) and resets to 0, so the next trigger needs six more taps.
                clickCount++
                if (clickCount > 5) {
                    clickCount = 0
                    // A non-VIP user gets test VIP enabled in the activity's lifecycleScope; a VIP
                    // user is asked to confirm before it is cleared.
                    if (!SubscriptionHelper.isVip()) {
                        CoroutineLauncher.launch(lifecycleScope, null, null, { EnableTestVipCoroutine(this@with).run() })
                    } else {
                        ConfirmDialog(this).apply {
                            // Touching outside does not close the dialog, so the user must pick
                            // cancel or confirm.
                            setCanceledOnTouchOutside(false)
                            binding.message.text = getString(R.string.app_str_clear_vip)
                            setCancelText(R.string.string_cancel)
                            setOkText(R.string.string_confirm)
                            onConfirm = ClearTestVipAction(this@with)
                        }.show()
                    }
                }
            }
            2 -> with(target as HomeActivity) {
                // Outside filter mode the click is ignored; inside it, the click acts as a back
                // press.
                if (isFilterMode) {
                    onBackPressed()
                }
            }
            3 -> with(target as TabSwitchView) {
                selectMode(rbVideo.id, true)
            }
            4 -> with(target as CustomTextDialog) {
                binding.noteInput.text = null
            }
            5 -> {
                with(target as TeamIntroActivity) {
                    EventTracker.track(2, "click", "btn", "ck_experience_now")
                    // A user already logged in for payment goes straight to TeamPayActivity with
                    // NEXT_SUB false, and this screen is finished so back does not return to it.
                    if(BindPhoneHelper.isPaymentLoggedIn()){
                        val intent = Intent(this, TeamPayActivity::class.java)
                        intent.putExtra("NEXT_SUB", false)
                        startActivity(intent)
                        finish()
                        return
                    }
                    val onLoginCallback = TeamIntroActivity.LoginCallback(this)
                    // The ConnectivityManager is fetched once and cached on NetworkUtils for later
                    // calls.
                    if (NetworkUtils.connectivityManager == null) {
                        NetworkUtils.connectivityManager = getSystemService("connectivity") as ConnectivityManager
                    }
                    val connectivityManager = NetworkUtils.connectivityManager
                    val activeNetwork: Network? = connectivityManager?.activeNetwork
                    val capabilities: NetworkCapabilities? =
                        activeNetwork?.let { connectivityManager?.getNetworkCapabilities(it) }
                    // Connected means an active network with the internet capability; a missing
                    // manager, network or capabilities object counts as offline.
                    val connected =
                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                    if(!connected){
                        // Offline, the failure is reported both to the login event reporter and to
                        // the payment callback, with source team and reason -1_net_err, before the
                        // toast; login is not attempted.
                        androidx.fragment.app.LoginEventReporter.report("net_error", "loginType", "team", "source", "-1_net_err", "reason")
                        SubscriptionHelper.paymentCallback?.invoke(
                            "login_fail",
                            mapOf("login_type" to "net_error", "source" to "team", "reason" to "-1_net_err"),
                            0
                        )
                        Toast.makeText(this, R.string.l_p_f, Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Login continues in TeamLoginListener, which is given the LoginCallback built
                    // above.
                    BindPhoneHelper.loginWithCallback(this, TeamLoginListener(this, onLoginCallback))
                }
            }
            else -> with(target as TeamNameEditor) {
                // The dialog uses the clicked view's context; without one nothing is shown.
                v.context?.let { context ->
                    val dialog = ContentDialog(context)
                    val editViewBinding = FrameEditTextBinding.inflate(LayoutInflater.from(context))
                    // Names are capped at 15 characters while typing.
                    editViewBinding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
                    dialog.binding.contentContainer.addView(editViewBinding.root)
                    dialog.setTitleText(context.getString(R.string.team_edit_name_title))
                    dialog.setConfirmText(context.getString(R.string.string_confirm))
                    // Confirm is handled by EditNameConfirmListener, which receives the edit
                    // field, the context, the editor and the dialog.
                    dialog.binding.confirmButton.setOnClickListener(
                        EditNameConfirmListener(editViewBinding, context, this, dialog)
                    )
                    dialog.setCancelText(context.getString(R.string.string_cancel))
                    dialog.show()
                }
            }
        }
    }

}
