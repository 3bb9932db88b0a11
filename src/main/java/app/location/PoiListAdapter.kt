/*
 * Shows a fixed list of TencentPoi places as two-line rows and passes each row's place, together
 * with this adapter, to the listener that handles its tap.
 */
package app.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameTwoTextBinding
import app.camera.ClickListener
import com.tencent.map.geolocation.TencentPoi

/** The places near the current fix, by name and address; a tap hands the place to onItemClick. */
class PoiListAdapter(private val items: List<TencentPoi>) : RecyclerView.Adapter<PoiListAdapter.Holder>() {
    var onItemClick: ((TencentPoi) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(FrameTwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val poi = items[position]
        holder.binding.firstText.text = poi.name
        holder.binding.secondText.text = poi.address
        // Each bind sets a new listener that holds the place bound now, so a recycled row never
        // keeps the place it showed before.
        holder.binding.root.setOnClickListener(ClickListener(1, this, poi))
    }

    override fun getItemCount() = items.size

    /**
     * Keeps the binding, so binding a row reaches both text views without looking them up.
     */
    class Holder(val binding: FrameTwoTextBinding) : RecyclerView.ViewHolder(binding.root)
}
