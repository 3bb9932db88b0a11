/*
 * Builds the SingleTextBinding that LoadingDialog uses as its lazy initializer. It inflates the
 * puzzle dialog layout and checks that three required text views exist. It then returns the root
 * together with the label view.
 */
package app.launch

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.SingleTextBinding
import com.quarolia.zsdksyxj.R

internal class BindingFactory(private val owner: LoadingDialog) : () -> SingleTextBinding {
    override fun invoke(): SingleTextBinding {
        val viewInflated = owner.layoutInflater.inflate(R.layout.dialog_puzzle, null, false)
        // 依次校验必需的子 View，缺失时抛出带资源名的异常
        var missingId = com.hjq.shape.R.id.content
        if (ViewBindings.findChildViewById<AppCompatTextView>(viewInflated, com.hjq.shape.R.id.content) != null) {
            missingId = R.id.label_text
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(viewInflated, R.id.label_text)
            if (textView != null) {
                missingId = com.hjq.shape.R.id.title
                if (ViewBindings.findChildViewById<AppCompatTextView>(viewInflated, com.hjq.shape.R.id.title) != null) {
                    // The root is cast to ConstraintLayout, and the binding keeps only the root
                    // and the label view.
                    val rootView = viewInflated as ConstraintLayout
                    return SingleTextBinding(rootView, textView)
                }
            }
        }
        val resourceName = viewInflated.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
