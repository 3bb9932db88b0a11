package com.media.picker.bean

import android.content.Context
import android.net.Uri
import com.media.picker.R

/** One media-store folder (bucket): its name, the uri of its newest image and its image count. */
data class MediaFolder(
    val folderName: String,
    val uri: Uri?,
    val fileCount: Int
) {
    /** Images at the storage root have no bucket name. */
    fun getFolderDisplayName(context: Context): String =
        folderName.ifEmpty { context.getString(R.string.mp_string_other_folder) }
}
