/*
 * Inflates the VIP plans layout and wires its back, account, renewal and notice views to click
 * listener objects. Each listener gets code 0 and this fragment. source is read from the arguments
 * in onCreateView, so it stays empty until the view is first created. newInstance is the way to
 * put it into the arguments.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.subscribe.ui.ActionClickListener3
import app.subscribe.ui.MultiClickListener2
import app.subscribe.ui.SecondaryClickListener2
import app.subscribe.ui2.FragmentSubFeatureBinding
import app.subscribe.ui2.MultiActionClickListener

/** The older plans page for a VIP (opened from [source]): back, the account, renewal management and the member notice. */
class SubFeatureFragment : Fragment() {
    var source: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument gives an empty string rather than null.
        source = arguments?.getString("source").orEmpty()
        return FragmentSubFeatureBinding.inflate(inflater).apply {
            ivBack.setOnClickListener(MultiClickListener2(0, this@SubFeatureFragment))
            tvAccount.setOnClickListener(ActionClickListener3(0, this@SubFeatureFragment))
            tvRenewal.setOnClickListener(MultiActionClickListener(0, this@SubFeatureFragment))
            tvNotice.setOnClickListener(SecondaryClickListener2(0, this@SubFeatureFragment))
        }.root
    }

    companion object {
        /**
         * Keeps source in the arguments bundle, which the fragment manager restores when it
         * recreates the fragment.
         */
        fun newInstance(source: String) = SubFeatureFragment().apply { arguments = Bundle().apply { putString("source", source) } }
    }
}
