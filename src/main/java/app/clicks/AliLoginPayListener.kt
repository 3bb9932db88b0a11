/*
 * Receives PaySdk login results for ALiLoginActivity: start and errors are logged, errors also
 * show a short toast, and a success passes the user, possibly null, to UserManager.updateUserInfo
 * with a ClickActionLambda built from id 0 and the same activity.
 */
package app.clicks

import android.widget.Toast
import app.subscribe.ui2.ClickActionLambda
import logging.Logger
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.LoginListener
import com.tools.pay.entity.User

class AliLoginPayListener(private val host: ALiLoginActivity) : LoginListener {
    override fun onStart() {
        Logger.log("ALiLoginActivity", "login pay sdk onStart")
    }

    override fun onError(code: Int, messageInfo: String, message: String) {
        Logger.log(
            "ALiLoginActivity",
            "login failed code = $code, messageInfo = $messageInfo, message = $message"
        )
        // Only code 300 together with messageInfo "H3017" shows the bind-failure text; any other
        // combination shows the generic login-failure text.
        if (code == 300 && messageInfo == "H3017") {
            Toast.makeText(host, R.string.str_bind_fail, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(host, R.string.str_login_fail, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(user: User?) {
        Logger.log("ALiLoginActivity", "login success")
        UserManager.updateUserInfo(user, ClickActionLambda(0, host))
    }
}
