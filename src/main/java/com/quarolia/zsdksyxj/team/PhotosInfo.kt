package com.quarolia.zsdksyxj.team

/** One page of the team's photos, newest first. */
data class PhotosInfo(val total: Int, val list: List<Photo>) {
    data class Photo(val id: Long, val url: String, val text: String?, val nickname: String?, val createTime: Long)
}
