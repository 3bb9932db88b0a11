/*
 * A ConstraintLayout that inflates the watermark area, fills its stub from a styled attribute, and
 * hosts a WaterMarkShowAreaView on which one BaseWatermarkView at a time is shown.
 * setWatermarkType builds that view from an integer type, pairs it with a WaterMarkLayoutParams,
 * and installs it on the foreground. The other public methods find the current view through
 * binding.watermarkForeground.watermarkView, forward time, location or info changes to it, and
 * then invalidate the foreground. For type 11 a main-thread Handler polls every 200 ms and pushes
 * the shifted clock once per second. The class registers itself on EventBus while attached and
 * unregisters on detach.
 */
package com.quarolia.zsdksyxj.watermark.ui

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.map.geolocation.TencentLocation
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeViewModel
import app.binding.WatermarkShowAreaBinding
import watermark.edit.WaterMarkItem
import watermark.edit.WaterMarkLayoutParams
import edit.WaterMarkLayouts
import watermark.edit.WaterMarkOrientation
import location.LocationData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import watermark.AltitudeWatermarkView
import watermark.BaseWatermarkView
import watermark.CompactWatermarkView
import watermark.CoordinateWatermarkView
import watermark.DetailWatermarkView
import watermark.DetailWatermarkView2
import watermark.DetailedWatermarkView
import watermark.LocationWatermarkView
import watermark.PropertyType
import watermark.TimeAddressView
import watermark.TimeWatermarkView
import watermark.WatermarkCardView
import watermark.WatermarkChangeEvent
import watermark.WatermarkInfo
import watermark.WatermarkView
import watermark.WatermarkView2
import watermark.WatermarkView3
import watermark.WatermarkView4
import watermark.WatermarkView5
import watermark.WorkWatermarkView

class WatermarkSuitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent adds the inflated views directly to this layout, so the view
     * order decides what getChildAt(0) returns.
     */
    private val binding: WatermarkShowAreaBinding =
        WatermarkShowAreaBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The TypedArray must be recycled only after the resource id has been read, so the recycle
        // call comes after the stub is inflated.
        val typedArr =
            context.obtainStyledAttributes(attrs, R.styleable.WatermarkSuitView)
        // The backgroundLayout attribute fills the stub under the watermark area (getChildAt(0)).
        // If the attribute is missing, the id is 0, and ViewStub.inflate throws.
        binding.foregroundLayoutStub.layoutResource = typedArr.getResourceId(R.styleable.WatermarkSuitView_backgroundLayout, 0)
        binding.foregroundLayoutStub.inflate()
        typedArr.recycle()
        // onAttachedToWindow checks isRegistered before registering again, because EventBus throws
        // if the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    fun getBackgroundLayout(): View = getChildAt(0)

    fun getForegroundLayout(): WaterMarkShowAreaView = binding.watermarkForeground

    //设置水印的显示隐藏
    fun setWatermarkTemporarilyIsVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the foreground's layout space, so hiding and showing
        // the watermark does not move anything.
        binding.watermarkForeground.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    //设置底边方框
    fun setWatermarkBottomObstacle(obstacle: View?) {
        binding.watermarkForeground.bottomObstacle = obstacle
    }

    // 设置底部内边距
    fun setWatermarkBottomInset(insetPx: Int) {
        binding.watermarkForeground.bottomInset = insetPx
    }

    private val handler = Handler(Looper.getMainLooper())
    private var isTicking = false
    private var isClockMode = false
    /**
     * Milliseconds added to System.currentTimeMillis() to get the displayed clock; set by
     * updateTicker.
     */
    private var timeOffset = 0L
    /**
     * Last whole-second time produced by the ticker; getAccurateTime returns it only while in
     * clock mode.
     */
    private var accurateTime = System.currentTimeMillis()
    /**
     * -1 never equals a real second, so the first tick after a restart always pushes a time.
     */
    private var lastSecond = -1L

    /**
     * The runnable polls five times per second but acts only when the whole second changes, so
     * each push lags the real second boundary by at most about 200 ms. Example: with timeOffset 0,
     * a tick at 12_050 gives sec 12; if lastSecond was 11, 12_550 is pushed to the view while the
     * listener and accurateTime get 12_050.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis() + timeOffset
            val sec = now / 1000
            if (sec != lastSecond) {
                lastSecond = sec
                accurateTime = now
                // 推送到水印的时间带 +500ms 偏移
                pushTime(now + 500L)
                onTimeUpdateListener?.invoke(accurateTime)
            }
            // The runnable re-posts itself unconditionally; it stops only when updateTicker or
            // onDetachedFromWindow removes it.
            handler.postDelayed(this, 200L)
        }
    }

    // 每秒回调当前时间，null=不用
    private var onTimeUpdateListener: ((Long) -> Unit)? = null

    fun setOnTimeUpdateListener(listener: (Long) -> Unit) {
        onTimeUpdateListener = listener
    }

    /**
     * Calls made while already ticking only adjust timeOffset, so the displayed time jumps without
     * a second runnable being posted. Example: passing a time 60_000 ms ahead of the system clock
     * sets timeOffset to 60_000. removeCallbacks before post keeps at most one pending runnable.
     * Outside clock mode the argument is ignored and the ticker stops.
     */
    fun updateTicker(zoomedTimeMillis: Long) {
        if (isClockMode) {
            timeOffset = zoomedTimeMillis - System.currentTimeMillis()
            if (!isTicking) {
                isTicking = true
                lastSecond = -1L
                handler.removeCallbacks(tickRunnable)
                handler.post(tickRunnable)
            }
        } else {
            isTicking = false
            handler.removeCallbacks(tickRunnable)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach unregisters, so re-attaching the view must register again to keep receiving
        // WatermarkChangeEvent.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Passing the current clock plus the existing offset keeps timeOffset about the same.
        // isTicking was cleared on detach, so this call posts the runnable again.
        if (isClockMode) updateTicker(System.currentTimeMillis() + timeOffset)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        isTicking = false
        handler.removeCallbacks(tickRunnable)
    }

    private var onWatermarkViewClickListener: ((BaseWatermarkView<*>) -> Unit)? = null

    fun setOnWatermarkViewClickListener(clickListener: (BaseWatermarkView<*>) -> Unit) {
        onWatermarkViewClickListener = clickListener
        // Each call replaces the foreground's callback. The stored listener is read at click time,
        // so a later setter call takes effect at once.
        binding.watermarkForeground.onWaterMarkViewClickListener = { view ->
            onWatermarkViewClickListener?.invoke(view as BaseWatermarkView<*>)
        }
    }

    fun getDegrees() = binding.watermarkForeground.degrees

    /**
     * The rotation and autoPosition are always reset. Re-placing, redrawing and notifying happen
     * only when the orientation actually changes to PORTRAIT.
     */
    fun cleanOrientation() {
        val area = binding.watermarkForeground
        area.degrees = 0f
        area.autoPosition = false
        if (area.orientation != WaterMarkOrientation.PORTRAIT) {
            area.orientation = WaterMarkOrientation.PORTRAIT
            area.placeWaterMark()
            area.invalidate()
            area.onOrientationChangedListener?.invoke(area.orientation)
        }
    }

    /**
     * The watermark's current measured width and height are passed to onOffsetChanged so it
     * recomputes its offsets, and the foreground is then redrawn.
     */
    fun refreshSize() {
        val view = binding.watermarkForeground.watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            view.onOffsetChanged(view.width.toFloat(), view.height.toFloat())
            binding.watermarkForeground.invalidate()
        }
    }

    // 将保存的拖动位置应用到水印对象，并清除保存值
    fun commitDragPosition() {
        val area = binding.watermarkForeground
        // -1f on either coordinate means no saved drag position, and then nothing happens.
        // Resetting both to -1f at the end makes a second call a no-op.
        if (area.savedX != -1f && area.savedY != -1f) {
            // The bounds are reset to the whole area before the saved offsets are applied, so
            // refreshPosition measures the offsets against the full foreground.
            area.waterMarkView?.setBounds(
                RectF(
                    0f,
                    0f,
                    area.width.toFloat(),
                    area.height.toFloat()
                )
            )
            area.waterMarkView?.apply {
                offsetX = area.savedX
                offsetY = area.savedY
                autoPosition = false
                // autoPosition false and manuallyPositioned true keep later automatic placement
                // from overriding the dragged position.
                manuallyPositioned = true
                refreshPosition()
            }
            area.invalidate()
            area.savedX = -1f
            area.savedY = -1f
        }
    }

    // ---- 实时时间推送 ----

    fun pushTime(realNowMillis: Long) {
        val view = binding.watermarkForeground.watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            view.setTime(realNowMillis)
            binding.watermarkForeground.invalidate()
        }
    }

    fun getAccurateTime(): Long {
        if (isClockMode) return accurateTime
        // Outside clock mode, the view model's current time is used, falling back to the system
        // clock when it is null.
        return HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis()
    }

    /**
     * Example: the current view shows location "Park". If the new info's location is null, empty
     * or the default string, the new info is changed in place to "Park", the current coordinate is
     * copied, and both parts are made visible before the info is applied. If the new info also
     * reads "Park", newIsDifferent is false and nothing is copied.
     */
    fun updateWatermarkInfo(waterInfo: WatermarkInfo) {
        val view = binding.watermarkForeground.watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            val defaultLoc =
                context.getString(R.string.zsdk_app_n_l_p)
            val newLoc = waterInfo.parts.find { it.type == PropertyType.Location }?.value
            val curLoc = view.watermarkInfo.parts.find { it.type == PropertyType.Location }?.value
            val newIsDefault = newLoc.isNullOrEmpty() || newLoc == defaultLoc
            val newIsDifferent = curLoc != newLoc
            // 新信息没有有效位置时，沿用当前的位置和坐标
            if (newIsDefault && newIsDifferent) {
                waterInfo.parts.find { it.type == PropertyType.Location }?.apply {
                    value = curLoc ?: value
                    isShow = true
                }
                waterInfo.parts.find { it.type == PropertyType.Coordinate }?.apply {
                    value = view.watermarkInfo.parts.find { it.type == PropertyType.Coordinate }?.value ?: value
                    isShow = true
                }
            }
            view.applyWatermarkInfo(waterInfo)
        }
        // The foreground is redrawn even when no BaseWatermarkView is installed.
        binding.watermarkForeground.invalidate()
    }

    /** 返回指定属性的标签 */
    fun getWatermarkText(type: PropertyType): String {
        val view = binding.watermarkForeground.watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            return view.getPartLabel(type)
        }
        // An empty string is returned when no watermark view is installed.
        return ""
    }

    /** 返回指定属性的文本，为空时返回 defaultText */
    fun getWatermarkTextOrDefault(propertyType: PropertyType, defaultText: String): String {
        val view = binding.watermarkForeground.watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            // An empty result from formatPart is replaced by defaultText, so callers never get an
            // empty string here.
            return view.formatPart(propertyType, defaultText).ifEmpty { defaultText }
        }
        return defaultText
    }

    /** 仅 applyWatermarkInfo（无定位检测逻辑） */
    fun applyWaterInfo(waterInfo: WatermarkInfo) {
        val view = binding.watermarkForeground.watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            view.applyWatermarkInfo(waterInfo)
        }
        binding.watermarkForeground.invalidate()
    }

    /** 位置有变化时标记为手动编辑，并把当前位置同步到 LocationData */
    fun showInfoChangeToast(waterInfo: WatermarkInfo) {
        val view = binding.watermarkForeground.watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            val newLoc = waterInfo.parts?.find { it.type == PropertyType.Location }?.value
            val curLoc = view.watermarkInfo.parts.find { it.type == PropertyType.Location }?.value

            if (curLoc != newLoc) {
                BaseWatermarkView.locationEdited = true
                // 同步到 LocationData（去掉标签前缀）
                LocationData.getInstance(context)?.let { locationData ->
                    locationData.save(
                        locationData.locationKey,
                        curLoc?.removePrefix(view.getPartLabel(PropertyType.Location) + "：")
                    )
                }
            }
        }
        binding.watermarkForeground.invalidate()
    }

    /** 更新地址、坐标和海拔，有变化时重绘 */
    fun applyLocationData(address: String?, temp: String?, coord: Pair<Double, Double>?) {
        val view = binding.watermarkForeground.watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            var updated = false
            // Each update is called before the || so short-circuiting never skips it; updated
            // stays true once any call reports a change.
            if (address != null) updated = view.updateLocation(address) || updated
            if (coord != null) updated = view.changeCoordinate(coord.first, coord.second) || updated
            // temp must be an integer string, because toInt throws on anything else.
            if (temp != null) updated = view.updateAltitude(temp.toInt()) || updated
            if (updated) binding.watermarkForeground.invalidate()
        }
    }

    /** 根据定位结果更新地址、坐标和海拔，返回写入的 POI 名称 */
    fun handlePoiLocation(location: TencentLocation): String {
        val view = binding.watermarkForeground.watermarkView?.view
        var result = ""
        if (view is BaseWatermarkView<*>) {
            var updated = false
            if (!location.poiList.isNullOrEmpty()) {
                if (view.getManualLocation() != null) {
                    if (!location.poiList.map { it.name }.contains(view.getManualLocation())) {
                        result = location.poiList[0].name
                        updated = view.updateLocation(result)
                    }
                } else {
                    result = location.poiList[0].name
                    updated = view.updateLocation(result)
                }
            }
            val coordMsg = view.changeCoordinate(
                location.latitude,
                location.longitude
            )
            val alMsg = view.updateAltitude(location.altitude.toInt())
            if (updated || coordMsg || alMsg) binding.watermarkForeground.invalidate()
        }
        return result
    }


    /**
     * Types 0 through 15 each map to one view class and layout; each view is built with the view
     * model's time, or the system time when that is null. The listener is called before the old
     * view is replaced, and any saved drag position is discarded so it cannot be applied to the
     * new view.
     */
    fun setWatermarkType(type: Int) {
        onWatermarkTypeSelectedListener?.invoke(type)
        binding.watermarkForeground.savedX = -1f
        binding.watermarkForeground.savedY = -1f
        val watermarkViewWithBounds = when (type) {
            0  -> DetailWatermarkView(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.detailed }

            1  -> WatermarkView3(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.simple }

            2  -> DetailWatermarkView2(
                context,
                HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis()
            ).let { it to WaterMarkLayouts.orthogonal }

            3  -> WorkWatermarkView(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.work }

            4  -> WatermarkCardView(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.card }

            5  -> AltitudeWatermarkView(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.altitudeInfo }

            6  -> TimeWatermarkView(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.worldClock }

            7  -> LocationWatermarkView(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.location }

            8  -> DetailedWatermarkView(
                context,
                HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis()
            ).let { it to WaterMarkLayouts.detailedLocation }

            9  -> WatermarkView(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.modern }

            10 -> WatermarkView5(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.contactCard }

            11 -> CoordinateWatermarkView(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.coordinates }

            12 -> TimeAddressView(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.directionTime }

            13 -> WatermarkView2(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.scientific }

            14 -> WatermarkView4(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.generalCard }

            15 -> CompactWatermarkView(context, HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
                .let { it to WaterMarkLayouts.simpleDetailed }

            else -> Pair<BaseWatermarkView<*>?, WaterMarkLayoutParams?>(null, null)
        }
        // 类型 11 需要每秒更新时间
        isClockMode = type == 11
        // 设置水印
        val (watermarkView, watermarkLayoutParams) = watermarkViewWithBounds
        // needsLayout is set before requestLayout, so the next layout pass positions the new item.
        binding.watermarkForeground.waterMarkView = WaterMarkItem(
            context,
            watermarkView!!,
            watermarkLayoutParams!!
        )
        binding.watermarkForeground.needsLayout = true
        binding.watermarkForeground.requestLayout()
        binding.watermarkForeground.invalidate()
        // 从当前时间重启定时器
        isTicking = false
        updateTicker(HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis())
    }

    /**
     * The handler runs on the main thread and only redraws when event.noChanged is true; other
     * events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WatermarkChangeEvent) {
        if (event.noChanged) {
            binding.watermarkForeground.invalidate()
        }
    }


    /**
     * Called with the raw type at the start of setWatermarkType, before the new view is built.
     */
    private var onWatermarkTypeSelectedListener: ((Int) -> Unit)? = null

    fun setOnWatermarkTypeSelectedListener(listener: (Int) -> Unit) {
        onWatermarkTypeSelectedListener = listener
    }

}
