/*
 * Receives the picker's result and stores the first picked image's URI string as the path of the
 * editor item whose id matches this image item. It then rebuilds the editor's items.
 */
package app.layout

import common.DynamicItem
import app.report.forms.ReportTemplateView
import com.media.picker.MediaPickCallback
import com.media.picker.bean.ImageMedia

class ImagePickCallback(
    private val editor: ReportTemplateView,
    private val item: DynamicItem.Image,
) : MediaPickCallback {

    override fun onPicked(imageMedias: ArrayList<ImageMedia>) {
        // An empty result or a null URI returns here, leaving the editor unchanged.
        val primary = imageMedias.firstOrNull()?.uri ?: return
        val uriString = primary.toString()
        val target = editor.items.firstOrNull { it.id == item.id } as? DynamicItem.Image
        target?.path = uriString
        if (editor.selectedTag == item.id) editor.selectedTag = null
        editor.rebuildItems(true)
    }
}
