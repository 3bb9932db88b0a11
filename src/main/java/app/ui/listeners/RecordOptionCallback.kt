package app.ui.listeners

import com.quarolia.zsdksyxj.home.ui.HideWatermarkAction
import com.quarolia.zsdksyxj.home.ui.ShowWatermarkAction

/**
 * Actions of the video mode panel (RecordOptionView). onStart and onStop get the panel's own
 * update to run once recording has really started or stopped.
 */
interface RecordOptionCallback {
    fun onWatermark()
    fun onStart(onStart: HideWatermarkAction)
    fun onStop(onStop: ShowWatermarkAction)
    fun onPause()
    fun onResume()
    fun onSwitch()
}
