package com.quarolia.zsdksyxj.shot

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.subscribe.ui2.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarolia.zsdksyxj.R
import android.content.Context
import app.launch.Constants
import app.binding.RecyclerListBinding
import app.model.HeadTypeItem
import app.model.LayoutTypeItem
import app.shot.ui.SheetDismissListener

class LayoutConfigBottomSheet(
    val context: Context,
    private val onHeightChanged: ((Int) -> Unit)?
) : ViewTreeObserver.OnGlobalLayoutListener {
    var onLayoutChanged: ((limit: Int, modeId: Int, categoryOrdinal: Int) -> Unit)? = null
    var onShow: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    private var keyboardVisible = false

    val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
    var limit: Int = 10
    var countMode: LayoutTypeItem = LayoutTypeItem.SINGLE
    var category: HeadTypeItem = HeadTypeItem.NONE

    private var lastHeight = 0
    private var flag = false
    val binding: RecyclerListBinding

    init {
        // FLAG_SECURE is set only when Constants.allowScreenshots is false. It keeps the sheet out of
        // screenshots and screen recordings.
        if (!Constants.allowScreenshots) {
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        dialog.setOnDismissListener(SheetDismissListener(this))
        binding = initView()
        dialog.setContentView(binding.root)
        binding.closeIv.setOnClickListener(MultiActionClickListener(7, this))
        binding.recyclerList.layoutManager = LinearLayoutManager(binding.recyclerList.context)
        // The sheet listens to every layout pass of its own root to track height changes and
        // keyboard state.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    companion object {
        /**
         * Reports the current limit, countMode.id and category.id. Until they change, these are
         * 10, SINGLE and NONE.
         */
        fun notifySelection(sheet: LayoutConfigBottomSheet) {
            sheet.run {
                onLayoutChanged?.invoke(limit, countMode.id, category.id)
            }
        }

    }

    /**
     * Runs on every layout pass. It calls onHeightChanged only when the height differs, and
     * updates the header only when the keyboard state flips. Example: root height 2000 and visible
     * bottom 1200 give keypadHeight 800, which is above 300 (15%), so the keyboard counts as
     * shown.
     */
    override fun onGlobalLayout() {
        // Height check for the main view
        if (lastHeight != binding.root.height) {
            val newHeight = binding.root.height
            lastHeight = newHeight
            onHeightChanged?.invoke(newHeight)
        }

        // --- Keyboard Detection ---
        val r = Rect()
        // r will be populated with the size of the visible area
        binding.root.getWindowVisibleDisplayFrame(r)

        // Height of the root view
        val screenHeight: Int = binding.root.rootView.height

        // r.bottom is the coordinate of the visible window's bottom edge, which moves up when the keyboard is open.
        val keypadHeight: Int = screenHeight - r.bottom

        // The keyboard counts as visible when it covers more than 15% of the root height
        val isKeyboardVisible = keypadHeight > screenHeight * 0.15

        // Only react when the state changes
        if (this.keyboardVisible != isKeyboardVisible) {
            // Update the header item in the adapter
            (binding.recyclerList.adapter as? ConfigAdapter)?.let {
                // Find the header item
                val countItemIndex = it.items.indexOfFirst { item -> item is LayoutItem.Header }

                // An adapter without a Header item skips the update, but the keyboard state is
                // still recorded.
                if (countItemIndex != -1) {
                    val countItem = it.items[countItemIndex] as LayoutItem.Header
                    countItem.keyboardShown = isKeyboardVisible
                    it.notifyItemChanged(countItemIndex)
                }
            }

            // Stored last, so the next layout pass compares against the state the header was
            // given.
            this.keyboardVisible = isKeyboardVisible
        }
    }

    private fun initView(): RecyclerListBinding {
        val binding = RecyclerListBinding.inflate(dialog.layoutInflater)
        return binding
    }
}
