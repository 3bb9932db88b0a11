/*
 * Runs one of two actions depending on kind, and the argument passed to invoke is ignored. Kind 0
 * treats split as an ALiLoginActivity and finishes it with a success toast and RESULT_OK. Any
 * other kind treats split as a SubDialog and dismisses it.
 */
package app.subscribe.ui2

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity
import dialogs.SubDialog

/**
 * 合并的点击/结果回调：
 *
 * - [kind] 为 0：登录成功，提示并关闭登录页
 * - 其他：关闭弹窗
 */
class ClickActionLambda(val kind: Int, val split: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // 登录成功
                val activity = split as ALiLoginActivity
                // split must match the kind's expected type, or the cast throws
                // ClassCastException.
                Toast.makeText(activity, R.string.str_login_suc, Toast.LENGTH_SHORT).show()
                // The result is set before finish so the launching screen receives RESULT_OK; a
                // result set after finishing would not be delivered.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                // 关闭弹窗
                (split as SubDialog).dismiss()
            }
        }
    }
}
