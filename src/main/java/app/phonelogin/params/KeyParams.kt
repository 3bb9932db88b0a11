/*
 * Pairs a key string with a flag for using the debug base URL.
 */
package app.phonelogin.params

data class KeyParams(val key: String, val useDebugBaseUrl: Boolean)
