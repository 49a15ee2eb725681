package handles

/**
 * Implemented by TaggedHolder; the files call no member of it.
 */
interface Handle
