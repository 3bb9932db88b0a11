package app.core

import android.content.Context
import com.callaren.phonelogin.PhoneLoginHelper

/** The application context for code without one at hand: the one the phone login was started with. */
object AppContextHolder {
    val context: Context get() = PhoneLoginHelper.application
}
