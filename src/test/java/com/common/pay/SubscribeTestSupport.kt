package com.common.pay

import ad.report.ReportCounter
import android.app.Application
import android.os.Looper
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.InitListener
import com.base.subscribe.SubConfig
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.tools.pay.Online
import com.tools.pay.PaySdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import java.time.Duration

/** The subscribe layer on the stand-ins, as the subscribe page tests start it. */
object SubscribeTestSupport {
    /** Starts the layer for [app] with the billing stand-in's guest loaded as the app loads its user. */
    fun startWithGuest(app: Application) {
        StandIns.startAll()
        PaySdk.initContext(app)
        PaySdk.clearAll()
        // Each test has a new application: drop the users the SDK objects kept from the last one.
        PaySdk.getUserFlow().value = null
        SubscriptionHelper.userStore.saveUser(null)
        UserManager.updateUserInfo(null)
        SubInitManager.init(app, SubConfig(false, 1, Online, "test-token"), object : InitListener {
            override fun initOaId() {}
            override fun initAntiFraud() {}
            override fun onPromotionPlanLoaded(plan: ReportCounter) {}
        })
        waitFor { PaySdk.getUserFlow().value != null }
        await { SubscriptionHelper.loadUser() }
    }

    fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        waitFor { result != null }
        return result!!.getOrThrow()
    }

    /** Runs the main looper until done, for at most ten seconds of real time. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
