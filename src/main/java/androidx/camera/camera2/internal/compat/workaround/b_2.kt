/*
 * Forwards a splash-screen keep condition, a future resolver and a canvas operation to one held
 * object, so an instance only works through the interface whose cast matches target's runtime
 * type; any other call throws ClassCastException.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.graphics.Canvas
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.splashscreen.SplashScreen
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.quarolia.zsdksyxj.LauncherActivity

// One callback object serving several interfaces; each one casts target to the type it expects.
class b_2(@JvmField val target: Any) :
    CallbackToFutureAdapter.Resolver<Void>,
    CanvasCompat.CanvasOperation,
    SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean {
        // The splash screen stays up while firstLaunch reads true, and the value is read again on
        // every call.
        return (target as LauncherActivity).firstLaunch.get()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        return WaitForRepeatingRequestStart.a(target as WaitForRepeatingRequestStart, completer)
    }

    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
    }
}
