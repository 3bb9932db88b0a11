/*
 * Builds a bottom-sheet dialog that lists watermark templates in a two-column grid and reports
 * which template type the user taps. show() takes the current type and a callback; a tap marks the
 * new selection, logs an analytics event, calls the callback and then dismisses the dialog, which
 * DialogDismissListener turns into onHideListener. The root view's global layout listener passes
 * each new panel height to heightListener, so a caller can fit its own layout to the sheet.
 */
package app.watermark

import android.content.Context
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import analytics.Analytics
import app.binding.RecyclerPanelBinding
import app.launch.Constants
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarolia.zsdksyxj.R
import divider.DividerBuilder

class WatermarkPickerDialog(context: Context, private val heightListener: ((height: Int) -> Unit)?) :
    ViewTreeObserver.OnGlobalLayoutListener {
    val dialog = BottomSheetDialog(context, R.style.BottomSheet)
    val binding: RecyclerPanelBinding
    private val adapter: WatermarkAdapter
    /**
     * Last height passed to heightListener; it starts at 0, so a layout with height 0 never
     * triggers a report.
     */
    private var lastHeight = 0

    /**
     * Replaced on every show() call and invoked with the tapped entry's type number.
     */
    var selectionCallback: ((Int) -> Unit)? = null
    /**
     * Called on any dismissal, whether from the close button or after a selection.
     */
    var onHideListener: (() -> Unit)? = null
    /**
     * Called right after dialog.show() inside show(), not from a dialog show listener.
     */
    var onShowListener: (() -> Unit)? = null

    init {
        // When screenshots are not allowed, FLAG_SECURE keeps the sheet's content out of
        // screenshots and screen recordings.
        if (!Constants.allowScreenshots) {
            dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        binding = RecyclerPanelBinding.inflate(dialog.layoutInflater)

        binding.close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)

        // A tap outside the sheet does not close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener(DialogDismissListener(this))

        // Two columns, spaced by the 16dp divider built below with edges shown.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)

        val divider = DividerBuilder(context).showEdges(true).size(16, TypedValue.COMPLEX_UNIT_DIP).build()

        binding.recyclerView.removeItemDecoration(divider)
        binding.recyclerView.addItemDecoration(divider)

        // List order sets grid order and does not follow the type numbers: type 15 sits second and
        // type 12 last. Each type value is what selectionCallback receives and what selectedType
        // is compared with.
        val list = listOf(
            Watermark(R.drawable.drawable_no_watermark, R.string.no_watermark, 0, -1),
            Watermark(R.drawable.drawable_custom_watermark, R.string.custom_watermark, 15, -1),
            Watermark(R.drawable.drawable_property_watermark, R.string.property_watermark, 1, -1),
            Watermark(R.drawable.drawable_acceptance_watermark, R.string.acceptance_watermark, 14, -1),
            Watermark(R.drawable.drawable_clock_watermark, R.string.clock_watermark, 2, -1),
            Watermark(R.drawable.drawable_manage_watermark, R.string.manage_watermark, 3, -1),
            Watermark(R.drawable.drawable_simple_check_in_watermark, R.string.simple_check_in_watermark, 4, -1),
            Watermark(R.drawable.drawable_patrol_watermark, R.string.patrol_watermark, 5, -1),
            Watermark(R.drawable.drawable_meeting_watermark, R.string.meeting_watermark, 6, -1),
            Watermark(R.drawable.drawable_coordinate_watermark, R.string.coordinate_watermark, 7, -1),
            Watermark(R.drawable.drawable_engineering_watermark, R.string.scene_watermark, 8, -1),
            Watermark(R.drawable.drawable_brand_watermark, R.string.brand_watermark, 9, -1),
            Watermark(R.drawable.drawable_logistics_watermark, R.string.logistics_watermark, 10, -1),
            Watermark(R.drawable.drawable_daily_clock_in, R.string.daily_clock_in, 11, -1),
            Watermark(R.drawable.drawable_delivered_watermark, R.string.delivered_watermark, 13, -1),
            Watermark(R.drawable.drawable_home_cleaning_watermark, R.string.home_cleaning_watermark, 12, -1),
        )

        adapter = WatermarkAdapter(list)
        // Sets the new selection and rebinds every row so only the tapped type's marker shows,
        // before logging and reporting.
        adapter.selectionListener = { watermark ->
            adapter.selectedType = watermark.type
            adapter.notifyDataSetChanged()
            val eventName = when(watermark.type) {
                // Event names are picked by type number alone: a tap on the type 9 entry logs
                // click_model_brand, and a type outside 0 to 15 would log unknown.
                0 -> "click_model_attendance"
                1 -> "click_model_engineering"
                2 -> "click_model_custom"
                3 -> "click_model_property"
                4 -> "click_model_patrol"
                5 -> "click_model_altitude"
                6 -> "click_model_meeting"
                7 -> "click_model_coordinate"
                8 -> "click_model_scene"
                9 -> "click_model_brand"
                10 -> "click_model_test"
                11 -> "click_model_clock"
                12 -> "click_model_cleaning"
                13 -> "click_model_delivered"
                14 -> "click_model_acceptance"
                15 -> "click_model_simple_check_in"
                else -> "unknown"
            }
            Analytics.showPage(2, "click", "btn", eventName)
            selectionCallback?.invoke(watermark.type)
            binding.recyclerView.post { dialog.dismiss() }
        }

        // Dismissal is posted, so it runs after this click has been handled. The selection
        // callback therefore always fires before onHideListener.
        binding.recyclerView.adapter = adapter

        // Registered for the dialog's lifetime and not removed here, so onGlobalLayout runs on
        // every layout pass of the panel.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * Sets the callback and the highlighted row before the dialog appears; a selectedType matching
     * no entry leaves every marker hidden.
     */
    fun show(selectedType: Int, selectionCallback: (Int) -> Unit) {
        this.selectionCallback = selectionCallback
        adapter.selectedType = selectedType
        adapter.notifyDataSetChanged()
        Analytics.showPage(2, "show", "page", "watermark_page")
        dialog.show()
        onShowListener?.invoke()
    }

    /**
     * Layout passes at 0, 620, 620 and 540 px call heightListener with 620 and then 540 only.
     */
    override fun onGlobalLayout() {
        if (lastHeight == binding.root.height) {
            return
        }
        lastHeight = binding.root.height

        heightListener?.invoke(lastHeight)
    }
}
