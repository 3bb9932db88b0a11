/*
 * Shows a full-width, wrap-height popup that lists media folders, each row with a center-cropped
 * thumbnail, a display name and a file count. The adapter reads the folders property on every
 * count and bind, so the list stays empty until folders is assigned. A row click goes through
 * FolderClickListener, which dismisses the popup and passes the chosen folder to onFolderSelected.
 * A click on the surrounding container only dismisses the popup.
 */
package app.picker.ui

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.binding.FolderItemBinding
import app.picker.binding.FolderPopupBinding
import com.bumptech.glide.Glide
import com.media.picker.R
import com.media.picker.bean.MediaFolder
import decoration.GridSpacingDecoration

class FolderPopupWindow(context: AppCompatActivity) : PopupWindow(context) {
    val binding: FolderPopupBinding
    var onFolderSelected: ((MediaFolder) -> Unit)? = null
    var folders: List<MediaFolder>? = null

    init {
        binding = FolderPopupBinding.inflate(LayoutInflater.from(context))
        contentView = binding.getRoot()
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // A drawable of color 0 makes the popup background fully transparent.
        setBackgroundDrawable(ColorDrawable(0))
        // Being focusable lets the popup take key input, so Back closes it.
        setFocusable(true)
        binding.recyclerView.adapter = FolderAdapter()
        val layoutManager = LinearLayoutManager(binding.recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.setLayoutManager(layoutManager)
        if (binding.recyclerView.itemDecorationCount > 0) {
            for (index in 0 until binding.recyclerView.itemDecorationCount) {
                binding.recyclerView.removeItemDecorationAt(index)
            }
        }
        // The dividers between rows use the line_grey_E6 color resource.
        val builder = GridSpacingDecoration.DecorationBuilder(
            binding.recyclerView.context
        )
        builder.setDividerDrawable(ColorDrawable(binding.recyclerView.context.getColor(R.color.line_grey_E6)))
        val verticalDivider = GridSpacingDecoration(builder)

        binding.recyclerView.addItemDecoration(verticalDivider)
        // Tapping the container outside the list dismisses the popup.
        binding.container.setOnClickListener(ClickHandler(0, this))
    }
    inner class FolderAdapter() :
        RecyclerView.Adapter<FolderViewHolder>() {
        override fun getItemCount(): Int {
            // Null folders count as an empty list, so the popup shows no rows.
            return folders?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_media_picker_directory, parent, false)
            return FolderViewHolder(FolderItemBinding.bind(view))
        }

        override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
            // Binding does nothing while folders is null.
            folders?.let { folders ->
                val folder = folders[position]
                Glide.with(holder.itemView.context).load(folder.uri).centerCrop()
                    .into(holder.binding.thumbnail)
                val folderName = folder.getFolderDisplayName(holder.itemView.context)
                holder.binding.name.text = folderName
                // The count text comes from the mp_string_media_count format, filled in with
                // fileCount.
                val size = holder.itemView.context.resources.getString(
                    R.string.mp_string_media_count,
                    folder.fileCount
                )
                holder.binding.count.text = size
                // Each bind makes a fresh listener that captures the current list and position, so
                // a recycled row reports the folder it now shows.
                holder.itemView.setOnClickListener(
                    FolderClickListener(
                        this@FolderPopupWindow,
                        folders,
                        position
                    )
                )
            }

        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the thumbnail, name and count views
     * directly.
     */
    class FolderViewHolder(binding: FolderItemBinding): RecyclerView.ViewHolder(binding.root) {
        val binding: FolderItemBinding = binding
    }
}
