package app.network.api

/**
 * Error bodies of the user services that mean the signed-in session is no longer valid; the
 * failure's message is the body, so callers compare it with these names.
 */
enum class ErrorCode {
    UNAUTHENTICATED,
    UNAUTHORIZED,
    TOKEN_EXPIRED,
    INVALID_TOKEN
}
