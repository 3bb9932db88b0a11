/*
 * Drives the plans page (SubMultiProductsActivity with its fragment), its retention screen, the
 * two retention offers and the loading dialog under Robolectric against BillingServer, with a
 * guest user. SubscriptionHelper.paymentCallback records each reported event as "event params" in
 * events, and tests search that list by prefix or substring. BillingServer, the sku cache, the pay
 * SDK's user flow and UserManager are static, so setUp clears the server and cache before starting
 * the guest, and tearDown clears them again along with the saved user and the callback. Payment
 * cannot complete here, so paid paths mark the device token paid and call onPaySuccess directly.
 */
package com.common.pay

import android.app.Application
import com.common.pay.SubscribeTestSupport.await
import com.common.pay.SubscribeTestSupport.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.pay.sku.PlanType
import app.pay.sku.SubscriptionHelper
import com.airbnb.lottie.LottieAnimationView
import com.base.subscribe.InitListener
import com.base.subscribe.PaySdkManager
import com.base.subscribe.SubConfig
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.manager.SkuDataHolder
import com.common.pay.bean.PaySuccessWithoutLoginEvent
import com.common.pay.ui.SubMultiProductsActivity
import com.common.pay.ui.SubMultiProductsFragment
import com.common.pay.ui.SubRetentionActivity
import com.tools.pay.Online
import com.tools.pay.PaySdk
import ad.report.ReportCounter
import app.subscribe.dialog.LoadingDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowToast
import retain.PaySuccessDialog
import retain.RetainPlanDialog
import retain.RetainPlanOneDialog
import standin.BillingServer
import standin.StandIns
import java.time.Duration

/**
 * The plans page, its back-press retention screen and the two retention offers, against the billing
 * stand-in (an unpaid guest; Alipay, the page's channel, is not installed, so paying fails).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlansPageTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Filled by paymentCallback.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // Server and sku cache are cleared before the guest starts, so the guest is set up against
        // an empty server.
        BillingServer.reset()
        SkuDataHolder.clear()
        SubscribeTestSupport.startWithGuest(app)
        SubscriptionHelper.paymentCallback = { event, params, _ -> events += "$event $params" }
    }

    /** Static state outlives a test: no paid user or listener is left for the next one. */
    @After
    fun tearDown() {
        BillingServer.reset()
        PaySdk.getUserFlow().value = null
        SubscriptionHelper.userStore.saveUser(null)
        UserManager.updateUserInfo(null)
        SubscriptionHelper.paymentCallback = null
    }

    @Test
    fun plansPageShowsTheAlipayProductAndPaysOnlyAfterTheAgreement() {
        val activity = Robolectric.buildActivity(SubMultiProductsActivity::class.java,
            Intent(app, SubMultiProductsActivity::class.java).putExtra("extra_source", "home")).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SubMultiProductsFragment>().single()
        assertEquals("home", fragment.source)
        val list = activity.findViewById<RecyclerView>(R.id.sub_recyclerView)
        // Products load asynchronously.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The page offers channel 1 (Alipay) only: the stand-in's one Alipay product.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("vip_year_ali", fragment.getCurSelectedProduct()!!.sku.id)

        // Pay first opens the protocol dialog; nothing is paid until it is confirmed.
        activity.findViewById<View>(R.id.sub_bt_pay).performClick()
        idle()
        // The dialog is found by its TAG in the fragment's child manager.
        val protocol = fragment.childFragmentManager.findFragmentByTag(SubBaseProtocolDialog.TAG) as DialogFragment
        protocol.dialog!!.findViewById<View>(R.id.confirm_ok_btn).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The toast says that the pay app is not installed.
        assertEquals(app.getString(R.string.pay_sdk_failed_not_install, app.getString(R.string.pay_sdk_alipay_app)),
            ShadowToast.getTextOfLatestToast())
        // The page was reported as shown, the user did not become VIP and the page stays open.
        assertTrue(events.any { it.startsWith("pay_show") })
        assertFalse(UserManager.isVip())
        assertFalse(activity.isFinishing)
    }

    /** The page as the pay SDK's success callback leaves it, once the backend has made the user VIP. */
    private fun paidPage(): Pair<SubMultiProductsActivity, SubMultiProductsFragment> {
        val activity = Robolectric.buildActivity(SubMultiProductsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SubMultiProductsFragment>().single()
        // Waits for a product to be selected, since onPaySuccess needs one.
        waitFor { fragment.getCurSelectedProduct() != null }
        // Marks the token paid before onPaySuccess so the backend already answers VIP.
        BillingServer.markPaid(PaySdk.getDeviceToken())
        fragment.onPaySuccess(fragment.getCurSelectedProduct()!!)
        return activity to fragment
    }

    @Test
    fun loggedInBuyerSeesTheSuccessDialogAndClosingItClosesThePage() {
        // A bound phone makes the buyer logged in, which is what keeps the page open behind the
        // success dialog.
        BillingServer.bindPhone(PaySdk.getDeviceToken(), "13800000000")
        val (activity, fragment) = paidPage()
        waitFor { fragment.childFragmentManager.findFragmentByTag(SubBasePaySuccessDialog.TAG) != null }
        val success = fragment.childFragmentManager.findFragmentByTag(SubBasePaySuccessDialog.TAG) as PaySuccessDialog
        assertFalse(activity.isFinishing)
        success.requireView().findViewById<View>(R.id.pay_success_close).performClick()
        idle()
        // Closing the dialog closes the page.
        assertTrue(activity.isFinishing)
        // A logged-in buyer gets no PaySuccessWithoutLoginEvent.
        assertNull(EventBus.getDefault().getStickyEvent(PaySuccessWithoutLoginEvent::class.java))
    }

    @Test
    fun paymentWithoutLoginIsHandedOnAndClosesThePage() {
        val (activity, fragment) = paidPage()
        waitFor { activity.isFinishing }
        // The sticky event was posted; removing it also keeps it from reaching later tests.
        assertNotNull(EventBus.getDefault().removeStickyEvent(PaySuccessWithoutLoginEvent::class.java))
        // No success dialog is shown without a login.
        assertNull(fragment.childFragmentManager.findFragmentByTag(SubBasePaySuccessDialog.TAG))
        assertTrue(events.any { it.startsWith("dev_pay_success_behavior") })
    }

    @Test
    fun backOnThePlansPageOpensTheRetentionScreen() {
        val activity = Robolectric.buildActivity(SubMultiProductsActivity::class.java).setup().get()
        // Back opens the retention screen and finishes the plans page.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(SubRetentionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun planTwoOffersTheYearProductWithItsCountdownAndClosesTheScreen() {
        // Preloads the products for "page1" and channel 1; without them the retention screen
        // closes, as the last retention test shows.
        await { PaySdkManager.perLoadProduct("page1", listOf(1)) }
        SubscriptionHelper.selectedPlan = PlanType.PLAN_TWO
        val activity = Robolectric.buildActivity(SubRetentionActivity::class.java).setup().get()
        idle()
        // Plan two shows as the fragment tagged "retain_plan2".
        val dialog = activity.supportFragmentManager.findFragmentByTag("retain_plan2") as RetainPlanDialog
        val view = dialog.requireView()
        assertEquals("98", view.findViewById<TextView>(R.id.sub_price_new).text.toString())
        // Ten minutes on a first offer.
        assertTrue(view.findViewById<TextView>(R.id.tv_timer_min).text.toString() in setOf("09", "10"))
        // Showing the offer is reported as retain_dialog_PLAN2.
        assertTrue(events.any { it.contains("retain_dialog_PLAN2") })

        // Closing the offer finishes the retention screen.
        view.findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun planOnePaysTheOfferAndStaysOpenWhenThePaymentFails() {
        await { PaySdkManager.perLoadProduct("page1", listOf(1)) }
        SubscriptionHelper.selectedPlan = PlanType.PLAN_ONE
        val activity = Robolectric.buildActivity(SubRetentionActivity::class.java).setup().get()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("retain_plan1") as RetainPlanOneDialog
        // Plan one offers the same product the plans page selects.
        assertEquals("vip_year_ali", dialog.sku.id)
        assertEquals(300, dialog.requireView().width)
        // Ticks the renewal box before paying.
        dialog.requireView().findViewById<View>(R.id.sub_renewal_check_box).performClick()
        dialog.requireView().findViewById<View>(R.id.sub_bt_pay).performClick()
        // Waits for the failure toast.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(events.any { it.contains("retain_click_PLAN1") })
        // After the failed payment the offer is still added and the screen stays open.
        assertTrue(dialog.isAdded)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun retentionScreenClosesAtOnceWithoutProducts() {
        // No products are preloaded, so the screen finishes during setup and adds no plan-two
        // fragment.
        SubscriptionHelper.selectedPlan = PlanType.PLAN_TWO
        val activity = Robolectric.buildActivity(SubRetentionActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertNull(activity.supportFragmentManager.findFragmentByTag("retain_plan2"))
    }

    @Test
    fun loadingDialogShowsItsAnimationAndIgnoresOutsideTaps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // LoadingDialog is shown on a plain FragmentActivity.
        val dialog = LoadingDialog(activity)
        dialog.show()
        idle()
        val animation = dialog.findViewById<LottieAnimationView>(R.id.upload_lottie_animate)
        // The animation asset loads in the background.
        waitFor { animation.composition != null }
        assertTrue(dialog.isShowing)
        // Touches outside the dialog do not cancel it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
