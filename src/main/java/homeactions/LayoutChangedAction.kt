package homeactions

/** HomeActivity's name for the layout sheet's selection step (store the burst settings, apply them). */
typealias LayoutChangedAction = app.home.actions.ApplyPresetsLambda

