package app.bindphone

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.phonelogin.params.KeyParams
import app.phonelogin.params.LoginListener2
import app.phonelogin.params.PhoneLoginParams
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.LoginServer
import standin.StandIns
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneLoginTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val phone = "13812345678"
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        StandIns.startAll()
        PaySdk.initContext(app)
        PaySdk.clearAll()
        var ready = false
        PaySdk.init(app, PayConfig(true)) { _, _ -> ready = true }
        waitFor { ready }
        PhoneLoginHelper.init(app, KeyParams("standin", false),
            PhoneLoginParams(app.packageName, 1, "1.0", "cn", PaySdk.getDeviceToken(), isLogined = false))
    }

    @Test
    fun oneClickLoginFallsBackToSms() {
        val page = startLogin()
        assertTrue(page.get() is PlNoteLoginActivity)
        assertTrue("page:dire_open" in events)
    }

    @Test
    fun rightCodeSignsInAndTheUserCarriesThePhone() {
        val page = startLogin()
        sendCode(page, phone)
        val code = LoginServer.sentCode(phone)
        assertNotNull(code)
        page.get().findViewById<EditText>(R.id.et_input_verify).setText(code)
        page.get().findViewById<TextView>(R.id.btn_get_submit).performClick()
        waitFor { "success:sms_login" in events }
        assertEquals(phone, PaySdk.getUserFlow().value?.phoneNum)
        assertTrue(PaySdk.isLogin())
        assertFalse(PaySdk.isVip())
        assertTrue(page.get().isFinishing)
    }

    @Test
    fun wrongCodeIsRefused() {
        val page = startLogin()
        sendCode(page, phone)
        page.get().findViewById<EditText>(R.id.et_input_verify).setText("000000")
        page.get().findViewById<TextView>(R.id.btn_get_submit).performClick()
        waitFor { events.any { it.startsWith("error:") } }
        assertEquals("error:sms_login:401_H4002", events.last())
        assertFalse(PaySdk.isLogin())
    }

    @Test
    fun emptyPhoneSendsNothing() {
        val page = startLogin()
        page.get().findViewById<CheckBox>(R.id.cb_pl_privacy).isChecked = true
        page.get().findViewById<TextView>(R.id.btn_pl_get_code).performClick()
        idle()
        assertEquals(app.getString(R.string.str_pl_phone_empty), ShadowToast.getTextOfLatestToast())
        assertNull(page.get().findViewById<TextView?>(R.id.tv_phone_info))
    }

    @Test
    fun resendWaitsForTheTimer() {
        val page = startLogin()
        sendCode(page, phone)
        val first = LoginServer.sentCode(phone)
        val resend = page.get().findViewById<TextView>(R.id.tv_reset_get_verify)
        assertFalse(resend.isEnabled)
        repeat(121) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertTrue(resend.isEnabled)
        assertEquals(app.getString(R.string.str_pl_count_time_reset), resend.text.toString())
        resend.performClick()
        waitFor { LoginServer.sentCode(phone) != first && !resend.isEnabled }
    }

    private fun startLogin(): ActivityController<PlNoteLoginActivity> {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        PhoneLoginHelper.setLoginCallBack(Recorder())
        PhoneLoginHelper.startSytaRex(host)
        idle()
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PlNoteLoginActivity::class.java, intent).setup()
    }

    private fun sendCode(page: ActivityController<PlNoteLoginActivity>, number: String) {
        page.get().findViewById<EditText>(R.id.et_pl_phone).setText(number)
        page.get().findViewById<CheckBox>(R.id.cb_pl_privacy).isChecked = true
        page.get().findViewById<TextView>(R.id.btn_pl_get_code).performClick()
        waitFor { page.get().findViewById<TextView?>(R.id.tv_phone_info) != null }
        assertEquals(app.getString(R.string.str_pl_code_verify_phone_text, "86138****5678"),
            page.get().findViewById<TextView>(R.id.tv_phone_info).text.toString())
    }

    private inner class Recorder : LoginListener2 {
        override fun onLoginSuccess(type: String) { events += "success:$type" }
        override fun onLoginError(type: String, code: String, reason: String, msg: String) { events += "error:$type:${code}_$reason" }
        override fun onPageSwitched(type: String) { events += "page:$type" }
        override fun onLoginAttempt(type: String) {}
        override fun onLoginFailureDetail(code: String, reason: String, msg: String) {}
        override fun onAuthTypeChanged(type: String) {}
        override fun onAliError(aliCode: String, aliMsg: String) {}
        override fun onCancel() {}
        override fun onSmsCodeSent(type: String) {}
        override fun onDialogShown() {}
        override fun onDialogDismissed() {}
        override fun onLoginTypeChanged(type: String) {}
        override fun onVerifyStart(type: String) {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
