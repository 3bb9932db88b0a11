/*
 * Base report view that inflates a subclass layout, finds its header and content containers, and
 * renders a list of extra items below the header as text blocks and image grids. Callers change
 * items, selectedTag or columnCount and then call rebuildItems or refreshSelectionHighlight.
 * setProperties swaps the header properties and fills the custom header rows. Edit state flows
 * through updateModifiedState, which compares against getInitialProperties and fires
 * onEditListener only when the result changes. startBlink and stopBlink share a lazily created
 * overlay and the running animation.
 */
package app.report.forms

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView

import com.quarolia.zsdksyxj.App
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

import com.bumptech.glide.Glide
import common.DynamicItem

import app.layout.PuzzleHeaderProperty
import app.home.actions.MultiClickListener
import app.media.DisplayUtils

import java.text.SimpleDateFormat
import java.util.Locale

abstract class ReportTemplateView @JvmOverloads constructor(context: PuzzleReportActivity, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Shows the group when at least one child is VISIBLE and sets it GONE otherwise. INVISIBLE
         * children count as hidden, and an empty group becomes GONE.
         */
        fun hideIfNoVisibleChildren(group: ViewGroup) {
            val hasVisibleChild = group.children.any { it.visibility == View.VISIBLE }
            group.visibility = if (hasVisibleChild) View.VISIBLE else View.GONE
        }
    }

    /**
     * When false, startBlink returns before touching the overlay.
     */
    open val isHighlightEnabled = true

    /**
     * init calls this, and bindViews calls the id getters, during superclass construction, so
     * overrides must not read subclass fields.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun getHeaderDefaultContainerId(): Int
    /**
     * Returns 0 unless overridden; setProperties skips custom rows when the lookup with this id
     * finds no view.
     */
    open fun getHeaderCustomContainerId(): Int = DEFAULT_FLAG
    abstract fun getContentContainerId(): Int

    var headerDefaultContainer: LinearLayout? = null
        protected set
    var headerCustomContainer: LinearLayout? = null
        protected set
    var contentContainer: LinearLayout? = null

    /**
     * Path of the selected image. rebuildItems and refreshSelectionHighlight draw a border on the
     * image whose tag equals it, and removeItemById compares it with an item id.
     */
    var selectedTag: String? = null
    var highlightView: View? = null
    var blinkAnimation: AlphaAnimation? = null
    /**
     * Last value reported through onEditListener; updateModifiedState fires only when hasChanges()
     * differs from it.
     */
    var modified = false
    var onExtraImageEditListener: ((DynamicItem.Image) -> Unit)? = null
    var onExtraTextEditListener: ((View, DynamicItem.CustomStyleItem) -> Unit)? = null
    var onEditListener: ((Boolean) -> Unit)? = null

    /**
     * Current header properties. setProperties replaces this with its own copy, and hasChanges
     * compares it index by index with getInitialProperties.
     */
    @JvmField
    protected var properties: MutableList<PuzzleHeaderProperty> = mutableListOf()
    /**
     * Extra content in display order; rebuildItems turns it into views, so changes here show only
     * after a rebuild.
     */
    val items = mutableListOf<DynamicItem>()
    /**
     * Number of images per grid row in rebuildItems. It must be at least 1, since chunked throws
     * for a size below 1.
     */
    var columnCount = 1

    /**
     * Inflation attaches the layout to this view before bindViews looks up the containers; a
     * layout id of 0 skips inflation.
     */
    init {
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true)
        }
        bindViews()
    }

    abstract fun getInitialProperties(): List<PuzzleHeaderProperty>

    open fun bindViews() {
        headerDefaultContainer = findViewById(getHeaderDefaultContainerId())
        headerCustomContainer = findViewById(getHeaderCustomContainerId())
        contentContainer = findViewById(getContentContainerId())

        // The content area gets a fixed background and a 16dp top margin; the margin applies only
        // when its layout params support margins.
        contentContainer?.setBackgroundColor(Color.parseColor("#FFF4F6FA"))
        val layoutParams = contentContainer?.layoutParams
        if (layoutParams is MarginLayoutParams) {
            layoutParams.topMargin = DisplayUtils.dpToPx(context, 16.0f)
            contentContainer?.layoutParams = layoutParams
        }
    }

    fun startBlink() {
        if (!isHighlightEnabled) return
        val header = headerDefaultContainer
        if (header == null) {
            stopBlink()
            return
        }

        if (header.visibility != VISIBLE) {
            stopBlink()
            return
        }

        // The overlay is excluded so it never counts as header content.
        val children = header.children.filter { it != highlightView }
        val hasVisibleChild = children.any { it.visibility == VISIBLE }

        if (!hasVisibleChild) {
            stopBlink()
            return
        }

        // The overlay is created once and reused. It sits in the header's parent, constrained to
        // the header's four edges with a 0x0 size (match constraints) and margins of -10dp. If the
        // parent is not a ConstraintLayout, no blink happens.
        if (highlightView == null) {
            val parent = header.parent as? ConstraintLayout ?: return
            val offset = DisplayUtils.dpToPx(context, 10f)
            
            val params = LayoutParams(0, 0)
            params.setMargins(-offset, -offset, -offset, -offset)
            params.topToTop = header.id
            params.bottomToBottom = header.id
            params.startToStart = header.id
            params.endToEnd = header.id
            
            val view = View(context).apply {
                id = View.generateViewId()
                layoutParams = params
                setBackgroundResource(R.drawable.bg_header_blink)
                visibility = GONE
            }
            highlightView = view
            parent.addView(view)
        }
        val view = highlightView ?: return
        view.visibility = VISIBLE

        // Cancels any blink already running so that a restart does not leave the old animation
        // attached. Its listener goes first, or its end would hide the overlay shown above.
        blinkAnimation?.setAnimationListener(null)
        blinkAnimation?.cancel()
        
        // Alpha 1 to 0 over 500ms, reversed and repeated 4 times, gives 5 runs (1→0, 0→1, 1→0,
        // 0→1, 1→0). That is 2.5s in total, ending at alpha 0, after which the end listener hides
        // the overlay.
        val anim = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = 4
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = GONE
                }
            })
        }
        blinkAnimation = anim
        view.startAnimation(anim)
    }

    /**
     * Cancels and drops the running animation and hides the overlay, which stays in the parent for
     * the next startBlink. Every access is null-checked, so calling it before any blink does
     * nothing.
     */
    fun stopBlink() {
        blinkAnimation?.cancel()
        blinkAnimation = null
        highlightView?.clearAnimation()
        highlightView?.visibility = GONE
    }

    /**
     * Notifies only on transitions, so repeated calls with no net change fire nothing.
     */
    fun updateModifiedState() {
        val hasChanges = hasChanges()

        if (modified != hasChanges) {
            modified = hasChanges
            onEditListener?.invoke(hasChanges)
        }
    }

    open fun hasChanges(): Boolean {
        // If there are any extra items, it means the user has edited the report.
        if (items.isNotEmpty()) return true

        // Example: initial [date, title] against current [date with a new timestamp, same title]
        // gives false. A hidden title, a changed title value or a different list size gives true.
        // Labels are not compared.
        val initial = getInitialProperties()
        if (properties.size != initial.size) return true

        properties.forEachIndexed { index, current ->
            val original = initial[index]
            if (current.id != "date" && (current.value != original.value || current.isVisible != original.isVisible)) return true
        }
        
        return false
    }

    /**
     * The stored copy is updated and the edit state checked before the header rows are rebuilt.
     * Only non-default properties marked visible get a row here, in list order, and they replace
     * any earlier rows.
     */
    open fun setProperties(newProperties: List<PuzzleHeaderProperty>) {
        properties = newProperties.toMutableList()
        updateModifiedState()

        
        val customProperties = newProperties.filter { !it.isDefault }
        val customContainer = headerCustomContainer
        if (customContainer != null) {
            customContainer.removeAllViews()
            customProperties.filter { it.isVisible }.forEach { prop ->
                customContainer.addView(createTextRow(customContainer, prop.label, prop.value))
            }
        }
    }

    /**
     * Builds one row from key and value through a string resource format, as 16sp black text with
     * a 4dp top gap.
     */
    open fun createTextRow(parent: LinearLayout, key: String, value: String): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = DisplayUtils.dpToPx(context, 4f)
            }
            text = App.application.getString(R.string.report_item_format, key, value)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.BLACK)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * The pattern comes from resources and the locale is fixed to Locale.CHINA, not the device
     * locale. DateFormat.format treats the Long as epoch milliseconds, and a fresh formatter per
     * call means none is shared between calls.
     */
    open fun formatDate(timestamp: Long): String {
        val pattern = App.application.getString(R.string.template_date_format)
        return SimpleDateFormat(pattern, Locale.CHINA).format(timestamp)
    }

    fun getCurrentImageCount(): Int {
        return items.count { it is DynamicItem.Image }
    }

    /**
     * Rebuilds every child of the content container from items while keeping the scroll position
     * of the nearest NestedScrollView ancestor. With updateState false, the edit state is left
     * untouched.
     */
    fun rebuildItems(updateState: Boolean) {
        val container = contentContainer ?: return
        // Walks up the parent chain to the first NestedScrollView; scrollY stays 0 when there is
        // none.
        var scrollView: NestedScrollView? = null
        var p = container.parent
        while (p != null) {
            if (p is NestedScrollView) {
                scrollView = p
                break
            }
            p = (p as? View)?.parent
        }
        val scrollY = scrollView?.scrollY ?: 0
        
        // Hold the current height while the children are rebuilt so the scroll position is not lost.
        val height = container.height
        // A height of 0, as before the first layout, leaves the minimum height unchanged.
        if (height > 0) {
            container.minimumHeight = height
        }

        contentContainer?.removeAllViews()

        // The index is advanced by hand because the image branch consumes a whole run of items at
        // once.
        var index = 0
        while (index < items.size) {
            val item = items[index]

            // A text item becomes a clickable vertical block. The title (18sp, fake bold) and
            // subtitle (14sp) are each added only when non-empty, and the subtitle's 4dp gap
            // applies only under a title.
            if (item is DynamicItem.CustomStyleItem) {
                val textLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = DisplayUtils.dpToPx(context, 16f)
                    }
                    setOnClickListener(ExtraTextClickListener(this@ReportTemplateView, this, item))
                }
                if (item.title.isNotEmpty()) {
                    textLayout.addView(
                        TextView(context).apply {
                            text = item.title
                            includeFontPadding = false
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                            setTextColor(Color.BLACK)
                            paint.isFakeBoldText = true
                        }
                    )
                }

                if (item.subtitle.isNotEmpty()) {
                    textLayout.addView(
                        TextView(context).apply {
                            text = item.subtitle
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            setTextColor(Color.BLACK)
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                if (item.title.isNotEmpty()) {
                                    topMargin = DisplayUtils.dpToPx(context, 4f)
                                }
                            }
                        }
                    )
                }
                contentContainer?.addView(textLayout)
                index++
            } else if (item is DynamicItem.Image) {
                // Consecutive images are laid out together as a grid.
                val imageItems = mutableListOf<DynamicItem.Image>()
                // Example with columnCount 2: items [text, img, img, img, text] yield a text
                // block, rows [img, img] and [img, empty], then a text block.
                while (index < items.size && items[index] is DynamicItem.Image) {
                    imageItems.add(items[index] as DynamicItem.Image)
                    index++
                }

                val margin = DisplayUtils.dpToPx(context, 10f)
                val strokeWidth = DisplayUtils.dpToPx(context, 2f)
                val strokeColor = Color.parseColor("#0091FF")
                var rowIndex = 0

                // Rows after the first in a run get an 8dp top gap.
                imageItems.chunked(columnCount).forEach { rowData ->
                    val row = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            if (rowIndex > 0) {
                                topMargin = DisplayUtils.dpToPx(context, 8f)
                            }
                        }
                    }

                    // Every row has columnCount cells of weight 1, so widths are equal. Missing
                    // cells in the last row stay as empty grey frames that keep the columns
                    // aligned.
                    repeat(columnCount) { colIndex ->
                        val cellItem = rowData.getOrNull(colIndex)

                        val cell = FrameLayout(context).apply {
                            setBackgroundColor(Color.parseColor("#F5F5F5"))
                            layoutParams = LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                weight = 1f
                                if (colIndex > 0) {
                                    marginStart = margin
                                }
                            }


                            if (cellItem != null) {
                                val isSelected = selectedTag == cellItem.path
                                
                                // The path is stored as the tag so refreshSelectionHighlight can
                                // match it later. A selected image gets a transparent foreground
                                // with a 2dp stroke, and the image itself is loaded by Glide from
                                // url.
                                val imageView = ImageView(context).apply {
                                    
                                    tag = cellItem.path
                                    
                                    layoutParams = FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    adjustViewBounds = true
                                    scaleType = ImageView.ScaleType.FIT_CENTER
                                    if (isSelected) {
                                        foreground = GradientDrawable().apply {
                                            shape = GradientDrawable.RECTANGLE
                                            setColor(Color.TRANSPARENT)
                                            setStroke(strokeWidth, strokeColor)
                                        }
                                    } else {
                                        foreground = null
                                    }
                                }
                                
                                Glide.with(context).load(cellItem.url).fitCenter().into(imageView)

                                addView(imageView)

                                setOnClickListener(MultiClickListener(1, this@ReportTemplateView, cellItem))
                            }
                        }

                        row.addView(cell)
                    }

                    contentContainer?.addView(row)
                    rowIndex++
                }
            }
        }
        
        if (updateState) {
            updateModifiedState()
        }
        
        // After the next layout pass, the listener removes itself so it runs only once. It then
        // releases the pinned minimum height and scrolls back to the saved position.
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                container.minimumHeight = 0
                scrollView?.scrollTo(0, scrollY)
            }
        })
    }

    /**
     * Removes every item with this id, duplicates included, then rebuilds and updates the edit
     * state. The rebuild happens even when nothing matched.
     */
    fun removeItemById(id: String) {
        if (selectedTag == id) {
            selectedTag = null
        }
        items.removeAll { it.id == id }
        rebuildItems(true)
    }

    /**
     * Resets the current template to its initial state.
     */
    open fun reset(updateItems: (List<PuzzleHeaderProperty>) -> Unit) {
        // Items and columnCount are cleared before setProperties, so its hasChanges check sees the
        // initial state. modified is then forced false and onEditListener is called with false
        // even if it already was. updateItems receives the stored copy of the initial properties.
        val initial = getInitialProperties()
        items.clear()
        columnCount = 1
        setProperties(initial)
        rebuildItems(true)
        modified = false
        onEditListener?.invoke(false)
        updateItems(properties)
    }

    /**
     * Applied to the default header container only; nothing happens when that container was not
     * found.
     */
    fun setOnHeaderClickListener(listener: OnClickListener) {
        headerDefaultContainer?.setOnClickListener(listener)
    }

    /**
     * Refreshes the selection highlight border for all image items in the content container.
     */
    fun refreshSelectionHighlight() {
        // Updates borders in place, without rebuilding or reloading images. Text blocks are
        // skipped because their children are TextViews, not ViewGroups; empty grid cells are
        // skipped because they have no child at index 0. The stroke here must match the one in
        // rebuildItems.
        val container = contentContainer ?: return

        for (i in 0 until container.childCount) {
            val row = container.getChildAt(i) as? LinearLayout ?: continue

            for (j in 0 until row.childCount) {
                val cell = row.getChildAt(j) as? ViewGroup ?: continue
                val imageView = cell.getChildAt(0) as? ImageView ?: continue

                val path = imageView.tag as? String ?: continue

                val isSelected = selectedTag == path
                val foregroundDrawable = if (isSelected) {
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(Color.TRANSPARENT)
                        setStroke(DisplayUtils.dpToPx(context, 2f), Color.parseColor("#0091FF"))
                    }
                } else null

                imageView.foreground = foregroundDrawable
            }
        }
    }
}
