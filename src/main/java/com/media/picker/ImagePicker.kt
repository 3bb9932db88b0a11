package com.media.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import app.permission.PermissionGroups
import app.permission.PermissionRequest
import app.picker.ui.MediaPickerDefaults
import com.media.picker.ui.MediaPickerActivity

/**
 * The picker's entry: a builder describes the pick, pick(callback) opens MediaPickerActivity (once
 * the album may be read) and the callback receives the chosen images. A FinishEvent posted on
 * EventBus closes an open picker.
 */
class ImagePicker(private val builder: MediaPickerBuilder) {

    class MediaPickerBuilder {
        var context: Context? = null
        var isSingle = false
        var maxCount = 9
        var mediaType = 0
        var showCamera = false

        /** Highest height-to-width ratio a picked image may have; below 1 there is no limit. */
        var scale = 0f

        /** 1 hands the pick over (for cropping) and keeps the picker open until a FinishEvent. */
        var cropMode = 0

        fun from(context: Context) = apply { this.context = context }
        fun singleMode(single: Boolean) = apply { isSingle = single }
        fun maxCount(count: Int) = apply { maxCount = count }
        fun pickAndCrop(mode: Int) = apply { cropMode = mode }
        fun build() = ImagePicker(this)
    }

    /** Closes the picker screens that are open when it is posted. */
    class FinishEvent

    fun pick(callback: MediaPickCallback) {
        val context = builder.context ?: return
        ImagePicker.callback = callback
        MediaPickerDefaults.showCamera = builder.showCamera
        val config = PickerConfig(
            maxCount = builder.maxCount,
            singleSelect = builder.isSingle,
            aspectRatio = builder.scale,
            returnImmediately = builder.isSingle,
            returnMode = builder.cropMode
        )
        val intent = Intent(context, MediaPickerActivity::class.java).putExtra("config", config)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The picker opens once the photos may be read.
        if (context is ComponentActivity) {
            PermissionGroups.request(context, PermissionRequest(PermissionGroups.album), { context.startActivity(intent) })
        } else {
            context.startActivity(intent)
        }
    }

    companion object {
        /** The callback of the latest pick. */
        @JvmStatic
        var callback: MediaPickCallback? = null
    }
}
