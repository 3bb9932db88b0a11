package com.quarolia.zsdksyxj.network.request

/** Signs the app's user in to the team server: the pay account's id, bound phone and name. */
data class LoginRequest(val userId: String, val phone: String?, val nickname: String?)
