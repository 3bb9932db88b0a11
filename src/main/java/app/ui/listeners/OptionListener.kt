package app.ui.listeners

/**
 * Actions of the photo mode panel (TakePhotoOptionView).
 */
interface OptionListener {
    fun onWatermark()
    fun onSwitchCamera()
    fun onBack()
    fun onShutter()
    fun onRefreshData()
    fun onAlbum()
    fun onFilter()
}
