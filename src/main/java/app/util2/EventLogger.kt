package app.util2

/**
 * The app-events logger: DispatchTask kind 1 logs one event through AnalyticsSender, and
 * CrashShield keys on this class, so a logger that threw once logs no more.
 */
class EventLogger
