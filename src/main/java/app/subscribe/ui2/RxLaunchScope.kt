package app.subscribe.ui2

/** One background call launched by [AppContext.launch]: [body] off the main thread, then [onSuccess] or [onError] on it. */
class RxLaunchScope {
    var body: (suspend () -> Any?)? = null
    var onSuccess: ((Any?) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}
