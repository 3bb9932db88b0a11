/*
 * Checks that paying for the team product, a subscription, goes through the renewal sheet first.
 * setUp waits for PaySdk.init. openSheet builds TeamPayActivity, waits for its product details,
 * taps pay and checks the sheet's agreement text, including the monthly price. Going on must
 * dismiss the sheet, activate the agreement check and lead to the pay SDK's not-installed alert.
 * Closing the sheet must leave the check off and show no alert even after two seconds of looper
 * time.
 */
package team.pay

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowAlertDialog
import standin.StandIns
import java.time.Duration

/**
 * The team purchase's renewal agreement sheet: a subscription product is paid only once the user
 * goes on from the sheet (the billing stand-in's WeChat product; WeChat is not installed here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.tencent.mm.opensdk"])
class TeamRenewalTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StandIns.startAll()
        PaySdk.initContext(app)
        PaySdk.clearAll()
        var ready = false
        // ready is set inside the init callback, and waitFor pumps the main looper until that
        // callback has run.
        PaySdk.init(app, PayConfig(true)) { _, _ -> ready = true }
        waitFor { ready }
    }

    private fun openSheet(): Pair<TeamPayActivity, SubRenewalDialog> {
        val pay = Robolectric.buildActivity(TeamPayActivity::class.java).setup().get()
        // skuDetails loads asynchronously, and the pay button is only meaningful once it is
        // non-null.
        waitFor { pay.skuDetails != null }
        assertEquals(PaySdk.SKU_TYPE_SUBSCRIBE, pay.skuDetails!!.skuType)
        pay.binding.payBtn.performClick()
        // The cast fails if the latest dialog is of any other kind, so this also proves the pay
        // button opened the renewal sheet.
        val sheet = ShadowDialog.getLatestDialog() as SubRenewalDialog
        assertTrue(sheet.isShowing)
        assertTrue(sheet.binding.agreementText.text.contains(app.getString(com.common.pay.R.string.s_a_r_p)))
        // The stand-in's monthly product renews by the month.
        assertTrue(sheet.binding.agreementText.text.contains(app.getString(com.common.pay.R.string.zsdk_pay_v_n_p, "￥18/月")))
        return pay to sheet
    }

    @Test
    fun goingOnFromTheSheetChecksTheAgreementAndPays() {
        val (pay, sheet) = openSheet()
        sheet.binding.btnGoOn.performClick()
        // Going on dismisses the sheet and activates the agreement check before payment starts.
        assertFalse(sheet.isShowing)
        assertTrue(pay.binding.agreementCheck.isActivated)
        // The pay SDK says why the payment failed.
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(app.getString(com.common.pay.R.string.pay_sdk_failed_not_install, app.getString(com.common.pay.R.string.pay_sdk_wx_app)),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun closingTheSheetPaysNothing() {
        val (pay, sheet) = openSheet()
        sheet.binding.ivClose.performClick()
        assertFalse(sheet.isShowing)
        assertFalse(pay.binding.agreementCheck.isActivated)
        // Two seconds of looper time give any delayed payment step a chance to show an alert, and
        // none may appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    private fun waitFor(done: () -> Boolean) {
        // A real-time deadline of 10 000 ms. Each pass advances the looper 50 ms and sleeps 10 ms
        // real time, and check throws "timed out" once the deadline passes.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
