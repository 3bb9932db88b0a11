package com.callaren.phonelogin.data

/**
 * Body of the login backend's calls: the carrier token for one-click login, or the (encoded) phone
 * and the SMS code.
 */
class SytaRexRequestBean(
    var accessToken: String? = null,
    var phone: String? = null,
    var code: String? = null,
) : Bean
