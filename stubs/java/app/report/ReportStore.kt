// Stand-in for a library-internal report store used by app.core.MarketingListener (its only
// user): a report is written as a file under the app's cache directory ("instrument"); nothing is
// sent anywhere.
package app.report

import app.config.AppConfig
import java.io.File

object ReportStore {
    @JvmStatic
    fun report(key: String, content: String) {
        val dir = File(AppConfig.context.cacheDir, "instrument")
        dir.mkdirs()
        File(dir, key).writeText(content)
    }
}
