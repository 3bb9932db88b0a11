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
}
