/*
 * Click handler that finishes the fragment's host activity.
 */
package settings

import android.view.View

class FinishActivityLambda(private val settingFragment: SettingFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    settingFragment.requireActivity().finish()
  }
}
