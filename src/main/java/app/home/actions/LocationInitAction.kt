/*
 * Starts location tracking by handing the home activity plus a LocationUpdateCallback and a
 * RefreshOnStringCallback to LocationHelper.start.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.location.LocationHelper

internal class LocationInitAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        LocationHelper.start(
            activity,
            LocationUpdateCallback(activity),
            RefreshOnStringCallback(activity)
        )
    }
}
