/*
 * Hosts the watermark property editor in a bottom sheet dialog and reports the sheet's height to
 * its caller. The dialog and binding are built once in init, and show() installs a fresh adapter
 * and opens the dialog. After a post, show() sets scrollCheckPending, so each later global layout
 * toggles the list scrollbar and calls updateSheetHeight. That method calls onHeightChanged only
 * when the height differs from currentHeight. updateItem and setBrandImage change a matching item
 * in the adapter's list in place and refresh it.
 */
package watermark.edit

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity2
import app.binding.RecyclerTextBinding
import app.launch.Constants
import app.media.DisplayUtils
import app.subscribe.ui.ActionClickListener
import app.subscribe.ui.MultiClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import divider.DividerBuilder
import drawable.DividerDrawable
import watermark.PropertyType
import com.quarolia.zsdksyxj.R

class WatermarkEditor(
    private val context: BaseActivity2, private val onHeightChanged: ((Int) -> Unit)?
) : ViewTreeObserver.OnGlobalLayoutListener {

    val dialog: BottomSheetDialog
    val binding: RecyclerTextBinding

    init {
        val theme = R.style.BottomSheetDialog
        dialog = BottomSheetDialog(context, theme)

        // Block screenshots of the sheet unless they are allowed.
        if (!Constants.allowScreenshots) {
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        binding = RecyclerTextBinding.inflate(dialog.layoutInflater)
        binding.closeView.setOnClickListener(MultiClickListener(4, this))
        dialog.setContentView(binding.root)
        // Outside touches do not cancel the sheet, and DismissListener receives this editor when
        // the dialog closes.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener(DismissListener(this))

        // Registered once for the editor's lifetime; onGlobalLayout returns at once until show()'s
        // posted callback sets scrollCheckPending.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * False from the start of show() until its posted callback runs, so layouts during the opening
     * pass are ignored.
     */
    var scrollCheckPending = false

    override fun onGlobalLayout() {
        if (!scrollCheckPending) return

        val recyclerView = binding.recyclerView
        val extent = recyclerView.computeVerticalScrollExtent()
        // Extent is zero before the list is measured, so the scrollbar is left as is then;
        // afterwards it is shown only when content is taller than the visible area.
        if (extent > 0) {
            val range = recyclerView.computeVerticalScrollRange()
            recyclerView.isVerticalScrollBarEnabled = range > extent
        }

        updateSheetHeight()
    }

    /**
     * Caps the list height at what remains of totalHeight after title, subtitle, padding and
     * margins, with a floor of 120dp. For example, at 3 px per dp with subtitle 60, title 80 and
     * padding 40, the reserved height is 60+80+40+18+60=258, so totalHeight 1500 gives 1242.
     * totalHeight 500 gives 242, which is raised to 360.
     */
    fun fitListToHeight(totalHeight: Int) {
        val subtitleHeight = binding.subtitleView.height
        val titleHeight = binding.titleView.height
        // A zero height means the header views are not laid out yet, so the work is deferred to a
        // PostLayoutRunnable holding totalHeight.
        if (subtitleHeight == 0 || titleHeight == 0) {
            binding.root.post(PostLayoutRunnable(this, totalHeight))
            return
        }

        val verticalPadding = binding.root.run { paddingTop + paddingBottom }
        val titleToListMargin = DisplayUtils.dpToPx(context, 6f)
        val sheetProvidedPadding = DisplayUtils.dpToPx(context, 20f)

        val reservedHeight = subtitleHeight + titleHeight + verticalPadding +
            titleToListMargin + sheetProvidedPadding

        val maxHeight = totalHeight - reservedHeight

        val minHeight = DisplayUtils.dpToPx(context, 120f)

        val finalHeight = maxHeight.coerceAtLeast(minHeight)

        val layoutParams =
            binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        // The cap goes through the ConstraintLayout params, and requestLayout applies it.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.matchConstraintMaxHeight = finalHeight

        binding.recyclerView.requestLayout()
    }

    /**
     * -1 cannot equal a measured or default height, so the first updateSheetHeight after show()
     * always reports.
     */
    var currentHeight = -1

    fun updateSheetHeight() {
        val bottomSheet = dialog.findViewById<View>(com.hjq.shape.R.id.design_bottom_sheet) ?: return

        val screenHeight = DisplayUtils.getScreenHeight(context)
        // Fallback used while the sheet has no height yet; for example, a 2340 px screen gives
        // 2340*860/1560 = 1290.
        val defaultHeight = (screenHeight * 860f / 1560f).toInt()
        val actualHeight = bottomSheet.height.takeIf { it > 0 } ?: defaultHeight
        // Skipping equal heights keeps repeated global layouts from calling onHeightChanged again
        // with the same value.
        if (actualHeight == currentHeight) return

        currentHeight = actualHeight
        onHeightChanged?.invoke(actualHeight)
    }

    var onVisibilityChanged: ((Boolean) -> Unit)? = null

    var hasPendingEdit = false

    fun show(
        list: ArrayList<EditItem>, openEditCallback: OpenEditCallback,
        itemModifyCallback: (List<EditItem>) -> Unit
    ) {
        // Resets the tracking state, so a reopened sheet ignores layouts until the post below and
        // reports its height again.
        scrollCheckPending = false
        currentHeight = -1

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val itemDecoration = DividerBuilder(context).run {
                drawable = DividerDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.color_dcdcdc)))
                marginStart = DisplayUtils.dpToPx(context, 16f)
                marginEnd = DisplayUtils.dpToPx(context, 20f)
                build()
            }
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
            // ItemModifyCallback gets the same list instance that the adapter edits, so
            // itemModifyCallback can be handed the current items.
            adapter = EditAdapter(
                list,
                ItemOpenCallback(openEditCallback),
                ItemModifyCallback(list, itemModifyCallback)
            )
        }

        binding.titleView.setOnClickListener(ActionClickListener(5, this))
        dialog.show()

        // Falls back to the binding root if the dialog has no window.
        val view = dialog.window?.decorView ?: binding.root
        view.post {
            // Start tracking the sheet height once the dialog is laid out.
            scrollCheckPending = true
            updateSheetHeight()
        }
    }

    /**
     * Writes text into the first item of the given type and marks it modified; a null isShow keeps
     * its current visibility.
     */
    fun updateItem(type: PropertyType, text: String, isShow: Boolean?) {
        with(binding.recyclerView) {
            val adapter = adapter as EditAdapter
            val list = adapter.items
            val itemData = list.find { it.type == type }
            itemData?.let {
                it.value = text
                it.isModified = true
                if (isShow != null) {
                    it.isShow = isShow
                }
            }
            adapter.notifyItemChanged(list.indexOf(itemData))
            adapter.onDataChanged()
        }
    }

    companion object {

        @JvmStatic
        fun setBrandImage(editor: WatermarkEditor, uri: Uri?) {
            val binding = editor.binding
            with(binding.recyclerView) {
                val adapter = adapter as EditAdapter
                val list = adapter.items
                val itemData = list.find { it.type == PropertyType.BrandImage }
                itemData?.let {
                    it.uri = uri
                    it.isModified = true
                }
                adapter.notifyItemChanged(list.indexOf(itemData))
                adapter.onDataChanged()
            }
        }

    }
}
