package app.ui.listeners

/**
 * Actions of the photo mode panel (TakePhotoOptionView), under the names its click dispatchers call:
 * watermark, lens switch, filter-mode back, shutter, team, album, filter.
 */
interface OptionListener {
    fun onFirstOptionClick()
    fun onSecondOptionClick()
    fun onOptionClick()
    fun onShutterClick()
    fun onOptionSelected()
    fun onAlbum()
    fun onSeventhOptionClick()
}
