package com.quarolia.zsdksyxj.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pay.sku.SubscriptionHelper
import kotlinx.coroutines.launch
import app.api.TeamApi
import app.team.TeamSession

/** State the home screen shares with the watermark views and the puzzle report. */
class HomeViewModel : ViewModel() {
    /**
     * The time the watermark and the report dates show when one was chosen; empty means the
     * current time.
     */
    val currentTime = MutableLiveData<Long>()

    /** The user the pay SDK answered last (null: none); the home screen shows the VIP crown from it. */
    val stateLiveData = MutableLiveData<Any?>()

    /** Loads the user again and posts the answer to [stateLiveData]. */
    fun refresh() {
        viewModelScope.launch { stateLiveData.value = SubscriptionHelper.loadUser() }
    }

    /** The team server's API. */
    val teamApiHolder: Lazy<TeamApi> = lazy { TeamSession.api }

    companion object {
        @JvmStatic
        val instance: HomeViewModel by lazy { HomeViewModel() }
    }
}
