package com.quarolia.zsdksyxj.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State the home screen shares with the watermark views and the puzzle report. */
class HomeViewModel : ViewModel() {
    /**
     * The time the watermark and the report dates show when one was chosen; empty means the
     * current time.
     */
    val currentTime = MutableLiveData<Long>()

    companion object {
        @JvmStatic
        val instance: HomeViewModel by lazy { HomeViewModel() }
    }
}
