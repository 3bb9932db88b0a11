/*
 * Groups permissions by feature and runs every request through requestAll. requestAll works out
 * which permissions are still missing and calls onGranted at once if there are none. Otherwise it
 * shows an optional rationale popup at the top and asks the system through a one-shot launcher.
 * When the result comes back, it closes the popup and calls onGranted or onDenied. After a refusal
 * the system will not ask again, it can also offer the app's settings. request is requestAll with
 * a single request.
 */
package app.permission

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.quarolia.zsdksyxj.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's permission groups and the one way to ask for them: what is granted runs at once;
 * otherwise the system is asked, with the caller's rationale shown at the top meanwhile.
 */
object PermissionGroups {
    val camera = listOf(Manifest.permission.CAMERA)
    val microphone = listOf(Manifest.permission.RECORD_AUDIO)
    /**
     * Both location permissions are asked for together, and isGranted requires each one.
     */
    val location = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Saving to shared storage; from Android 10 the media store takes new files without it. */
    val storage: List<String> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // A request made only of this group finds nothing missing from Android 10 on, so onGranted
        // runs at once.
        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    } else emptyList()

    /** Reading the user's photos. */
    val album: List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From Android 13, photo reads need READ_MEDIA_IMAGES; older versions use the storage read
        // permission.
        listOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Gives each registration its own key, so requests that overlap never share a launcher.
     */
    private val nextKey = AtomicInteger()

    @JvmStatic
    fun isGranted(context: Context, group: List<String>): Boolean = group.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for one request. With [openSettingsOnDenied], a refusal the system will not ask again
     * offers the app's settings page.
     */
    @JvmStatic
    fun request(
        activity: ComponentActivity,
        request: PermissionRequest,
        onGranted: () -> Unit,
        openSettingsOnDenied: Boolean = false,
        onDenied: (() -> Unit)? = null,
    ) = requestAll(activity, listOf(request), onGranted, onDenied, openSettingsOnDenied)

    /** Asks for all requests at once; [onGranted] runs only when every permission is granted. */
    @JvmStatic
    fun requestAll(
        activity: ComponentActivity,
        requests: List<PermissionRequest>,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)?,
        openSettingsOnDenied: Boolean = false,
    ) {
        // Merges all requests and drops duplicates, so a permission shared by two requests is
        // asked for once. Then it keeps only the ungranted ones. For example, camera plus location
        // with camera granted leaves the two location permissions.
        val missing = requests.flatMap { it.permissions }.distinct().filterNot { isGranted(activity, listOf(it)) }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        // Only the first request that has a rationale and covers a missing permission is shown,
        // and it receives the whole missing list.
        val rationale = requests.firstOrNull { r -> r.rationale != null && r.permissions.any { it in missing } }
            ?.rationale?.invoke(missing)
        val popup = rationale?.let { showRationale(activity, it) }
        // lateinit lets the result callback refer to its own launcher.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // The registry form without a lifecycle owner can be called at any time, but the entry
        // stays until unregister. The callback therefore unregisters on its first result.
        launcher = activity.activityResultRegistry.register(
            "app.permission#" + nextKey.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            launcher.unregister()
            popup?.dismiss()
            // A permission missing from the result map counts as refused.
            if (missing.all { result[it] == true }) {
                onGranted()
            } else {
                onDenied?.invoke()
                // After a refusal, a false rationale flag means the system will not prompt again.
                val neverAsked = missing.any {
                    result[it] != true && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                }
                // The settings dialog reuses the rationale text when there is one; otherwise it
                // uses the default denied strings.
                if (openSettingsOnDenied && neverAsked) showSettingsDialog(activity, rationale)
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun showRationale(activity: ComponentActivity, content: DialogContent): Dialog {
        val view = View.inflate(activity, R.layout.permission_description_popup, null)
        view.findViewById<TextView>(R.id.permission_title).text = content.title
        view.findViewById<TextView>(R.id.permission_info).text = content.message
        return Dialog(activity, R.style.CustomDialog).apply {
            setContentView(view)
            // The popup sits at the top at full width, with no dimming, and touches outside it
            // pass through. The system prompt and the screen stay usable while it shows.
            window?.apply {
                setGravity(Gravity.TOP)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
            show()
        }
    }

    private fun showSettingsDialog(activity: ComponentActivity, content: DialogContent?) {
        val view = View.inflate(activity, R.layout.dialog_permission, null)
        val dialog = Dialog(activity, R.style.CustomDialog)
        view.findViewById<TextView>(R.id.permission_title).text =
            content?.title ?: activity.getString(R.string.permission_denied_title)
        view.findViewById<TextView>(R.id.permission_info).text =
            content?.message ?: activity.getString(R.string.permission_denied_message)
        view.findViewById<View>(R.id.permission_cancel).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.go_permission).setOnClickListener {
            dialog.dismiss()
            // Opens this package's system details page, where the user can grant the permissions
            // by hand.
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
        dialog.setContentView(view)
        dialog.show()
    }
}
