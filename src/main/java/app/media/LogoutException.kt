/*
 * Declares a runtime exception whose message falls back to a fixed default when omitted.
 */
package app.media

data class LogoutException(override val message: String = "85") : RuntimeException(message)
