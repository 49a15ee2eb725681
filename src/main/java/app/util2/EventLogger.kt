package app.util2

/** The class DispatchTask kind 1 keys its ErrorTracker mark on. */
class EventLogger
