package dialog

import android.content.Context
import android.os.Bundle
import app.binding.TextOnlyDuplicateBinding
import app.subscribe.ui2.BaseDialog
import com.common.pay.R

/** Asks a user who has not ticked the login agreements to accept them (`dialog_ua_privacy`); agreeing runs [onAgree]. */
class PrivacyDialog(context: Context, private val onAgree: () -> Unit) : BaseDialog(context, R.style.AppDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TextOnlyDuplicateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvContent.setText(R.string.str_pl_privacy_unchecked)
        binding.tvYes.setOnClickListener {
            dismiss()
            onAgree()
        }
        binding.tvNo.setOnClickListener { dismiss() }
    }
}
