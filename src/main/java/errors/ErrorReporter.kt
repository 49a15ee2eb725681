package errors

/** Throws the IllegalStateException of Compose UI's node checks, with [message]. */
object ErrorReporter {

    /** A failed state check, such as a node that is not attached. */
    @JvmStatic
    fun throwStateError(message: String): Nothing = throw IllegalStateException(message)

    /** A value that should be there and is null, such as a node's coordinator. */
    @JvmStatic
    fun throwMissingError(message: String): Nothing = throw IllegalStateException(message)
}
