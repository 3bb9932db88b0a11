package app.subscribe.ui2

import kotlin.jvm.internal.Ref

/** Keeps the price it is handed in [target] (a `Ref.ObjectRef<String>`). */
class OriginalPriceCallback(val kind: Int, val target: Any) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(price: String) {
        (target as Ref.ObjectRef<String>).element = price
    }
}
