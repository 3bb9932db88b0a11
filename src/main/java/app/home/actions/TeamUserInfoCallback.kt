/*
 * Caches team user info only when the resource succeeded, but always passes the resource's data to
 * the callback, even after a failure.
 */
package app.home.actions

import app.media.Resource
import app.team.TeamUserStore
import com.quarolia.zsdksyxj.network.entity.TeamUserInfo

class TeamUserInfoCallback(
    val callback: (TeamUserInfo?) -> Unit
) : (Resource<TeamUserInfo?>) -> Unit {
    override fun invoke(resource: Resource<TeamUserInfo?>) {
        if (resource is Resource.ResourceSuccess) {
            TeamUserStore.setUserInfo(resource.data)
        }
        callback.invoke(resource.data)
    }
}
