package com.quarolia.zsdksyxj.team.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.Resource
import app.media.launchRequest
import app.media.launchResponse
import app.team.TeamSession
import app.team.TeamUserStore
import com.quarolia.zsdksyxj.network.entity.TeamUserInfo
import com.quarolia.zsdksyxj.team.PhotosInfo

/** The user's team (members come with the user) and its photo list, from the team server. */
class MyTeamViewModel : ViewModel() {
    val userInfo = MutableLiveData<TeamUserInfo>()
    val photos = MutableLiveData<List<PhotosInfo.Photo>>()

    fun load() {
        viewModelScope.launchRequest({ TeamUserStore.refresh() }) {
            if (it is Resource.ResourceSuccess) userInfo.value = it.data as TeamUserInfo
        }
        loadPhotos(1, System.currentTimeMillis())
    }

    /** The [page]th page of the photos taken before [time]. */
    fun loadPhotos(page: Int, time: Long) {
        viewModelScope.launchResponse({ TeamSession.api.getTeamPhotoList(time, page, PAGE_SIZE) }) {
            if (it is Resource.ResourceSuccess) photos.value = (it.data as PhotosInfo).list
        }
    }

    /** Removes the member [userId] (the manager's right), then reloads. */
    fun removeMember(userId: Long, callback: (Resource<Any?>) -> Unit) {
        viewModelScope.launchResponse({ TeamSession.api.removeTeamMember(mapOf("userId" to userId)) }) {
            if (it is Resource.ResourceSuccess) load()
            callback(it)
        }
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
