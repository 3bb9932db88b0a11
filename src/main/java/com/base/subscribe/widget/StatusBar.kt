package com.base.subscribe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import app.subscribe.ui.StatusBarInsetsListener

/** A blank view as tall as the status bar, for pages drawn under it. */
class StatusBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    init {
        ViewCompat.setOnApplyWindowInsetsListener(this, StatusBarInsetsListener(this))
    }

    /** No height of its own until the insets listener sets the status bar's. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val exact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            if (exact) MeasureSpec.getSize(heightMeasureSpec) else 0
        )
    }
}
