/*
 * Keeps the loaded images, the folders and the selected folder, and publishes the latest action
 * through a StateFlow that starts at null. The fragment writes with setValue and collects state.
 */
package app.picker.ui

import androidx.lifecycle.ViewModel
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class MediaViewModel : ViewModel() {

    var selectedFolder: MediaFolder? = null

    val images = ArrayList<ImageMedia>()
    val folders = ArrayList<MediaFolder>()

    private val mutableState = MutableStateFlow<MediaAction?>(null)
    val state = mutableState.asStateFlow()

    /**
     * StateFlow drops a value equal to the current one, so re-sending an equal action notifies no
     * collector.
     */
    fun setValue(action: MediaAction) {
        mutableState.value = action
    }

    sealed class MediaAction {
        init {
            System.currentTimeMillis()
        }
        data class LoadMediaAction(val imageMedias: MutableList<ImageMedia>, val folders: MutableList<MediaFolder>) : MediaAction()
        data class SelectMediaAction(val imageMedias: MutableList<ImageMedia>, val selectFolder: MediaFolder) : MediaAction()
    }

}
