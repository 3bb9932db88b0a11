/*
 * Runs a report editor screen with three parts: a horizontal template strip, a page list holding
 * one template view per PuzzleType, and a subtitle that opens a column-layout overlay. initView
 * sets these up in a fixed order. After that, configurePage reads selectedIndex and pageIndex to
 * rebuild the chosen page with a column count. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy. A sticky payment event shows a loading dialog and a phone-binding
 * login, then consumes the event. The companion helpers request storage permission before picking
 * images and show a bottom text-entry dialog.
 */
package com.quarolia.zsdksyxj.report

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseActivity2
import app.bindphone.BindPhoneHelper
import app.binding.ListScreenBinding
import app.clicks.ReportClickRouter
import app.layout.ContentUpdateHandler
import app.layout.CustomTextDialog
import app.layout.ExitConfirmClickHandler
import app.layout.ExtraImageEditAction
import app.layout.FieldFactory
import app.layout.HeaderClickAction
import app.layout.ImageLimitAction
import app.layout.ItemCheckedChangedAction as PageEditAction
import app.layout.LayoutItem
import app.layout.PermissionCheckAction as BehaviorCallback
import app.layout.PuzzleDateUpdater
import app.layout.PuzzlePageConfig
import app.layout.PuzzleType
import app.layout.ReportOpenLambda
import app.layout.SectionAdapter
import app.layout.ShowAddTextDialogAction as FieldEditAction
import app.layout.TemplateAdapter
import app.layout.TemplateItem
import app.layout.TemplateSelectAction
import app.layout.TitleTextBuilder
import app.media.ViewUtils
import app.permission.PermissionGroups
import app.permission.PermissionRequest
import app.report.forms.BlankCustomTemplateView
import app.report.forms.DailyLogView
import app.report.forms.MeetingMinutesThreeView
import app.report.forms.MeetingMinutesTwoView
import app.report.forms.MeetingNoticeView
import app.report.forms.PropertyReportView
import app.report.forms.ReportTemplateView
import app.report.forms.WeeklyReportView
import app.report.forms.WorkLogTwoView
import app.report.forms.WorkLogView
import app.subscribe.dialog.LoadingDialog as SubscribeLoadingDialog
import com.base.subscribe.widget.StatusBar
import com.common.pay.bean.PaySuccessWithoutLoginEvent
import com.product.base.ui.AppToolBar
import com.quarolia.zsdksyxj.App
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeViewModel
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retain.LoadingDialog

class PuzzleReportActivity : BaseActivity2() {

    /**
     * Assigned only in setupTemplateSelector, so reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var templateAdapter: TemplateAdapter
    /**
     * Inflates with a null parent and attachToRoot false, then looks up each required child in
     * turn. The first missing child stops the chain and falls through to the exception below. The
     * root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    val binding: ListScreenBinding by lazy {
        val rootView = layoutInflater.inflate(R.layout.activity_puzzle_report_page_layout, null, false)
        // Id of the view currently looked up, reported when it is missing
        var id = R.id.bottomTemplateRec
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
        if (recyclerView != null) {
            id = R.id.bottomTemplateRecTopLine
            val separator = ViewBindings.findChildViewById<View>(rootView, id)
            if (separator != null) {
                id = R.id.btnSave
                val emptyText = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (emptyText != null) {
                    id = R.id.contentRec
                    val secondaryRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
                    if (secondaryRecyclerView != null) {
                        id = R.id.layout_popup_container
                        val container = ViewBindings.findChildViewById<FrameLayout>(rootView, id)
                        if (container != null) {
                            id = R.id.layout_popup_list
                            val optionList = ViewBindings.findChildViewById<ListView>(rootView, id)
                            if (optionList != null) {
                                id = R.id.layout_popup_overlay
                                val divider = ViewBindings.findChildViewById<View>(rootView, id)
                                if (divider != null) {
                                    id = R.id.statusBar
                                    // The status bar is only checked for presence; it is not
                                    // passed into the binding.
                                    if (ViewBindings.findChildViewById<StatusBar>(rootView, id) != null) {
                                        id = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<AppToolBar>(rootView, id)
                                        if (toolbar != null) {
                                            id = R.id.tv_layout_selector
                                            val subtitle = ViewBindings.findChildViewById<TextView>(rootView, id)
                                            if (subtitle != null) {
                                                return@lazy ListScreenBinding(
                                                    rootView as ConstraintLayout,
                                                    recyclerView,
                                                    separator,
                                                    emptyText,
                                                    secondaryRecyclerView,
                                                    container,
                                                    optionList,
                                                    divider,
                                                    toolbar,
                                                    subtitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, so id still holds that view's id. For
        // example, if btnSave is missing, the message names R.id.btnSave rather than any later id.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * One page per PuzzleType in enum order, so an index here matches the same index in
     * templateItems. Each template gets the view that shows its own fields.
     */
    val contentItems: List<PuzzlePageConfig> by lazy {
        // The views take this activity as their context, so this lazy value must first be read
        // once the activity exists. The when is exhaustive over the enum, so a new PuzzleType
        // fails to compile until it gets a branch.
        PuzzleType.values().map { type ->
            val template: ReportTemplateView = when (type) {
                PuzzleType.WORK_REPORT_ONE -> PropertyReportView(this, null)
                PuzzleType.WORK_LOG_ONE -> WorkLogView(this, null)
                PuzzleType.WORK_LOG_TWO -> WorkLogTwoView(this, null)
                PuzzleType.MEETING_MINUTES_ONE -> MeetingNoticeView(this, null)
                PuzzleType.MEETING_MINUTES_TWO -> MeetingMinutesTwoView(this, null)
                PuzzleType.MEETING_MINUTES_THREE -> MeetingMinutesThreeView(this, null)
                PuzzleType.DAILY_REPORT_ONE -> DailyLogView(this, null)
                PuzzleType.WEEKLY_REPORT_ONE -> WeeklyReportView(this, null)
                PuzzleType.BLANK_CUSTOM -> BlankCustomTemplateView(this, null)
            }
            // The same property list goes to the view and into the config, and the enabled flag is
            // copied from the type.
            val properties = FieldFactory.fieldsFor(type)
            template.setProperties(properties)
            PuzzlePageConfig(type, template, properties, type.enabled)
        }
    }
    /**
     * Starts at the first template and is given to TemplateAdapter as its initial selection.
     */
    var selectedIndex = INITIAL_INDEX
    /**
     * Zero-based index of the chosen column layout in options; the page gets pageIndex + 1
     * columns.
     */
    var pageIndex = 0
    /**
     * Created on the first payment event and reused for later ones.
     */
    var loadingDialog: LoadingDialog? = null

    val templateItems: List<TemplateItem> by lazy {
        // Built in the same enum order as contentItems, so the same index means the same type in
        // both lists.
        PuzzleType.values().map { TemplateItem(it) }
    }

    /**
     * The column layouts in the order of their column counts, so option index + 1 is the count.
     */
    val options by lazy {
        // Three entries, so pageIndex runs from 0 to 2 and the page gets 1 to 3 columns.
        listOf(LayoutItem.MEETING_LAYOUT, LayoutItem.WORK_LAYOUT, LayoutItem.PLAN_LAYOUT)
    }

    val subscribeLoadingDialog by lazy { SubscribeLoadingDialog(this) }

    /**
     * First access to binding happens here, and that access inflates the layout.
     */
    override fun createContentView() = binding.root

    /**
     * The order matters. setupSubtitle already calls configurePage, which reads contentItems, so
     * the first page is built with one column before the content list gets its adapter. The edit
     * listeners are attached after the adapter exists.
     */
    override fun initView() {
        setupToolbar()
        setupEmptyHint()
        setupTemplateSelector()
        setupSubtitle()
        setupContentList()
        attachContentStateListeners()
        observeDateUpdates()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(R.string.str_puzzle_report)
            // Back presses go through ExitConfirmClickHandler instead of finishing the activity
            // directly.
            setBackListener(ExitConfirmClickHandler(this@PuzzleReportActivity))
        }
    }

    private fun setupEmptyHint() {
        binding.emptyText.apply {
            paint.isFakeBoldText = true
            // Taps are routed through ViewUtils with a 1000 ms interval to ReportOpenLambda.
            ViewUtils.setClickWithInterval(1000L, this, ReportOpenLambda(this, this@PuzzleReportActivity))
        }
    }

    private fun setupTemplateSelector() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter starts with the item at selectedIndex marked, which is index 0 at launch.
        templateAdapter = TemplateAdapter(templateItems, selectedIndex, TemplateSelectAction(this))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = templateAdapter
    }

    private fun setupSubtitle() {
        // Toggles the option list overlay, with the options and the current one marked.
        binding.subtitle.setOnClickListener(ReportClickRouter(4, this))
        // Shows the up arrow, matching the closed overlay at launch.
        updateSubmitIcon(false)
        // The first build passes refresh false.
        configurePage(false)
    }

    private fun setupContentList() {
        binding.rvSection.apply {
            // Reports no horizontal scrolling, so users cannot drag between pages.
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean = false
            }
            adapter = SectionAdapter(
                contentItems,
                HeaderClickAction(this),
                ExtraImageEditAction(this@PuzzleReportActivity),
                FieldEditAction(this, this@PuzzleReportActivity)
            )
        }
    }

    private fun attachContentStateListeners() {
        contentItems.forEachIndexed { index, item ->
            item.styleView.onEditListener = PageEditAction(index, this, item.styleView)
            // Clears the flag and then calls the listener with false, so every page starts
            // reported as unmodified.
            item.styleView.modified = false
            item.styleView.onEditListener?.invoke(false)
        }
        // Highlights the first page's header; nothing happens when there are no templates.
        contentItems.firstOrNull()?.styleView?.startBlink()
    }

    private fun observeDateUpdates() {
        val dateUpdater = PuzzleDateUpdater(this)
        HomeViewModel.instance.currentTime.observe(this, Observer(dateUpdater))
    }

    fun configurePage(refresh: Boolean) {
        val pageCount = contentItems.size
        // An out-of-range selection leaves every page untouched. For example, selectedIndex 2 and
        // pageIndex 0 rebuild the third template with one column.
        if (selectedIndex in 0 until pageCount) {
            // Turns the zero-based option index into a count. For example, pageIndex 2 gives three
            // columns.
            val pageNumber = pageIndex + 1
            contentItems[selectedIndex].styleView.apply {
                columnCount = pageNumber
                rebuildItems(refresh)
            }
        }
    }

    fun hideOverlay() {
        // Returns early when the overlay is already closed, so calling this from onDestroy is
        // harmless.
        if (!binding.optionsLayout.isVisible) return
        binding.maskView.isVisible = false
        binding.optionsLayout.isVisible = false
        // Views are hidden even while finishing, but the arrow icon is only reset when the
        // activity is still alive.
        if (isFinishing || isDestroyed) return
        updateSubmitIcon(false)
    }

    /**
     * Asks for the storage permission, then hands the picker launcher a count of one, so a
     * replacement picture is not held to the picture limit.
     */
    fun openPicker(page: ReportTemplateView, onPickerSelected: (Int) -> Unit) {
        // Always hands the callback a count of one once the permission request succeeds.
        PermissionGroups.request(this, PermissionRequest(PermissionGroups.storage, TitleTextBuilder(this)), { onPickerSelected(1) })
    }

    /** The mask behind the layout options was tapped. */
    fun onActionClick() = hideOverlay()

    fun updateSubmitIcon(destructive: Boolean) {
        // Avoids loading drawables into views of an activity that is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        // false gives the up arrow, as after hideOverlay or at launch; true gives the down arrow.
        val icon = if (destructive) R.drawable.ic_puzzle_layout_selector_arrow_down else R.drawable.ic_puzzle_layout_selector_arrow_up
        binding.subtitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, icon),
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws EventBusException when the same subscriber registers twice, so
        // registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // The overlay is closed before the base teardown runs.
        hideOverlay()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Because the event is sticky, an event posted before onCreate is still delivered at
     * registration. POSTING mode is required for cancelEventDelivery to work on a live post.
     * Priority 1 runs this before default-priority subscribers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true, priority = 1)
    fun onPaySuccessWithoutLoginEvent(event: PaySuccessWithoutLoginEvent) {
        // Lazily builds the dialog once, and the bind click gets both the activity and the dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                onBindClick = BehaviorCallback(this@PuzzleReportActivity, this)
            }
        }
        val loadingDialogToUse = loadingDialog
        loadingDialogToUse?.show()

        // launch returns at once, so the dialog is dismissed when this callback runs, not after
        // queryUser finishes. report is invoked only after the user query completes inside
        // lifecycleScope. That means it is cancelled if the activity is destroyed first.
        BindPhoneHelper.showBindPhoneLogin(this, event.isAfterPaymentAutoShow) { report ->
            lifecycleScope.launch {
                PaySdk.queryUser()
                report()
            }

            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        }
        // The event is handled here: stop further delivery and drop the sticky copy
        try {
            EventBus.getDefault().cancelEventDelivery(event)
        } catch (e: EventBusException) {
            // Sticky delivery at registration is not a live post, so there is nothing to cancel
        }
        // Removing the sticky copy keeps a later registration, such as a recreated activity, from
        // handling the same payment again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun openImagePicker(activity: PuzzleReportActivity, page: ReportTemplateView, onPickerSelected: (Int) -> Unit) {
            // Unlike openPicker, the callback is wrapped in ImageLimitAction together with the
            // page, instead of being given a fixed count.
            PermissionGroups.request(
                activity,
                PermissionRequest(PermissionGroups.storage, TitleTextBuilder(activity)),
                ImageLimitAction(page, onPickerSelected),
                false
            )
        }

        @JvmStatic
        fun showTextDialog(activity: PuzzleReportActivity, title: String, initialText: String, action: (String) -> Unit) {
            val dialog = CustomTextDialog(activity).apply {
                // The hint is the str_input_prefix string formatted with the dialog title.
                val templateString = App.application.getString(R.string.str_input_prefix, title)
                // Caps input at 500 characters. ContentUpdateHandler passes the entered text on to
                // action.
                configure(
                    dialogName = title,
                    curContent = initialText,
                    contentHint = templateString,
                    maxLen = 500,
                    ContentUpdateHandler(action)
                )
            }
            // Window settings are applied before show: the dialog sits at the bottom, spans the
            // full width, wraps its height, and has a transparent background. window can be null,
            // in which case these steps are skipped.
            dialog.window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            dialog.show()
        }
    }

}
