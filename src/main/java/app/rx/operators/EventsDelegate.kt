package app.rx.operators

/** Receives the analytics events a subscription to [analytics.AnalyticsEvents] forwards. */
interface EventsDelegate
