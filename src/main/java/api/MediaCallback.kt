package api

import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder

/** What the picker grid tells its screen. */
interface MediaCallback {
    fun onMediaSelected(imageMedia: ImageMedia)
    fun onMediaPreview(imageMedia: ImageMedia, position: Int)
    fun onFolderChanged(folder: MediaFolder, imageMedias: List<ImageMedia>)
}
