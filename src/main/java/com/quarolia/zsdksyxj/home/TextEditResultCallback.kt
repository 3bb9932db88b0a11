package com.quarolia.zsdksyxj.home

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import watermark.PropertyType

// The text edit screen's result on the home screen's watermark editor.
class TextEditResultCallback(@JvmField val target: HomeActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The text edit screen answers the edited field's type (a PropertyType index) and its new
        // value.
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val type = PropertyType.values().getOrNull(data.getIntExtra("type", -1))
            if (type != null) target.watermarkEditor?.updateItem(type, data.getStringExtra("value") ?: "", null)
        }
    }
}
