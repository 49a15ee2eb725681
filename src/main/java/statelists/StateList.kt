package statelists

/** A list of states, of the given initial capacity. */
class StateList(capacity: Int) : ArrayList<Any?>(capacity)
