/*
 * Builds the photo-booth result from the burst of shots. It runs as a coroutine block on the
 * HomeActivity: on a background dispatcher it lays the shots out in a grid with the current
 * config's column count and merges them into one bitmap. Back on the caller's context it saves the
 * bitmap, and once it has a uri it may upload the file to the joined team, logs two events and
 * opens PhotoResultActivity. Whatever happens, the finally block empties ShotConfigData.shots,
 * resets the box stack and hides the loading dialog that invoke showed first.
 */
package app.home.actions

import analytics.Analytics
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import app.burst.ImageMerger
import app.media.BitmapUtils
import app.media.DisplayUtils
import app.media.UploadResult
import app.team.TeamSession
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.photo.PhotoResultActivity
import com.quarolia.zsdksyxj.shot.BoxStackLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shotconfig.ShotConfigData
import com.quarolia.zsdksyxj.R

/**
 * Merges the burst's shots into one grid image, saves it, uploads it to the team if one was
 * joined and opens the result screen; the burst then starts empty.
 */
internal class SavePhotoCoroutine(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * The whole body runs inside activity.apply, so unqualified calls such as showLoading,
     * settingsStore, uploadViewModel and binding resolve to the HomeActivity.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.apply {
            // Shown before any work; the matching dismissLoading sits in finally, so the dialog is
            // hidden on success, failure or cancellation alike.
            showLoading()
            try {
                // 在背景执行耗时的位图合成
                val mergedBitmap = withContext(Dispatchers.Default) {
                    // Without a config or shots the result is null; nothing is saved, but the
                    // reset in finally still runs.
                    val columns = ShotConfigData.config?.layoutType?.value ?: return@withContext null
                    // The first shot's size sets the aspect ratio of every cell, so all shots are
                    // assumed to share its proportions.
                    val first = ShotConfigData.shots.firstOrNull() ?: return@withContext null
                    val margin = DisplayUtils.dpToPx(activity, 7f)
                    val hSpacing = DisplayUtils.dpToPx(activity, 7f)
                    val cornerRadius = DisplayUtils.dpToPx(activity, 12f)
                    // The grid is as wide as the screen; each cell keeps the shots' aspect ratio.
                    val photoWidth = (resources.displayMetrics.widthPixels - margin * 2 - hSpacing * (columns - 1)) / columns
                    // Continuing the example, a first shot of 1080x1440 gives a cell about 442 px
                    // high.
                    val photoHeight = photoWidth * first.height / first.width
                    ImageMerger.mergeImages(
                        activity,
                        photoHeight,
                        ShotConfigData.shots,
                        photoWidth,
                        margin,
                        hSpacing,
                        cornerRadius,
                        Color.LTGRAY
                    )
                }

                // 捕获保存的uri
                var photoUri: Uri? = null
                var photoPath = ""
                mergedBitmap?.let {
                    // The file path reaches photoPath only through this callback; it is the path
                    // later given to the upload, while the uri drives everything else.
                    photoUri = BitmapUtils.saveBitmapAndGetUri(activity, it) { path ->
                        photoPath = path
                    }
                }

                // Without a merged bitmap or a saved uri, none of the upload, the events or the
                // result screen happen; only the cleanup in finally runs.
                photoUri?.let { uri ->
                    // 加入团队时同步上传照片
                    if (TeamSession.isJoined.get()) {
                        val teamId = TeamSession.awaitTeamId()
                        val customText = settingsStore.customText ?: ""
                        // Only an UploadResult.Failure is reported, as a long toast; any other
                        // result is silent.
                        uploadViewModel.upload(teamId, photoPath, customText) { result ->
                            if (result is UploadResult.Failure) {
                                Toast.makeText(activity, R.string.team_upload_failed, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    Analytics.logEvent(2, "save_photo_ss", "type", activity.watermarkType.toString())
                    Analytics.logEvent(2, "success", "photo_save", true.toString())
                    PhotoResultActivity.start(activity, uri)
                }
            } finally {
                // 清除数据，重置盒子
                ShotConfigData.shots.clear()
                // 重置盒子为空状态
                BoxStackLayout.reset(binding.boxStackLayout)
                // 清理完成后更新UI
                activity.updateRestoreGroup(false)
                // The finally block clears the shots and resets the box even when merging, saving
                // or uploading throws or the coroutine is cancelled. A failed save therefore still
                // discards the burst, and the restore group is hidden before loading ends.
                dismissLoading()
            }
        }
    }
}
