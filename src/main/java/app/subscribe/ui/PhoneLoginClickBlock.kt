/*
 * Runs as a lambda whose action depends on the kind code. Kind 0 takes an RxLaunchScope and wires
 * a single-product query to SingleProductFragment. Kind 1 takes the tapped view and toggles
 * phone-login privacy consent. Other kinds switch to SMS login and close the hosting activity.
 */
package app.subscribe.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.subscribe.ui2.ProductViewBinder
import app.subscribe.ui2.RxLaunchScope
import app.subscribe.ui2.SingleProductErrorHandler
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class PhoneLoginClickBlock(private val fragment: Fragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind){
            0 -> (p1 as RxLaunchScope).run {
                (fragment as SingleProductFragment).run productFragment@{
                    // The query, the view binder and the error handler all receive the same
                    // fragment.
                    body = SingleSkuQuery(this@productFragment)
                    onSuccess = ProductViewBinder(this@productFragment)
                    onError = SingleProductErrorHandler(this@productFragment)
                }
            }

            1 -> (p1 as View).run view@{
                // The view's selected flag is flipped first and then copied to the fragment and to
                // PhoneLoginHelper, so all three hold the same value.
                isSelected = !isSelected
                (fragment as PlPhoneInputFrag).isPrivacyChecked = isSelected
                PhoneLoginHelper.setSmsPrivacyState(fragment.isPrivacyChecked)
            }
            else -> (p1 as View).run{
                // Any exception, including the IllegalStateException requireActivity throws when
                // the fragment is detached, is swallowed, so the tap then does nothing.
                try {
                    PhoneLoginHelper.mPlCallback?.onSwitchLogin("sms_login")
                    (fragment as PlNoSmsFrag).requireActivity().finish()
                }catch (e: Exception){ }
            }
        }
    }
}
