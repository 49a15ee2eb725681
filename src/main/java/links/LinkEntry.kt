package links

/**
 * One entry of a remote logging configuration: under [name], the log level [level] applies to the
 * tags in [masks]. [getEntries] holds every entry read so far.
 */
class LinkEntry(val name: String, val level: String, val masks: List<String>) {
    companion object {
        private val entries = ArrayList<LinkEntry>()

        @JvmStatic
        fun getEntries(): MutableList<LinkEntry> = entries
    }
}
