/*
 * Hosts one product fragment in fragment_container, chosen by membership state. VIP users get
 * SubFeatureFragment, and everyone else gets MultProductFragment with an empty list, a
 * MultProductCallback and a pay config. Both receive the "source" extra, or an empty string.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.PayChanelConfig
import app.subscribe.ui2.MultProductBinding
import common.setupWindow
import app.subscribe.ui.MultProductFragment

class MultProductActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(window)
        val binding = MultProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragment = if (UserManager.isVip()) {
            SubFeatureFragment.newInstance(intent.extras?.getString("source") ?: "")
        } else {
            // The config lists the values 0 and 1; it is built fresh on each onCreate.
            val config = PayChanelConfig(
                listOf(
                    0,
                    1
                )
            )
            MultProductFragment.newInstance(intent.extras?.getString("source") ?: "", ArrayList(), MultProductCallback(),config)
        }
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // built but only added on first creation, which avoids stacking duplicates.
        if (fragment != null && savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }
}
