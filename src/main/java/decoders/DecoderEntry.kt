package decoders

/** A registered decoder's data and resource classes, as Glide's decoder registry keeps them. */
class DecoderEntry(@JvmField val dataClass: Class<*>, @JvmField val resourceClass: Class<*>, @JvmField val decoder: Any?)
