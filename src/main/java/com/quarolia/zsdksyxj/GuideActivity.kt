/*
 * Shows the guide page, records a show event each time it resumes, and hands taps on the title to
 * a ClickRouter created with this activity and 0.
 */
package com.quarolia.zsdksyxj

import analytics.Analytics
import android.view.View
import app.base.BaseActivity2
import app.binding.FontTextBinding
import app.launch.ClickRouter

class GuideActivity : BaseActivity2() {

    lateinit var binding: FontTextBinding

    override fun createContentView(): View {
        binding = FontTextBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Analytics.track(2, "show", "page", "guide_page")
    }

    override fun initView() {
        binding.titleView.setOnClickListener(ClickRouter(this, 0))
    }
}
