package drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/** A divider line: the wrapped drawable, one pixel high where it has no height of its own. */
class DividerDrawable(drawable: Drawable) : DrawableWrapper(drawable) {
    override fun getIntrinsicHeight() = super.getIntrinsicHeight().coerceAtLeast(1)
}
