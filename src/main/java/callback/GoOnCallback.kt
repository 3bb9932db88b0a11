package callback

/** Goes on with a payment once its agreement was accepted in a dialog. */
fun interface GoOnCallback {
    fun invoke()
}
