package com.media.picker

import com.media.picker.bean.ImageMedia

/** Receives the images chosen in the picker. */
interface MediaPickCallback {
    fun onPicked(imageMedias: ArrayList<ImageMedia>)
}
