/*
 * Holds one watermark entry: its kind, editable text and visibility, plus a modified flag and
 * optional Uri.
 */
package watermark

import android.net.Uri

data class WatermarkProperty(
    val type: PropertyType,
    var value: String,
    var isShow: Boolean = true,
    val isModified: Boolean = false,
    val uri: Uri? = null
) {
    override fun toString(): String =
        "Property(type=$type, value=$value, isShow=$isShow, isModified=$isModified, uri=$uri)"
}
