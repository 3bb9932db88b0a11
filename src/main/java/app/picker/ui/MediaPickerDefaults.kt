package app.picker.ui

/** Options of the latest pick that the picker screen reads. */
object MediaPickerDefaults {
    var showCamera = false
}
