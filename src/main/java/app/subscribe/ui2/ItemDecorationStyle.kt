/*
 * Holds divider settings: a 1 dp divider size, a border width of 1, and the theme's listDivider
 * drawable, or a white ColorDrawable when the theme gives none.
 */
package app.subscribe.ui2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.base.subscribe.SubInitManager

class ItemDecorationStyle(context: Context) {

    var dividerSize = app.media.AppResources.dpToPx(1f)

    var borderWidth = 1

    var divider: Drawable

    init {
        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))

        divider = typedArray.getDrawable(0) ?: ColorDrawable(SubInitManager.appContext.getColor(android.R.color.white))
        // The TypedArray must be recycled once the drawable has been read.
        typedArray.recycle()
    }

}
