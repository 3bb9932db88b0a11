/*
 * Hosts a horizontally scrolling strip of camera-mode radio buttons, keeps one mode checked, and
 * keeps the checked button centered in the scroll viewport. selectMode is the single path for a
 * change: it records checkedId, updates check and bold state, informs the ModeChangeListener, then
 * asks scheduleCenter to post the centering work. scrollToCenter reads checkedId and the measured
 * sizes. It retries through posted runnables or a layout listener until the widths are known.
 * onFinishInflate must run first, because it binds the lateinit views that the other methods read.
 */
package com.quarolia.zsdksyxj.home.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.launch.ClickRouter
import com.quarolia.zsdksyxj.R
import app.ui.listeners.CameraMode
import app.ui.listeners.TabGlobalLayoutListener
import app.ui.listeners.TabScrollRunnable
import app.ui.listeners.TabSelectRunnable
import app.ui.listeners.TabSwitchLayoutListener
import app.subscribe.ui.ActionClickListener2
import app.subscribe.ui.ButtonClickListener
import app.subscribe.ui.ClickDispatcher
import kotlin.math.max
import kotlin.math.roundToInt

class TabSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {


    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * This order is the swipe order: a step of -1 moves toward video and +1 toward shot. The
     * puzzle id is absent, so swipes do nothing while puzzle is checked.
     */
    private val modeIds = intArrayOf(R.id.camera_mode_video, R.id.camera_mode_photo, R.id.camera_mode_shot)

    var modeListener: ModeChangeListener? = null
    lateinit var tabScrollerView: ViewGroup
    lateinit var tabScrollView: ModeStripScrollView
    var scrollPending: Boolean = false
    /**
     * Uptime in milliseconds until which a running smooth scroll must not be overridden by an
     * instant scroll.
     */
    var animationEndTime: Long = 0
    var checkedId: Int = R.id.camera_mode_photo

    val currentCheckedId: Int
        get() = checkedId

    private val centerRunnable: TabCenterAction

    /**
     * Kept so a pending layout listener can be removed before a new one is added and on detach,
     * leaving at most one registered.
     */
    var scrollLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    lateinit var rbPhoto: RadioButton
    lateinit var rbVideo: RadioButton
    lateinit var rbShot: RadioButton
    lateinit var rbPuzzleReport: RadioButton
    var selectedButton: RadioButton? = null

    init {
        isFocusable = true
        isClickable = true
        centerRunnable = TabCenterAction(5, this)
    }

    /**
     * Removing and then posting collapses several requests in one frame into a single pending run
     * of centerRunnable. Returns silently when called before onFinishInflate has bound the scroll
     * view.
     */
    fun scheduleCenter(animate: Boolean) {
        if (!::tabScrollView.isInitialized) return
        val scroll = tabScrollView
        if (animate) {
            scrollPending = true
        }
        scroll.removeCallbacks(centerRunnable)
        scroll.post(centerRunnable)
    }

    /**
     * Each wait for a size returns after scheduling a later attempt, capped at retryDepth 40.
     * After that, centering is dropped until the next request.
     */
    fun scrollToCenter(retryDepth: Int, animate: Boolean) {

        if (checkedId == R.id.camera_mode_puzzle) return
        val selectedBtn = when (checkedId) {
            R.id.camera_mode_video -> rbVideo
            R.id.camera_mode_shot -> rbShot
            R.id.camera_mode_photo -> rbPhoto
            else -> rbPhoto
        }

        // 可视区域宽度
        val viewportW = tabScrollView.width - tabScrollView.paddingLeft - tabScrollView.paddingRight
        if (viewportW <= 0) {
            if (retryDepth < 40) {
                tabScrollView.postDelayed(TabScrollRunnable(this, retryDepth, animate), 16L)
            }
            return
        }

        // 确保有左右 padding，使中心按钮可以“滚动到正中”
        val halfViewport = viewportW / 2
        // Padding of half the viewport lets the first and last buttons reach the center. Changing
        // it forces a new layout, so this pass stops and a layout listener resumes once the sizes
        // settle.
        if (tabScrollerView.paddingStart != halfViewport || tabScrollerView.paddingEnd != halfViewport) {
            tabScrollerView.setPaddingRelative(halfViewport, 0, halfViewport, 0)
            scrollLayoutListener?.let { listener ->
                if (tabScrollerView.viewTreeObserver.isAlive) {
                    tabScrollerView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
            val listener = TabGlobalLayoutListener(this, animate)
            scrollLayoutListener = listener
            tabScrollerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            return
        }

        if (selectedBtn.width <= 0) {
            if (retryDepth < 40) {
                tabScrollView.post(TabSelectRunnable(this, retryDepth, animate))
            }
            return
        }

        if (tabScrollerView.width <= 0) {
            if (retryDepth < 40) {
                tabScrollView.post(TabSelectRunnable(this, retryDepth, animate))
            }
            return
        }

        // An instant scroll during the 280 ms after a smooth scroll starts is ignored, so
        // layout-driven recentering cannot cut the animation short.
        if (!animate && SystemClock.uptimeMillis() < animationEndTime) return

        // Example: viewport 400, half padding 200, content width 1000, button left 500 and width
        // 100. Max is 600 and raw is 500 + 50 - 200 = 350, so the strip scrolls to 350 and the
        // button's center sits at the viewport's center. Rounding and clamping keep the target
        // inside 0..max.
        val maxScrollX = max(0, tabScrollerView.width - viewportW)
        val rawScrollX = selectedBtn.left.toFloat() + selectedBtn.width.toFloat() / 2.0f - viewportW.toFloat() / 2.0f
        val targetScrollX = rawScrollX.roundToInt().coerceIn(0, maxScrollX)

        if (animate) {
            animationEndTime = SystemClock.uptimeMillis() + 280L
            tabScrollView.smoothScrollTo(targetScrollX, 0)
        } else {
            tabScrollView.scrollTo(targetScrollX, 0)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            ev.x
        }
        return super.dispatchTouchEvent(ev)
    }

    interface ModeChangeListener {
        fun onModeChanged(mode: CameraMode)
        fun onPuzzleSelected()

        fun onSelectionSettled()
    }

    /**
     * The puzzle button is neither checked nor bolded here; that id only triggers onPuzzleSelected
     * and skips centering. Any id other than video, shot or puzzle falls through to photo.
     * onSelectionSettled fires only for animated changes.
     */
    fun selectMode(checkedId: Int, animate: Boolean) {
        this.checkedId = checkedId

        rbVideo.isChecked = checkedId == rbVideo.id
        rbPhoto.isChecked = checkedId == rbPhoto.id
        rbShot.isChecked = checkedId == rbShot.id

        when (checkedId) {
            R.id.camera_mode_puzzle -> {
                modeListener?.onPuzzleSelected()
            }

            R.id.camera_mode_video -> {
                rbPhoto.paint.isFakeBoldText = false
                rbVideo.paint.isFakeBoldText = true
                rbShot.paint.isFakeBoldText = false
                modeListener?.onModeChanged(CameraMode.Mode_Video)
                selectedButton = rbVideo
            }

            R.id.camera_mode_shot -> {
                rbPhoto.paint.isFakeBoldText = false
                rbVideo.paint.isFakeBoldText = false
                rbShot.paint.isFakeBoldText = true
                modeListener?.onModeChanged(CameraMode.Mode_Shot)
                selectedButton = rbShot
            }

            else -> {
                rbPhoto.paint.isFakeBoldText = true
                rbVideo.paint.isFakeBoldText = false
                rbShot.paint.isFakeBoldText = false
                modeListener?.onModeChanged(CameraMode.Mode_Photo)
                selectedButton = rbPhoto
            }
        }

        // Centering is skipped for puzzle because scrollToCenter would return at once for that id
        // anyway.
        if (checkedId != R.id.camera_mode_puzzle) {
            scheduleCenter(animate)
        }

        if (animate) {
            modeListener?.onSelectionSettled()
        }
    }

    /**
     * Re-centers instantly on attach, with no animation.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleCenter(animate = false)
    }

    /**
     * The guard is needed because reading an unset lateinit property throws. Removing the listener
     * keeps the view tree observer from holding a listener that references this view after detach.
     */
    override fun onDetachedFromWindow() {
        if (::tabScrollerView.isInitialized) {
            val listener = scrollLayoutListener
            if (listener != null) {
                if (tabScrollerView.viewTreeObserver.isAlive) {
                    tabScrollerView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
                scrollLayoutListener = null
            }
        }
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The scroll view is bound before selectMode below runs, so scheduleCenter finds it
        // initialized.
        tabScrollView = findViewById<ModeStripScrollView?>(R.id.tab_scroll_view) ?: throw IllegalStateException("Layout must contain R.id.tab_scroll_view")
        // A swipe step moves one index along modeIds and clamps at both ends. For example, +1 from
        // photo (index 1) selects shot (index 2), while -1 from video (index 0) clamps back to 0
        // and changes nothing.
        tabScrollView!!.onSwipeAdjacent = { step ->
            val idx = modeIds.indexOf(checkedId)
            if (idx >= 0) {
                val next = (idx + step).coerceIn(0, modeIds.lastIndex)
                if (next != idx) {
                    selectMode(modeIds[next], true)
                }
            }
        }
        tabScrollView!!.addOnLayoutChangeListener(TabSwitchLayoutListener(this, 1))
        // The scroller must be a ViewGroup; any other view type ends in the exception after this
        // branch.
        val firstInflated = findViewById<View?>(R.id.camera_mode_scroller) ?: throw IllegalStateException("Layout must contain a view with id 'R.id.camera_mode_scroller'")
        if (firstInflated is ViewGroup) {
            tabScrollerView = firstInflated
            firstInflated.addOnLayoutChangeListener(TabSwitchLayoutListener(this))
            rbPhoto = tabScrollerView.findViewById(R.id.camera_mode_photo)
            rbVideo = tabScrollerView.findViewById(R.id.camera_mode_video)
            rbShot = tabScrollerView.findViewById(R.id.camera_mode_shot)
            rbPuzzleReport = tabScrollerView.findViewById(R.id.camera_mode_puzzle)
            selectedButton = rbPhoto
            // Runs before any listener is set, so it only sets the initial check and bold state
            // and schedules centering.
            selectMode(rbPhoto.id, false)
            rbVideo.setOnClickListener(ButtonClickListener(3, this))
            rbPhoto.setOnClickListener(ClickRouter(this, 1))
            rbShot.setOnClickListener(ClickDispatcher(3, this))
            rbPuzzleReport.setOnClickListener(ActionClickListener2(2, this))
            return
        }
        throw IllegalStateException("The view with id 'R.id.camera_mode_scroller' must be a ViewGroup")
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only a real change of bounds re-centers. The initialized check covers layout passes that
        // could come before inflation has finished.
        if (changed && ::tabScrollView.isInitialized) {
            scheduleCenter(animate = false)
        }
    }

    /**
     * Replays the current mode at once, so a listener set after inflation still learns the initial
     * mode without waiting for a change.
     */
    fun setOnModeSwitchListener(listener: ModeChangeListener?) {
        modeListener = listener
        // A new listener is told Video or Shot when either is checked, otherwise Photo.
        when (checkedId) {
            R.id.camera_mode_video -> listener?.onModeChanged(CameraMode.Mode_Video)
            R.id.camera_mode_shot -> listener?.onModeChanged(CameraMode.Mode_Shot)
            else -> listener?.onModeChanged(CameraMode.Mode_Photo)
        }
    }

}
