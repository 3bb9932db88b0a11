/*
 * Bootstraps the subscription module. init stores the host Application, SubConfig, listener and
 * optional device-id provider in this singleton, then registers a default network callback. It
 * then runs the reporting setup and the payment SDK setup, and finally asks the listener to start
 * OAID and anti-fraud work. The reporting setup builds a ReportConfig from the configured token
 * and hands it to Analytics. It then emits one-off events describing install attribution and the
 * device environment. The lateinit fields are set only in init, so every other member that reads
 * them must be called after init.
 */
package com.base.subscribe

import ad.report.AccessibilityUtils
import ad.report.AlertDialog
import ad.report.BehaviorReportScheduler
import ad.report.Analytics
import ad.report.DeviceIdProvider
import ad.report.IntHolder
import ad.report.NetworkUtils
import ad.report.OaidObserverImpl
import ad.report.ReportConfig
import ad.report.ReportPrefs
import ad.report.SystemUtils
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import hook.AppInfo
import app.subscribe.ui2.AppConfig
import app.subscribe.ui2.AppContext
import logging.Logger
import com.base.subscribe.bean.HonorInitConfig
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.Env
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import com.tools.pay.platform.initHonor
import com.tools.pay.platform.setHonorSandBoxTest
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.util.Locale

/**
 * 对外提供初始化的工具类
 */
@Keep
object SubInitManager {
    private var TAG: String = "SubInitManager"
    /**
     * Set only by init; reading it earlier (for example through isForceLoginPay or
     * setForceLoginPay) throws UninitializedPropertyAccessException.
     */
    internal lateinit var subConfig: SubConfig
    internal lateinit var application: Application
    var privacyProvider: DeviceIdProvider? = null
    var initListener: InitListener? = null
    /**
     * Mirrors config.isDebug at init time; the private setter keeps init as the only writer.
     */
    var isDeBug: Boolean = false
        private set


    /**
     * Derived from the lateinit application, so it is valid only after init has run.
     */
    internal val appContext: Context
        get() = application.applicationContext

    /**
     * 对外提供初始化方法
     *
     * @param app Application
     * @param config SubConfig
     * @param privacyProvider DeviceIdProvider?
     */
    fun init(
        app: Application,
        config: SubConfig,
        initListener: InitListener,
        privacyProvider: DeviceIdProvider? = null
    ) {
        // These assignments must come before initFunReport and initPaySdk, because both read
        // application and subConfig.
        this.application = app
        this.subConfig = config
        this.privacyProvider = privacyProvider
        this.isDeBug = config.isDebug
        if (config.isDebug) {
            // The whole config is logged only in debug builds.
            Logger.log(TAG, "配置项参数 config->$config")
        }
        AppContext.app = this.application
        this.initListener = initListener

        //初始化网络监听
        val appConfig = AppConfig.networkLazy.value
        val networkCallback = appConfig.networkCallback
        // registerDefaultNetworkCallback exists only from API 24 (N), so older devices skip the
        // registration entirely.
        if (networkCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appConfig.connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        }
        // initFunReport throws when the token is empty; the exception leaves init, so the pay SDK
        // and the listener callbacks are then never reached.
        initFunReport(subConfig.isDebug, subConfig.versionCode)
        initPaySdk(
            subConfig.env,
            subConfig.isDebug,
            subConfig.honorInitConfig
        )
        // The listener hooks run last, after reporting and payment are configured.
        initListener.initOaId()
        initListener.initAntiFraud()
    }


    /**
     * Configures Analytics and then fires environment events in a fixed order. Each check is
     * independent, and most events carry no properties: only their presence marks that the
     * condition was met.
     */
    private fun initFunReport(isDebug: Boolean, versionCode: Int) {
        val token = subConfig.baseTk
        Logger.log(TAG, "token = {$token}")
        val ignoredClasses: List<Class<*>> = ArrayList()
        val callback: AlertDialog = DefaultCallback()

        val a360Client = privacyProvider ?: null

        // The token is validated after the callback and ignore list are built but before anything
        // is handed to Analytics.
        if (TextUtils.isEmpty(token)) {
            throw RuntimeException("token 不能为空")
        }
        val config = ReportConfig().apply {
            appKey = token
            channel = null
            this.config = callback
            this.ignoredClasses = ignoredClasses
            enableDebug = isDebug
            enableEventCache = true
            enablePlay = false
            versionName = null
            this.versionCode = null
            deviceProvider = a360Client
            region = null
            enableAutoTrack = true
            oaidValue = null //外部传入的oaid
        }

        // When SystemUtils reports that this is not the current process, the method returns before
        // Analytics gets a context or config, so no event below is sent.
        if (!SystemUtils.isCurrentProcess(application, config.channel)) {
            return
        }
        // 初始化相关参数
        Analytics.context = application
        Analytics.config = config
        // 重置历史存量的数据
        if (config.enablePlay) {
            ReportPrefs.getPrefs().edit().clear().apply()
        }
        //==============归因============
        val mf = Build.MANUFACTURER
        Logger.log("queryAttribution Build.MANUFACTURER = $mf")
        val attributionSet = HashMap<String, Any>()
        // Attribution is queried only on devices whose manufacturer equals "huawei" ignoring case;
        // on other devices attributionSet stays empty and xh_alive is sent with no properties.
        if (mf.equals("huawei", true)) {
            val huaweiAttributionSet = HashMap<String, Any>()
            val warpContext = Analytics.context
            val contentResolver = warpContext.contentResolver
            val packageName = warpContext.packageName
            try {
                val uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")
                // The package name is passed as the selection argument; use closes the cursor even
                // if reading a column throws.
                contentResolver.query(uri, null, null, arrayOf(packageName), null).use { cursor ->
                    if (cursor == null) {
                        Logger.log("HuaweiAttribution query failed. cursor = null")
                    } else {
                        Logger.log("HuaweiAttribution query success.")
                        cursor.moveToFirst()
                        val columnCount = cursor.columnCount
                        // The cursor result is read only when the column count is above 4;
                        // otherwise the map stays empty and no huawei_attribution event is sent.
                        if (columnCount > 4) {
                            val enterAgTime = cursor.getString(1)
                            val installTime = cursor.getString(2)
                            val downloadTime = cursor.getString(3)
                            val trackId = cursor.getString(4)
                            val referrer = cursor.getString(5)
                            Logger.logMulti("HuaweiAttribution enterAgTime =", enterAgTime, ", installTime =", installTime, ", downloadTime =", downloadTime, ", trackId =", trackId, ", referrer =", referrer)
                            huaweiAttributionSet["enterAgTime"] = enterAgTime
                            huaweiAttributionSet["installTime"] = installTime
                            huaweiAttributionSet["downloadTime"] = downloadTime
                            huaweiAttributionSet["referrer"] = referrer
                            huaweiAttributionSet["trackId"] = trackId
                        } else {
                            Logger.log("HuaweiAttribution query success, but not support.")
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure of the provider query is logged and swallowed, so attribution never
                // stops the remaining checks.
                Logger.logMulti("HuaweiAttribution query failed. exception =", Log.getStackTraceString(e))
            }
            if (huaweiAttributionSet.isNotEmpty()) {
                Analytics.track("huawei_attribution", huaweiAttributionSet, true)
            }
            // The same Huawei values are also merged into the xh_alive properties below.
            attributionSet.putAll(huaweiAttributionSet)
        }

        //====== 数据采集 ======
        Analytics.track("xh_alive", attributionSet, false)
        // The send time of xh_alive is stored in ReportPrefs.
        ReportPrefs.setEventTime(
            "xh_alive",
            System.currentTimeMillis()
        )

        val d = HashMap<String, Any>().apply {
            put("model", Build.MODEL)
            put("manu", Build.MANUFACTURER)
        }
        Analytics.track("xh_device", d, false)

        // 是否为开发模式
        if (Analytics.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            // 开发模式
            Analytics.track("xh_is_db_mode", null, false)
        }

        // 是否为debug模式
        if (Debug.isDebuggerConnected()) {
            // debug模式
            Analytics.track("xh_is_debugger_cond", null, false)
        }

        // 是否处于充电状态，且正在使用usb充电
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver returns the current sticky battery intent without registering
        // anything. When that intent is null, plugged falls back to -1, which never equals the USB
        // constant.
        val intent = Analytics.context.registerReceiver(null, intentFilter)
        val plugged = intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
        if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            // 处于充电状态，且正在使用usb充电
            Analytics.track("xh_is_plugged_usb", null, false)
        }

        // 是否root
        val secure = SystemUtils.getSystemProperty("ro.secure")
        // A "0" value of ro.secure counts as root on its own; otherwise SystemUtils.isRooted
        // decides.
        if ("0" == secure || SystemUtils.isRooted()) {
            // root
            Analytics.track("xh_is_root", null, false)
        }

        // 是否被xposed hook了
        val isHook = try {
            // The exception is thrown only to capture the current call stack. If any frame's class
            // name contains the XposedBridge class, the method is being called through an Xposed
            // hook.
            throw Exception("gg")
        } catch (e: Exception) {
            var isHookInternal = false
            for (stackTraceElement in e.stackTrace) {
                if (stackTraceElement.className.contains("de.robv.android.xposed.XposedBridge")) {
                    isHookInternal = true
                    break
                }
            }
            isHookInternal
        }

        if (isHook) {
            // xposed hooked
            Analytics.track("xh_is_xposed_ext", null, false)
        }

        // 检测是否可能为模拟器环境
        // 各项检测结果：0 无法判断（计为可疑项），1 命中模拟器特征，2 正常
        val emulatorContext = Analytics.context ?: throw IllegalArgumentException("context must not be null")
        // Each property check returns true as soon as it hits a known emulator value. Unreadable
        // values and missing hardware features only add to suspectCount. Example: ro.hardware is
        // null (1), and the camera flash, camera and bluetooth features are all missing (3 more),
        // giving 4; that exceeds 3, so the result is true.
        val isEmulator = run detect@{
            val hardware = SystemUtils.getSystemProperty("ro.hardware")
            val hardwareResult = if (hardware == null) {
                IntHolder(0)
            } else {
                when (hardware.lowercase(Locale.getDefault())) {
                    "cancro", "vbox86", "nox", "ttvm", "vbox", "intel", "android_x86" -> IntHolder(1)
                    else -> IntHolder(2)
                }
            }
            // An unknown hardware value starts the count at 1; a normal value starts it at 0.
            var suspectCount = when (hardwareResult.value) {
                0 -> 1
                1 -> return@detect true
                else -> 0
            }

            val flavor = SystemUtils.getSystemProperty("ro.build.flavor")
            val flavorResult = if (flavor == null) {
                IntHolder(0)
            } else {
                val lower = flavor.lowercase(Locale.getDefault())
                IntHolder(if (lower.contains("vbox") || lower.contains("sdk_gphone")) 1 else 2)
            }
            when (flavorResult.value) {
                0 -> suspectCount++
                1 -> return@detect true
            }

            val model = SystemUtils.getSystemProperty("ro.product.model")
            val modelResult = if (model == null) {
                IntHolder(0)
            } else {
                val lower = model.lowercase(Locale.getDefault())
                IntHolder(
                    if (lower.contains("google_sdk") || lower.contains("emulator")
                        || lower.contains("android sdk built for x86")
                    ) 1 else 2
                )
            }
            when (modelResult.value) {
                0 -> suspectCount++
                1 -> return@detect true
            }

            val manufacturer = SystemUtils.getSystemProperty("ro.product.manufacturer")
            val manufacturerResult = if (manufacturer == null) {
                IntHolder(0)
            } else {
                val lower = manufacturer.lowercase(Locale.getDefault())
                IntHolder(if (lower.contains("genymotion") || lower.contains("netease")) 1 else 2)
            }
            when (manufacturerResult.value) {
                0 -> suspectCount++
                1 -> return@detect true
            }

            val board = SystemUtils.getSystemProperty("ro.product.board")
            val boardResult = if (board == null) {
                IntHolder(0)
            } else {
                val lower = board.lowercase(Locale.getDefault())
                IntHolder(if (lower.contains("android") || lower.contains("goldfish")) 1 else 2)
            }
            when (boardResult.value) {
                0 -> suspectCount++
                1 -> return@detect true
            }

            val platform = SystemUtils.getSystemProperty("ro.board.platform")
            val platformResult = if (platform == null) {
                IntHolder(0)
            } else {
                IntHolder(if (platform.lowercase(Locale.getDefault()).contains("android")) 1 else 2)
            }
            when (platformResult.value) {
                0 -> suspectCount++
                1 -> return@detect true
            }

            val baseband = SystemUtils.getSystemProperty("gsm.version.baseband")
            val basebandResult = if (baseband == null) {
                IntHolder(0)
            } else {
                // Unlike the other properties, the baseband string is matched without lowercasing.
                IntHolder(if (baseband.contains("1.0.0.0")) 1 else 2)
            }
            when (basebandResult.value) {
                0 -> suspectCount++
                1 -> return@detect true
            }

            // Each missing hardware feature adds one suspect point and never decides the result on
            // its own.
            if (!emulatorContext.packageManager.hasSystemFeature("android.hardware.camera.flash")) {
                suspectCount++
            }
            if (!emulatorContext.packageManager.hasSystemFeature("android.hardware.camera")) {
                suspectCount++
            }
            if (!emulatorContext.packageManager.hasSystemFeature("android.hardware.bluetooth")) {
                suspectCount++
            }

            // 读取 cgroup 信息
            var process: Process? = null
            var outputStream: BufferedOutputStream? = null
            var inputStream: BufferedInputStream? = null
            val cgroup: String? = try {
                // The cgroup file is read by writing the command into a spawned shell. Closing its
                // stdin lets the shell reach end of input and exit, so waitFor can return before
                // the output is read.
                process = Runtime.getRuntime().exec("sh")
                outputStream = BufferedOutputStream(process.outputStream)
                inputStream = BufferedInputStream(process.inputStream)
                outputStream.write("cat /proc/self/cgroup".toByteArray())
                outputStream.write('\n'.code)
                outputStream.flush()
                outputStream.close()
                process.waitFor()
                SystemUtils.readStream(inputStream)
            } catch (e: Exception) {
                // Any failure while spawning or reading yields null, which counts as one more
                // suspect point below.
                null
            } finally {
                // The finally block releases both streams and destroys the process on the success
                // path and the failure path alike.
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                process?.destroy()
            }
            if ((if (cgroup == null) IntHolder(0) else IntHolder(2)).value == 0) {
                suspectCount++
            }

            // Up to three suspect points, including zero, still report xh_maybe_emulator with the
            // count and give false. Only four or more give true.
            if (suspectCount <= 3) {
                val suspect = HashMap<String, Any>()
                suspect["suspectCount"] = suspectCount
                Analytics.track("xh_maybe_emulator", suspect, false)
                return@detect false
            }
            true
        }
        if (isEmulator) {
            Analytics.track("xh_is_emulator", null, false)
        }

        // 是否打开辅助功能
        val enabledServices = AccessibilityUtils.getEnabledServices(
            Analytics.context
        )
        // Service names are joined with a trailing comma, for example [a, b] becomes "a,b,". The
        // StringBuilder itself is stored as the property value.
        if (enabledServices.isNotEmpty()) {
            // 开启了辅助功能|无障碍权限
            val pro = HashMap<String, Any?>()
            val sb = StringBuilder()
            for (s in enabledServices) {
                sb.append(s).append(",")
            }
            pro["acb_ss"] = sb
            Analytics.track("xh_is_acb_enabled", pro, false)
        }

        // 检测是否正在使用代理软件
        if (NetworkUtils.isVpnActive()) {
            // Two separate VPN checks report two distinct events, so a device can trigger either
            // one or both.
            Analytics.track("xh_is_vpn2", null, false)
        }

        if (NetworkUtils.hasVpnTransport(
                Analytics.context
            )
        ) {
            Analytics.track("xh_is_vpn", null, false)
        }

        // 开发者模式
        if (Settings.Secure.getInt(Analytics.context.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            // A missing setting reads as the default 0, so only a nonzero value reports the event.
            Analytics.track("xh_is_development_enabled", null, false)
        }

        // adb调试
        if (Settings.Global.getInt(Analytics.context.contentResolver,
                Settings.Global.ADB_ENABLED,
                0) != 0
        ) {
            Analytics.track("xh_is_adb_enabled", null, false)
        }

        //====== SDK信息上报 ========
        BehaviorReportScheduler.scheduleReport()

        //====== OAID ======
        val oaid = config.oaidValue ?: ""
        // Analytics.oaid is assigned before the branch, so it is the empty string while the
        // asynchronous request below is pending.
        Analytics.oaid = oaid

        if (TextUtils.isEmpty(oaid)) {
            // With no OAID supplied, Analytics.start is not called here; the request is handed to
            // AppInfo.requestOaid with an OaidObserverImpl instead.
            AppInfo.requestOaid(application, OaidObserverImpl())
        } else {
            Log.d("XHReportSdk", "初始化传入oaid=" + Analytics.oaid)
            Analytics.start()
        }
    }

    /**
     * Reads the live subConfig flag, so it reflects any later setForceLoginPay call.
     */
    fun isForceLoginPay(): Boolean {
        return subConfig.isForceLoginPay
    }

    /**
     * 允许外部为空
     *
     * @param allow Boolean
     */
    fun setAllowExternalEmpty(allow: Boolean) {
        // Only forwards the flag to SkuDataHolder; this object keeps no copy of it.
        SkuDataHolder.setAllowExternalEmpty(allow)
    }

    fun setForceLoginPay(isForceLogin: Boolean) {
        // Writes into the shared SubConfig instance passed to init, so anything holding that
        // config sees the change.
        subConfig.isForceLoginPay = isForceLogin
    }


    // 上报回调的默认空实现
    class DefaultCallback : AlertDialog{

    }

    /**
     * PaySdk.init always runs. Honor payment is initialised only when Honor pay is supported and a
     * HonorInitConfig was supplied, and its sandbox test mode then follows the debug flag.
     */
    private fun initPaySdk(env: Env, isDebug: Boolean, honorInitConfig: HonorInitConfig? = null) {
        // 支付sdk初始化
        val pushConfig = subConfig.pushConfig
        PaySdk.init(
            application, PayConfig(
                isDebug,
                env,
                null,
                false,
                pushConfig = pushConfig
            )
        )

        if (PaySdkManager.isSupportHonorPay() && honorInitConfig != null) {
            PaySdk.initHonor(honorInitConfig.appId, honorInitConfig.cpId, honorInitConfig.callback)
            PaySdk.setHonorSandBoxTest(isDebug)
        }
    }

}
