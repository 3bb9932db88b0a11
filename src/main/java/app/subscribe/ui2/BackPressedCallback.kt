package app.subscribe.ui2

import androidx.activity.OnBackPressedCallback
import com.base.subscribe.module.login.ALiLoginActivity

/** Back on the Alipay login page closes it, as its back button does. */
class BackPressedCallback(private val activity: ALiLoginActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.finish()
}
