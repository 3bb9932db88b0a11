package app.home.actions

/**
 * An (Int) -> Unit that ignores its argument.
 */
object NoOpIntLambda : (Int) -> Unit {
    /**
     * The argument is ignored, so this shared instance fits wherever the value is unused.
     */
    override fun invoke(p1: Int) {
        // No operation
    }
}
