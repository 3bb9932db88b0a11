package com.quarolia.zsdksyxj.home

import android.Manifest
import android.app.Application
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.pay.sku.SubscriptionHelper
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import standin.BillingServer
import standin.StandIns
import java.time.Duration

/**
 * The camera hardware the tests run on (Robolectric's camera service with a back lens that has a
 * flash and a front lens, zoom up to 4x), permissions, and the main looper driven until the
 * camera threads and IO work are done.
 */
object HomeTestSupport {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun addCameras() {
        val manager = app.getSystemService(CameraManager::class.java)
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            val shadow = shadowOf(characteristics)
            shadow.set(CameraCharacteristics.LENS_FACING, facing)
            shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK)
            shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 960))
            // Internal formats: 0x21 BLOB (JPEG), 0x22 PRIVATE (preview), 0x23 YUV_420_888.
            val map = StreamConfigurationMapBuilder.newBuilder().apply {
                for (format in intArrayOf(0x21, 0x22, 0x23)) {
                    addOutputSize(format, Size(1280, 960))
                    addOutputSize(format, Size(320, 240))
                }
            }.build()
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map)
            shadowOf(manager).addCamera(id, characteristics)
        }
    }

    /** The billing stand-in's guest, made paid by the test's own call and loaded as the app loads its user. */
    fun becomePaid() {
        StandIns.startAll()
        PaySdk.initContext(app)
        PaySdk.clearAll()
        var registered = false
        PaySdk.init(app, PayConfig(true)) { _, _ -> registered = true }
        settle({ registered })
        BillingServer.markPaid(PaySdk.getDeviceToken())
        var loaded = false
        MainScope().launch {
            SubscriptionHelper.loadUser()
            loaded = true
        }
        settle({ loaded })
        check(SubscriptionHelper.isVip())
    }

    fun grantAll() = shadowOf(app).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    /** Runs the main looper in 50 ms steps until done() or about 10 s. */
    fun settle(done: () -> Boolean = { false }, maxSteps: Int = 200) {
        repeat(maxSteps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    fun launch(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Ready once the camera is bound and the first watermark is placed.
        settle({
            activity.cameraXController.camera != null &&
                (activity.binding.watermarkSuitView.getForegroundLayout().watermarkView?.width ?: 0f) > 0f
        }, 100)
        return activity
    }

    fun View.tap() {
        // The views' debounce compares wall-clock times, so taps are kept apart.
        Thread.sleep(ViewUtilsGap)
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private const val ViewUtilsGap = 520L
}
