/*
 * Phone-entry fragment of the SMS login. The privacy box mirrors PhoneLoginHelper's shared state.
 * "Get code" checks the trimmed number and the box before asking VerifyCodeRepository to send a
 * code. The request carries the number as encoded by AppContext.encodePhone. On a true result, the
 * host PlNoteLoginActivity moves to the code page with the plain number.
 */
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.subscribe.ui2.AppContext
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import core.VerifyCodeRepository
import kotlinx.coroutines.launch

/** The SMS login's phone page: the number, the agreement box and "get code". */
class PlPhoneInputFrag : Fragment(), Bean {
    var isPrivacyChecked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pl_frag_input_phone_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeded from the shared state, so a box checked on another page stays checked here.
        isPrivacyChecked = PhoneLoginHelper.smsPrivacyChecked
        view.findViewById<CheckBox>(R.id.cb_pl_privacy).apply {
            isChecked = isPrivacyChecked
            setOnCheckedChangeListener { _, checked ->
                isPrivacyChecked = checked
                PhoneLoginHelper.setSmsPrivacyState(checked)
            }
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { requireActivity().finish() }
        val phoneView = view.findViewById<EditText>(R.id.et_pl_phone)
        // The number is trimmed, so input of only spaces counts as empty.
        view.findViewById<View>(R.id.btn_pl_get_code).setOnClickListener { sendCode(phoneView.text.toString().trim()) }
    }

    private fun sendCode(phone: String) {
        // Reported before validation, so refused taps are reported too.
        PhoneLoginHelper.mPlCallback?.onGetAuthCode()
        // The empty number is checked first. With both the number and the box missing, only the
        // empty-number toast shows.
        val refusal = when {
            phone.isEmpty() -> R.string.str_pl_phone_empty
            !isPrivacyChecked -> R.string.str_pl_privacy_unchecked
            else -> null
        }
        if (refusal != null) {
            Toast.makeText(requireContext(), refusal, Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope and is cancelled if the fragment is destroyed.
            // A false result shows nothing here. If the host is not a PlNoteLoginActivity, the
            // page does not move on.
            if (VerifyCodeRepository.sendCode(AppContext.encodePhone(phone))) {
                (activity as? PlNoteLoginActivity)?.showVerify(phone)
            }
        }
    }
}
