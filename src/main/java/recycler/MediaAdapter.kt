/*
 * A grid adapter over medias that loads each thumbnail and shows a numbered check mark for
 * selected images. The selected list is shared with the caller, and toggle changes it in place. A
 * toggle rebinds every item with a payload, so only the check marks change, and then it reports to
 * onSelect.
 */
package recycler

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.media.picker.PickerConfig
import com.media.picker.R
import com.media.picker.bean.ImageMedia

/**
 * The picker grid. Tapping an image calls onClick; tapping its check mark adds it to or removes it
 * from selected (refused with a hint past config.maxCount) and calls onSelect.
 */
class MediaAdapter(
    val config: PickerConfig,
    private val selected: ArrayList<ImageMedia>
) : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {
    /**
     * The caller fills this list and notifies the adapter itself.
     */
    val medias = ArrayList<ImageMedia>()
    var onSelect: ((ImageMedia, Int, Boolean) -> Unit)? = null
    var onClick: ((ImageMedia, Int) -> Unit)? = null

    /** Rebinds every item; a payload rebinds only the check marks. */
    fun notifyDataDiffChanged(payload: Bundle?) = notifyItemRangeChanged(0, itemCount, payload)

    override fun getItemCount() = medias.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MediaViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_media_picker, parent, false)
    )

    /**
     * Any payload skips the thumbnail reload and rebinds only the check mark.
     */
    override fun onBindViewHolder(holder: MediaViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else bindCheck(holder, medias[position])
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val media = medias[position]
        Glide.with(holder.thumb).load(media.uri).centerCrop().into(holder.thumb)
        bindCheck(holder, media)
        // The position is read at tap time rather than captured, so it stays right after items
        // move.
        holder.itemView.setOnClickListener { onClick?.invoke(media, holder.bindingAdapterPosition) }
        holder.check.setOnClickListener { toggle(it, media, holder.bindingAdapterPosition) }
    }

    private fun bindCheck(holder: MediaViewHolder, media: ImageMedia) {
        // The shown number is the 1-based place in selected, so with selected [B, A] item A shows
        // "2".
        val index = selected.indexOf(media)
        // In single-select mode the check mark is hidden, so toggle cannot be reached.
        holder.check.visibility = if (config.singleSelect) View.GONE else View.VISIBLE
        holder.check.isSelected = index >= 0
        holder.check.text = if (index >= 0) "${index + 1}" else ""
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggle(view: View, media: ImageMedia, position: Int) {
        val isSelect = media !in selected
        // Only adding is limited; removing always works. With maxCount 9 and 9 already selected, a
        // tenth add shows the hint and changes nothing.
        if (isSelect && selected.size >= config.maxCount) {
            val message = view.context.getString(R.string.string_limit_hint, config.maxCount.toString())
            Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
            return
        }
        if (isSelect) selected.add(media) else selected.remove(media)
        // The numbers on the other check marks shift too.
        notifyDataDiffChanged(Bundle())
        // isSelect is true for an add and false for a removal, and the rebind has already been
        // requested.
        onSelect?.invoke(media, position, isSelect)
    }

    class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views must exist in the item layout, or their fields end up null.
         */
        val thumb: ImageView = view.findViewById(R.id.media_thumb)
        val check: TextView = view.findViewById(R.id.media_check)
    }
}
