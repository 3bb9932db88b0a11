package app.subscribe.ui2

/** 空操作的 String 回调。 */
object NoOpTagLambda : Function1<String, Unit> {
    /**
     * Does nothing with the tag, so an empty string is accepted too.
     */
    override fun invoke(tag: String) {
    }
}
