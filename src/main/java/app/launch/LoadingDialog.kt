/*
 * A non-cancelable dialog whose content comes from BindingFactory. Tapping the label cancels it
 * and then runs onCancelCallback if one is set.
 */
package app.launch

import android.app.Dialog
import app.binding.SingleTextBinding
import com.quarolia.zsdksyxj.home.HomeActivity

internal class LoadingDialog(context: HomeActivity) : Dialog(context, 2132082989) {
    var onCancelCallback: (() -> Unit)? = null

    private val binding: Lazy<SingleTextBinding> = lazy(BindingFactory(this))

    init {
        // Reading binding.value here forces inflation during construction.
        setContentView(binding.value.root)
        setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        binding.value.labelText.setOnClickListener {
            cancel()
            onCancelCallback?.invoke()
        }
    }
}
