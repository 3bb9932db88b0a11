/*
 * Posted task that animates the shutter toward toValue over a fixed 200 ms. It starts from what
 * resolveViewWidth returns for the image view and fromValue.
 */
package app.ui.listeners

import androidx.appcompat.widget.AppCompatImageView
import com.quarolia.zsdksyxj.home.ui.TakePhotoOptionView

class TakePhotoOptionRunnable(
    private val fromValue: Int,
    private val toValue: Int,
    private val imageView: AppCompatImageView,
    private val photoOptionView: TakePhotoOptionView
) : Runnable {
    private val duration: Long = 200

    override fun run() {
        photoOptionView.animateShutterSize(toValue, photoOptionView.resolveViewWidth(imageView, fromValue), duration)
    }
}
