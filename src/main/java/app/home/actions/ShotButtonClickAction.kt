/*
 * Drives burst capture from the shutter button using the shared ShotConfigData. Once the stored
 * shots reach the configured maxCount, a click launches SavePhotoCoroutine. Before that, each
 * click takes one photo, merges it with a snapshot of the watermark foreground, rotates it and
 * appends it to ShotConfigData.shots. It then lights the next box in the box stack.
 */
package app.home.actions

import androidx.lifecycle.lifecycleScope
import app.camera.callback.BitmapCallbackAction
import app.media.BitmapUtils
import com.quarolia.zsdksyxj.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shotconfig.ShotConfigData

internal class ShotButtonClickAction(private val activity: HomeActivity) : () -> Unit {

    override fun invoke() {
        // 已拍张数是否达到连拍张数
        val isBurstMode = ShotConfigData.config?.maxCount?.let { shotCount ->
            ShotConfigData.shots.size >= shotCount
        } ?: false

        // This is false when no config is set, so a click then always takes a single
        // shot.
        if (isBurstMode) {
            // 连拍已满，合成并保存
            activity.lifecycleScope.launch(block = SavePhotoCoroutine(activity))
        } else {
            // 单拍
            activity.apply {
                cameraXController.takePhoto(BitmapCallbackAction { bgBitmap ->
                    activity.lifecycleScope.launch {
                        // The shutter animation runs before the foreground layout is captured.
                        HomeActivity.playShutterAnimation(activity)

                        val fgBitmap = BitmapUtils.captureView(binding.watermarkSuitView.getForegroundLayout())
                        // If the merge yields null, this shot is dropped: nothing is stored and no
                        // box is lit.
                        val bitmap = HomeActivity.mergeBitmaps(activity, bgBitmap, fgBitmap)

                        bitmap?.let {
                            // 旋转图片
                            val postBitmap = BitmapUtils.rotateBitmap(it, binding.watermarkSuitView.getDegrees())

                            // 收集位图
                            ShotConfigData.shots.add(postBitmap)

                            // The UI changes run in a separate coroutine on the main dispatcher.
                            activity.lifecycleScope.launch {
                                withContext(Dispatchers.Main) {
                                    activity.updateRestoreGroup(true)
                                    val boxStackContainer = binding.boxStackLayout

                                    // 未满时点亮下一个格子
                                    if (boxStackContainer.currentIndex < boxStackContainer.maxBoxes) {
                                        // currentIndex only advances while below maxBoxes. With
                                        // maxBoxes 3 it steps 0, 1, 2, 3, and later shots are
                                        // still stored but light no box.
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
                })
            }
        }


    }
}
