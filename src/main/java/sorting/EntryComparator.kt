package sorting

/** Orders the entries of an untyped list. */
typealias EntryComparator = Comparator<Any?>
