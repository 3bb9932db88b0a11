/*
 * A (String) -> Unit callback that ignores its argument and does nothing.
 */
package app.subscribe.ui2

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(p: String) {}
}
