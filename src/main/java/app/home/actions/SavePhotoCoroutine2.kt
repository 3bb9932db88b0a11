/*
 * Saves an image with its watermark overlay. The coroutine loads the Uri as a bitmap sized to the
 * foreground layout, merges it with a capture of that layout, rotates the result, stores it and
 * opens PhotoResultActivity on the saved Uri. A null at the load, merge or save step returns early
 * without an error, and the loading indicator shown first is left for the launcher's completion
 * handler to dismiss.
 */
package app.home.actions

import android.graphics.Bitmap
import android.net.Uri
import analytics.Analytics
import app.media.BitmapUtils
import app.media.ContinuationImageTarget
import com.bumptech.glide.Glide
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.photo.PhotoResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

internal class SavePhotoCoroutine2(private val activity: HomeActivity, private val uri: Uri) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
        val areaView = activity.binding.watermarkSuitView.getForegroundLayout()
        // The image is cropped to the foreground layout's size so the watermark capture lines up
        // with it.
        val pickedBitmap = suspendCancellableCoroutine<Bitmap?> {
            Glide.with(activity)
                .asBitmap()
                .load(uri)
                .override(areaView.width, areaView.height)
                .centerCrop()
                .into(ContinuationImageTarget(it))
        }
        val overlayBitmap = pickedBitmap ?: return
        val watermarkBitmap = BitmapUtils.captureView(areaView)
        val mergeBitmaps = HomeActivity.mergeBitmaps(activity, overlayBitmap, watermarkBitmap) ?: return
        // Rotation is applied after merging, so the watermark turns together with the photo.
        val rotateBitmap =
            BitmapUtils.rotateBitmap(mergeBitmaps, activity.binding.watermarkSuitView.getDegrees())
        val pathRef = Ref.ObjectRef<String>().apply { element = "" }
        // This local uri shadows the constructor's source Uri, and from here on it is the saved
        // image's Uri.
        val uri = BitmapUtils.saveBitmapAndGetUri(activity, rotateBitmap, StorePathCallback(pathRef)) ?: return
        Analytics.track(2, "save_photo_ss", "type", activity.watermarkType.toString())
        PhotoResultActivity.start(activity, uri)
    }
}
