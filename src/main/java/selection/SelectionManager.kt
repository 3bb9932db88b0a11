package selection

import com.media.picker.bean.ImageMedia

/** The images chosen in the open picker session. */
object SelectionManager {
    @JvmField
    val selectedMedias = ArrayList<ImageMedia>()

    var selectionListener: SelectionListener? = null

    fun count() = selectedMedias.size

    fun select(media: ImageMedia) {
        if (media !in selectedMedias) selectedMedias.add(media)
        selectionListener?.onItemSelected(media, true)
    }

    fun remove(media: ImageMedia) {
        selectedMedias.remove(media)
        selectionListener?.onItemSelected(media, false)
    }
}
