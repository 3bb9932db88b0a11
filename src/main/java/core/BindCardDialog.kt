package core

import android.text.Editable
import android.text.TextWatcher

/** Watches the code field: the submit button works once a code is typed. */
class BindCardDialog(private val binding: BindCardParams) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.btnGetSubmit.isEnabled = !s.isNullOrBlank()
    }
}
