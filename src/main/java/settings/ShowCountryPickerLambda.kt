/*
 * Shows CustomServiceDialog with source setting, then reports the custom-service click and
 * behavior events.
 */
package settings

import android.view.View
import app.bindphone.LoginCallbackAdapter
import app.service.CustomServiceDialog

class ShowCountryPickerLambda(
  private val settingFragment: SettingFragment
) : (View) -> Unit {
   override fun invoke(it: View) {
      val activity = settingFragment.activity
      // activity is nullable, so a detached fragment skips the dialog but still reports both
      // events.
      if (activity != null) {
        val countryPickerDialog =
          CustomServiceDialog(activity)
        countryPickerDialog.source = "setting"
        countryPickerDialog.show()
      }

    LoginCallbackAdapter.reportCustomServiceClick("setting")
    LoginCallbackAdapter.reportCustomServiceBehavior("setting")
  }
}
