/*
 * This adapter shows one row per page config, places that config's own styleView inside the row
 * and adds a function area whose buttons depend on the config. The view type equals the position,
 * so onCreateViewHolder knows which config a new row belongs to. Each bind re-attaches the
 * styleView if it has moved and rebuilds the function area, and add-picture and add-text clicks go
 * to the caller's lambdas with the row position and config.
 */
package app.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class SectionAdapter(
    val items: List<PuzzlePageConfig>,
    val onHeaderClick: (Int, PuzzlePageConfig) -> Unit,
    val onAddPicClick: (Int, PuzzlePageConfig) -> Unit,
    val onAddTextClick: (Int, PuzzlePageConfig) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the function area container so binding does not look it up again.
     */
    class ItemViewHolder(
        view: View,
        val functionAreaContainer: FrameLayout,
        val items: List<PuzzlePageConfig>
    ) : RecyclerView.ViewHolder(view)

    /**
     * Each position is its own view type, so position 3 creates a holder from items[3], and
     * holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_section_editor, parent, false)
        val container = view.findViewById<LinearLayout>(R.id.roof_content_item_container)
        val functionArea = view.findViewById<FrameLayout>(R.id.function_area_container)

        // 动态添加配置视图到容器
        val config = items[viewType]
        val settingView = config.styleView
        // A view can have only one parent, so the styleView is detached from any earlier row
        // before it is added here.
        if (settingView.parent != container) {
            (settingView.parent as? ViewGroup)?.removeView(settingView)
        }
        settingView.setOnHeaderClickListener(ConfigClickListener(this, viewType, config))
        // -1 makes the width match the parent and -2 makes the height wrap the content.
        container.addView(settingView, LinearLayout.LayoutParams(-1, -2))

        return ItemViewHolder(view, functionArea, items)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ItemViewHolder
        if (position in vh.items.indices) {
            val styleView = vh.items[position].styleView
            val container = vh.itemView.findViewById<LinearLayout>(R.id.roof_content_item_container)

            // 将配置视图添加到布局中
            if (styleView.parent != container) {
                (styleView.parent as? ViewGroup)?.removeView(styleView)
                container.addView(styleView, LinearLayout.LayoutParams(-1, -2))
            }
        }

        val config = vh.items[position]
        updateFunctionContainerForItem(vh, position, config, onAddPicClick, onAddTextClick)
    }

    private fun updateFunctionContainerForItem(
        holder: ItemViewHolder, position: Int, config: PuzzlePageConfig,
        onAddPicClick: (Int, PuzzlePageConfig) -> Unit,
        onAddTextClick: (Int, PuzzlePageConfig) -> Unit
    ) {
        val container = holder.functionAreaContainer
        // 清空容器
        container.removeAllViews()

        // 根据参数动态inflate布局
        /**
         * 底部图片文字操作模块：
         *   1. 有文本按钮和插图按钮：allowAddText=true 且 styleView 有子控件
         *   2. 只有插图按钮：allowAddText=true 且 styleView 没有子控件
         *   3. 不显示：allowAddText=false
         */
        val layoutRes = if (config.isAllowAddText) {
            // The choice rests on the page's items: allowAddText with two items picks the layout
            // with both text and picture buttons, and with no items only the picture layout.
            if (config.styleView.items.isNotEmpty()) {
                // 有文本按钮和插图按钮
                R.layout.layout_function_with_text
            } else {
                // 只有插图按钮
                R.layout.layout_function_only_image
            }
        } else {
            // 不显示任何按钮
            R.layout.layout_function_none
        }

        val inflater = LayoutInflater.from(container.context)
        val layout = inflater.inflate(layoutRes, container, false)
        container.addView(layout, FrameLayout.LayoutParams(-1, -1))

        // 设置点击监听
        layout.findViewById<View?>(R.id.btn_add_pic)?.setOnClickListener {
            onAddPicClick(position, config)
        }
        layout.findViewById<View?>(R.id.btn_add_text)?.setOnClickListener {
            onAddTextClick(position, config)
        }
    }
}
