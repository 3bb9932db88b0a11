package com.media.picker.bean

import android.net.Uri

/** One image of the media store. */
data class ImageMedia(
    val uri: Uri?,
    val path: String?,
    val folderName: String,
    val width: Int,
    val height: Int
)
