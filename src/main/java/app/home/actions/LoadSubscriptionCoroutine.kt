/*
 * Suspends while the team API held by the view model fetches user info.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeViewModel

suspend fun loadSubscription(model: HomeViewModel) =
        model.teamApiHolder.value.getUserInfo()
