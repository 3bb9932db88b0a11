/*
 * Four no-argument functions, each holding the home screen and, when invoked, rerunning one
 * HomeActivity static action: photo, album access, recording with permissions, or capture.
 */
package com.quarolia.zsdksyxj.home

/** Retries a paid action once the plans page reports the user VIP. */
class PhotoPaywallCallback(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() = HomeActivity.takePhoto(activity)
}

class AlbumPaywallCallback(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() = HomeActivity.requestAlbumAccess(activity)
}

/**
 * onStart is passed on unchanged to the recording start.
 */
class RecordPaywallCallback(private val activity: HomeActivity, private val onStart: () -> Unit) : () -> Unit {
    override fun invoke() = HomeActivity.startRecordingWithPermissions(activity, onStart)
}

class ShotPaywallCallback(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() = HomeActivity.capturePhoto(activity)
}
