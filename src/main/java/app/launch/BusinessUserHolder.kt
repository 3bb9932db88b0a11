/*
 * Supplies ParamsSource data: the logged-in user's nickname, request parameters with the device
 * type and API token, and a string resource read from the shared Application reference.
 */
package app.launch

import android.app.Application
import app.params.ParamsSource
import app.user.UserInfo
import com.quarolia.zsdksyxj.ActivityHost
import com.quarolia.zsdksyxj.R
import kotlin.jvm.internal.Ref
import java.util.LinkedHashMap

internal class BusinessUserHolder(
    private val applicationRef: Ref.ObjectRef<Application>,
    private val app: ActivityHost
) : ParamsSource {
    override fun getName(): String {
        val loginUser = UserInfo.fromContext(app.app)
        val nickname = loginUser?.nickname
        return if (nickname != null) nickname else ""
    }

    override fun getParams(): LinkedHashMap<String, String> {
        val queryParams = LinkedHashMap<String, String>()
        queryParams["device"] = "phone"
        // A missing token becomes an empty string, so the map never holds null.
        queryParams["api-token"] = (app.userSession().apiToken() ?: "")
        return queryParams
    }

    override fun getValue(): String {
        val string = applicationRef.element.getString(R.string.zsdk_app_a_l)
        return string
    }
}
