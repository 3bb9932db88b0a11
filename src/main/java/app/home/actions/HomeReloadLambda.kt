/*
 * Reopens the album picker on the home activity when invoked.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

class HomeReloadLambda(
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.openAlbumPicker()
    }
}
