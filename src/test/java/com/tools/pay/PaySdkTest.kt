/*
 * Calls PaySdk as the app does, against BillingServer, under Robolectric with a plain Application.
 * Before each test, setUp starts StandIns, gives PaySdk the context and clears its stored state,
 * so every test registers a fresh guest through init. Payments run through payAndWait: it builds a
 * host activity, calls pay with a success callback that fails the test, optionally acts while
 * paying, and returns the failure code. Order creation is checked by comparing BillingServer's
 * last order for a SKU before and after payment. As in TeamTest, await and waitFor drive the main
 * looper in 50 ms steps under a real-time limit.
 */
package com.tools.pay

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import com.tools.pay.ui.SubInfoActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowDialog
import standin.BillingServer
import standin.StandIns
import java.time.Duration

/**
 * The pay SDK as the app calls it (PaySdk), against the billing stand-in on loopback.
 * The manifest's App is not in the build yet, so a plain Application hosts the tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.tencent.mm.opensdk"])
class PaySdkTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StandIns.startAll()
        PaySdk.initContext(app)
        PaySdk.clearAll()
    }

    @Test
    fun initRegistersAGuestThatIsNotVip() {
        // init on a cleared SDK registers a new guest. The returned user is new and not VIP, and
        // its id becomes PaySdk's user id.
        val (hasRegister, user) = init()
        assertTrue(hasRegister)
        assertNotNull(user)
        assertTrue(user!!.isNewUser)
        assertFalse(user.isVip)
        assertFalse(PaySdk.isVip())
        assertEquals(user.id, PaySdk.getUserId())
    }

    @Test
    fun vipComesOnlyFromTheBackendsUser() {
        init()
        // VIP appears only after the backend marks the device as paid and the SDK queries the user
        // again. Both the returned user and isVip then report it.
        BillingServer.markPaid(PaySdk.getDeviceToken())
        assertTrue(await { PaySdk.queryUser() }!!.isVip)
        assertTrue(PaySdk.isVip())
    }

    @Test
    fun querySkusReturnsTheBackendsSkus() {
        init()
        val skus = await { PaySdk.querySkus() }
        // The SDK returns the backend's SKU ids in the same order.
        assertEquals(BillingServer.skus.map { it["id"] }, skus!!.map { it.id })
        assertEquals(12, skus.first { it.id == "vip_year_dg" }.payChannel)
    }

    @Test
    fun weChatPayCreatesAnOrderAndFailsWithoutTheWeChatApp() {
        init()
        // The last order is captured before paying, so a different value afterwards shows that
        // payment created a new order.
        val lastOrder = BillingServer.lastOrderFor("vip_month_wx")
        assertEquals(PaySdk.PAY_RESULT_NOT_INSTALL, payAndWait(sku(PaySdk.PAY_CHANNEL_WX)))
        assertNotEquals(lastOrder, BillingServer.lastOrderFor("vip_month_wx"))
    }

    @Test
    fun alipayPayCreatesAnOrderAndFailsWithoutTheAlipayApp() {
        init()
        val lastOrder = BillingServer.lastOrderFor("vip_year_ali")
        assertEquals(PaySdk.PAY_RESULT_NOT_INSTALL, payAndWait(sku(PaySdk.PAY_CHANNEL_ALI)))
        assertNotEquals(lastOrder, BillingServer.lastOrderFor("vip_year_ali"))
    }

    @Test
    fun douGongPayOpensAlipayAndIsUnpaidWhenTheUserComesBack() {
        init()
        val lastOrder = BillingServer.lastOrderFor("vip_year_dg")
        // While paying, waits for the SDK to start an activity. It then checks that a new order
        // exists and that the started URI has the "alipays" scheme. Pausing and resuming the host
        // activity acts as the user coming back without paying.
        assertEquals(PaySdk.PAY_RESULT_OTHER_ERROR, payAndWait(sku(PaySdk.PAY_CHANNEL_DOU_GONG)) { controller ->
            waitFor { shadowOf(app).peekNextStartedActivity() != null }
            assertNotEquals(lastOrder, BillingServer.lastOrderFor("vip_year_dg"))
            assertEquals("alipays", shadowOf(app).nextStartedActivity.data!!.scheme)
            shadowOf(Looper.getMainLooper()).idle()
            controller.pause().resume()
        })
        assertFalse(PaySdk.isVip())
    }

    @Test
    fun kuaiQianPayWithABoundCardPollsTheUnpaidOrder() {
        init()
        // With a card bound on the backend, the payment creates an order but ends as unpaid.
        BillingServer.bindCard(PaySdk.getDeviceToken())
        val lastOrder = BillingServer.lastOrderFor("vip_forever_kq")
        assertEquals(PaySdk.PAY_RESULT_OTHER_ERROR, payAndWait(sku(PaySdk.PAY_CHANNEL_KUAI_QIAN)))
        assertNotEquals(lastOrder, BillingServer.lastOrderFor("vip_forever_kq"))
    }

    @Test
    fun kuaiQianPayWithoutABankCardShowsTheBankFormH4303() {
        init()
        val lastOrder = BillingServer.lastOrderFor("vip_forever_kq")
        // Without a bound card, the SDK shows BindCardDialog. Closing that dialog ends the payment
        // before any order is created, so the last order is unchanged.
        assertEquals(PaySdk.PAY_RESULT_OTHER_ERROR, payAndWait(sku(PaySdk.PAY_CHANNEL_KUAI_QIAN)) {
            waitFor { ShadowDialog.getLatestDialog() is BindCardDialog }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.close).performClick()
        })
        assertEquals(lastOrder, BillingServer.lastOrderFor("vip_forever_kq"))
    }

    @Test
    fun noSubscriptionInfoForAGuest() {
        init()
        // A guest's subscription info has no pay channel, and the info screen shows its empty
        // state with the not-VIP text.
        assertNull(await { PaySdk.querySubscribeInfo() }!!.payChannel)
        val activity = Robolectric.buildActivity(SubInfoActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.sub_info).visibility)
        assertEquals(app.getString(R.string.pay_sdk_not_vip), activity.findViewById<TextView>(R.id.date).text.toString())
    }

    @Test
    fun logoutClearsTheUserAndTheNextCallRegistersAgainOnH3015() {
        val oldId = init().second!!.id
        // The registration count is taken before logout, so exactly one new guest registration can
        // be checked.
        val registrations = BillingServer.registrations
        assertTrue(await { PaySdk.logout() })
        // The backend forgot the device: user info answered H3015 and the SDK registered a new guest.
        assertEquals(registrations + 1, BillingServer.registrations)
        assertNotEquals(oldId, PaySdk.getUserId())
        assertFalse(PaySdk.isLogin())
    }

    @Test
    fun unreachableBackendLeavesNoUserNoSkusAndNoVip() {
        // Nothing answers at this loopback address. init therefore reports no registration and no
        // user, querySkus returns null and paying fails with ORDER_ERROR.
        val (hasRegister, user) = init(PayConfig(true, baseUrl = "http://127.0.0.1:9/"))
        assertFalse(hasRegister)
        assertNull(user)
        assertNull(await { PaySdk.querySkus() })
        assertFalse(PaySdk.isVip())
        assertEquals(PaySdk.PAY_RESULT_ORDER_ERROR, payAndWait(Sku("vip_month_wx")))
    }

    /**
     * Waits for init's callback and returns its registration flag and user as a pair.
     */
    private fun init(config: PayConfig = PayConfig(true)): Pair<Boolean, User?> {
        var result: Pair<Boolean, User?>? = null
        PaySdk.init(app, config) { hasRegister, user -> result = hasRegister to user }
        waitFor { result != null }
        return result!!
    }

    private fun sku(channel: Int): Sku {
        // Takes the first backend SKU on the given channel. first throws if there is none.
        return await { PaySdk.querySkus() }!!.first { it.payChannel == channel }
    }

    /** Pays as a purchase page does and returns the failure code (the test fails on success). */
    private fun payAndWait(
        sku: Sku,
        whilePaying: (ActivityController<ComponentActivity>) -> Unit = {},
    ): Int {
        // A built and resumed ComponentActivity hosts the payment. Its controller lets whilePaying
        // pause and resume it.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var code: Int? = null
        PaySdk.pay(controller.get(), sku, paySuccess = { throw AssertionError("paid") }, payFail = { _, c, _ -> code = c })
        whilePaying(controller)
        // Payment flows get 20 s instead of the default 10.
        waitFor(20) { code != null }
        return code!!
    }

    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        waitFor { result != null }
        return result!!.getOrThrow()
    }

    /** Runs the main looper (and its clock) until done, for at most [seconds] of real time. */
    private fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        // The limit is measured in real time, because the looper's clock is advanced separately on
        // each pass.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
