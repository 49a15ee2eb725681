package errors

/** Checks on sizes handed to layout code. */
object Exceptions {
    /** A size must not be negative; a negative one throws IllegalArgumentException. */
    fun check(size: Int) {
        require(size >= 0) { "Size must not be negative: $size" }
    }
}
