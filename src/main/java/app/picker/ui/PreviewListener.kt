package app.picker.ui

import com.media.picker.ui.PreviewImageMediaActivity
import selection.SelectionManager

/** Shows the page number and whether the image on the page is selected. */
class PreviewListener(
    private val activity: PreviewImageMediaActivity,
    private val fragment: PreviewImageFragment
) {
    fun onPageSelected(position: Int) {
        val medias = fragment.adapter.mediaList
        activity.position = position
        activity.binding.index.text = "${position + 1}/${medias.size}"
        activity.binding.selectCheck.isSelected = SelectionManager.selectedMedias.contains(medias[position])
    }
}
