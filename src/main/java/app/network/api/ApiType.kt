package app.network.api

/**
 * Which backend a client talks to; AuthInterceptor adds the headers that backend expects.
 */
enum class ApiType {
    MAIN,
    QUIZ,
    USER
}
