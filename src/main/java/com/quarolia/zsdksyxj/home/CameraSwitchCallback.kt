package com.quarolia.zsdksyxj.home

/** After a lens switch: the flash icon shows the torch state and whether the new lens has one. */
class CameraSwitchCallback(private val activity: HomeActivity) : (Boolean, Boolean) -> Unit {
    override fun invoke(torchWasEnabled: Boolean, torchCapable: Boolean) =
        activity.updateFlashIcon(torchWasEnabled, torchCapable)
}
