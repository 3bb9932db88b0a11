/*
 * Handles media fragment events for a DialogMediaPickerActivity by updating that activity's bottom
 * bar, selection strip, title and list padding. Selection events read the fragment's config and
 * the shared SelectionManager count. Preview requests open PreviewImageMediaActivity, and folder
 * changes retitle the header.
 */
package com.media.picker.ui

import android.view.View
import app.picker.ui.ImageMediaFragment
import selection.SelectionManager
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import api.MediaCallback

class DialogPickerCallback(
    private val activity: DialogMediaPickerActivity,
    private val fragment: ImageMediaFragment
) : MediaCallback {
    override fun onMediaSelected(imageMedia: ImageMedia) {
        val config = fragment.config ?: return
        // A null config ends the call before any view changes. Single-select mode only hides the
        // bottom bar and leaves the count and padding untouched.
        if (config.singleSelect) {
            activity.viewBinding.bottomView.visibility = View.GONE
        } else {
            activity.adapter?.notifyDataSetChanged()
            if (SelectionManager.count() > 0) {
                activity.viewBinding.bottomView.visibility = View.VISIBLE
                activity.viewBinding.confirm.text = fragment.getString(R.string.string_select_done, SelectionManager.count(), fragment.config?.maxCount ?: 3)

                // The list's bottom padding uses the larger dimension while the bar is shown and
                // the smaller one once it is hidden.
                val padding = fragment.resources.getDimension(R.dimen.mp_dp_140)
                activity.mediaFragment?.viewBinding?.recyclerView?.setPadding(0, 0, 0, padding.toInt())
            } else {
                activity.viewBinding.bottomView.visibility = View.GONE
                val padding = fragment.resources.getDimension(R.dimen.mp_dp_12)
                activity.mediaFragment?.viewBinding?.recyclerView?.setPadding(0, 0, 0, padding.toInt())
            }
        }
    }

    override fun onMediaPreview(
        imageMedia: ImageMedia,
        position: Int
    ) {
        // Only the tapped item is passed and position is unused. A missing config gives a limit of
        // 3.
        PreviewImageMediaActivity.Launcher.start(
            context = activity,
            medias = mutableListOf(imageMedia),
            limitCount = fragment.config?.maxCount ?: 3
        )
    }

    override fun onFolderChanged(
        folder: MediaFolder,
        imageMedias: List<ImageMedia>
    ) {
        activity.viewBinding.title.text = folder.getFolderDisplayName(activity)
    }
}
