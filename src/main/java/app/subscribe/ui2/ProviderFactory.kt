/*
 * Creates a new SubConstants instance on each call.
 */
package app.subscribe.ui2

object ProviderFactory : () -> Any {
    override fun invoke(): Any {
        return SubConstants()
    }
}
