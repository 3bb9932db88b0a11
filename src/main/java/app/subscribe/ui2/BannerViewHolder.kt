package app.subscribe.ui2

import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleImageBinding

/** One banner page: its image. */
class BannerViewHolder(val binding: SimpleImageBinding) : RecyclerView.ViewHolder(binding.root)
