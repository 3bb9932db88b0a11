package homeactions

import com.quarolia.zsdksyxj.shot.LayoutConfigBottomSheet

/** HomeActivity's name for the layout sheet's selection step (store the burst settings, apply them). */
typealias LayoutChangedAction = app.home.actions.ApplyPresetsLambda

/** HomeActivity's name for the sheet's `onSelectionChanged`. */
var LayoutConfigBottomSheet.onLayoutChanged: ((Int, Int, Int) -> Unit)?
    get() = onSelectionChanged
    set(value) { onSelectionChanged = value }
