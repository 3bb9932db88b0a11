package app.dialog

import android.app.Dialog
import android.content.Context

/** The dialog that withdraws the privacy consent; its cancel goes through app/subscribe/dialog/DialogClickListener 2. */
class RevocationDialog(context: Context) : Dialog(context)
