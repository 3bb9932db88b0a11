/*
 * Receives the brand bitmap that Glide loads and sizes the brand image view against the
 * watermark's recorded initial size. It then shows that view in place of the selection
 * placeholder, posts a loaded BrandImageEvent and dismisses the host activity's loading indicator.
 */
package watermark

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import app.base.BaseActivity2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.greenrobot.eventbus.EventBus

class BrandImageTarget(
    private val watermarkView: WatermarkView
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        watermarkView.binding.brandIm.isVisible = true
        // An image larger than the view's initial size is scaled down, a smaller one keeps its own size
        if (watermarkView.initWidth < bitmap.width || watermarkView.initHeight < bitmap.height) {
            val ratio: Float
            // Landscape images are fitted to half the initial width and all others to 80% of the
            // initial height, keeping the aspect ratio. For example, initWidth 400 and a 1000x500
            // bitmap give ratio 0.2 and a 200x100 view.
            if (bitmap.width > bitmap.height) {
                ratio = watermarkView.initWidth.times(0.5f) / bitmap.width
                watermarkView.binding.brandIm.layoutParams.width = (ratio * bitmap.width).toInt()
                watermarkView.binding.brandIm.layoutParams.height = (ratio * bitmap.height).toInt()
            } else {
                ratio = watermarkView.initHeight.times(0.8f) / bitmap.height
                watermarkView.binding.brandIm.layoutParams.height = (ratio * bitmap.height).toInt()
                watermarkView.binding.brandIm.layoutParams.width = (ratio * bitmap.width).toInt()
            }
        } else {
            watermarkView.binding.brandIm.layoutParams.height = bitmap.height
            watermarkView.binding.brandIm.layoutParams.width = bitmap.width
        }
        watermarkView.binding.selectIm.isVisible = false
        watermarkView.binding.brandIm.setImageBitmap(bitmap)
        val event = BrandImageEvent()
        event.loaded = true
        EventBus.getDefault().post(event)
        (watermarkView.context as? BaseActivity2)?.dismissLoading()
    }

    /**
     * The loading indicator is also dismissed when Glide clears the request, so it does not stay
     * up after a load that never delivers a bitmap.
     */
    override fun onLoadCleared(drawable: Drawable?) {
        (watermarkView.context as? BaseActivity2)?.dismissLoading()
    }
}
