/*
 * Shows the pay-success layout as a dialog fragment and runs a stored close callback after each
 * dismissal, whatever closed it. showDialog stores the callback and then shows the dialog. A
 * caller that uses show() directly leaves onClose null unless it sets it itself. Subclasses may
 * swap the layout and keep this dismissal hook.
 */
package com.base.subscribe.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.common.pay.R

/**
 * Tells the user the purchase went through; closing it runs [onClose].
 */
open class SubBasePaySuccessDialog : DialogFragment() {
    var onClose: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pay_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button only dismisses. onDismiss then runs the callback, so a back press
        // reaches it the same way.
        view.findViewById<View>(R.id.pay_success_close).setOnClickListener { dismiss() }
    }

    /** Shows the dialog; closing it runs [onClose]. */
    fun showDialog(manager: FragmentManager, onClose: () -> Unit) {
        this.onClose = onClose
        show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, so the fragment is already being removed when the
        // callback starts.
        onClose?.invoke()
    }

    companion object {
        const val TAG = "sub_pay_success"
    }
}
