package app.banner

/** The banner's dot indicator under the name its refresh (`DeferredAction` 2) gives it. */
typealias ThumbnailStrip = com.lib.banner.indictor.BannerIndicator
