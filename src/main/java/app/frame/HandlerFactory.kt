/*
 * Builds handlers that post asynchronous messages, which sync barriers do not hold back. On API 28
 * and up it uses the createAsync factory; below that it uses a hidden constructor. On load the
 * object also tries to wrap a main-looper async handler in a ResultListener, and keeps null if
 * that throws.
 */
package app.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object HandlerFactory {
    private val dynamicItem = runCatching {
        ResultListener(createAsyncHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @VisibleForTesting
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            // Handler(Looper, Callback, boolean async) is hidden, so it is looked up by reflection
            return try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (ignore: NoSuchMethodException) {
                // If the hidden constructor is not found, a plain handler on the same looper is
                // returned, so its posts are not asynchronous.
                return Handler(looper)
            }.newInstance(looper, null, true)
        }
    }
}
