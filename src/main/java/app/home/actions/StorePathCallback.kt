/*
 * Writes the received path into a shared holder that the caller can read afterwards.
 */
package app.home.actions

import kotlin.jvm.internal.Ref

internal class StorePathCallback(private val pathRef: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(path: String) {
        pathRef.element = path
    }
}
