/*
 * Opens the subscribe library's member notice and renewal manager pages under Robolectric against
 * BillingServer, after SubscribeTestSupport.startWithGuest has set up a guest. For a user the
 * backend has not marked paid, the renewal manager shows no VIP, hides the tag, has no
 * auto-renewal to close and shows an empty record list. Once BillingServer.markPaid and
 * SubscriptionHelper.loadUser have both run, the VIP tag shows.
 */
package com.base.subscribe.module

import android.app.Application
import com.common.pay.SubscribeTestSupport
import com.common.pay.SubscribeTestSupport.await
import com.common.pay.SubscribeTestSupport.waitFor
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.InitListener
import com.base.subscribe.R
import com.base.subscribe.SubConfig
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.tools.pay.Online
import com.tools.pay.PaySdk
import ad.report.ReportCounter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.BillingServer
import standin.StandIns
import java.time.Duration

/** The base library's VIP notice and renewal manager, with the subscribe layer on the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldSubscribePagesTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        SubscribeTestSupport.startWithGuest(app)
    }

    @Test
    fun memberNoticeBackClosesThePage() {
        val activity = Robolectric.buildActivity(MemberNoticeActivity::class.java).setup().get()
        // The back view is reached through the activity's viewBinding.
        activity.viewBinding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun renewalManagerShowsAnUnpaidUserWithNoRenewalAndNoRecords() {
        val host = Robolectric.buildActivity(MemberNoticeActivity::class.java).setup().get()
        // launch starts the page from the host, and the page is then built from the intent the
        // host started.
        RenewalManagerActivity.launch(host)
        val activity = Robolectric.buildActivity(RenewalManagerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.str_no_vip), activity.findViewById<TextView>(R.id.tvVipState).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivSubVipTag).visibility)
        // The name comes from the guest's local user info.
        assertEquals(UserManager.getLocalUserInfo()!!.nickName, activity.findViewById<TextView>(R.id.tvPersonName).text.toString())

        // The auto-renewal tab: the backend knows no subscription, so there is nothing to cancel.
        waitFor { activity.findViewById<View>(R.id.content)?.alpha == 1f }
        assertEquals(app.getString(R.string.str_no_auto_renewal), activity.findViewById<TextView>(R.id.tvAmount).text.toString())
        val action = activity.findViewById<TextView>(R.id.tvRenewalAction)
        assertEquals(app.getString(R.string.str_close), action.text.toString())
        // With no subscription to cancel, clicking the action opens no dialog.
        action.performClick()
        assertNull(ShadowDialog.getLatestDialog())

        // The records tab: the backend answers no records.
        activity.findViewById<View>(R.id.rbOpenRecord).performClick()
        waitFor { activity.findViewById<View>(R.id.recordEmpty)?.visibility == View.VISIBLE }
        // The records page is index 1 of the pager.
        assertEquals(1, activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun renewalManagerShowsTheVipTagOnlyOnceTheBackendSaysPaid() {
        // Marks the device's token paid, then waits for loadUser so the user is already VIP when
        // the page is built.
        BillingServer.markPaid(PaySdk.getDeviceToken())
        await { SubscriptionHelper.loadUser() }
        val activity = Robolectric.buildActivity(RenewalManagerActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivSubVipTag).visibility)
    }
}
