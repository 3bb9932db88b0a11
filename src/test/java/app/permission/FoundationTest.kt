/*
 * Checks two shared pieces under Robolectric: the privacy consent stored by LocationData, and
 * PermissionGroups.request. With CAMERA already granted, the granted callback runs inline and no
 * system request is made. With CAMERA missing, a rationale dialog built by the request's lambda
 * shows while the request is pending. Feeding a denial back through onRequestPermissionsResult
 * then runs the denial callback, closes the rationale and leaves a dialog that holds
 * go_permission.
 */
package app.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.quarolia.zsdksyxj.R
import location.LocationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The shared pieces the jobs rest on. Plain Application: the app's App is not in the build yet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoundationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun privacyConsentIsStoredForLaterStarts() {
        // A new application starts without consent; consent is read back through a fresh
        // getInstance.
        assertFalse(LocationData.getInstance(app).isPrivacyAgreed())
        LocationData.getInstance(app).setPrivacyAgreed()
        assertTrue(LocationData.getInstance(app).isPrivacyAgreed())
    }

    @Test
    fun grantedPermissionRunsAtOnceWithoutAsking() {
        // Grants the permission before the request so the request finds it already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var granted = false
        PermissionGroups.request(activity, PermissionRequest(PermissionGroups.camera), { granted = true })
        assertTrue(granted)
        // No system request was made.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun deniedPermissionShowsRationaleThenReportsDenialAndOffersSettings() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var granted = false
        var denied = false
        PermissionGroups.request(
            activity,
            PermissionRequest(PermissionGroups.camera) { DialogContent("title", "why: $it") },
            { granted = true }, true, { denied = true },
        )
        val rationale = ShadowDialog.getLatestDialog()
        assertTrue(rationale.isShowing)
        val asked = shadowOf(activity).lastRequestedPermission
        // Only CAMERA was requested.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        // Robolectric does not answer the request, so the test passes the denial in with the same
        // request code.
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        assertFalse(granted)
        assertTrue(denied)
        assertFalse(rationale.isShowing)
        // The latest dialog is the settings offer, told apart by its go_permission view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.go_permission))
    }
}
