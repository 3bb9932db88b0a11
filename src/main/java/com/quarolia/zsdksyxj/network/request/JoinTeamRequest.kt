package com.quarolia.zsdksyxj.network.request

/** The six-character code a team manager hands out. */
data class JoinTeamRequest(val code: String)
