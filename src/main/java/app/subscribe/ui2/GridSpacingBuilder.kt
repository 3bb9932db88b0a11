package app.subscribe.ui2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/** Spacing ([spacing] px) and its colour ([divider]) of a [GridItemDecoration]. */
class GridSpacingBuilder(context: Context) {
    var spacing = 0
    var divider: Drawable = ColorDrawable(Color.TRANSPARENT)
}
