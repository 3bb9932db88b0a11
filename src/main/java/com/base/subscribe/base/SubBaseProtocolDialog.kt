/*
 * Shows the renewal-agreement layout as a dialog with accept and cancel buttons. Only accept runs
 * the stored onAgree; cancel or any other close leaves it unrun. SubPayGate sets onAgree before
 * showing the dialog, so that callback is how a held-up payment goes on.
 */
package com.base.subscribe.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.common.pay.R

/**
 * Asks the user to accept the agreements before paying. [onAgree] runs
 * when the user accepts.
 */
open class SubBaseProtocolDialog : DialogFragment() {
    var onAgree: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_renewal_protocol, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.confirm_ok_btn).setOnClickListener {
            // Dismisses before running onAgree, so the next step, such as starting a payment,
            // begins with this dialog already closing.
            dismiss()
            onAgree?.invoke()
        }
        view.findViewById<View>(R.id.confirm_cancel_btn).setOnClickListener { dismiss() }
    }

    companion object {
        const val TAG = "sub_renewal_protocol"
    }
}
