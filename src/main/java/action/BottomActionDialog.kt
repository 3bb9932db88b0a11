package action

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet whose action runs [callback] and closes it (MultiActionClickListener 2). */
class BottomActionDialog(context: Context) : BottomSheetDialog(context) {
    var callback: (() -> Unit)? = null
}
