/*
 * Runs the launch screen: on Android 12 and later it holds a system splash while a flag is true,
 * then shows a privacy consent dialog to users who have not agreed, or goes straight to startup.
 * Startup loads the user and plans in a coroutine with a time limit, then opens the home screen.
 * isNewUser is the state shared between the splash condition and initView. Consent saves agreement
 * before the same launchApp path runs.
 */
package com.quarolia.zsdksyxj

import analytics.Analytics
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import app.media.simpleLaunch
import com.quarolia.zsdksyxj.home.HomeActivity
import com.umeng.message.PushAgent
import databinding.ActivityLauncherBinding
import app.binding.TextOnlyDuplicateBinding
import app.dialog.LoadingDialog
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import app.launch.PrivacyPolicySpan
import app.launch.UserAgreementSpan
import location.LocationData
import app.pay.sku.SubscriptionHelper
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger

class LauncherActivity : BaseActivity2() {

    /**
     * Read by StartupHandler on every splash check and cleared by initView, so it is atomic. It
     * changes once, from true to false, and only when the consent dialog is needed; for users who
     * already agreed it stays true.
     */
    val isNewUser = AtomicBoolean(true)

    override fun createContentView(): View {
        return ActivityLauncherBinding.inflate(layoutInflater).root
    }

    /**
     * Called after createContentView. It either shows the consent dialog and returns early, or
     * calls launchApp directly.
     */
    override fun initView() {
        val dm = resources.displayMetrics
        val densityDpi = dm.densityDpi
        // Sets Bitmap's default density to the screen dpi through reflection. If the method is
        // missing or blocked, the exception is printed and startup continues.
        try {
            val method = Bitmap::class.java.getDeclaredMethod(
                "setDefaultDensity",
                Int::class.javaPrimitiveType
            )
            method.isAccessible = true
            method.invoke(null, densityDpi)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val data = LocationData.getInstance(this)
        if (data?.isPrivacyAgreed() != true) {
            // Clearing the flag makes shouldKeepOnScreen return false, so the splash lets go and
            // the dialog can be seen.
            isNewUser.compareAndSet(true, false)

            val dialog = LoadingDialog(this)
            val duplicateBinding = TextOnlyDuplicateBinding.inflate(LayoutInflater.from(this))

            val view = duplicateBinding.root
            val tvContent = duplicateBinding.tvContent
            val tvLinkSpan = duplicateBinding.tvLinkSpan
            val tvYes = duplicateBinding.tvYes
            val tvNo = duplicateBinding.tvNo

            val appName = getString(R.string.zsdk_app_a_n)
            val policy = getString(R.string.zsdk_app_w_p_p_u)
            val userAgreement = getString(R.string.zsdk_app_w_u_a_u)
            val content = getString(R.string.zsdk_app_privacy_content, appName, policy, userAgreement)
            tvContent.text = getString(R.string.zsdk_app_privacy_summary, policy, userAgreement)

            // Both link texts must appear in content, since indexOf returns -1 otherwise. For
            // example, if the policy text starts at 10 and is 6 characters long, the span covers
            // 10 until 16.
            val privacySpan = content.indexOf(policy)
            val privacyEnd = privacySpan + policy.length
            val userSpan = content.indexOf(userAgreement)
            val userEnd = userSpan + userAgreement.length

            val spannable = SpannableString(content)
            spannable.setSpan(PrivacyPolicySpan(this), privacySpan, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(UserAgreementSpan(this), userSpan, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvLinkSpan.text = spannable
            // Without LinkMovementMethod, taps on the clickable spans would not reach them.
            tvLinkSpan.movementMethod = LinkMovementMethod.getInstance()

            tvYes.setOnClickListener {
                dialog.dismiss()
                launchAppAfterPrivacyConsented()
            }
            tvNo.setOnClickListener {
                finishAffinity() // 直接关闭应用
            }

            // The dialog's container must be non-null here, or the !! throws.
            dialog.container!!.addView(view)
            // With cancel and outside taps disabled, only Yes or No can close the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return
        } else {
            launchApp()
        }
    }

    /**用户同意隐私协议*/
    private fun launchAppAfterPrivacyConsented() {
        // Consent is saved before launchApp, so the next start takes the launchApp branch in
        // initView.
        LocationData.getInstance(this).setPrivacyAgreed()
        launchApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash is installed before super.onCreate, and only on API 31 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splash = installSplashScreen()
            splash.setKeepOnScreenCondition(StartupHandler(this))
            splash.setOnExitAnimationListener(SplashExitHandler())
        }
        super.onCreate(savedInstanceState)
    }

    /**加载用户信息与套餐后进入主页*/
    private fun launchApp() {
        ActivityHost.doInit()

        // The start time is taken before the fetch, so the logged duration covers the fetch or the
        // timeout.
        val beginTime = System.currentTimeMillis()
        // startHome is handed to simpleLaunch as its onFinally callback rather than being called
        // here.
        val startHome: suspend () -> Unit = {
            //进入主页
            val duration = System.currentTimeMillis() - beginTime
            val message = "startHome()进入App，耗时 = $duration"
            Logger.d("LauncherActivity", message)

            if (!this@LauncherActivity.isDestroyed && !this@LauncherActivity.isFinishing) {
                // Trackers are set up only when Analytics has a context, and null entries are
                // skipped.
                Analytics.context?.applicationContext?.let { appContext ->
                    for (tracker in Analytics.trackers()) {
                        tracker?.init(appContext)
                    }
                }
                Analytics.track("start")
                PushAgent.getInstance(this@LauncherActivity).onAppStart()

                startActivity(Intent(this@LauncherActivity, HomeActivity::class.java))
                finish()
                // The fade applies because it is requested right after startActivity and finish.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }

        // 创建异步任务：获取用户信息和SKU信息
        this.lifecycleScope.simpleLaunch(
            onError = { Logger.e("LauncherActivity", "fetchUserAndSku异常") },
            onFinally = startHome
        ) {
            // 超时控制
            val fetchTimeoutMillis = 5000L
            // fetchUserAndSku returns Unit, so the result is null only on timeout. For example, a
            // 7 second fetch is cut off at 5000 ms and only logged.
            if (withTimeoutOrNull(fetchTimeoutMillis) { fetchUserAndSku(this@LauncherActivity) } == null) {
                Logger.e("LauncherActivity", "开屏任务加载超时，自动跳转首页兜底")
            }
        }
    }

    /**
     * Shrinks the splash icon to 0.8 while fading it to transparent, then hands the provider to
     * SplashDismissListener.
     */
    class SplashExitHandler : SplashScreen.OnExitAnimationListener {
        override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
            splashScreenViewProvider.iconView.animate()
                .scaleX(0.8f)
                .scaleY(0.8f)
                .alpha(0f)
                .setListener(SplashDismissListener(splashScreenViewProvider))
                .start()
        }
    }

    class SplashDismissListener(
        private val provider: SplashScreenViewProvider
    ) : android.animation.Animator.AnimatorListener {
        /**
         * Removes the splash view once the exit animation ends.
         */
        override fun onAnimationEnd(animation: android.animation.Animator) {
            provider.remove()
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {
        }

        override fun onAnimationRepeat(animation: android.animation.Animator) {
        }

        override fun onAnimationStart(animation: android.animation.Animator) {
        }
    }

    /**
     * Keeps the splash on screen for as long as the activity's isNewUser flag is true.
     */
    class StartupHandler(
        private val activity: LauncherActivity
    ) : SplashScreen.KeepOnScreenCondition {

        override fun shouldKeepOnScreen(): Boolean {
            val firstLaunch = activity.isNewUser.get()
            return firstLaunch
        }
    }

    companion object {
        /**用户信息和计划先加载一波*/
        suspend fun fetchUserAndSku(activity: LauncherActivity) {
            // Plans are loaded only when a user is returned; with a null user the fetch ends at
            // once.
            val user = SubscriptionHelper.loadUser()
            if (user != null) {
                //加载套餐计划
                coroutineScope {
                    SubscriptionHelper.loadPlans(user)
                }
            }
        }

        const val DEFAULT_STATE = 0
    }
}
