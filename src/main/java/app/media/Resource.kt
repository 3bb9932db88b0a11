package app.media

/**
 * A sealed class that represents the state of a resource (e.g., data loading from network).
 */
sealed class Resource<out T>(
    /**
     * Associated data from the load operation (if success) or cache.
     * Can be null if the operation is pending or failed without data.
     */
    open val data: T? = null,

    /**
     * Exception associated with the load operation for failure cases.
     */
    open val error: Throwable? = null
) {

    /**
     * Represents the initial state of a resource. No data is loaded, and no error exists yet.
     *
     * @param data Optional cached or placeholder data.
     */
    data class Initial<out T>(override val data: T? = null) : Resource<T>(data)

    /**
     * Represents a successfully completed resource load operation.
     *
     * @param data The newly loaded data payload.
     */
    data class ResourceSuccess<out T>(override val data: T) : Resource<T>(data)

    /**
     * Represents a resource load operation that failed due to an error.
     *
     * @param error The [Throwable] cause of the failure.
     */
    class ResourceError<out T>(override val error: Throwable) : Resource<T>(error = error)
}
