package app.subscribe.ui2

/** The older single-product page's binding: the same host layout as [MultProductBinding]. */
typealias SingleProductBinding2 = MultProductBinding
