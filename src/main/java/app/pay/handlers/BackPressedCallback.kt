package app.pay.handlers

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.common.pay.ui.SubMultiProductsFragment
import com.common.pay.ui.SubRetentionActivity

/**
 * Back on the plans page: the page's own exit dialog when it has one, else the retention screen
 * replaces the page.
 */
class BackPressedCallback(private val fragment: SubMultiProductsFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val exitDialog = fragment.createExitRetainDialog()
        if (exitDialog != null) {
            exitDialog.show(fragment.childFragmentManager, "exit_retain")
            return
        }
        val activity = fragment.activity ?: return
        activity.startActivity(Intent(activity, SubRetentionActivity::class.java))
        activity.finish()
    }
}
