package com.quarolia.zsdksyxj.network.entity

/**
 * The team server's user: [token] signs its requests; [teamId] is null outside a team. The team
 * fields describe the user's team; [manager] tells whether the user manages it.
 */
data class TeamUserInfo(
    val userId: Long,
    val token: String?,
    val nickname: String?,
    val teamId: Long?,
    val teamName: String?,
    val manager: Boolean,
    val teamExpired: Boolean,
    val maxMembers: Int,
    val members: List<Member>?,
) {
    data class Member(val userId: Long, val nickname: String?, val phone: String?, val manager: Boolean)
}
