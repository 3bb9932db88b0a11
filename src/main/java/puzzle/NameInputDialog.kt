package puzzle

import android.view.View

/** Names the puzzle from a view: its button asks for the name (MultiActionClickListener 8). */
class NameInputDialog(val anchorView: View) {
    /** The name typed last. */
    var name: String? = null
}
