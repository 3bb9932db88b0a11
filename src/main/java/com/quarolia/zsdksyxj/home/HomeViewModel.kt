package com.quarolia.zsdksyxj.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.TeamApi
import app.team.TeamSession

/** State the home screen shares with the watermark views and the puzzle report. */
class HomeViewModel : ViewModel() {
    /**
     * The time the watermark and the report dates show when one was chosen; empty means the
     * current time.
     */
    val currentTime = MutableLiveData<Long>()

    /** The team server's API. */
    val teamApiHolder: Lazy<TeamApi> = lazy { TeamSession.api }

    companion object {
        @JvmStatic
        val instance: HomeViewModel by lazy { HomeViewModel() }
    }
}
