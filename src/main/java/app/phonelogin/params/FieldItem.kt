package app.phonelogin.params

/** One int state of the phone login; -1 is none. */
data class FieldItem(var value: Int)
