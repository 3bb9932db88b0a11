/*
 * Tests BindPhoneHelper's phone login and bind-phone flows under Robolectric. Each flow starts
 * from a bare ComponentActivity, and the test opens the PlNoteLoginActivity that it launched, then
 * drives the SMS page by setting text, ticking the privacy box and clicking views. LoginServer
 * hands back the code it last sent to a number, so a test can submit that code or a wrong one.
 * setUp must keep its order: StandIns first, then the notice lifecycle, then the pay SDK init
 * (which the test waits on), and last PhoneLoginHelper.init, which needs the pay SDK's device
 * token. Time is moved on by idling the main looper for fixed spans.
 */
package app.bindphone

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.launch.ImportantNoticeLifecycle
import app.phonelogin.params.KeyParams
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

/**
 * Phone login and bind phone as the app's callers start them (BindPhoneHelper), against the carrier
 * and login stand-ins. The manifest's App is not in the build yet: a plain Application hosts the
 * tests, which do App's part themselves (ImportantNoticeLifecycle) and init the pay SDK and the
 * phone login as the SDK initializer is to do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindPhoneTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The number every test enters; the code page shows it as "86138****5678", that is the prefix
     * 86, the first three digits, four stars and the last four digits.
     */
    private val phone = "13812345678"
    /**
     * Filled by Recorder as "page:<type>" on each page switch.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        StandIns.startAll()
        // Registers the lifecycle callbacks that put tv_important_notice on the page; the notice
        // tests depend on this.
        app.registerActivityLifecycleCallbacks(ImportantNoticeLifecycle())
        PaySdk.initContext(app)
        // Clears pay SDK state before init so no user from an earlier test is carried over.
        PaySdk.clearAll()
        var ready = false
        PaySdk.init(app, PayConfig(true)) { _, _ -> ready = true }
        // The init result arrives through its callback, so the test waits for it.
        waitFor { ready }
        // The login starts as not logged in and carries the device token from the pay SDK.
        PhoneLoginHelper.init(app, KeyParams("standin", false),
            PhoneLoginParams(app.packageName, 1, "1.0", "cn", PaySdk.getDeviceToken(), isLogined = false))
    }

    @Test
    fun oneClickLoginFallsBackToSmsWithoutNotice() {
        val page = open { BindPhoneHelper.loginWithCallback(it, Recorder()) }
        // The recorder saw a switch to the "dire_open" page.
        assertTrue("page:dire_open" in events)
        // A plain login opens without the important notice.
        assertNull(page.get().findViewById<View?>(com.quarolia.zsdksyxj.R.id.tv_important_notice))
    }

    @Test
    fun bindPhoneWithTheRightCodeSignsInAndRunsTheCallback() {
        var reported = false
        // isAutoJump false: the bind page opens without the auto-closing notice.
        val page = open { BindPhoneHelper.showBindPhoneLogin(it, false) { report -> reported = true } }
        sendCode(page)
        // Submits the code LoginServer recorded for this phone.
        submit(page, LoginServer.sentCode(phone)!!)
        waitFor { reported }
        // The success toast is string l_s.
        assertEquals(app.getString(R.string.l_s), ShadowToast.getTextOfLatestToast())
        // After sign-in the pay SDK's user has the phone number, is bound and logged in, and is
        // not VIP; the page closes.
        assertEquals(phone, PaySdk.getUserFlow().value?.phoneNum)
        assertTrue(BindPhoneHelper.isPhoneBound())
        assertTrue(BindPhoneHelper.isPaymentLoggedIn())
        assertFalse(PaySdk.isVip())
        assertTrue(page.get().isFinishing)
    }

    @Test
    fun wrongCodeShowsTheErrorAndKeepsThePage() {
        // The callback throws, so a sign-in would fail the test.
        val page = open { BindPhoneHelper.showBindPhoneLogin(it, false) { throw AssertionError("signed in") } }
        sendCode(page)
        submit(page, "000000")
        // A wrong code shows the v_c_e toast.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.v_c_e) }
        assertFalse(page.get().isFinishing)
        assertFalse(BindPhoneHelper.isPhoneBound())
    }

    @Test
    fun emptyPhoneSendsNoCode() {
        val page = open { BindPhoneHelper.loginWithCallback(it, Recorder()) }
        // The privacy box is ticked so that only the empty phone field can stop the request.
        page.get().findViewById<CheckBox>(R.id.cb_pl_privacy).isChecked = true
        page.get().findViewById<TextView>(R.id.btn_pl_get_code).performClick()
        idle()
        assertEquals(app.getString(R.string.str_pl_phone_empty), ShadowToast.getTextOfLatestToast())
        // tv_phone_info is missing, so the code page never opened.
        assertNull(page.get().findViewById<TextView?>(R.id.tv_phone_info))
    }

    @Test
    fun resendWaitsForTheTimer() {
        val page = open { BindPhoneHelper.loginWithCallback(it, Recorder()) }
        sendCode(page)
        val first = LoginServer.sentCode(phone)
        val resend = page.get().findViewById<TextView>(R.id.tv_reset_get_verify)
        // Resend is disabled right after a code is sent.
        assertFalse(resend.isEnabled)
        // Moves the clock 121 s in one-second steps so the countdown can tick all the way down.
        repeat(121) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertTrue(resend.isEnabled)
        assertEquals(app.getString(R.string.str_pl_count_time_reset), resend.text.toString())
        resend.performClick()
        // A new code was sent and the button is disabled again for the next countdown.
        waitFor { LoginServer.sentCode(phone) != first && !resend.isEnabled }
    }

    /** What the puzzle and settings screens do on PaySuccessWithoutLoginEvent. */
    @Test
    fun bindAfterPayingShowsTheNoticeThatClosesThePageUnlessTouched() {
        val page = open { BindPhoneHelper.showBindPhoneLogin(activity = it, isAutoJump = true) {} }
        val notice = page.get().findViewById<TextView>(com.quarolia.zsdksyxj.R.id.tv_important_notice)
        // With isAutoJump true the notice is visible.
        assertEquals(View.VISIBLE, notice.visibility)
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // Six seconds with no touch close the page.
        assertTrue(page.get().isFinishing)

        val touched = open { BindPhoneHelper.showBindPhoneLogin(activity = it, isAutoJump = true) {} }
        // A single ACTION_DOWN sent through the window callback counts as the touch.
        touched.get().window.callback.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertFalse(touched.get().isFinishing)
        // The touch hides the notice and the page stays open.
        assertEquals(View.GONE, touched.get().findViewById<View>(com.quarolia.zsdksyxj.R.id.tv_important_notice).visibility)
    }

    /** Starts a login from a plain screen and opens the page it asks for (the SMS login). */
    private fun open(start: (Activity) -> Unit): ActivityController<PlNoteLoginActivity> {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        start(host)
        idle()
        // nextStartedActivity returns the intent the host started, and the page is built from that
        // intent.
        val page = Robolectric.buildActivity(PlNoteLoginActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        idle()
        return page
    }

    /** Entering the phone sends a code: the code page shows the masked number. */
    private fun sendCode(page: ActivityController<PlNoteLoginActivity>) {
        page.get().findViewById<EditText>(R.id.et_pl_phone).setText(phone)
        page.get().findViewById<CheckBox>(R.id.cb_pl_privacy).isChecked = true
        page.get().findViewById<TextView>(R.id.btn_pl_get_code).performClick()
        // The page shows tv_phone_info only once the code was sent.
        waitFor { page.get().findViewById<TextView?>(R.id.tv_phone_info) != null }
        assertNotNull(LoginServer.sentCode(phone))
        assertEquals(app.getString(R.string.str_pl_code_verify_phone_text, "86138****5678"),
            page.get().findViewById<TextView>(R.id.tv_phone_info).text.toString())
    }

    /** Types [code] (a second passes: the button ignores clicks within half a second of boot) and submits it. */
    private fun submit(page: ActivityController<PlNoteLoginActivity>, code: String) {
        page.get().findViewById<EditText>(R.id.et_input_verify).setText(code)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.get().findViewById<TextView>(R.id.btn_get_submit).performClick()
    }

    private inner class Recorder : LoginCallbackAdapter() {
        /**
         * Records only page switches; LoginCallbackAdapter handles every other callback.
         */
        override fun onPageSwitched(type: String) { events += "page:$type" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        // The limit is in real time (10 s by default); each round moves the looper on 50 ms and
        // sleeps 10 ms.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
