package androidx.camera.video.internal

/** ALiLoginActivity's name for the status-bar spacer's insets listener. */
typealias c_2 = app.subscribe.ui.StatusBarInsetsListener
