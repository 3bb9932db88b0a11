/*
 * A ViewHolder whose item view is the binding's root; it keeps the adapter and the binding.
 */
package app.subscribe.ui2

import androidx.recyclerview.widget.RecyclerView
import support.SubscribeAdapter

class SubscribeItemViewHolder(val adapter: SubscribeAdapter, val itemViewBind: LoginAlterBinding) : RecyclerView.ViewHolder(itemViewBind.root)
