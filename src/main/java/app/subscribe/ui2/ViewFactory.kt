package app.subscribe.ui2

object ViewFactory : () -> Any{
    /**
     * Returns a new fragment on every call.
     */
    override fun invoke(): Any {
        return ProductFragment()
    }
}
