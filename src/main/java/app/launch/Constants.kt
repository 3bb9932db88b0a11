package app.launch

/**
 * Build flags. A release build logs nothing and blocks screenshots and screen recording
 * (FLAG_SECURE) on its screens and dialogs; a debug build allows both.
 */
object Constants {
    const val DEBUG_LOG = false
    const val allowScreenshots = DEBUG_LOG
}
