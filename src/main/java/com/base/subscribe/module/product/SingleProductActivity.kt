/*
 * Hosts a SingleProductFragment in fragment_container and lets that fragment decide whether the
 * back key may close the page. On recreation the existing fragment is reused, so a second one is
 * never stacked on top.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.R
import common.setupWindow
import app.subscribe.ui2.SingleProductBinding2
import app.subscribe.ui.SingleProductFragment

class SingleProductActivity : AppCompatActivity(){
    lateinit var binding: SingleProductBinding2
    lateinit var mFragment: SingleProductFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(window)
        binding = SingleProductBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.getStringExtra("source")
        // The safe cast yields null when the container is empty or holds some other fragment type,
        // and either case leads to a new fragment being added.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SingleProductFragment
        if (restored != null) {
            mFragment = restored
        } else {
            // All intent extras are passed through unchanged, including a null bundle.
            mFragment = SingleProductFragment.newInstance(intent.extras)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, mFragment)
                .commit()
        }
    }

    /**
     * super is never called, so while allowBack is false the back key does nothing. mFragment is
     * always assigned in onCreate, and requireActivity throws if the fragment is not attached.
     */
    override fun onBackPressed() {
        // the page is only left when the fragment allows it
        if (mFragment.allowBack) {
            mFragment.requireActivity().finish()
        }
    }
}
