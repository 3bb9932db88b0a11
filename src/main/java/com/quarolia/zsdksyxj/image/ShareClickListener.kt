package com.quarolia.zsdksyxj.image

import android.view.View
import app.permission.PermissionGroups
import app.permission.PermissionRequest

/** The image viewer's share button (type 2): storage permission, then the shown picture is shared. */
class ShareClickListener(val type: Int, private val activity: ImageDisplayActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        PermissionGroups.request(activity, PermissionRequest(PermissionGroups.storage, ImageDisplayActivity.ShareDialogFactory(activity)), ImageDisplayActivity.ShareCurrentImageAction(activity), false)
    }
}
