package com.product.base.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.quarolia.zsdksyxj.R
import ui.listener.ActionClickListener

/** The base library's title bar: a back button at the start and a centred title. */
class AppToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val backView = TextView(context).apply {
        id = R.id.title_bar_back
        text = context.getString(R.string.toolbar_back)
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(16), 0, dp(16), 0)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        // Without a listener of the caller's (onItemClick), back closes the screen.
        setOnClickListener(ActionClickListener(2, this@AppToolBar))
    }
    /** Run by back instead of closing the screen. */
    var onItemClick: ((View?) -> Unit)? = null
    val hostContext: Context get() = context
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    }

    init {
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        minimumHeight = dp(48)
        initStyle()
    }

    /** The default look: dark text on a white bar. */
    fun initStyle() {
        setBackgroundColor(Color.WHITE)
        titleView.setTextColor(Color.parseColor("#1A1A1A"))
        backView.setTextColor(Color.parseColor("#1A1A1A"))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitle(@StringRes title: Int) {
        titleView.setText(title)
    }

    fun setTitleTypeFace(typeface: Typeface?) {
        titleView.typeface = typeface
    }

    fun setBackListener(listener: (View) -> Unit) {
        onItemClick = { it?.let(listener) }
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density + 0.5f).toInt()
}
