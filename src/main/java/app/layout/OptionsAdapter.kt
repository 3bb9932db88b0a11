/*
 * Adapter for a list of layout options in which the single row at selectedIndex shows the
 * highlighted title color and selected image. Rows are recycled, so getView resets every visual
 * state on each call.
 */
package app.layout

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

/**
 * 用于显示布局选项的 Adapter
 */
class OptionsAdapter(context: PuzzleReportActivity, private val items: List<LayoutItem>, var selectedIndex: Int) : BaseAdapter() {

    private val context: Context = context
    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any = items[position]
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView reuse means a row may still carry another option's selected state, which is
        // why selection, color and image are set on both branches below.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_layout_option, parent, false)

        val item = items[position]
        // An index outside the list highlights no row.
        val isSelected = position == selectedIndex

        view.setSelected(isSelected)

        val title = view.findViewById<TextView>(R.id.title)
        val option = view.findViewById<ImageView>(R.id.option)
        title.setVisibility(View.VISIBLE)
        title.setText(context.getString(item.titleRes))
        title.setSelected(isSelected)
        if (isSelected) {
            // Example: with selectedIndex 2, row 2 gets this fixed color and imgResSelected, and
            // every other row gets black text and imgResUnselected.
            title.setTextColor(Color.parseColor("#FF3B6CFD"))
        } else {
            title.setTextColor(Color.BLACK)
        }
        option.setImageResource(if (isSelected) item.imgResSelected else item.imgResUnselected)
        return view
    }
}
