package app.ui.listeners

/**
 * Actions of the burst shot panel (ShotOptionView) and its cancel/complete buttons.
 */
interface ShotOptionCallback {
    fun onWatermark()
    fun onSwitchCamera()
    fun onConfig()
    fun onCancel()
    fun onShutter()
    fun onAbandon()
    fun onComplete()
}
