package com.media.picker.ui

import android.os.Bundle

/**
 * The picker shown in a dialog window (its theme is set in the manifest); the grid, folder popup
 * and bottom bar are MediaPickerActivity's; DialogPickerCallback drives the bottom bar.
 */
class DialogMediaPickerActivity : MediaPickerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = mediaFragment ?: return
        fragment.listener = DialogPickerCallback(this, fragment)
    }
}
