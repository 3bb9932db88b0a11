/*
 * ViewModel holding a TeamApi whose loadPayState calls logoutUser on it and then
 * DynamicItem.refresh, in that order, and which exposes a read-only state flow that starts at
 * null.
 */
package com.quarolia.zsdksyxj.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.TeamApi
import common.DynamicItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingFragmentVM(
    val payApi: TeamApi
) : ViewModel() {
    private val _uiState = MutableStateFlow<Any?>(null)
    val uiState = _uiState.asStateFlow()

    private val _isLoggingOut = MutableLiveData<Boolean>(false)

    suspend fun loadPayState() {
        payApi.logoutUser()
        DynamicItem.refresh()
    }
}
