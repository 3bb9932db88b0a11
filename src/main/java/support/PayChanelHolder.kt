package support

import com.base.subscribe.bean.PayChanelConfig

/** The pay channels of the last VipExpireDialog made (VipExpireDialog.newInstance). */
object PayChanelHolder {
    var config = PayChanelConfig(mutableListOf(0, 1))
}
