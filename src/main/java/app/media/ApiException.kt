package app.media

/** A request that failed with [code]: the server's answer code, or 86/87 for a network failure. */
class ApiException(val code: String) : Exception(code)
