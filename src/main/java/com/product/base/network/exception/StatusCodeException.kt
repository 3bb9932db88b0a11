package com.product.base.network.exception

import java.io.IOException

/** The server answered with an HTTP status other than 2xx. */
class StatusCodeException(val statusCode: Int) : IOException("status code: $statusCode")
