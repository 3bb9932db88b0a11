package com.quarolia.zsdksyxj.network.entity

/** What the invite page shows and shares: the team's code and the invitation text. */
data class ShareInfo(val teamName: String?, val teamCode: String, val inviteText: String)
