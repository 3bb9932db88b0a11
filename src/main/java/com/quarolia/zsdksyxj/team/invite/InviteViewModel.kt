package com.quarolia.zsdksyxj.team.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.Resource
import app.media.launchResponse
import app.team.TeamSession
import com.quarolia.zsdksyxj.network.entity.ShareInfo

/** The team's share info (code and invitation text) as the team server gives it. */
class InviteViewModel : ViewModel() {
    val shareInfo = MutableLiveData<Resource<ShareInfo?>>()

    fun load() {
        viewModelScope.launchResponse({ TeamSession.api.getTeamShare() }) {
            @Suppress("UNCHECKED_CAST")
            shareInfo.value = it as Resource<ShareInfo?>
        }
    }
}
