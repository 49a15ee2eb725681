package composeui

/** One update that a composer applies to the node it manages. */
interface ComposeSetter
