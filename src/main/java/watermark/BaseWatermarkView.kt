/*
 * Base class for watermark overlays that keeps a WatermarkInfo model in step with the rendered
 * text and with location values stored through LocationData. Construction runs in a fixed order:
 * it sets the binding, then the model, then the cached location values, then inflates a shared
 * layout and calls updateTexts. Because of this, subclass overrides run before the subclass's own
 * fields exist. The update methods skip unchanged values, reveal a part the first time its value
 * arrives, call a subclass hook to redraw, and save the new value.
 */
package watermark

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.hjq.shape.R

import app.coroutine.DeviceHelper

import location.LocationData

abstract class BaseWatermarkView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    time: Long,
) : FrameLayout(context, attrs) {

    /**
     * This is set first because buildWatermarkInfo and updateTexts both run during construction
     * and read the binding. getViewBinding is called from the superclass constructor.
     */
    val binding:T = getViewBinding()
    lateinit var watermarkInfo: WatermarkInfo

    init {
        watermarkInfo = buildWatermarkInfo(time)
    }

    /**
     * These cache the last applied values. Null means no value has arrived yet, and the update
     * methods treat that as the first arrival and make the matching part visible.
     */
    var currentLocation: String? = LocationData.getInstance(context)?.address
    var currentCoordinate: Pair<Double, Double>? = LocationData.getInstance(context)?.coordinates
    var currentAltitude: String? = LocationData.getInstance(context)?.altitude

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.view_marker, this)

            updateTexts()

    }

    abstract fun updateTexts()
    abstract fun buildWatermarkInfo(time: Long): WatermarkInfo
    abstract fun getViewBinding(): T

    open fun setAddressVisible(visible: Boolean) {}
    open fun setCoordinateVisible(visible: Boolean) {}

    open fun setTime(time: Long) {}
    open fun setAltitude(altitude: Int) {}
    open fun setLocation(location: String) {}

    open fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
    }

    /**
     * Returns false with no side effects when the string form matches the cache, for example 120
     * against "120". Otherwise it updates the Altitude part, the hook, the cache and the stored
     * value, and returns true.
     */
    fun updateAltitude(altitude: Int): Boolean {
        if (altitude.toString() == currentAltitude) return false
        // 海拔属性由 watermarkInfo 中的 Altitude 类型属性控制（显示/隐藏）。
        // 找到相应属性对象然后更新其 value（且如果初次设置则置为可见）。
        val altitudeProp = watermarkInfo.parts.find { it.type == PropertyType.Altitude }
        if (currentAltitude == null) {
            altitudeProp?.isShow = true
            onFirstAltitudeSet()
        }
        altitudeProp?.value = altitude.toString()
        setAltitude(altitude)
        currentAltitude = altitude.toString()
        LocationData.getInstance(context)?.apply {
            save(altitudeKey, altitude.toString())
        }
        return true
    }

    /**
     * Pair equality compares both doubles, so a change in either coordinate triggers
     * updateCoordinate and a true result.
     */
    fun changeCoordinate(latitude: Double, longitude: Double) =
        if ((latitude to longitude) != currentCoordinate) {
            updateCoordinate(latitude, longitude)
            true
        } else false

    open fun updateCoordinate(latitude: Double, longitude: Double){
        val coordinatePart = watermarkInfo.parts.find { it.type == PropertyType.Coordinate }
        if (currentCoordinate == null) {
            coordinatePart?.isShow = true
            setCoordinateVisible(true)
        }
        coordinatePart?.value = DeviceHelper.formatCoordinates(context, latitude, longitude)
        currentCoordinate = latitude to longitude
        LocationData.getInstance(context)?.apply {
            // The values are stored as raw bits in Long entries so the exact double survives,
            // since SharedPreferences has no double type.
            prefs().edit().putLong(latitudeKey, latitude.toRawBits()).apply()
            prefs().edit().putLong(longitudeKey, longitude.toRawBits()).apply()
        }
    }

    abstract fun formatPart(propertyType: PropertyType, text: String): String
    /**
     * 获取指定 PropertyType 的用于界面/提示信息展示的标签文本（例如 地址、拍摄人等）。
     * 实现应返回已本地化的字符串资源。
     */
    abstract fun getPartLabel(propertyType: PropertyType): String

    open fun onFirstAltitudeSet() {}

    fun updateLocation(location: String): Boolean {
        // Empty input, and text containing the no-location string, is rejected without touching
        // the cache.
        if (location.isNotEmpty() && !location.contains(context.getString(R.string.no_location))) {
            if (location == currentLocation) return false
            // 地址属性由 watermarkInfo 中的 Location 类型属性控制（显示/隐藏）。
            // 找到相应属性对象然后更新其 value（且如果初次设置则置为可见）。
            val locProp = watermarkInfo.parts.find { it.type == PropertyType.Location }
            if (currentLocation == null) {
                locProp?.isShow = true
                setAddressVisible(true)
            }
            // The part stores the labelled form from formatPart, while setLocation and the cache
            // receive the bare text.
            locProp?.value = formatPart(PropertyType.Location, location)
            setLocation(location)
            currentLocation = location
            LocationData.getInstance(context)?.apply {
                save(locationKey, location)
            }
            // Clears the shared manual-edit flag, so getManualLocation returns null after an
            // automatic update.
            locationEdited = false
            return true
        }
        return false
    }
    fun showLocation(location: String,isShow:Boolean) {
        // Visibility follows isShow first, but when nothing is cached yet, a valid location forces
        // the address visible. Unlike updateLocation, this method neither rewrites the part value
        // nor saves anything.
        setAddressVisible(isShow)
        if (location.isNotEmpty() && !location.contains(context.getString(R.string.no_location))) {
            // 地址属性由 watermarkInfo 中的 Location 类型属性控制（显示/隐藏）。
            // 找到相应属性对象（如果初次设置则置为可见）。
            val locProp = watermarkInfo.parts.find { it.type == PropertyType.Location }
            if (currentLocation == null) {
                locProp?.isShow = true
                setAddressVisible(true)
            }
            setLocation(location)
            currentLocation = location
        }

    }

    abstract fun getManualLocation():String?

    open fun onOffsetChanged(x: Float, y: Float){

    }

    companion object {
        /**
         * The flag is shared by all instances, and only code in this module can set it.
         */
        var locationEdited = false
            internal set
    }
}
