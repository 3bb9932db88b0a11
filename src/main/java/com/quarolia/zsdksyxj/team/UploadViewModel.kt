package com.quarolia.zsdksyxj.team

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.Resource
import app.media.UploadResult
import app.media.launchResponse
import app.team.TeamSession
import com.quarolia.zsdksyxj.network.request.UploadRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Puts the photos taken in a team into the team's photo list. */
class UploadViewModel : ViewModel() {
    /** Sends the JPEG at [path] with the watermark's [text]; [callback] hears the end on the main thread. */
    fun upload(teamId: Long, path: String, text: String, callback: (UploadResult) -> Unit) {
        viewModelScope.launchResponse({
            val image = withContext(Dispatchers.IO) { Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP) }
            TeamSession.api.uploadTeamPhoto(UploadRequest(teamId, image, text))
        }) { result ->
            callback(if (result is Resource.ResourceSuccess) UploadResult.Success else UploadResult.Failure(result.error!!))
        }
    }
}
