/*
 * Click listener that opens the fragment's VIP service agreement URL in WebClientActivity, titled
 * from a string resource; anInt is passed straight to ClickListenerBase.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import app.subscribe.ui.MultProductFragment

class ServiceProtocolClickListener(private val fragment: MultProductFragment, anInt: Int) : ClickListenerBase(anInt) {
    override fun onClick(view: View) {
        // Without a context the click is ignored.
        val context = fragment.context ?: return
        WebClientActivity.startActivity(context, fragment.vipServiceUrl, context.getString(R.string.string_protocol_vip_service))
    }
}
