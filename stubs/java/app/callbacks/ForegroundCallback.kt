// Stand-in for a library-internal callback merged into app.core.MarketingListener (its only user):
// told whether the app came to the foreground.
package app.callbacks

fun interface ForegroundCallback {
    fun onForegroundChanged(isForeground: Boolean)
}
