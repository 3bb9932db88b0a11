package app.subscribe.ui2

/** The product list of the older plans page is loading ([loading]) or done. */
class LoadingState(val loading: Boolean) : TimedAction()

/** Loading the product list of the older plans page failed with [error]. */
class ErrorState(val error: String) : TimedAction()
