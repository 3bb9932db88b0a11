/*
 * Shows an account binding prompt whose body text has a tappable span over the VIP instruction
 * phrase inside the title string. The confirm button uses DialogClickListener type 0, which runs
 * mListener and then dismisses. The cancel button uses ActionClickListener type 0, which only
 * dismisses. Finally the window gets bottom padding.
 */
package app.subscribe.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import app.subscribe.ui2.AccountBindBinding
import app.subscribe.ui2.AppContext
import app.subscribe.ui2.BaseDialog
import app.subscribe.ui2.LinkSpan
import app.subscribe.ui2.OpenLoginAction

class AccountBindDialog(val ctx: Context, val mListener: OpenLoginAction) :
    BaseDialog(ctx, R.style.CustomDialog) {
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewBind: AccountBindBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBind = AccountBindBinding.inflate(layoutInflater)
        setContentView(viewBind.root)
        val vipIns = context.getString(R.string.string_vip_instruction)
        val text = SpannableString(
            context.getString(
                R.string.str_account_bind_info_title,
                vipIns
            )
        )
        val span = LinkSpan(this)
        // The title string must contain vipIns so that start is a valid index; the span then
        // covers exactly that phrase.
        val start = text.indexOf(vipIns)
        val end = start + vipIns.length
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBind.tvBindBody.apply {
            // A transparent highlight hides the tap flash on the link, and LinkMovementMethod lets
            // the span receive taps.
            highlightColor = ContextCompat.getColor(this@AccountBindDialog.context, R.color.transparent)
            setText(text)
            movementMethod = LinkMovementMethod.getInstance()
        }
        viewBind.tvToBind.setOnClickListener(DialogClickListener( 0, this@AccountBindDialog))
        viewBind.tvBindCancel.setOnClickListener(ActionClickListener( 0, this@AccountBindDialog))

        // 20dp bottom padding on the window
        window?.decorView?.let {
            // Rounds dp to whole pixels, so at density 2.625, 20 gives 52.5 + 0.5 = 53 px.
            val padding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    AppContext.context.resources.displayMetrics
                ).run {
                    (this + 0.5f).toInt()
                }
            it.setPadding(0, 0, 0, padding)
        }
    }
}
