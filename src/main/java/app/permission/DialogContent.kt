package app.permission

/** Title and message of a dialog, such as the rationale shown while a permission is requested. */
data class DialogContent(val title: String, val message: String)
