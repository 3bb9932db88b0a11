package com.base.subscribe.base

import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.common.pay.R

/** The agreement and login-before-paying rules shared by the purchase pages. */
internal object SubPayGate {
    /** Login before paying is on and the app's listener does not count the user as logged in. */
    fun needsLogin(): Boolean =
        SubInitManager.isForceLoginPay() && !(SubInitManager.initListener?.isLogin() ?: UserManager.isLogin())

    /**
     * Agreement first: with [checkBox] unchecked, the page's protocol dialog asks for it (agreeing
     * checks the box and goes on); a page without one asks with a toast. Then [next].
     */
    fun afterAgreement(page: Fragment, checkBox: CompoundButton?, protocolDialog: () -> SubBaseProtocolDialog?, next: () -> Unit) {
        if (checkBox?.isChecked != false) return next()
        val dialog = protocolDialog()
        if (dialog == null) {
            Toast.makeText(page.requireContext(), R.string.sub_agree_protocol_first, Toast.LENGTH_SHORT).show()
            return
        }
        dialog.onAgree = {
            checkBox.isChecked = true
            next()
        }
        dialog.show(page.childFragmentManager, SubBaseProtocolDialog.TAG)
    }
}
