/*
 * Callback that stores each tag it receives in the shared Ref, overwriting the previous value.
 */
package app.subscribe.ui2

import kotlin.jvm.internal.Ref

class TagRefSetter(private val ref: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(tag: String) {
        ref.element = tag
    }
}
