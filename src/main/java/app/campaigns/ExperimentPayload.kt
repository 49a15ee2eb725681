package app.campaigns

/** The experiment an in-app message campaign belongs to, as its campaign data gives it. */
data class ExperimentPayload(
    val experimentId: String,
    val variantId: String,
    val triggerEvent: String,
    val experimentStartTimeMillis: Long,
    val triggerTimeoutMillis: Long,
    val timeToLiveMillis: Long
)
