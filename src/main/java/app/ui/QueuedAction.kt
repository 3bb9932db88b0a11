/*
 * Dispatches by mode to a single action on target: releasing a surface processor node or an
 * encoder, invalidating computed live data, running a login activity's pending action, loading a
 * filter's texture, reapplying the home tab selection, or dismissing a watermark picker or loading
 * dialog. Any mode above 6 treats target as a LoadingDialog.
 */
package app.ui

import android.app.Application
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.lifecycle.ComputableLiveData
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.quarolia.zsdksyxj.home.HomeActivity
import com.tools.pay.LoadingDialog
import filter.TextureFilter
import gl.TextureLoader
import app.watermark.WatermarkPickerDialog
import utils.GLCameraxUtils

// Runs one of several deferred actions, chosen by mode.
class QueuedAction(
    @JvmField val mode: Int,
    @JvmField val target: Any
) : Runnable {
     
    override fun run() {
        when (mode) {
            0 -> (target as SurfaceProcessorNode).release()
            1 -> (target as EncoderImpl).release()
            2 -> (target as ComputableLiveData<*>).invalidate()
            3 -> PlNoteLoginActivity.runPendingAction(target as PlNoteLoginActivity)
            4 -> {
                val filter = target as TextureFilter
                val cameraxUtils = GLCameraxUtils.instance
                val context: Application? = cameraxUtils?.application
                
                // Throws IllegalStateException when GLCameraxUtils has no instance or its
                // application is null; otherwise the id loaded from texturePath replaces
                // filter.textureId.
                if (context == null) {
                    throw IllegalStateException("GLCameraxUtils instance == null!".toString())
                }
                
                filter.textureId = TextureLoader.loadTexture(context, filter.texturePath)
            }
            5 -> {
                val homeActivity = target as HomeActivity
                val tabSwitch = homeActivity.binding.tabSwitch
                // This reapplies the selected tab, falling back to the photo tab when nothing is
                // selected.
                val selectedId = tabSwitch.selectedButton?.id ?: tabSwitch.rbPhoto.id
                tabSwitch.selectMode(selectedId, false)
            }
            6 -> {
                val pickerDialog = target as WatermarkPickerDialog
                // Dismisses the picker's dialog property, not the picker object itself.
                pickerDialog.dialog.dismiss()
            }
            else -> {
                (target as LoadingDialog).dismiss()
            }
        }
    }
}
