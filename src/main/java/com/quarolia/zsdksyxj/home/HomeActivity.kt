/*
 * Runs the main camera screen. It inflates the view binding and connects the photo, video and
 * continuous-shot option views to the camera controller, the watermark views, the filter selector
 * and the paywall. Clicks and mode changes go into companion helpers, which ask for permissions
 * before any capture starts. Capture, save, permission and dialog results are handled by separate
 * callback objects that receive this activity. Those paths share mutable fields: current mode,
 * watermark type, filter type, the filter-mode flag and dialogs created on first use.
 * cameraXController is lateinit and is assigned in initView, so onResume and onStop depend on
 * initView having run first.
 */
package com.quarolia.zsdksyxj.home

import analytics.Analytics
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity2
import app.binding.CameraMainBinding
import app.camera.CameraController
import app.camera.ConfirmDialog
import app.camera.PathHandler as RecordSaveCallback
import app.camera.callback.ViewStringCallbackAction as StopRecordCallback
import app.dialog.LoadingDialog
import app.home.actions.CameraPermissionTextLambda as CameraRequestAction
import app.home.actions.ConfirmRuleLambda
import app.home.actions.HomeLayoutPostLambda as WatermarkPickerShowAction
import app.home.actions.HomeStartupLambda as BindCardResponseCallback
import app.home.actions.LocationUpdateCallback as LocationSuccessCallback
import app.home.actions.HomeReloadLambda as AlbumPermissionGranted
import app.home.actions.PermissionRationaleAll as RecordCameraRequestAction
import app.home.actions.PermissionRationaleBasic as PhotoCameraRequestAction
import app.home.actions.PermissionRationaleTitled as ShotCameraRequestAction
import app.home.actions.PhotoPermissionTextLambda as AlbumRequestAction
import app.home.actions.PhotoUriCallback
import app.home.actions.RefreshLayoutAction as ShotPermissionDenied
import app.home.actions.RefreshOnStringCallback as LocationFailCallback
import app.home.actions.ResetOverlayAction as PhotoPermissionDenied
import app.home.actions.ResetOverlayAction as RecordPermissionDenied
import app.home.actions.ResetPreviewAction as CameraPermissionGranted
import app.home.actions.SavePhotoCoroutine
import app.home.actions.ShotButtonClickAction as ShotPermissionGranted
import app.home.actions.ShowDialogOnceLambda as DismissAction
import app.home.actions.ShutterAnimationHider
import app.home.actions.StartRecordingAction as PhotoPermissionGranted
import app.home.actions.StartVideoRecordingAction as RecordPermissionGranted
import app.home.actions.TeamUserInfoCallback as HomeDataResultCallback
import app.home.actions.TeamVipEvent
import app.home.actions.WatermarkEditResultCallback
import app.home.actions.WatermarkOffsetLambda
import app.home.actions.WatermarkOffsetLambda as WatermarkPickerSelectAction
import app.home.actions.WatermarkProgressLambda as WatermarkTypeChosenAction
import app.home.actions.WatermarkSyncLambda as WatermarkPickerHideAction
import app.launch.MessageCenterAction
import app.media.DisplayUtils
import app.media.ViewUtils
import app.model.HeadTypeItem
import app.model.LayoutTypeItem
import app.pay.sku.SubscriptionHelper
import app.permission.PermissionGroups
import app.permission.PermissionRequest
import app.shot.ui.SheetCountHandler
import app.shot.ui.SheetPrimaryTypeHandler
import app.shot.ui.SheetSecondaryTypeHandler
import app.picker.ui.ClickHandler
import app.subscribe.dialog.DialogClickListener
import app.subscribe.ui.ActionClickListener
import app.subscribe.ui.ActionClickListener3
import app.subscribe.ui.ButtonClickListener
import app.subscribe.ui.ClickDispatcher
import app.subscribe.ui.SecondaryClickListener
import app.subscribe.ui.SecondaryClickListener2
import app.ui.listeners.CameraMode
import app.ui.listeners.OptionListener
import app.ui.listeners.RecordOptionCallback
import app.ui.listeners.ShotOptionCallback
import app.watermark.WatermarkPickerDialog
import com.base.subscribe.PaySdkManager
import com.common.pay.bean.PaySuccessWithoutLoginEvent
import com.media.picker.ImagePicker
import com.media.picker.MediaPickCallback
import com.media.picker.bean.ImageMedia
import com.melody.opengl.camerax.GLCameraView
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.ui.HideWatermarkAction as RecordStartAction
import com.quarolia.zsdksyxj.home.ui.ShowWatermarkAction as RecordStopAction
import com.quarolia.zsdksyxj.home.ui.TabSwitchView
import com.quarolia.zsdksyxj.home.CameraSwitchCallback as PhotoCameraSwitchCallback
import com.quarolia.zsdksyxj.home.CameraSwitchCallback as RecordCameraSwitchCallback
import com.quarolia.zsdksyxj.home.CameraSwitchCallback as ShotCameraSwitchCallback
import com.quarolia.zsdksyxj.location.LocationHelper
import com.quarolia.zsdksyxj.location.LocationListActivity
import com.quarolia.zsdksyxj.report.PuzzleReportActivity
import com.quarolia.zsdksyxj.shot.BoxStackLayout
import com.quarolia.zsdksyxj.shot.ConfigAdapter
import com.quarolia.zsdksyxj.shot.LayoutConfigBottomSheet
import com.quarolia.zsdksyxj.shot.LayoutItem
import com.quarolia.zsdksyxj.team.UploadViewModel
import com.quarolia.zsdksyxj.team.invite.InviteViewModel
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity
import config.AppConfig
import databinding.ConfirmDialogBinding
import effects.FilterType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import location.LocationData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import homeactions.HomeDataLoadJob
import homeactions.LayoutChangedAction
import homelayout.HomeLayoutRunnable
import homeactions.LayoutSheetCloseAction
import homeactions.LayoutSheetShownAction
import retain.LoadingDialog as BindCardDialog
import settingclick.SettingClickListener
import shotconfig.SavedShotConfig
import shotconfig.ShotConfigData
import team.TeamState
import ui.listener.TaggedClickListener
import viewutils.CoroutineUtils
import watermark.BaseWatermarkView
import watermark.PropertyType
import watermark.WatermarkInfo
import watermark.edit.EditItem
import watermark.edit.OpenEditCallback
import watermark.edit.WaterMarkOrientation
import watermark.edit.WatermarkEditor
import watermark.edit.toEditItems
import watermark.edit.toItemGroup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class HomeActivity : BaseActivity2() {

    /**
     * Played in a 100 ms AnimatorSet when the filter selector opens. Nothing in this class assigns
     * it.
     */
    var recordingAnimator: ObjectAnimator? = null
    var restoreReady = false
    var pendingCount = 0
    /**
     * Inflated from the ViewStub in initView, and only when the GPS provider is off.
     */
    lateinit var viewNoLocationService: View
    /**
     * Assigned in initView once the GLCameraView is available. Any read before that throws because
     * the property is lateinit.
     */
    lateinit var cameraXController: CameraController
    /**
     * Created on the first watermark tap and reused after that. While it is non-null, further
     * watermark taps open nothing new, and openAlbumPicker sends picked images to it as the brand
     * image.
     */
    var watermarkEditor: WatermarkEditor? = null
    /**
     * Created on the first watermarkEditorEntry call and reused after that. onDestroy detaches it
     * from its root's ViewTreeObserver, together with the editor and the layout sheet.
     */
    var watermarkTypePicker: WatermarkPickerDialog? = null
    /**
     * Built on the first onConfig call. Its list adapter is rebuilt from the stored preferences
     * each time the sheet is opened.
     */
    var layoutConfigSheet: LayoutConfigBottomSheet? = null
    /**
     * Created on the first switch into continuous-shot mode and kept, so later switches show the
     * same dialog instead of building another.
     */
    var ruleDialog: ConfirmDialog? = null
    /**
     * True from onSeventhOptionClick until onBackPressed leaves filter mode. It decides which
     * shutter analytics name is logged and whether onOptionClick does anything.
     */
    var isFilterMode = false
    /**
     * True only while the mode tab is in its third or later branch. In that mode it marks a
     * shutter press on an empty series as the start of a continuous series.
     */
    var isContinuousShot = false

    val logTag = "HomeActivity"
    /**
     * Last orientation reported by the foreground layout. The orientation listener compares
     * against it so that the box stack is rotated only on a real change.
     */
    var orientation = WaterMarkOrientation.PORTRAIT
    /**
     * Lazy, so the first access in createContentView inflates the layout. Every later access
     * returns the same views.
     */
    val binding: CameraMainBinding by lazy {
        CameraMainBinding.inflate(layoutInflater)
    }
    /**
     * Updated by the mode tab listener. onConfig and onResume compare it with Mode_Shot.
     */
    var currentMode = CameraMode.Mode_Photo
    /**
     * Stays -1 until the watermark view reports a selected type. A value of 5 makes watermark taps
     * only log, and onWatermarkTimeChanged picks its date pattern from this value.
     */
    var watermarkType = -1
    /**
     * Keeps the user's filter choice. Video and shot modes set the camera to NONE without changing
     * this field, so photo mode can apply the choice again.
     */
    var filterType = FilterType.NONE

    val uploadViewModel by viewModels<UploadViewModel>()

    /**
     * Lazy wrapper over the app preferences. It holds the shot count, layout type, head type and
     * rule-shown keys read throughout this class.
     */
    val settingsStore: AppConfig by lazy {
        AppConfig(this)
    }

    private val inviteViewModel by viewModels<InviteViewModel>()

    var pendingFlag = true

    /**
     * Registered while the field initializers run, which is before the activity starts, as the
     * Activity Result API requires. openEdit launches the place list through it.
     */
    val pickResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PlaceResultCallback(this)
        )

    /**
     * Launches the text edit screen for watermark parts that are neither place, brand image, time
     * nor coordinate. The result goes to TextEditResultCallback.
     */
    val editResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TextEditResultCallback(this)
        )

    /** The watermark picker's height, which the watermark keeps clear of (screen height minus it). */
    var savedState = 0

    /**
     * Set to true each time the type picker is first created.
     */
    var needsWatermarkRefresh = true

    override fun createContentView(): View = binding.root

    /** Starts the camera into the preview's width. */
    fun refreshPreview() {
        // The width is read from the laid-out view, so a call made before layout passes 0.
        cameraXController.startCamera(binding.watermarkSuitView.width)
    }

    /**
     * Snapshots the watermark foreground into a bitmap of the same size and gives it to the
     * controller as the overlay. It runs on time and orientation changes while recording, so new
     * frames show the current watermark.
     */
    fun captureForegroundBitmap() {
        val foregroundLayout: View = binding.watermarkSuitView.getForegroundLayout()
        // The layout must already be measured, because createBitmap throws when the width or
        // height is 0.
        val bitmap = Bitmap.createBitmap(foregroundLayout.width, foregroundLayout.height, Bitmap.Config.ARGB_8888)
        foregroundLayout.draw(Canvas(bitmap))
        cameraXController.setOverlayBitmap(bitmap)
    }

    fun requestCameraPermission() {
        // Asks only for the camera group. CameraRequestAction receives the request and
        // CameraPermissionGranted runs after a grant.
        PermissionGroups.request(
            this,
            PermissionRequest(PermissionGroups.camera, CameraRequestAction(this)),
            CameraPermissionGranted(this),
            true
        )
    }

    /** Shows the last stored place (address, altitude, coordinates) on the watermark. */
    fun updateWatermarkInfo() {
        val store = LocationData.getInstance(this)
        binding.watermarkSuitView.applyLocationData(store.address, store.altitude, store.coordinates)
    }

    /**
     * Shows or hides the restore group, the shot buttons and the progress text together. The mode
     * strip and indicator do the opposite, using INVISIBLE so they keep their space in the layout.
     */
    fun updateRestoreGroup(visible: Boolean) {
        binding.shotOptionView.binding.groupRestore.visibility = if (visible) View.VISIBLE else View.GONE
        binding.groupShotButtons.visibility = if (visible) View.VISIBLE else View.GONE
        binding.externalTv.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // Progress reads as taken over limit. For example, 3 stored shots with no saved count
            // give the arguments "3" and "10", because the limit defaults to 10.
            binding.externalTv.text = getString(
                R.string.shot_progress,
                ShotConfigData.shots.size.toString(),
                settingsStore.prefs().getInt(settingsStore.shotCountKey, 10).toString()
            )
        }
        val shotOptionView = binding.shotOptionView
        val config = ShotConfigData.config
        // True only when a config exists and the number of shots has reached its maxCount. With no
        // config the result is false.
        val isFull = config != null && ShotConfigData.shots.size >= (ShotConfigData.config?.maxCount ?: 0)
        val shotBinding = shotOptionView.binding
        if (isFull) {
            shotBinding.ivShotLayout.setImageResource(R.drawable.zsdk_app_i_s_v)
        } else {
            shotBinding.ivShotLayout.setImageResource(R.drawable.zsdk_app_i_s_v)
        }
        binding.modeStrip.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        binding.ivModeIndicator.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Shows the permission tip only while camera permission is missing. onResume calls it, so a
     * grant made while the screen was in the background hides the tip when the user returns.
     */
    fun updateAlbumBadge() {
        if (PermissionGroups.isGranted(this, PermissionGroups.camera)) {
            binding.layoutPermissionTip.visibility = View.GONE
        } else {
            binding.layoutPermissionTip.visibility = View.VISIBLE
        }
    }

    /**
     * Both branches pick the icon from isFlashOn. When the camera has no flash unit the icon is
     * tinted gray; otherwise the tint is cleared so the drawable keeps its own colors.
     */
    fun updateFlashIcon(isFlashOn: Boolean, hasFlash: Boolean) {
        binding.ivFlash.apply {
            if (hasFlash) {
                setImageResource(if (isFlashOn) R.drawable.zsdk_app_i_f_o_t else R.drawable.zsdk_app_i_f_o_o)
                imageTintList = null
            } else {
                setImageResource(if (isFlashOn) R.drawable.zsdk_app_i_f_o_t else R.drawable.zsdk_app_i_f_o_o)
                imageTintList = ColorStateList.valueOf(0xFF6A6A6A.toInt())
            }
        }
    }

    fun selectZoomTab(tab: TextView) {
        // This is the scale ratio for tabs that are not selected, 34 dp over 40 dp, which is about
        // 0.85. The exact value depends on how dpToPx rounds.
        val scaleNormal = DisplayUtils.dpToPx(this, 34f).toFloat() / DisplayUtils.dpToPx(this, 40f)
        // Exactly one of the three zoom labels ends up selected at full scale. A tab that is not
        // one of the three leaves all three shrunk and unselected.
        listOf(binding.tvZoomRatio, binding.tvZoomRatio2, binding.tvZoomRatio3).forEach { label ->
            val isSelected = label == tab
            label.isSelected = isSelected
            label.scaleX = if (isSelected) 1f else scaleNormal
            label.scaleY = if (isSelected) 1f else scaleNormal
        }
    }

    override fun initView() {
        // requestApplyInsets makes the listener run at once, without waiting for the next inset
        // change.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, StatusBarSpaceInsetsListener(this))
        ViewCompat.requestApplyInsets(binding.root)
        binding.watermarkSuitView.setWatermarkBottomObstacle(binding.tabSwitch)

        val cameraView = binding.watermarkSuitView.getBackgroundLayout() as GLCameraView
        // Shows the recording time emitted by the camera view, collected in lifecycleScope. Empty
        // values are skipped, so the last duration shown stays on screen.
        cameraView.recordingTimeState.onEach { time ->
            if (time.isEmpty()) return@onEach
            binding.tvDuration.text = time
        }.launchIn(lifecycleScope)

        // Must come before any listener below that reads cameraXController.
        cameraXController = CameraController(this, this, cameraView)
        binding.statusBarSpace.layoutParams.height = DisplayUtils.getStatusBarHeight(this)
        binding.ivCrown.setOnClickListener(SecondaryClickListener(this, 3))

        binding.ivFlash.setOnClickListener(ActionClickListener(2, this))
        binding.ivSetting.setOnClickListener(SettingClickListener(2, this))
        binding.viewFilterOverlay.setOnClickListener(ButtonClickListener(2, this))

        binding.watermarkSuitView.setOnWatermarkViewClickListener { watermarkView: BaseWatermarkView<*> ->
            Analytics.logClick(2, "click", "btn", "ck_water_area")
            // The Ref holders below are mutable boxes that the editor callbacks capture. Each
            // change replaces the info in the box, and WatermarkEditResultCallback reads the last
            // one.
            if (watermarkType != 5) {
                binding.watermarkSuitView.cleanOrientation()
                val watermarkId = Ref.IntRef()
                val watermarkInfo = Ref.ObjectRef<WatermarkInfo>()
                val info = watermarkView.watermarkInfo
                watermarkInfo.element = info
                watermarkId.element = info.type
                if (watermarkEditor == null) {
                    // Before the editor opens, the Time part gets the view's accurate time. If the
                    // watermark has no Time part, nothing is changed.
                    watermarkInfo.element?.parts?.firstOrNull { it.type == PropertyType.Time }
                        ?.value = binding.watermarkSuitView.getAccurateTime().toString()
                    // The watermark keeps clear of the sheet's height.
                    val editor = WatermarkEditor(this, WatermarkOffsetLambda(this))
                    watermarkEditor = editor
                    // Closing the sheet ends the edit: the last edited info stays on the watermark.
                    editor.onVisibilityChanged = WatermarkEditResultCallback(this, watermarkInfo)
                    watermarkEditor?.show(
                        watermarkInfo.element!!.toEditItems(),
                        OpenEditCallback { item -> openEdit(item) }
                    ) { items ->
                        // Each change shows at once and is kept for the end of the edit.
                        watermarkInfo.element = toItemGroup(watermarkId.element, items)
                        binding.watermarkSuitView.applyWaterInfo(watermarkInfo.element!!)
                    }
                    Analytics.logClick(2, "show", "page", "watermark_edit_dialog")
                }
            }
        }

        binding.filterSelectorView.setOnItemClickListener { _: Int, selectedType: FilterType ->
            if (selectedType != FilterType.NONE) {
                Analytics.logClick(2, "click", "filter_item", selectedType.name)
            }
            filterType = selectedType
            cameraXController.cameraView.setFilter(selectedType)
        }

        binding.watermarkSuitView.setOnWatermarkTypeSelectedListener { type: Int ->
            watermarkType = type
        }

        // Posted to the view's queue, so it runs after initView has returned.
        binding.watermarkSuitView.post(FirstWatermarkAction(1, this))

        binding.watermarkSuitView.setOnTimeUpdateListener { time: Long ->
            onWatermarkTimeChanged(this, time)
        }

        binding.tvTopButton.setOnClickListener(ClickDispatcher(2, this))
        selectZoomTab(binding.tvZoomRatio)
        binding.tvZoomRatio.setOnClickListener(ActionClickListener3(1, this))
        binding.tvZoomRatio2.setOnClickListener(SecondaryClickListener2(1, this))
        binding.tvZoomRatio3.setOnClickListener(ClickHandler(2, this))
        binding.watermarkSuitView.updateTicker(0)
        // Both buttons go to the shot options listener that is set further down in initView. The
        // safe call does nothing if that listener is missing.
        ViewUtils.bindClickListener(binding.btnCancel) {
            Analytics.logClick(2, "click", "btn", "continuous_cancel")
            binding.shotOptionView.onShotOptionsListener?.onAbandon()
        }
        ViewUtils.bindClickListener(binding.btnComplete) {
            Analytics.logClick(2, "click", "btn", "save_end")
            binding.shotOptionView.onShotOptionsListener?.onComplete()
        }
        ViewUtils.bindClickListener(binding.ivCustomer) { MessageCenterAction(this) }

        binding.tabSwitch.setOnModeSwitchListener(object : TabSwitchView.ModeChangeListener {
            override fun onPuzzleSelected() {
                startActivity(Intent(this@HomeActivity, PuzzleReportActivity::class.java))
                // The queued action runs 500 ms after the puzzle screen is started.
                binding.tabSwitch.postDelayed(app.ui.QueuedAction(5, this@HomeActivity), 500L)
                Analytics.logClick(2, "click", "btn", "click_puzzle_tab")
            }

            override fun onModeChanged(mode: CameraMode) {
                currentMode = mode
                // Branches on the ordinal: 0 shows the photo options, 1 the video options, and
                // anything else the continuous-shot options. Reordering the CameraMode constants
                // changes which branch runs.
                when (mode.ordinal) {
                    0 -> {
                        isContinuousShot = false
                        binding.takePhotoOptionView.visibility = View.VISIBLE
                        binding.recordOptionView.visibility = View.GONE
                        binding.shotOptionView.visibility = View.GONE
                        // Applies the remembered filter again. The other two branches force NONE
                        // on the camera.
                        cameraXController.cameraView.setFilter(filterType)
                        binding.boxStackLayout.visibility = View.GONE
                    }
                    1 -> {
                        isContinuousShot = false
                        Analytics.logEvent("video_tab_sw", null, 2)
                        binding.takePhotoOptionView.visibility = View.GONE
                        binding.recordOptionView.visibility = View.VISIBLE
                        binding.shotOptionView.visibility = View.GONE
                        cameraXController.cameraView.setFilter(FilterType.NONE)
                        binding.boxStackLayout.visibility = View.GONE
                    }
                    else -> {
                        isContinuousShot = true
                        binding.takePhotoOptionView.visibility = View.GONE
                        binding.recordOptionView.visibility = View.GONE
                        binding.shotOptionView.visibility = View.VISIBLE
                        cameraXController.cameraView.setFilter(FilterType.NONE)
                        // The rules dialog is shown until the user has confirmed it once
                        if (!settingsStore.prefs().getBoolean(settingsStore.ruleShownKey, false)) {
                            // Builds the dialog once and reuses it. The isShowing check stops a
                            // repeated switch from calling show on a dialog that is already open.
                            val dialog = ruleDialog ?: ConfirmDialog(
                                this@HomeActivity,
                                getString(R.string.home_shot_rules),
                                ConfirmRuleLambda(this@HomeActivity),
                                null
                            )
                            ruleDialog = dialog
                            val shownDialog = ruleDialog
                            if (shownDialog != null && !shownDialog.isShowing) {
                                ruleDialog?.show()
                                Analytics.logClick(2, "show", "dialog", "rule_dia")
                            }
                        }
                        // The box stack is reset and shown only when camera permission is held.
                        // onResume shows it later if permission arrives while this mode is active.
                        if (PermissionGroups.isGranted(this@HomeActivity, PermissionGroups.camera)) {
                            val boxStack = binding.boxStackLayout
                            BoxStackLayout.reset(boxStack)
                            boxStack.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onSelectionSettled() {
            }
        })
        val tabSwitch = binding.tabSwitch
        tabSwitch.animationEndTime = 0L
        tabSwitch.scheduleCenter(false)

        binding.takePhotoOptionView.optionListener = object : OptionListener {
            override fun onFirstOptionClick() {
                Analytics.logClick(2, "click", "btn", "ck_water")
                watermarkEditorEntry(this@HomeActivity)
            }

            override fun onSecondOptionClick() {
                Analytics.logClick(2, "click", "btn", "ck_switch_camera")
                cameraXController.switchCamera(PhotoCameraSwitchCallback(this@HomeActivity))
            }

            override fun onOptionClick() {
                // Does something only in filter mode, where it leaves filter mode through
                // onBackPressed.
                if (isFilterMode) {
                    onBackPressed()
                }
            }

            override fun onShutterClick() {
                if (isFilterMode) {
                    Analytics.logClick(2, "take_photo_filter", "isvip", isVip().toString())
                } else {
                    Analytics.logClick(2, "take_photo_sw", "isvip", isVip().toString())
                }
                // Checks in order: a VIP takes the photo after the permission requests; a member
                // of an expired team is sent to the team pay screen; everyone else gets the
                // paywall with PhotoPaywallCallback. onStart and the shot shutter follow the same
                // order.
                if (isVip()) {
                    takePhoto(this@HomeActivity)
                } else if (TeamState.isInTeam() && TeamState.isTeamExpired()) {
                    TeamPayActivity.start(this@HomeActivity, true)
                } else {
                    settingsStore.requireVip(this@HomeActivity, "take_photo", PhotoPaywallCallback(this@HomeActivity))
                }
            }

            override fun onOptionSelected() {
                val model = HomeViewModel.instance
                val callback = HomeDataCallback(this@HomeActivity)
                // Runs the load job in the view model's scope instead of lifecycleScope. The
                // result is passed through HomeDataCallback.
                CoroutineUtils.launch(model.viewModelScope, HomeDataLoadJob(model), HomeDataResultCallback(callback))
            }

            override fun onAlbum() {
                Analytics.logClick(2, "click", "btn", "ck_album")
                // Only the VIP check applies here. An expired team goes straight to the paywall.
                if (isVip()) {
                    requestAlbumAccess(this@HomeActivity)
                } else {
                    settingsStore.requireVip(this@HomeActivity, "album", AlbumPaywallCallback(this@HomeActivity))
                }
            }

            override fun onSeventhOptionClick() {
                Analytics.logClick(2, "click", "btn", "ck_filter")
                // Opens filter mode. onBackPressed undoes each of these visibility changes, so
                // both places must change together.
                binding.filterSelectorView.visibility = View.VISIBLE
                binding.viewFilterOverlay.visibility = View.VISIBLE
                binding.modeStrip.visibility = View.INVISIBLE
                binding.ivModeIndicator.visibility = View.INVISIBLE
                val optionBinding = binding.takePhotoOptionView.binding
                optionBinding.layoutNormal.visibility = View.INVISIBLE
                optionBinding.layoutFilter.visibility = View.VISIBLE
                optionBinding.ivBack.visibility = View.VISIBLE
                binding.takePhotoOptionView.applyShutterState(true)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(recordingAnimator)
                animatorSet.duration = 100L
                animatorSet.start()
                isFilterMode = true
            }
        }

        binding.recordOptionView.onRecordOptionListener = object : RecordOptionCallback {
            override fun onWatermark() {
                Analytics.logClick(2, "click", "btn", "ck_water")
                watermarkEditorEntry(this@HomeActivity)
            }

            override fun onStop(onStop: RecordStopAction) {
                Analytics.logClick(2, "click", "btn", "ck_video_stop_recording")
                // Recording time is shown as mm:ss
                val timeText = cameraXController.cameraView.recordingTimeState.value
                val parts = timeText.split(":")
                val totalSeconds = parts[0].toLong() * 60 + parts[1].toLong()
                val duration = TimeUnit.SECONDS.toNanos(totalSeconds)
                // Converting to nanoseconds and back gives totalSeconds again, so this returns
                // when the display shows fewer than one whole second.
                if (TimeUnit.NANOSECONDS.toSeconds(duration) < 1L) return
                // Turns foreground touch handling back on; startRecordingWithPermissions turned it
                // off before recording.
                binding.watermarkSuitView.getForegroundLayout().setOnTouchHandleEnable(true)
                showLoading()
                val controller = cameraXController
                val onCompleted = RecordStopCallback(this@HomeActivity, onStop)
                // Loading shows in every case, but the stop chain is attached only while
                // recording. StopRecordCallback wraps the save handler, which wraps the controller
                // and onCompleted.
                if (controller.isRecording()) {
                    val saveCallback = RecordSaveCallback(controller, onCompleted)
                    val glCameraView = controller.cameraView
                    val stopCallback = StopRecordCallback(saveCallback, glCameraView)
                    val recorder = glCameraView.recorder
                    // The callback is attached first, then isRecording is cleared.
                    recorder.stopCallback = stopCallback
                    recorder.isRecording = false
                }
            }

            override fun onResume() {
                val controller = cameraXController
                // Acts only while recording and paused. isPaused is cleared, and the recorder
                // state changes only when it holds the one value checked below.
                if (controller.isRecording() && controller.isPaused) {
                    controller.isPaused = false
                    val recorder = controller.cameraView.recorder
                    if (recorder.state == 5) {
                        recorder.state = 4
                    }
                }
            }

            override fun onStart(onStart: RecordStartAction) {
                Analytics.logClick(2, "ck_video_start_recording", "isvip", isVip().toString())
                if (isVip()) {
                    startRecordingWithPermissions(this@HomeActivity, onStart)
                } else if (TeamState.isInTeam() && TeamState.isTeamExpired()) {
                    TeamPayActivity.start(this@HomeActivity, true)
                } else {
                    settingsStore.requireVip(
                        this@HomeActivity,
                        "click_record",
                        RecordPaywallCallback(this@HomeActivity, onStart)
                    )
                }
            }

            override fun onSwitch() {
                Analytics.logClick(2, "click", "btn", "ck_switch_camera")
                cameraXController.switchCamera(RecordCameraSwitchCallback(this@HomeActivity))
            }

            override fun onPause() {
                val controller = cameraXController
                // Acts only while recording and not paused. isPaused is set, and the recorder
                // state changes only when it holds the one value checked below.
                if (controller.isRecording() && !controller.isPaused) {
                    controller.isPaused = true
                    val recorder = controller.cameraView.recorder
                    if (recorder.state == 1) {
                        recorder.state = 3
                    }
                }
            }
        }

        // Restores the saved continuous-shot config at startup. With nothing stored, the values
        // are 10 shots and index 0 for both types. A stored index past the end of either enum
        // makes values() indexing throw.
        val maxShots = settingsStore.prefs().getInt(settingsStore.shotCountKey, 10)
        val layoutType = LayoutTypeItem.values()[settingsStore.prefs().getInt(settingsStore.layoutTypeKey, 0)]
        val headType = HeadTypeItem.values()[settingsStore.prefs().getInt(settingsStore.headTypeKey, 0)]
        applyShotConfig(maxShots, layoutType.index, headType.index)

        binding.shotOptionView.onShotOptionsListener = object : ShotOptionCallback {
            override fun onWatermark() {
                Analytics.logClick(2, "click", "btn", "ck_water")
                watermarkEditorEntry(this@HomeActivity)
            }

            override fun onSwitchCamera() {
                Analytics.logClick(2, "click", "btn", "ck_switch_camera")
                cameraXController.switchCamera(ShotCameraSwitchCallback(this@HomeActivity))
            }

            override fun onConfig() {
                // The sheet and its callbacks are created once. The code after this block runs on
                // every open.
                if (layoutConfigSheet == null) {
                    val newSheet = LayoutConfigBottomSheet(this@HomeActivity, LayoutSheetCloseAction)
                    layoutConfigSheet = newSheet
                    newSheet.onLayoutChanged = LayoutChangedAction(this@HomeActivity)
                    layoutConfigSheet?.onShow = LayoutSheetShownAction(this@HomeActivity)
                }
                val count = settingsStore.prefs().getInt(settingsStore.shotCountKey, 10)
                val layout = settingsStore.prefs().getInt(settingsStore.layoutTypeKey, 0)
                val head = settingsStore.prefs().getInt(settingsStore.headTypeKey, 0)
                val sheet = layoutConfigSheet
                if (sheet != null) {
                    // Once shots exist in shot mode, the Header item is built with its editable
                    // flag set to false, so the count is locked.
                    val hasShots = currentMode == CameraMode.Mode_Shot && !ShotConfigData.shots.isEmpty()
                    sheet.limit = count
                    sheet.countMode = LayoutTypeItem.values()[layout]
                    sheet.category = HeadTypeItem.values()[head]
                    // The shot count can't be changed once shots were taken
                    val items = listOf(
                        LayoutItem.TypeItem(sheet.countMode),
                        LayoutItem.Header(sheet.limit, !hasShots),
                        LayoutItem.TitleItem(getString(R.string.camera_photo_head)),
                        LayoutItem.HeadItem(sheet.category)
                    )
                    sheet.binding.recyclerList.adapter = ConfigAdapter(
                        items,
                        SheetCountHandler(sheet),
                        SheetPrimaryTypeHandler(sheet),
                        SheetSecondaryTypeHandler(sheet)
                    )
                    sheet.dialog.show()
                    Analytics.logClick(2, "show", "page", "typesetting_pag")
                    // The onShow callback runs after the dialog has been shown.
                    sheet.onShow?.invoke()
                }
            }

            override fun onCancel() {
                // With no shots taken, cancel does nothing.
                if (!ShotConfigData.shots.isEmpty()) {
                    showConfirmDialog(this@HomeActivity, "restore")
                    Analytics.logClick(2, "show", "dialog", "cancel_photo_dialog")
                }
            }

            override fun onShutter() {
                // Only the first shutter press of a continuous series is logged. Later presses go
                // straight to the VIP check.
                if (isContinuousShot && ShotConfigData.shots.isEmpty()) {
                    Analytics.logClick(2, "ck_continuous_take", "isvip", isVip().toString())
                }
                if (isVip()) {
                    capturePhoto(this@HomeActivity)
                } else if (TeamState.isInTeam() && TeamState.isTeamExpired()) {
                    TeamPayActivity.start(this@HomeActivity, true)
                } else {
                    settingsStore.requireVip(this@HomeActivity, "shot_photo", ShotPaywallCallback(this@HomeActivity))
                }
            }

            override fun onAbandon() {
                showConfirmDialog(this@HomeActivity, "abandon")
                Analytics.logClick(2, "show", "dialog", "cancel_photo")
            }

            override fun onComplete() {
                // At least two shots are needed before saving. With one shot, the toast shows the
                // minimum "2".
                if (ShotConfigData.shots.size >= 2) {
                    lifecycleScope.launch(block = SavePhotoCoroutine(this@HomeActivity))
                } else {
                    Toast.makeText(this@HomeActivity, getString(R.string.complete_min_shots, "2"), Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.watermarkSuitView.getForegroundLayout().setOnOrientationChangedListener { newOrientation: WaterMarkOrientation ->
            if (orientation != newOrientation) {
                orientation = newOrientation
                when (newOrientation.ordinal) {
                    0 -> binding.boxStackLayout.rotation = 0f
                    1 -> binding.boxStackLayout.rotation = 270f
                    2 -> binding.boxStackLayout.rotation = 90f
                }
            }
        }

        binding.watermarkSuitView.getForegroundLayout().setOnOrientationChangedDrawListener {
            // Takes a new overlay snapshot only while recording, so recorded frames follow the
            // redrawn watermark.
            if (cameraXController.isRecording()) {
                captureForegroundBitmap()
            }
        }

        val onStateChanged = HomeStateCallback(this)
        // The observer is tied to this activity's lifecycle. refresh starts a load right away, and
        // onRestart calls it again.
        HomeViewModel.instance.stateLiveData.observe(this, Observer(onStateChanged))
        HomeViewModel.instance.refresh()

        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks only the GPS provider and only at initView. Turning location on later does not
        // hide the banner here.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // A ViewStub can be inflated only once, so the isInitialized check keeps the first
            // inflated view.
            if (!::viewNoLocationService.isInitialized) {
                viewNoLocationService = binding.stubNoLocationService.inflate()
            }
            val noLocationView = viewNoLocationService
            // Even with a null listener this marks the view clickable, so touches on the banner do
            // not reach the preview underneath.
            noLocationView.setOnClickListener(null)
            noLocationView.findViewById<View>(R.id.tv_open_service)?.setOnClickListener(app.home.actions.MultiClickListener(0, noLocationView, this))
            noLocationView.findViewById<View>(R.id.tv_cancel)?.setOnClickListener(app.home.actions.ViewClickHandler(noLocationView, 0))
        }

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // false gives light status bar icons, for the dark top of this screen.
        windowInsetsController.isAppearanceLightStatusBars = false

        val displayMetrics = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        val screenHeight = DisplayUtils.getScreenHeight(this)
        val statusBarHeight = DisplayUtils.getStatusBarHeight(this)
        val topBarHeight = DisplayUtils.dpToPx(this, 68f)
        val topSpace = topBarHeight - DisplayUtils.dpToPx(this, 48f)
        val bottomPadding = DisplayUtils.dpToPx(this, 134f)
        // The preview height is 4:3 of the screen width. The division happens first, so 1080 gives
        // 360*4 = 1440, and 1081 also gives 1440.
        val watermarkHeight = screenWidth / 3 * 4
        val totalHeight = statusBarHeight + topBarHeight + watermarkHeight + bottomPadding

        // On short screens, shrink the top space first, then the preview
        if (screenHeight <= totalHeight) {
            val overflow = totalHeight - screenHeight
            if (topSpace >= overflow) {
                val topLp = binding.topElasticSpace.layoutParams
                topLp.height = topSpace - overflow
                binding.topElasticSpace.layoutParams = topLp
            } else {
                binding.topElasticSpace.visibility = View.GONE
                val wmLp = binding.watermarkSuitView.layoutParams
                wmLp.height = watermarkHeight - (overflow - topSpace)
                binding.watermarkSuitView.layoutParams = wmLp
            }
        }

        binding.takePhotoOptionView.post(HomeLayoutRunnable(this, 1))
    }

    override fun onBackPressed() {
        // In filter mode, back only leaves filter mode. It also makes layoutShutter visible, which
        // opening filter mode never hid.
        if (isFilterMode) {
            binding.filterSelectorView.visibility = View.GONE
            binding.viewFilterOverlay.visibility = View.GONE
            binding.modeStrip.visibility = View.VISIBLE
            binding.ivModeIndicator.visibility = View.VISIBLE
            val optionBinding = binding.takePhotoOptionView.binding
            optionBinding.layoutShutter.visibility = View.VISIBLE
            optionBinding.layoutNormal.visibility = View.VISIBLE
            optionBinding.layoutFilter.visibility = View.INVISIBLE
            binding.takePhotoOptionView.applyShutterState(false)
            isFilterMode = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering delivers any sticky PaySuccessWithoutLoginEvent at once to
        // onPaySuccessWithoutLoginEvent.
        EventBus.getDefault().register(this)
        // Users who are not VIP get the plans page each time this activity is created, with
        // "splash" as the source.
        if (!SubscriptionHelper.isVip()) {
            SubscriptionHelper.openPlansPage(this, "splash", null)
        }
    }

    override fun onDestroy() {
        // Runs on every destroy of this activity, before the listeners below are detached.
        PaySdkManager.clearAllLocalData()
        super.onDestroy()
        // The editor, the type picker and the layout sheet are each passed to their own root's
        // removeOnGlobalLayoutListener, so each one is removed only if it was created.
        val editor = watermarkEditor
        if (editor != null) {
            editor.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(editor)
        }
        val picker = watermarkTypePicker
        if (picker != null) {
            picker.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(picker)
        }
        val sheet = layoutConfigSheet
        if (sheet != null) {
            sheet.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(sheet)
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    fun onPaySuccessWithoutLoginEvent(event: PaySuccessWithoutLoginEvent) {
        val isAfterPaymentAutoShow = event.isAfterPaymentAutoShow
        val dialog = BindCardDialog(this)
        dialog.onBindClick = BindCardResponseCallback(this, dialog)
        dialog.onDismissAction = DismissAction(this, isAfterPaymentAutoShow)
        dialog.show()
        try {
            EventBus.getDefault().cancelEventDelivery(event)
        } catch (e: EventBusException) {
            // Sticky delivery at registration is not a live post, so there is nothing to cancel
        }
        // Removing the sticky event keeps the next registration, for example a new instance of
        // this activity, from showing the dialog again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onRestart() {
        super.onRestart()
        HomeViewModel.instance.refresh()
    }

    override fun onResume() {
        super.onResume()
        Analytics.logEvent("main_pe_sw", null, 2)
        updateAlbumBadge()
        if (PermissionGroups.isGranted(this, PermissionGroups.camera)) {
            // The camera start is posted only when permission is held and no camera is bound yet,
            // so resuming with a running camera does not start it twice.
            if (cameraXController.camera == null) {
                binding.root.post(CameraStartAction(4, this))
            }
        }
        // With location permission, a fresh location is requested. Without it, the watermark shows
        // the last stored place.
        if (PermissionGroups.isGranted(this, PermissionGroups.location)) {
            LocationHelper.request(this, LocationSuccessCallback(this), LocationFailCallback(this))
        } else {
            updateWatermarkInfo()
        }
        // The crown is shown only to users who are not VIP. updateTeamVipState applies the same
        // rule on team events.
        binding.ivCrown.visibility = if (!isVip()) View.VISIBLE else View.GONE
        if (currentMode == CameraMode.Mode_Shot && PermissionGroups.isGranted(this, PermissionGroups.camera)) {
            binding.boxStackLayout.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        // Resets the flash icon to off. hasFlash is false when no camera is bound.
        updateFlashIcon(false, cameraXController.camera?.cameraInfo?.hasFlashUnit() ?: false)
        super.onStop()
    }

    /**
     * Replaces the shared shot config and rebuilds the box stack from the two type values and
     * maxCount. The current shot count is then applied again, so shots already taken stay shown.
     * An index out of range for either enum throws.
     */
    fun applyShotConfig(maxCount: Int, layoutIndex: Int, headIndex: Int) {
        val layoutType = LayoutTypeItem.values()[layoutIndex]
        val headType = HeadTypeItem.values()[headIndex]
        ShotConfigData.config = SavedShotConfig(maxCount, layoutType, headType)
        binding.boxStackLayout.setup(layoutType.value, maxCount, headType.value)
        binding.boxStackLayout.setShotCount(ShotConfigData.shots.size)
    }

    @Subscribe
    fun updateTeamVipState(updateTeamVipState: TeamVipEvent) {
        binding.ivCrown.visibility = if (!isVip()) View.VISIBLE else View.GONE
    }

    /**
     * Returns true only when permission is already held. Otherwise it starts a request and returns
     * false, and callers must not go on; a later grant arrives through CameraPermissionGranted.
     */
    fun checkCameraPermission(): Boolean {
        if (PermissionGroups.isGranted(this, PermissionGroups.camera)) return true
        requestCameraPermission()
        return false
    }

    /** Opens the screen that edits one watermark part: the place list, the album or the text screen. */
    fun openEdit(item: EditItem) {
        when (item.type) {
            PropertyType.Location -> pickResultLauncher.launch(Intent(this, LocationListActivity::class.java))
            PropertyType.BrandImage -> openAlbumPicker()
            // Time and Coordinate parts have no edit screen, so choosing them does nothing.
            PropertyType.Time, PropertyType.Coordinate -> {}
            else -> editResultLauncher.launch(
                Intent(this, TextEditActivity::class.java).putExtra("type", item.type.ordinal).putExtra("value", item.value)
            )
        }
    }

    fun openAlbumPicker() {
        // Asks for one item only; mediaType 0 is passed to the picker as it stands.
        val pickerBuilder = ImagePicker.MediaPickerBuilder()
        pickerBuilder.context = this
        pickerBuilder.isSingle = true
        pickerBuilder.mediaType = 0
        pickerBuilder.maxCount = 1
        ImagePicker(pickerBuilder).pick(object : MediaPickCallback {
            override fun onPicked(imageMedias: ArrayList<ImageMedia>) {
                // Empty picks and picks without a uri are ignored. With the editor open the picked
                // image is the watermark's brand image; otherwise the photo gets the watermark and
                // is saved.
                if (imageMedias.isNotEmpty()) {
                    val uri = imageMedias[0].uri
                    if (uri != null) {
                        val editor = watermarkEditor
                        if (editor != null) {
                            WatermarkEditor.setBrandImage(editor, uri)
                        } else {
                            PhotoUriCallback(this@HomeActivity).invoke(uri)
                        }
                    }
                }
            }
        })
        Analytics.logClick(2, "show", "page", "album_page")
    }

    companion object {

        @JvmStatic
        fun capturePhoto(activity: HomeActivity) {
            PermissionGroups.requestAll(
                activity,
                listOf(
                    PermissionRequest(PermissionGroups.camera, ShotCameraRequestAction(activity)),
                    PermissionRequest(PermissionGroups.storage)
                ),
                ShotPermissionGranted(activity),
                ShotPermissionDenied(activity)
            )
        }

        @JvmStatic
        fun mergeBitmaps(activity: HomeActivity, bitmap: Bitmap?, overlay: Bitmap): Bitmap? {
            var result: Bitmap? = null
            if (bitmap != null) {
                result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                canvas.drawBitmap(overlay, 0f, 0f, null)
                canvas.save()
                canvas.restore()
            }
            return result
        }

        @JvmStatic
        fun requestAlbumAccess(activity: HomeActivity) {
            PermissionGroups.request(
                activity,
                PermissionRequest(PermissionGroups.album, AlbumRequestAction(activity)),
                AlbumPermissionGranted(activity),
                false
            )
        }

        @JvmStatic
        fun playShutterAnimation(activity: HomeActivity) {
            activity.binding.viewShutterAnimation.visibility = View.VISIBLE
            activity.binding.viewShutterAnimation.postDelayed(ShutterAnimationHider(activity), 50L)
        }

        @JvmStatic
        fun showConfirmDialog(activity: HomeActivity, type: String) {
            val dialog = LoadingDialog(activity)
            val dialogBinding = ConfirmDialogBinding.inflate(activity.layoutInflater)
            dialogBinding.title.text = activity.getString(R.string.home_shot_restore_title)
            dialogBinding.content.text = activity.getString(R.string.home_shot_restore_content)
            dialogBinding.btnNegative.text = activity.getString(R.string.string_cancel)
            dialogBinding.btnPositive.text = activity.getString(R.string.string_confirm)
            if (type == "restore") {
                dialogBinding.title.text = activity.getString(R.string.home_shot_restore_title)
                dialogBinding.content.text = activity.getString(R.string.home_shot_restore_content)
                dialogBinding.btnNegative.setOnClickListener(DialogClickListener(2, dialog))
                dialogBinding.btnPositive.setOnClickListener(app.home.actions.DialogClickListener(0, activity, dialog))
            } else if (type == "abandon") {
                dialogBinding.title.text = activity.getString(R.string.home_shot_abandon_title)
                dialogBinding.content.text = activity.getString(R.string.home_shot_abandon_content)
                dialogBinding.btnNegative.setOnClickListener(app.home.actions.ActionClickListener(0, dialog))
                dialogBinding.btnPositive.setOnClickListener(TaggedClickListener(activity, dialog, 1))
            }
            dialog.container.addView(dialogBinding.root)
            dialog.show()
        }

        @JvmStatic
        fun watermarkEditorEntry(activity: HomeActivity) {
            if (activity.watermarkTypePicker == null) {
                activity.needsWatermarkRefresh = true
                val picker = WatermarkPickerDialog(activity, WatermarkPickerSelectAction(activity))
                activity.watermarkTypePicker = picker
                picker.onShowListener = WatermarkPickerShowAction(activity)
                activity.watermarkTypePicker?.onHideListener = WatermarkPickerHideAction(activity)
            }
            activity.watermarkTypePicker?.show(activity.watermarkType, WatermarkTypeChosenAction(activity))
        }

        @JvmStatic
        fun startRecordingWithPermissions(activity: HomeActivity, onStart: () -> Unit) {
            activity.binding.watermarkSuitView.getForegroundLayout().setOnTouchHandleEnable(false)
            PermissionGroups.requestAll(
                activity,
                listOf(
                    PermissionRequest(PermissionGroups.camera, RecordCameraRequestAction(activity)),
                    PermissionRequest(PermissionGroups.microphone),
                    PermissionRequest(PermissionGroups.storage)
                ),
                RecordPermissionGranted(activity, onStart),
                RecordPermissionDenied(activity)
            )
        }

        @JvmStatic
        fun takePhoto(activity: HomeActivity) {
            PermissionGroups.requestAll(
                activity,
                listOf(
                    PermissionRequest(PermissionGroups.camera, PhotoCameraRequestAction(activity)),
                    PermissionRequest(PermissionGroups.storage)
                ),
                PhotoPermissionGranted(activity),
                PhotoPermissionDenied(activity)
            )
        }

        @JvmStatic
        fun setTopToolsVisible(activity: HomeActivity, visible: Boolean) {
            activity.binding.ivFlash.visibility = if (visible) View.VISIBLE else View.GONE
            activity.binding.ivSetting.visibility = if (visible) View.VISIBLE else View.GONE
            activity.binding.modeStrip.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            activity.binding.ivModeIndicator.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        @JvmStatic
        fun onWatermarkTimeChanged(activity: HomeActivity, time: Long) {
            val editor = activity.watermarkEditor
            if (editor != null) {
                val type = activity.watermarkType
                val timeText = if (type == 2 || type == 0 || type == 15 || type == 14 || type == 4 || type == 6) {
                    SimpleDateFormat("yyyy/MM/dd EEEE HH:mm").format(Date(time))
                } else if (type == 11) {
                    SimpleDateFormat("yyyy/MM/dd EE HH:mm:ss").format(Date(time))
                } else {
                    SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(time))
                }
                editor.updateItem(PropertyType.Time, timeText, null)
            }
            // While recording, the watermark overlay has to follow the new time
            if (activity.cameraXController.isRecording()) {
                activity.captureForegroundBitmap()
            }
        }

        @JvmStatic
        fun isVip(): Boolean {
            return SubscriptionHelper.isVip()
        }
    }
}
