/*
 * Login page fragment with a privacy box, a close button, an other-sign-in button and an SMS
 * button. The box's state is read from and written back to PhoneLoginHelper, so it carries over to
 * the phone page. The other sign-in reports its own type through onAuthTypeChanged and finishes
 * the host activity, but only when the box is checked. The SMS button reports onSwitchLogin, which
 * opens a new SMS login activity, and then finishes this one.
 */
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean

/**
 * The login page without one-click login, offering the device maker's account sign-in, with SMS
 * login below it.
 */
class PlNoSmsFrag : Fragment(), Bean {
    var isPrivacyChecked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pl_frag_no_sms_layout, container, false)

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
        view.findViewById<View>(R.id.btn_pl_other_login).setOnClickListener {
            // With the box unchecked, only a toast shows. Nothing is reported and the page stays
            // open.
            if (!isPrivacyChecked) {
                Toast.makeText(requireContext(), R.string.str_pl_privacy_unchecked, Toast.LENGTH_SHORT).show()
            } else {
                PhoneLoginHelper.mPlCallback?.onAuthTypeChanged(TYPE_HUAWEI)
                requireActivity().finish()
            }
        }
        view.findViewById<View>(R.id.btn_pl_sms_login).setOnClickListener {
            // onSwitchLogin launches PlNoteLoginActivity with type "sms_login", which is not
            // "dire_open", so the new activity opens on the phone page. When mPlCallback is null,
            // nothing is launched and this page only finishes.
            PhoneLoginHelper.mPlCallback?.onSwitchLogin("sms_login")
            requireActivity().finish()
        }
    }

    companion object {
        const val TYPE_HUAWEI = "huawei_login"
    }
}
