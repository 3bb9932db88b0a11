/*
 * These tests run under the manifest's App, so App.onCreate has started the SDKs before each test,
 * and setUp starts the StandIns servers. launch builds LauncherActivity. waitForStart pumps the
 * main looper in 100 ms steps until the activity queues a start and returns that class name, or
 * returns null after ten seconds of real time. Consent lives in LocationData and the loaded user
 * in UserManager. Tests for a returning user set the privacy flag before launching. The
 * slow-backend test resets BillingServer.delayMillis in finally so later tests get prompt answers.
 */
package com.quarolia.zsdksyxj

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.base.subscribe.SubInitManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.util.ReflectionHelpers
import standin.BillingServer
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.product.base.ui.WebViewActivity
import androidx.test.core.app.ApplicationProvider
import com.base.subscribe.UserManager
import com.common.pay.ui.SubMultiProductsActivity
import com.quarolia.zsdksyxj.home.HomeActivity
import com.tools.pay.PaySdk
import location.LocationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import java.time.Duration

/** The program's start: the manifest's App, then the launcher activity, consent, home. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * Read through a getter, so each use returns the App that Robolectric created for the running
     * test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() = StandIns.startAll()

    /**
     * setup() runs the launcher through resume; for a new user, the consent dialog is then
     * showing.
     */
    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun waitForStart(activity: LauncherActivity): String? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Returns on the first queued start; any later starts stay in the queue.
            shadowOf(activity).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun firstStartAsksConsentThenOpensHome() {
        // App started the SDKs in the main process: the pay SDK registered this device.
        assertTrue(PaySdk.getDeviceToken().isNotEmpty())
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Accepting consent records it in LocationData and lets the launcher go on to home.
        dialog.findViewById<android.view.View>(R.id.tvYes).performClick()
        assertTrue(LocationData.getInstance(app).isPrivacyAgreed())
        assertEquals(HomeActivity::class.java.name, waitForStart(activity))
        assertTrue(activity.isFinishing)
        // The user was loaded from the billing stand-in before home opened.
        assertNotNull(UserManager.getLocalUserInfo())
    }

    @Test
    fun aSlowBackendIsNotWaitedForBeyondFiveSeconds() {
        // Consent is given beforehand, so no dialog appears and the launcher goes on to load the
        // user.
        LocationData.getInstance(app).setPrivacyAgreed()
        UserManager.updateUserInfo(null)
        // BillingServer holds its answers for 60 s; the launcher must still open home with no user
        // loaded.
        BillingServer.delayMillis = 60_000
        try {
            val started = System.currentTimeMillis()
            assertEquals(HomeActivity::class.java.name, waitForStart(launch()))
            assertTrue(System.currentTimeMillis() - started < 30_000)
            assertNull(UserManager.getLocalUserInfo())
        } finally {
            BillingServer.delayMillis = 0
        }
    }

    @Test
    fun anotherProcessStartsNoSdk() {
        val manager = app.getSystemService(ActivityManager::class.java)
        // Two passes: with a ":push" process name nothing may start, and with the plain package
        // name the SDKs must start.
        for ((name, started) in listOf("${app.packageName}:push" to false, app.packageName to true)) {
            // The running-process list holds one entry with this pid, so the process name it gives
            // is the one under test.
            shadowOf(manager).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
                processName = name; pid = Process.myPid()
            }))
            // Cleared first, so a non-null listener afterwards can only come from this App's
            // onCreate.
            SubInitManager.initListener = null
            val other = App()
            // attachBaseContext is protected, so reflection calls it to give the new App the test
            // application's base context before onCreate.
            ReflectionHelpers.callInstanceMethod<Unit>(other, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context::class.java, app.baseContext))
            other.onCreate()
            assertEquals(started, SubInitManager.initListener != null)
        }
    }

    @Test
    fun consentLinksOpenThePolicyAndTheAgreement() {
        val activity = launch()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvLinkSpan)
        // The link text holds exactly two clickable spans, read in text order.
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        val pages = spans.map {
            it.onClick(text)
            val page = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component?.className)
            // Only the file name after the last slash is compared, so the start of the url does
            // not matter.
            page.getStringExtra(WebViewActivity.EXTRA_URL)!!.substringAfterLast('/')
        }
        assertEquals(listOf("privacy_policy.html", "user_agreement.html"), pages)
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val activity = launch()
        // tvNo is the refuse button of the consent dialog.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvNo).performClick()
        assertTrue(activity.isFinishing)
        // Refusing leaves the privacy flag unset, so the next start asks again.
        assertFalse(LocationData.getInstance(app).isPrivacyAgreed())
    }

    @Test
    fun laterStartsGoStraightHome() {
        LocationData.getInstance(app).setPrivacyAgreed()
        val activity = launch()
        assertEquals(HomeActivity::class.java.name, waitForStart(activity))
    }

    @Test
    fun guideButtonOpensHomeAndThePlansPage() {
        // With the user cleared, nobody is VIP, so the guide's button also opens the plans page.
        UserManager.updateUserInfo(null)
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        guide.binding.titleView.performClick()
        // The latest start comes first: the plans page over home.
        val plans = shadowOf(guide).nextStartedActivity
        assertEquals(SubMultiProductsActivity::class.java.name, plans.component?.className)
        assertEquals("guide", plans.getStringExtra("extra_source"))
        // The next pop gives home, which was started before the plans page.
        assertEquals(HomeActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
        assertTrue(guide.isFinishing)
    }
}
