/*
 * Three-line watermark showing time, photographer and address. buildWatermarkInfo fixes the part
 * order as Time, PhotoPerson, Location, and updateTexts reads the parts by that index, while
 * applyWatermarkInfo dispatches by type instead. Location text is wrapped with a label through the
 * photo_time template. setLocation checks for that label so text that already has it is not
 * wrapped twice.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater

import app.binding.ThreeTextBinding

import com.hjq.shape.R

import location.LocationData

import java.text.SimpleDateFormat
import java.util.Date

class WatermarkView5(context: Context, time: Long) :
    BaseWatermarkView<ThreeTextBinding>(context = context, time = time) {

    override fun getViewBinding(): ThreeTextBinding {
        val binding: ThreeTextBinding = ThreeTextBinding.inflate(LayoutInflater.from(context), this, true)
        return binding
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val noLocation = context.getString(R.string.no_location)
        val savedLocation = LocationData.getInstance(context)?.address
        // Falls back to the no-location text, and the Location part starts hidden unless a saved
        // address exists.
        val location = savedLocation?:noLocation
        val parts = mutableListOf<WatermarkProperty>()
        // The time is kept as a millisecond string and parsed back with toLong in updateTexts.
        parts += WatermarkProperty(PropertyType.Time,time.toString())
        val photoPerson = context.getString(R.string.photo_person)
        parts += WatermarkProperty(PropertyType.PhotoPerson,
            context.getString(R.string.photo_person_template,photoPerson,photoPerson))
        val addressText = context.getString(R.string.address)
        parts += WatermarkProperty(PropertyType.Location, context.getString(R.string.photo_time, addressText, location),
            savedLocation != null)
        return WatermarkInfo(10,parts)

    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        super.applyWatermarkInfo(watermarkInfo)
        watermarkInfo.parts.forEach { part ->
            when (part.type) {
                PropertyType.Location ->{
                    // The part value may already carry the address label, and setLocation detects
                    // that.
                    showLocation(part.value, part.isShow)
                }
                PropertyType.PhotoPerson -> {
                    binding.tvPeople.text = part.value
                    binding.tvPeople.visibility = if (part.isShow) {
                        android.view.View.VISIBLE
                    } else {
                        android.view.View.GONE
                    }
                }
                PropertyType.Time -> {
                    // Only visibility is applied here; the time text comes from updateTexts or
                    // setTime.
                    binding.tvTime.visibility = if (part.isShow) {
                        android.view.View.VISIBLE
                    } else {
                        android.view.View.GONE
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun updateTexts() {
        // Index 0 must hold the Time part with a numeric value, or toLong throws. The pattern
        // prints the date, a short weekday and the time in the default locale and time zone.
        binding.tvTime.text = context.getString(R.string.photo_time, context.getString(R.string.photo_time_text), SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.parts[0].value.toLong())))
        binding.tvPeople.text = watermarkInfo.parts[1].value
        binding.tvAddress.text = watermarkInfo.parts[2].value
        binding.tvAddress.visibility = if (watermarkInfo.parts[2].isShow) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
    }

    override fun setTime(time: Long) {
        // This changes only the displayed text; the Time part keeps its earlier stored value.
        binding.tvTime.text = context.getString(R.string.photo_time, context.getString(R.string.photo_time_text), SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time))
    }

    override fun formatPart(propertyType: PropertyType, text: String): String {
        return when(propertyType) {
            PropertyType.Time -> {
                context.getString(R.string.photo_time, context.getString(R.string.photo_time_text), text)
            }
            PropertyType.Location -> {
                context.getString(R.string.photo_time, context.getString(R.string.address), text)
            }
            else -> {
                // Every type other than Time and Location gets the photographer label.
                context.getString(R.string.photo_time, context.getString(R.string.photo_person), text)
            }
        }
    }

    override fun getManualLocation(): String? {
        if (locationEdited){
            // Strips the address label followed by a full-width colon, so the label, then ：, then
            // X yields X. Text without that prefix is returned unchanged.
            return binding.tvAddress.text.toString().removePrefix("${context.getString(R.string.address)}：")
        }
        return null
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val addText = context.getString(R.string.address)
        // Text that already contains the address label is shown as is, so labelled part values are
        // not labelled twice.
        if (location.contains(addText)) {
            binding.tvAddress.text = location
        }else{
            binding.tvAddress.text = context.getString(R.string.photo_time,addText,location)
        }
    }

    override fun getPartLabel(propertyType: PropertyType): String {
        // Types other than PhotoPerson and Location, such as Time, yield an empty string.
        return when (propertyType) {
            PropertyType.PhotoPerson -> context.getString(R.string.photo_person)
            PropertyType.Location -> context.getString(R.string.address)
            else -> ""
        }
    }

}
