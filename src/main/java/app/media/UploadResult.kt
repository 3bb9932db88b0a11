package app.media

/** How a team upload ended. */
sealed class UploadResult {
    object Success : UploadResult()
    class Failure(val error: Throwable) : UploadResult()
}
