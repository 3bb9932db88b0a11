package com.quarolia.zsdksyxj.home

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

// The home screen's insets listener: the status bar space takes the status bar's height.
class StatusBarSpaceInsetsListener(@JvmField val target: HomeActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarSpace = target.binding.statusBarSpace
        statusBarSpace.layoutParams.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        statusBarSpace.requestLayout()
        return insets
    }
}
