package app.subscribe.ui2

import androidx.fragment.app.Fragment
import app.subscribe.dialog.LoadingDialog

/** Builds a page's loading dialog on first use. */
class LoadingDialogInit(private val fragment: Fragment) : () -> LoadingDialog {
    override fun invoke() = LoadingDialog(fragment.requireContext())
}
