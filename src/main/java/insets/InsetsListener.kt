package insets

/** MemberNoticeActivity's name for the status-bar spacer's insets listener. */
typealias InsetsListener = app.subscribe.ui.StatusBarInsetsListener
