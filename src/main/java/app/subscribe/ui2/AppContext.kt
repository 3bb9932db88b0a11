package app.subscribe.ui2

import android.app.Application
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.tools.pay.EncodeUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * App-wide helpers of the pages: the application the subscribe layer was started with
 * ([com.base.subscribe.SubInitManager.init]), clicks, navigation, keyboard, the phone's encoding.
 */
object AppContext {
    lateinit var app: Application

    val context: Context
        get() = app

    /** The phone as the backend takes it. The encoding is not in the tree: it passes unchanged. */
    fun encodePhone(phone: String?): String? = EncodeUtils.encode(phone)

    /** Clicks on [view] run [action], at most one per half second. */
    fun onSingletonClick(view: View, action: (View) -> Unit) = view.setOnClickListener(DebouncedClickListener(action))

    /** Runs the call [setup] describes in [scope]: its body off the main thread, then its success or error handler. */
    fun launch(scope: CoroutineScope, setup: (RxLaunchScope) -> Unit) {
        val call = RxLaunchScope().also(setup)
        scope.launch(Dispatchers.Main) {
            val result = try {
                withContext(Dispatchers.IO) { call.body?.invoke() }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                call.onError?.invoke(e)
                return@launch
            }
            call.onSuccess?.invoke(result)
        }
    }

    /** Back from [fragment]: its previous page, or its activity closes when there is none. */
    fun safeNavigateUp(fragment: Fragment) {
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack() else fragment.activity?.finish()
    }

    /** The window makes room for the keyboard. */
    fun setupSoftInput(window: Window) = window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    /** Hands the keyboard's height (0 when hidden) to [onHeight] whenever the window's insets change. */
    fun observeSoftInputHeight(window: Window, onHeight: (Int) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            val ime = WindowInsetsCompat.Type.ime()
            onHeight(if (insets.isVisible(ime)) insets.getInsets(ime).bottom else 0)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }
}
