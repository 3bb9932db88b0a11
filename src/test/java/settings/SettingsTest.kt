/*
 * Drives the settings screen, its about page and the phone sign-in flow under Robolectric,
 * checking row labels, started activities, dialogs and toasts. Before every test, setUp resets
 * PaySdk, the saved user and PhoneLoginHelper. Tests that need a ready pay SDK call initPay, and
 * signedInSettings also binds a phone on BillingServer and waits for the signed-in label.
 * settings() builds SettingsActivity and returns its only SettingFragment, and rows() reads the
 * list's laid-out children. Results that arrive asynchronously are polled with waitFor, which
 * pumps the main looper, rather than awaited directly.
 */
package settings

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.bindphone.BindPhoneHelper
import app.pay.user.UserStore
import app.phonelogin.params.KeyParams
import app.phonelogin.params.PhoneLoginParams
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.common.pay.ui.PayVipUserInfoActivity
import com.product.base.ui.WebViewActivity
import com.quarolia.zsdksyxj.AboutActivity
import com.quarolia.zsdksyxj.R
import com.callaren.phonelogin.R as LR
import com.quarolia.zsdksyxj.settings.SettingsActivity
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import location.LocationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.BillingServer
import standin.LoginServer
import standin.StandIns
import java.time.Duration

/**
 * The settings area's screens as the app opens them, against the stand-in servers. The manifest's
 * App is not in the build yet, so a plain Application hosts the tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.tencent.mm.opensdk"])
class SettingsTest {
    /**
     * A getter rather than a stored value, so each read returns the Application that Robolectric
     * set up for the running test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The order matters: PaySdk gets its context before clearAll() runs, and PhoneLoginHelper
        // is initialised last because its params read PaySdk.getDeviceToken() after that reset.
        StandIns.startAll()
        PaySdk.initContext(app)
        PaySdk.clearAll()
        // A null user starts each test on the signed-out path, which matches isLogined = false
        // below.
        UserStore.saveUser(null)
        PhoneLoginHelper.init(app, KeyParams("standin", false), PhoneLoginParams(app.packageName, 1, "1.0", "cn", PaySdk.getDeviceToken(), isLogined = false))
    }

    @Test
    fun settingsListsItsRowsWithoutSubscriptionManagementForTheUnpaidUser() {
        // Waits for PaySdk.init's callback, so the screen is built against an initialised pay SDK.
        initPay()
        val (controller, fragment) = settings()
        // Exactly these three titles, in on-screen order, so no subscription management row
        // appears for this user. titleId picks whichever title view each row's layout has.
        assertEquals(listOf("关于我们", "消息中心", "消息通知"), rows(fragment).map { it.findViewById<TextView>(titleId(it)).text.toString() })
        assertEquals("登录", fragment.binding.loginOutBtn.text.toString())
        assertEquals("未开通会员", fragment.binding.vipBody.text.toString())
        // Row 0 is the first title above. nextStartedActivity pops the intent off the activity
        // shadow's queue, so each started screen is checked once.
        rows(fragment)[0].performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutAsksAndSignsOut() {
        val fragment = signedInSettings()
        fragment.binding.loginOutBtn.performClick()
        // The logout button opens a confirmation dialog, and R.id.tv_confirm is the view that
        // accepts it.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        // Sign-out completes asynchronously, so the test polls until the button reads 登录 again
        // before it checks the toast and BindPhoneHelper.
        waitFor { fragment.binding.loginOutBtn.text.toString() == "登录" }
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast())
        assertFalse(BindPhoneHelper.isPaymentLoggedIn())
    }

    @Test
    fun logoutWithoutNetworkKeepsTheUserSignedIn() {
        val fragment = signedInSettings()
        // Re-initialised only after the user is signed in, so just the sign-out request goes to
        // this loopback base URL, where the test expects the call to fail.
        PaySdk.init(app, PayConfig(true, baseUrl = "http://127.0.0.1:9/"))
        fragment.binding.loginOutBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        // Waits for any toast at all, then requires it to be the failure message while the user
        // and the 退出登录 label stay as they were.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("退出登录失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertTrue(BindPhoneHelper.isPaymentLoggedIn())
        assertEquals("退出登录", fragment.binding.loginOutBtn.text.toString())
    }

    @Test
    fun theNotificationSwitchFollowsThePermission() {
        initPay()
        // The NotificationManager shadow decides what the app reads as the notification
        // permission.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val (controller, fragment) = settings()
        // A lambda, so that each check looks up the switch in the list's current children after a
        // resume.
        val switch = { rows(fragment)[2].findViewById<RadioButton>(R.id.radioButton) }
        switch().performClick()
        idle()
        // Blocked by the system: its page opens and the switch stays off until the user comes back.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
        assertFalse(switch().isChecked)
        notifications.setNotificationsEnabled(true)
        // pause().resume() simulates the user returning from the system page. The switch must
        // re-read the permission on resume, and the on state is also stored under LocationData's
        // notificationKey.
        controller.pause().resume()
        idle()
        assertTrue(switch().isChecked)
        val data = LocationData.getInstance(app)
        assertTrue(data.prefs().getBoolean(data.notificationKey, false))
        notifications.setNotificationsEnabled(false)
        controller.pause().resume()
        idle()
        // Turning the permission off again turns the switch off on the next resume, so the switch
        // follows the permission both ways.
        assertFalse(switch().isChecked)
    }

    @Test
    fun aboutShowsVersionAndOpensItsLinks() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The footer shows the version with a V prefix.
        assertEquals("V1.1.0", about.binding.footerView.text.toString())
        val links = about.binding.subtitleView.text as Spanned
        val spans = links.getSpans(0, links.length, ClickableSpan::class.java)
        // Only the subtitle's ClickableSpans are checked here, and the text each one covers must
        // be these two titles in this order.
        assertEquals(listOf("《隐私政策》", "《用户协议》"), spans.map { links.subSequence(links.getSpanStart(it), links.getSpanEnd(it)).toString() })
        val icp = about.binding.titleView.text as Spanned
        // Clicks the subtitle's two spans and then the title's spans in turn. Each click must
        // start WebViewActivity, and its EXTRA_URL is collected in the same order.
        val urls = (spans + icp.getSpans(0, icp.length, ClickableSpan::class.java)).map {
            it.onClick(about.binding.subtitleView)
            val started = shadowOf(about).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, started.component!!.className)
            started.getStringExtra(WebViewActivity.EXTRA_URL)
        }
        // Only the text after the last slash is compared. For a URL with no path, such as a bare
        // host after the scheme, that text is the host, which is how the third entry comes from
        // the title's span.
        assertEquals(listOf("privacy_policy.html", "user_agreement.html", "beian.miit.gov.cn"), urls.map { it!!.substringAfterLast('/') })
    }

    @Test
    fun vipCardOpensTheAccountPageOnceSignedIn() {
        val fragment = signedInSettings()
        fragment.binding.vipCard.performClick()
        // signedInSettings already waited for the signed-in label, so the card goes straight to
        // PayVipUserInfoActivity.
        assertEquals(PayVipUserInfoActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun vipCardAsksASignedOutUserToLogInFirst() {
        initPay()
        val (controller, fragment) = settings()
        fragment.binding.vipCard.performClick()
        idle()
        val started = shadowOf(controller.get())
        // Signed out, the card starts PlNoteLoginActivity, and that same intent is used to build
        // the login screen.
        val login = Robolectric.buildActivity(PlNoteLoginActivity::class.java, started.nextStartedActivity).setup().get()
        // After the login intent is popped, the queue is empty, so the card started nothing else.
        assertNull(started.nextStartedActivity)
        val phone = "13800000001"
        login.findViewById<EditText>(LR.id.et_pl_phone).setText(phone)
        login.findViewById<CheckBox>(LR.id.cb_pl_privacy).isChecked = true
        login.findViewById<TextView>(LR.id.btn_pl_get_code).performClick()
        // The code field exists only once the code step is shown, so the lookup is nullable and is
        // polled until it appears.
        waitFor { login.findViewById<EditText?>(LR.id.et_input_verify) != null }
        // LoginServer.sentCode gives the code issued for this phone, entered as a user would type
        // it.
        login.findViewById<EditText>(LR.id.et_input_verify).setText(LoginServer.sentCode(phone))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.findViewById<TextView>(LR.id.btn_get_submit).performClick()
        // peek leaves the intent queued, so the next line can pop it and check it.
        waitFor { started.peekNextStartedActivity() != null }
        assertEquals(PayVipUserInfoActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // Back on the settings page, the signed-in user is shown.
        controller.pause().resume()
        // The fragment refreshes its login state on resume, so the signed-in label appears without
        // rebuilding the screen.
        waitFor { fragment.binding.loginOutBtn.text.toString() == "退出登录" }
    }

    private fun initPay(config: PayConfig = PayConfig(true)) {
        var done = false
        // done is set inside PaySdk.init's callback and polled by waitFor for up to 10 seconds.
        PaySdk.init(app, config) { _, _ -> done = true }
        waitFor { done }
    }

    /** A user who signed in with a phone (the login stand-in's part), on the settings page. */
    private fun signedInSettings(): SettingFragment {
        initPay()
        // Binding a phone to this device's token on BillingServer is what makes the settings page
        // load as signed in. The wait below confirms it.
        BillingServer.bindPhone(PaySdk.getDeviceToken(), "13800000000")
        val fragment = settings().second
        waitFor { fragment.binding.loginOutBtn.text.toString() == "退出登录" }
        return fragment
    }

    private fun settings(): Pair<ActivityController<SettingsActivity>, SettingFragment> {
        // setup() takes the activity through create, start and resume, and idle() then runs the
        // fragment's posted work.
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        idle()
        // single() throws unless the activity holds exactly one fragment.
        return controller to controller.get().supportFragmentManager.fragments.single() as SettingFragment
    }

    private fun rows(fragment: SettingFragment): List<android.view.View> {
        val list: RecyclerView = fragment.binding.recyclerView
        idle()
        // Only attached children are returned, so these are the rows laid out on screen, not every
        // adapter item.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows come in two layouts, one with item_title and one with item_label, and whichever view
     * exists is the title.
     */
    private fun titleId(row: android.view.View) = if (row.findViewById<TextView>(R.id.item_title) != null) R.id.item_title else R.id.item_label

    /**
     * Runs the tasks already due on the main looper without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        // The deadline uses real time. The default of 10 seconds gives end = now + 10 000 ms.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass advances the looper's clock by 50 ms so delayed tasks run, then sleeps 10
            // ms of real time so background threads can progress. Passing the deadline throws
            // IllegalStateException with "timed out".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
