/*
 * Each test drives the subscription pages through Robolectric after
 * SubscribeTestSupport.startWithGuest has started the subscribe layer with a fresh guest. The
 * plans test reads the starts SubscriptionHelper makes from the application's shadow. After
 * BillingServer.markPaid flags the device token, it runs loadUser through await so that
 * UserManager reports VIP. The renewal test builds PayVipUserInfoActivity directly and checks its
 * unpaid views and toast. The protocol test feeds the intent from WebClientActivity.startActivity
 * into a built activity. The user state lives in SDK objects that outlive a test, so each test
 * relies on setUp resetting it first.
 */
package com.common.pay

import android.app.Application
import com.common.pay.SubscribeTestSupport.await
import com.common.pay.SubscribeTestSupport.waitFor
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.InitListener
import com.base.subscribe.SubConfig
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.module.web.WebClientActivity
import com.common.pay.sub.SubRenewalManagerActivity
import com.common.pay.ui.PayVipUserInfoActivity
import com.common.pay.ui.SubMultiProductsActivity
import com.tools.pay.Online
import com.tools.pay.PaySdk
import ad.report.ReportCounter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.BillingServer
import standin.StandIns
import java.time.Duration

/**
 * The subscription pages as the app reaches them, with the subscribe layer started by
 * SubInitManager.init against the billing stand-in. The manifest's App is not in the build yet,
 * so a plain Application hosts the tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscribePagesTest {
    /**
     * Read through a getter, so each use asks ApplicationProvider for the application Robolectric
     * set up for the running test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Blocks until the guest user is loaded, so every test begins as a user who is not VIP.
        SubscribeTestSupport.startWithGuest(app)
    }

    @Test
    fun plansPageOpensOnlyForAUserWhoIsNotVip() {
        assertFalse(UserManager.isVip())
        // Set only by openPlansPage's skip callback; the first call must leave it false because
        // the page opens instead.
        var skipped = false
        SubscriptionHelper.openPlansPage(app, "home") { skipped = true }
        // nextStartedActivity pops the intent from the shadow's queue, so the later assertNull
        // sees only starts made after this point.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SubMultiProductsActivity::class.java.name, started.component!!.className)
        assertEquals("home", started.getStringExtra("extra_source"))
        assertFalse(skipped)

        // Only the backend makes a user VIP; then the page is skipped.
        BillingServer.markPaid(PaySdk.getDeviceToken())
        // loadUser is a suspend call; await launches it on MainScope and pumps the main looper
        // until it finishes, rethrowing any failure.
        await { SubscriptionHelper.loadUser() }
        assertTrue(UserManager.isVip())
        SubscriptionHelper.openPlansPage(app, "home") { skipped = true }
        assertTrue(skipped)
        // No queued start means the skip callback ran in place of the page.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun renewalManagementStaysClosedForAnUnpaidUser() {
        // setup() drives the activity through create, start and resume, so its views are bound
        // from the guest user's info.
        val activity = Robolectric.buildActivity(PayVipUserInfoActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.pay_str_not_vip), activity.findViewById<TextView>(R.id.vipInfoExpireDate).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vipInfoIvLogo).visibility)

        activity.findViewById<View>(R.id.vipInfoTvRenewalManager).performClick()
        assertEquals(app.getString(R.string.pay_str_not_vip), ShadowToast.getTextOfLatestToast())
        val next = shadowOf(activity).nextStartedActivity
        // Passes when nothing was started or when something other than the renewal page was
        // started.
        assertTrue(next == null || next.component?.className != SubRenewalManagerActivity::class.java.name)
    }

    @Test
    fun protocolPageOpensTheUrlUnderItsTitle() {
        val url = "file:///android_asset/vip_service.html"
        WebClientActivity.startActivity(app, url, "会员服务协议")
        val intent = shadowOf(app).nextStartedActivity
        // Building with the queued intent hands the activity the url and title extras that
        // startActivity put in.
        val activity = Robolectric.buildActivity(WebClientActivity::class.java, intent).setup().get()
        assertEquals("会员服务协议", activity.viewBinder.title.text.toString())
        // lastLoadedUrl is the shadow WebView's record of the last loadUrl call.
        assertEquals(url, shadowOf(activity.webView as WebView).lastLoadedUrl)
    }
}
