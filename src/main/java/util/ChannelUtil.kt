package util

import android.content.Context
import com.tools.pay.DeviceUtils

/** The build channel, which the manifest carries as the meta-data `app.build.channel`. */
object ChannelUtil {
    /** The manifest's channel; empty when the package carries none. */
    @JvmStatic
    fun readChannel(context: Context): String = DeviceUtils.getChannel(context)

    @JvmStatic
    fun defaultChannel(): String = "unknown"
}
