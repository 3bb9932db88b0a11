package app.media

/** A request whose result was null. */
class NullResultException : Exception("null result")
