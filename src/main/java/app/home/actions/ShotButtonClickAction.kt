package app.home.actions

import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.burst.ImageMerger
import app.burst.ImageProcessor
import app.media.BitmapUtils
import app.media.DisplayUtils
import app.media.UploadResult
import app.team.TeamSession
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.photo.PhotoResultActivity
import com.quarolia.zsdksyxj.shot.BoxStackLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShotButtonClickAction(private val activity: HomeActivity) : () -> Unit {

    /**
     * Each click either adds one photo to the burst, or, once the burst is full, merges, saves and
     * resets it.
     */
    override fun invoke() {
        // 已拍张数是否达到连拍张数
        val isBurstMode = ImageProcessor.options?.shotCount?.let { shotCount ->
            ImageProcessor.images.size >= shotCount
        } ?: false

        // This is false when options or shotCount is null, so a click then always takes a single
        // shot.
        if (isBurstMode) {
            // 连拍已满，合成并保存
            activity.apply {
                binding.recordButton.buttonLayout.gradientButton.setImageResource(R.drawable.ic_stop)

                activity.lifecycleScope.launch {
                    prepareShot()
                    // The finally block runs whether saving succeeds, throws or is cancelled, so
                    // the next click always starts an empty burst.
                    try {
                        // 在背景执行耗时的位图合成
                        val mergedBitmap = withContext(Dispatchers.Default) {
                            // If options are null the result is null; nothing is saved, but the
                            // reset in finally still runs.
                            val photoWidth = ImageProcessor.options?.imageViewHeight?.value ?: return@withContext null
                            val photoHeight = ImageProcessor.options!!.imageViewWidth.value
                            val margin = DisplayUtils.dpToPx(activity, 7f)
                            val hSpacing = DisplayUtils.dpToPx(activity, 7f)
                            val vSpacing = DisplayUtils.dpToPx(activity, 10f)
                            val cornerRadius = DisplayUtils.dpToPx(activity, 12f)
                            ImageMerger.mergeImages(
                                activity,
                                photoHeight,
                                ImageProcessor.images,
                                photoWidth,
                                margin,
                                hSpacing,
                                cornerRadius,
                                Color.LTGRAY
                            )
                        }

                        // 捕获保存的uri
                        var photoUri: Uri? = null
                        // This is set only by the save callback, and the team upload reads it.
                        var photoPath = ""
                        mergedBitmap?.let {
                            photoUri = BitmapUtils.saveBitmapAndGetUri(activity, it) { path ->
                                photoPath = path
                            }
                        }

                        // Without a saved uri there is no upload, no analytics event and no result
                        // screen.
                        photoUri?.let { uri ->
                            // 加入团队时同步上传照片
                            if (TeamSession.isJoined.get()) {
                                val teamId = TeamSession.awaitTeamId()
                                // Custom text is sent only when enabled; null text becomes empty.
                                val customText = if (isCustomTextEnabled) settingsStore.customText ?: "" else ""
                                uploadViewModel.upload(teamId, photoPath, customText) { result ->
                                    if (result is UploadResult.Failure) {
                                        Toast.makeText(activity, 2132018084, Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                            Analytics.logEvent(2, "save_photo_ss", "type", activity.watermarkType.toString())
                            Analytics.logEvent(2, "success", "photo_save", true.toString())
                            PhotoResultActivity.start(activity, uri)
                        }
                    } finally {
                        // 清除数据，重置盒子
                        ImageProcessor.images.clear()
                        // 重置盒子为空状态
                        BoxStackLayout.reset(binding.shotHint)
                        // 清理完成后更新UI
                        activity.updateRestoreGroup(false)
                        restoreShotUi()
                    }
                }
            }



        } else {
            // 单拍
            activity.apply {
                // Single shot: the camera frame is merged with a capture of the watermark
                // foreground. A null merge adds nothing to the burst.
                cameraXController.takePhoto { bgBitmap ->
                    activity.lifecycleScope.launch {
                        playShutterAnimation()

                        val fgBitmap = BitmapUtils.captureView(binding.watermarkView.foregroundLayout)
                        val bitmap = mergeBitmaps(bgBitmap, fgBitmap)

                        bitmap?.let {
                            // 旋转图片
                            val postBitmap = BitmapUtils.rotateBitmap(it, binding.watermarkView.degrees)

                            // 收集位图
                            ImageProcessor.images.add(postBitmap)

                            activity.lifecycleScope.launch {
                                withContext(Dispatchers.Main) {
                                    activity.updateRestoreGroup(true)
                                    val boxStackContainer = binding.shotHint

                                    // 未满时点亮下一个格子
                                    if (boxStackContainer.currentIndex < boxStackContainer.maxBoxes) {
                                        boxStackContainer.enableBox(
                                            boxStackContainer.currentIndex,
                                            true
                                        )
                                        boxStackContainer.currentIndex++
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }


    }
}
