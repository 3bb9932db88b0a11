package selection

import com.media.picker.bean.ImageMedia

interface SelectionListener {
    fun onItemSelected(media: ImageMedia, isSelect: Boolean)
    fun onSelectionCleared()
}
