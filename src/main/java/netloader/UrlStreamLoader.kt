package netloader

import loader.Loader

/** Glide's HTTP URL loader, holding the model cache it reuses URLs from. */
class UrlStreamLoader(@JvmField val modelCache: Any?) : Loader
