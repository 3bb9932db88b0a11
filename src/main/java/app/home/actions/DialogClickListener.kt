/*
 * Click listener whose type picks one of three dialog actions. The first and second objects are
 * cast to what each branch needs. Type 0 undoes the last shot, type 1 focuses a name field and
 * opens the keyboard, and any other type submits a team join code.
 */
package app.home.actions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import analytics.Analytics
import app.binding.FrameEditTextBinding
import android.app.Dialog
import app.dialog.ConfirmDialog
import shotconfig.ShotConfigData
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity

class DialogClickListener(
    val type: Int,
    val first: Any,
    val second: Any
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (type) {
            0 -> {
                val activity = first as HomeActivity
                val trackableDialog = second as Dialog
                Analytics.track(2, "click", "btn", "revocation_sure")
                // An empty list is left unchanged instead of throwing, so a repeated click after
                // every shot is gone does no harm.
                ShotConfigData.shots.removeLastOrNull()
                val tabs = activity.binding.boxStackLayout
                // The guard keeps currentIndex from going below zero; the index is decremented
                // before enableBox receives it.
                if (tabs.currentIndex > 0) {
                    tabs.enableBox(--tabs.currentIndex, false)
                }
                // Passes whether any shots remain after the removal.
                activity.updateRestoreGroup(!ShotConfigData.shots.isEmpty())
                trackableDialog.dismiss()
            }
            1 -> {
                val dialog = first as ConfirmDialog
                val ctx = second as Context
                val activity = ctx as Activity
                val nameInput = dialog.binding.name
                // Focusability is set first because requestFocus has no effect on a view that
                // cannot take focus; the cursor then goes to the end of the text.
                nameInput.isFocusable = true
                nameInput.isFocusableInTouchMode = true
                nameInput.requestFocus()
                nameInput.setSelection(nameInput.text.length)
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Runs after requestFocus because the keyboard is shown only for the focused view.
                inputManager.showSoftInput(nameInput, 0)
            }
            else -> {
                val itemBinding = first as FrameEditTextBinding
                val activity = second as TeamPayActivity
                Analytics.track(2, "click", "btn", "ck_join_team_on_dialog")
                val code = itemBinding.editText.text.toString()
                // Blank or whitespace-only codes send no join request.
                if (code.isBlank().not()) {
                    val model = activity.viewModel
                    model.joinTeam(code, TeamPayActivity.JoinTeamCallback(activity))
                }
            }
        }
    }

}
