package app.subscribe.ui2

/** A banner's adapter as its indicator reads it: the real items, which the looping pager repeats. */
interface BannerAdapter {
    val items: List<*>
}

typealias BannerItemList = BannerAdapter
