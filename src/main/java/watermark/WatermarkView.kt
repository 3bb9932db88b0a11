/*
 * Renders a four-part watermark (brand image, time, contact information, location) into an
 * inflated row layout and keeps its texts and visibilities in step with a WatermarkInfo.
 * buildWatermarkInfo creates the parts in a fixed order, and updateTexts later reads them by
 * index. applyWatermarkInfo toggles views by part type. The brand image loads asynchronously into
 * a BrandImageTarget, which scales it from initWidth and initHeight, captured in onOffsetChanged.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.base.BaseActivity2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.binding.LinearRowBinding
import location.LocationData
import java.text.SimpleDateFormat
import java.util.Date

class WatermarkView(context: Context, timestamp: Long) :
    BaseWatermarkView<LinearRowBinding>(context, null, timestamp) {
    /**
     * Reference size that BrandImageTarget reads when scaling the brand image; it stays 0 until
     * onOffsetChanged sets it.
     */
    var initWidth = 0f
    var initHeight = 0f

    /**
     * Every type other than Time, Location and ContactInformation, including BrandImage, gets the
     * label zsdk_app_s_b_i.
     */
    override fun formatPart(partType: PropertyType, tip: String) = when (partType) {
        PropertyType.Time -> context.getString(
            R.string.watermark_text_format,
            context.getString(R.string.watermark_time),
            tip
        )

        PropertyType.Location -> context.getString(
            R.string.watermark_text_format,
            context.getString(R.string.zsdk_app_w_a_p),
            tip
        )

        PropertyType.ContactInformation -> context.getString(
            R.string.watermark_text_format,
            context.getString(R.string.zsdk_app_c_i_o),
            tip
        )

        else -> context.getString(
            R.string.watermark_text_format,
            context.getString(R.string.zsdk_app_s_b_i),
            tip
        )
    }

    /**
     * Only Location and ContactInformation have a label; any other type yields an empty string.
     */
    override fun getPartLabel(partType: PropertyType) = when (partType) {
        PropertyType.Location -> context.getString(R.string.zsdk_app_w_a_p)
        PropertyType.ContactInformation -> context.getString(R.string.zsdk_app_c_i_o)
        else -> ""
    }

    override fun updateTexts() {
        // Indexes 1, 2 and 3 hold time, contact and location, in the order buildWatermarkInfo
        // creates them. A shorter list throws, and a time value that is not a numeric string fails
        // in toLong.
        binding.tvTime.text = context.getString(R.string.watermark_text_format,
            context.getString(R.string.watermark_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.parts[1].value.toLong())))

        binding.tvAddress.text =
            watermarkInfo.parts[3].value
        binding.tvAddress.isVisible = watermarkInfo.parts[3].isShow

        binding.titleView.text = watermarkInfo.parts[2].value
        binding.contact.isVisible = watermarkInfo.parts[2].isShow
    }

    /**
     * When no address is available, the location text falls back to zsdk_app_n_l_p and the part
     * starts hidden.
     */
    override fun buildWatermarkInfo(timestamp: Long): WatermarkInfo {
        val app = context.getString(R.string.zsdk_app_n_l_p)
        val location = LocationData.getInstance(context)
        val address = location?.address
        val addressString = address ?: app

        return WatermarkInfo(9, arrayListOf(
            WatermarkProperty(PropertyType.BrandImage, context.getString(R.string.zsdk_app_s_b_i)),
            WatermarkProperty(PropertyType.Time, timestamp.toString()),
            WatermarkProperty(PropertyType.ContactInformation, context.getString(R.string.zsdk_app_w_c_i,
                context.getString(R.string.zsdk_app_c_i_o), context.getString(R.string.zsdk_app_c_i_o)
            )),
            WatermarkProperty(PropertyType.Location, context.getString(
                R.string.watermark_text_format,
                context.getString(R.string.zsdk_app_w_a_p),
                addressString
            ), isShow = address != null)
        ))
    }


    override fun getManualLocation(): String? {
        return if (locationEdited) {
            // The label and a full-width colon are stripped only when the text starts with exactly
            // that; otherwise the text is returned unchanged.
            binding.tvAddress.text.toString().removePrefix(context.getString(R.string.zsdk_app_w_a_p) + "：")
        } else null
    }

    /**
     * Each axis keeps the first non-zero offset. A zero offset leaves the value unset, so a later
     * call can still fill it.
     */
    override fun onOffsetChanged(offsetX: Float, offsetY: Float) {
        if (initWidth == 0f) {
            initWidth = offsetX
        }
        if (initHeight == 0f) {
            initHeight = offsetY
        }
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.isVisible = visible
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        for (part in watermarkInfo.parts) {
            when (part.type) {
                PropertyType.Time -> {
                    binding.tvTime.isVisible = part.isShow
                }

                PropertyType.Location -> {
                    showLocation(part.value, part.isShow)
                }

                PropertyType.ContactInformation -> {
                    binding.titleView.text = part.value
                    binding.contact.isVisible = part.isShow
                }


                PropertyType.BrandImage -> {
                    if(part.isShow) {
                        (context as? BaseActivity2)?.showLoading()
                        // BrandImageTarget dismisses the loading indicator once the bitmap arrives
                        // or the request is cleared. Without a uri, the placeholder is shown and
                        // loading is dismissed at once.
                        if (part.uri != null ) {
                            // dontTransform leaves the bitmap unscaled, so BrandImageTarget alone
                            // decides the view size.
                            Glide.with(context).asBitmap().load(part.uri).diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform()
                                .into(BrandImageTarget(this))
                        } else {
                            binding.selectIm.isVisible = true
                            binding.brandIm.isVisible =  false
                            (context as? BaseActivity2)?.dismissLoading()
                        }
                    } else {
                        binding.selectIm.isVisible = false
                        binding.brandIm.isVisible =  false
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val prefix = context.getString(R.string.zsdk_app_w_a_p)
        // Text that already starts with the label is used as is, so formatting never adds the
        // label twice.
        if (location.startsWith(prefix)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.watermark_text_format, prefix, location)
        }
    }

    override fun setTime(time: Long) {
        // SimpleDateFormat.format accepts the Long directly as a Number of epoch milliseconds,
        // using the default locale and time zone.
        binding.tvTime.text = context.getString(R.string.watermark_text_format,
            context.getString(R.string.watermark_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time))
    }

    override fun getViewBinding(): LinearRowBinding {
        // Passing attachToRoot as true adds the inflated row as a child of this view.
        val binding = LinearRowBinding.inflate(LayoutInflater.from(context), this, true)
        return binding
    }
}
