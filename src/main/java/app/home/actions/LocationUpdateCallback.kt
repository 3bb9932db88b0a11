/*
 * Feeds each location fix into the watermark by formatting the address through the watermark view,
 * writing it to the Location item, and writing the formatted latitude and longitude to the
 * Coordinate item.
 */
package app.home.actions

import app.coroutine.DeviceHelper
import com.tencent.map.geolocation.TencentLocation
import com.quarolia.zsdksyxj.home.HomeActivity
import watermark.PropertyType

/**
 * 位置更新回调
 * 
 * 当位置信息更新时，更新水印中的位置和坐标信息。
 */
internal class LocationUpdateCallback(private val activity: HomeActivity) : (TencentLocation?) -> Unit {
    
    override fun invoke(location: TencentLocation?) {
        val customTextString = activity.settingsStore.customText
        // A null fix returns early, as does a case where both an editor and custom text exist.
        if (location == null || (activity.watermarkEditor != null && customTextString != null)) return
        val formattedAddress = activity.binding.watermarkSuitView.handlePoiLocation(location)
        // Reaching here with custom text set means the editor is null, so any update below passes
        // true.
        val disableAutoPosition = if (customTextString != null) null else true 
        val (lat, lng) = Pair(location.latitude, location.longitude)
        activity.watermarkEditor?.updateItem(PropertyType.Location, formattedAddress, disableAutoPosition)
        activity.watermarkEditor?.updateItem(
            PropertyType.Coordinate,
            DeviceHelper.formatCoordinates(activity, lat, lng),
            disableAutoPosition
        )
    }
}
