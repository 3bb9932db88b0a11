package androidx.camera.view

/** TabSwitchView's name for the mode strip's layout listener (type 1). */
typealias n_2 = app.ui.listeners.TabSwitchLayoutListener
