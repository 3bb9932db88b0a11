package com.base.subscribe.bean

/** One banner page: its image. */
class BannerInfo(val imgRes: Int)
