/*
 * Shows a member notice page: it sets up the window, inflates the layout, hands status-bar insets
 * to the status view, and gives the back button a click object built with this activity.
 */
package com.base.subscribe.module.notice

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.subscribe.ui2.MemberNoticeBinding
import app.subscribe.ui2.MultiActionClickListener
import common.setupWindow
import insets.InsetsListener

class MemberNoticeActivity: AppCompatActivity()  {
    lateinit var viewBinding: MemberNoticeBinding

    companion object{
        private const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(this.window)
        viewBinding = MemberNoticeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.viewStatus, InsetsListener(viewBinding.viewStatus))

        // Passes the literal 1, not the companion's DEFAULT_INDEX of 0.
        viewBinding.back.setOnClickListener(MultiActionClickListener(1, this))
    }
}
