package dialogs

import android.app.Dialog
import android.content.Context

/** A subscribe prompt whose button runs [clickAction] and closes it (app/subscribe/ui2/MultiActionClickListener2's last case). */
class SubDialog(context: Context) : Dialog(context) {
    var clickAction: (() -> Unit)? = null
}
