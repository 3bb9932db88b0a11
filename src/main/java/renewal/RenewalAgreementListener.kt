package renewal

import callback.GoOnCallback
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity

/** The renewal agreement was accepted: the team purchase goes on with the box checked. */
class RenewalAgreementListener(private val activity: TeamPayActivity) : GoOnCallback {
    override fun invoke() {
        activity.setAgreementChecked(true)
        activity.startPayment()
    }
}
