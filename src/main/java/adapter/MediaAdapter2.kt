/*
 * Shows SelectionManager's shared selection list as square, center-cropped thumbnails loaded by
 * Glide. The adapter keeps no list of its own, so its owner must notify it after the selection
 * changes.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.media.DisplayUtils
import com.bumptech.glide.Glide
import selection.SelectionManager

/** The strip of the images selected so far, in selection order. */
class MediaAdapter2 : RecyclerView.Adapter<MediaAdapter2.ThumbViewHolder>() {
    var showCamera = false

    override fun getItemCount() = SelectionManager.selectedMedias.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbViewHolder {
        // 56 dp is converted to pixels for the screen's density, so thumbnails keep the same
        // physical size on every screen.
        val size = DisplayUtils.dpToPx(parent.context, 56f)
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ThumbViewHolder(image)
    }

    override fun onBindViewHolder(holder: ThumbViewHolder, position: Int) {
        // Positions index selectedMedias directly, matching getItemCount, which reads the same
        // list.
        Glide.with(holder.image).load(SelectionManager.selectedMedias[position].uri).centerCrop().into(holder.image)
    }

    class ThumbViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
