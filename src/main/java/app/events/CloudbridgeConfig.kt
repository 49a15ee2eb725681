package app.events

/** Where CapiTransformer sends app events (the conversions API): data set, endpoint and key. */
data class CloudbridgeConfig(val datasetID: String, val url: String, val accessKey: String)
