package app.subscribe.ui2

import com.base.subscribe.bean.PayChanelConfig
import com.tools.pay.PaySdk

/** The pay channels the older plans page offers ([app.subscribe.ui.MultProductFragment.newInstance] sets them). */
object PaySupportConfig {
    var config = PayChanelConfig(listOf(PaySdk.PAY_CHANNEL_ALI))

    fun getSupportPayChanelList(): List<Int> = config.supportPayChanelList
}
