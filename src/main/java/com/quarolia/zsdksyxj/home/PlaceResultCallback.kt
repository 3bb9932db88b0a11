package com.quarolia.zsdksyxj.home

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import watermark.edit.WatermarkEditor
import watermark.PropertyType
import java.util.concurrent.atomic.AtomicReference

// One callback object serving several interfaces; each one casts target to the type it expects.
class PlaceResultCallback(@JvmField val target: Any) :
    SurfaceRequest.TransformationInfoListener,
    CallbackToFutureAdapter.Resolver<Void>,
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as HomeActivity
        // Any result code other than RESULT_OK, or a result without data, leaves the watermark
        // untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // A missing "poi" extra is passed on as an empty string.
                val selectedAddress = it.getStringExtra("poi") ?: ""
                val locationText = activity.binding.watermarkSuitView
                    .getWatermarkTextOrDefault(PropertyType.Location, selectedAddress)
                val editor: WatermarkEditor? = activity.watermarkEditor
                // With no editor present, the location update is skipped.
                editor?.updateItem(PropertyType.Location, locationText, null)
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        // Here target must be the AtomicReference that is handed the completer.
        (target as AtomicReference<CallbackToFutureAdapter.Completer<Void>>).set(completer)
        return "Data closed"
    }

    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        // The Recorder keeps its source's transformation in a private field that CameraX 1.5.3
        // sets only itself, from the surface request it is handed: no public call stores it.
    }
}
