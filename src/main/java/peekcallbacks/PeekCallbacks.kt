package peekcallbacks

/** The callbacks peeked at a single's success, before the observer hears it. */
class PeekCallbacks(@JvmField val onSuccessConsumer: Any?)
