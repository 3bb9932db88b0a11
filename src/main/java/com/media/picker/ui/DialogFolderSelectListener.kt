/*
 * Passes a chosen folder to the activity's media fragment, doing nothing while that fragment is
 * null.
 */
package com.media.picker.ui

import com.media.picker.bean.MediaFolder

class DialogFolderSelectListener(
    private val activity: DialogMediaPickerActivity
) : (MediaFolder) -> Unit {
    override fun invoke(folder: MediaFolder) {
        activity.mediaFragment?.selectFolder(folder)
    }
}
