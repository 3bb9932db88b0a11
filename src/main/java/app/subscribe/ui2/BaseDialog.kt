package app.subscribe.ui2

import android.app.Dialog
import android.content.Context

/** The subscribe dialogs' base: a plain dialog in the given theme; each subclass sets its content in onCreate. */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
