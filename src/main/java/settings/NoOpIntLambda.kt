/*
 * A shared (Int) -> Unit that ignores its argument.
 */
package settings

object NoOpIntLambda : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
