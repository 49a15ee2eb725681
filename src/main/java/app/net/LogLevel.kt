package app.net

/** The kinds of log lines Logger.log(level, ...) writes; each goes under its own tag prefix. */
enum class LogLevel {
    APP_EVENTS
}
