/*
 * Creates a new multi-product fragment on each call.
 */
package app.subscribe.ui2

import app.subscribe.ui.MultProductFragment as ProductFragment

object ViewFactory : () -> Any{
    override fun invoke(): Any {
        return ProductFragment()
    }
}
