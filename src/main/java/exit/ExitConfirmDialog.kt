package exit

import android.app.Dialog
import android.content.Context

/** Asks before leaving; its cancel closes it (MultiActionClickListener 4). */
class ExitConfirmDialog(context: Context) : Dialog(context)
