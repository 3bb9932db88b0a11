package app.pay.user

import android.content.Context
import android.content.SharedPreferences
import com.tools.pay.PaySdk
import com.tools.pay.entity.User

/**
 * The pay user last fetched in this process, and the retention countdown's remaining time.
 * The user is kept in memory only, so nothing stored on the device can stand for the server's
 * answer.
 */
object UserStore {
    const val countdownKey = "retain_countdown_millis"

    @Volatile
    private var user: User? = null

    val app: Context?
        get() = PaySdk.getContext()

    fun saveUser(user: User?) {
        this.user = user
    }

    fun cachedUser(): User? = user

    fun currentUser(): User? = user

    fun getUser(): User? = user

    fun sharedPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("sub_user_store", Context.MODE_PRIVATE)

    fun saveCountdown(millis: Long) {
        sharedPrefs(app!!.applicationContext).edit().putLong(countdownKey, millis).apply()
    }
}
