/*
 * Starts recording by hiding the top tools and capturing the foreground bitmap. It then starts
 * video on the camera controller, runs the caller's onFinished, and finally shows the duration
 * label.
 */
package app.home.actions

import android.view.View
import com.quarolia.zsdksyxj.home.HomeActivity

/**
 * 开始录像动作
 * 
 * 处理开始录像的完整流程，包括隐藏相关 UI 元素、捕获前景位图、初始化录像组件等。
 * 
 */
internal class StartVideoRecordingAction(
    private val activity: HomeActivity,
    private val onFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        activity.apply {
            HomeActivity.setTopToolsVisible(activity, false)

            // The foreground is captured before takeVideo is called.
            captureForegroundBitmap()

            cameraXController.takeVideo()

            onFinished()

            binding.tvDuration.visibility = View.VISIBLE
        }
    }
}
