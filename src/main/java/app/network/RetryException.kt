package app.network

import java.io.IOException

/** A request that gave up after its retries. */
class RetryException : IOException()
