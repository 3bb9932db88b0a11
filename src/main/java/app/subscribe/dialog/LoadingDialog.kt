/*
 * Shows a loading animation that outside taps do not close, playing a Lottie asset in an endless
 * loop at 1.4 times normal speed until the dialog is dismissed.
 */
package app.subscribe.dialog

import android.content.Context
import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.base.subscribe.R
import app.subscribe.ui2.BaseDialog

class LoadingDialog(context: Context) : BaseDialog(context, R.style.AppDialog) {
    /** Told of a failure of the work this dialog waits on (app.subscribe.ui2.CoroutineErrorHandler). */
    var errorCallback: ((Throwable) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps leave it open, so it closes only when dismissed or, if cancelable, by the
        // back key.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.loading_dialog_layout)
        findViewById<LottieAnimationView>(R.id.upload_lottie_animate).apply {
            setAnimation("lottie_tts_loading.json")
            // A value of -1 repeats the animation without end.
            repeatCount = -1
            setSpeed(1.4f)
            playAnimation()
        }
    }
}
