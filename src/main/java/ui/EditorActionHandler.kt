package ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.quarolia.zsdksyxj.shot.ConfigAdapter

/**
 * "Done" on the shot count keyboard: drops the input's focus, which commits the count, and closes
 * the keyboard.
 */
class EditorActionHandler(private val holder: ConfigAdapter.HeaderViewHolder) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        holder.binding.input.clearFocus()
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        return true
    }
}
