/*
 * Opens a private SharedPreferences file, named by the subclass, while the base constructor runs
 * and before subclass fields are set.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.base.subscribe.SubInitManager

abstract class PreferencesBase {

    abstract val prefsName: String

    val prefs: SharedPreferences =
        SubInitManager.appContext.getSharedPreferences(
            prefsName,
            Context.MODE_PRIVATE
        )
}
