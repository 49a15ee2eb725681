package app.ads

/**
 * State of the main screen's ad banner. [adUrl] caches config_ad_url once read; [adPresented] is
 * set when the banner page has finished loading and cleared when the banner is paused, so the
 * next show loads it again; [adsBlocked] keeps the banner from loading even where remote config
 * enables ads.
 */
object AppConfig {

    @JvmField
    var adUrl: String? = null

    @JvmField
    var adPresented: Boolean = false

    @JvmField
    var adsBlocked: Boolean = false
}
