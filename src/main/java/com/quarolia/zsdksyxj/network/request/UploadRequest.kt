package com.quarolia.zsdksyxj.network.request

/** A photo for the team's list: the JPEG as Base64 and the text the watermark carried. */
data class UploadRequest(val teamId: Long, val image: String, val text: String)
