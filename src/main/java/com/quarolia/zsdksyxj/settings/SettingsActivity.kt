/*
 * Activity that uses a root-only binding as its content and hosts one SettingFragment in the
 * settings container.
 */
package com.quarolia.zsdksyxj.settings

import android.view.View
import com.quarolia.zsdksyxj.R
import app.binding.RootOnlyBinding2
import app.base.BaseActivity2
import settings.SettingFragment

class SettingsActivity : BaseActivity2() {
    override fun createContentView(): View {
        val binding = RootOnlyBinding2.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // The add is skipped when the container already holds a fragment, such as one the manager
        // restored, so two fragments never stack.
        if (supportFragmentManager.findFragmentById(R.id.settings_fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.settings_fragment_container, SettingFragment())
                .commit()
        }
    }
}
