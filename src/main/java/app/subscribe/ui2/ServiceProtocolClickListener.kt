package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.google.gson.internal.f_2
import app.subscribe.ui.MultProductFragment

class ServiceProtocolClickListener(private val fragment: MultProductFragment, anInt: Int) : ClickListenerBase(anInt) {
    override fun onClick(view: View) {
        // Without a context the click is ignored and f_2.b is never called.
        val context = fragment.context ?: return
        f_2.b(context, fragment.vipServiceUrl, context.getString(R.string.string_protocol_vip_service))
    }
}
