/*
 * Shares one Gson: the first read of gson takes that thread's ThreadLocal instance, and every
 * later read returns it.
 */
package app.media

import com.google.gson.Gson

object GsonHolder {
    val gsonThreadLocal: ThreadLocal<Gson> = object : ThreadLocal<Gson>() {
        override fun initialValue(): Gson {
            return Gson()
        }
    }
    val gsonLazy: Lazy<Gson> = lazy {
        gsonThreadLocal.get()
    }

    /** The one Gson the app shares. */
    @JvmStatic
    val gson: Gson
        get() = gsonLazy.value
}
