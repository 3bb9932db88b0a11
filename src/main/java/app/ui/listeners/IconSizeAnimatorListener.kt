/*
 * On each frame, sets the image view's width and height to the animator's current value and
 * reassigns its layout params. The animator must produce Ints.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatImageView

class IconSizeAnimatorListener(private val view: AppCompatImageView) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * 每次动画更新时，把当前值设为图标的宽高
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val iconLL = animation.animatedValue as Int
        val lp = view.layoutParams
        lp.width = iconLL
        lp.height = iconLL
        view.layoutParams = lp
    }
}
