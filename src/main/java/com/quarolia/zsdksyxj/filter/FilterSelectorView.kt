/*
 * Shows a horizontal list built from a fixed set of five filters and keeps the current one in
 * selected. Each bind draws the row's mark and the name's selected state from that value and
 * attaches a click listener that carries it. select stores the new type, rebinds every row and
 * only then calls the listener set through setOnItemClickListener, so the caller is told after the
 * list already shows the new choice.
 */
package com.quarolia.zsdksyxj.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterItem
import app.filter.SelectionClickListener
import com.quarolia.zsdksyxj.R
import effects.FilterType

/**
 * The row of preview filters shown in filter mode. A tap on another filter than the selected one
 * selects it and reports its position and type.
 */
class FilterSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * The list order fixes each row's position: NONE is index 0, and the position handed to the
     * listener is an index into this list.
     */
    private val items = listOf(
        FilterItem(FilterType.NONE, R.drawable.zsdk_app_ic_empty_filter, "原图"),
        FilterItem(FilterType.WARM, R.drawable.zsdk_app_f_t_w, "暖色"),
        FilterItem(FilterType.COOL, R.drawable.zsdk_app_f_t_c, "冷色"),
        FilterItem(FilterType.GRAY, R.drawable.zsdk_app_f_t_b, "黑白"),
        FilterItem(FilterType.VIVID, R.drawable.zsdk_app_f_t_s, "鲜艳")
    )
    /**
     * Starts as NONE, so the first row is marked before any tap.
     */
    private var selected = FilterType.NONE
    private var onItemClick: ((Int, FilterType) -> Unit)? = null
    /**
     * Declared before init, so it already exists when init attaches it, because Kotlin runs
     * initializers and init blocks in file order.
     */
    private val adapter = FilterAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_filter_selector, this, true)
        findViewById<RecyclerView>(R.id.rv_filter).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Qualified because inside apply a bare adapter names the RecyclerView's own property.
            adapter = this@FilterSelectorView.adapter
        }
    }

    fun setOnItemClickListener(listener: (Int, FilterType) -> Unit) {
        onItemClick = listener
    }

    private fun select(position: Int, type: Any) {
        selected = type as FilterType
        // Rebinds all five rows so the old mark hides and the new one shows, and every row's
        // listener is rebuilt with the new selection.
        adapter.notifyDataSetChanged()
        onItemClick?.invoke(position, selected)
    }

    private inner class FilterAdapter : RecyclerView.Adapter<FilterHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FilterHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: FilterHolder, position: Int) {
            val item = items[position]
            holder.icon.setImageResource(item.iconRes)
            holder.name.text = item.nameRes
            holder.name.isSelected = item.filterType == selected
            holder.mark.visibility = if (item.filterType == selected) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener(SelectionClickListener(selected, item, ::select, position, 0))
        }
    }

    private class FilterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_filter)
        val name: TextView = view.findViewById(R.id.tv_filter)
        val mark: View = view.findViewById(R.id.iv_filter_selected)
    }
}
