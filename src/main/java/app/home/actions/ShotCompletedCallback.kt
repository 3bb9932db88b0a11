package app.home.actions

import android.graphics.Bitmap

/** Gets the camera frame of one burst shot. */
typealias ShotCompletedCallback = (Bitmap) -> Unit
