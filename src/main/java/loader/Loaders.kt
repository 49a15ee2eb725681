package loader

import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelCache

/**
 * The model-loader names of Glide's loader factories as the merged factories (DispatchAdapter,
 * DispatchHolder) build them: a factory builds a loader from the registry; a local-URI loader gets
 * its data fetcher from a fetcher factory.
 */
interface Loader

interface LoaderRegistry

interface LoaderFactory {
    fun build(registry: LoaderRegistry?): Loader
}

interface UriFetcherFactory {
    fun fetcherFor(uri: Uri): DataFetcher<*>
}

/** Loads content, file and android.resource URIs through the factory's fetcher. */
class LocalUriLoader(@JvmField val factory: UriFetcherFactory) : Loader

/** Loads a resource id by turning it into an android.resource URI for the URI loader. */
class ResourceIdLoader(@JvmField val resources: Resources, @JvmField val uriLoader: Loader) : Loader

/** Hands the model itself on as the data. */
class UnitLoader : Loader {
    companion object {
        @JvmField
        val INSTANCE = UnitLoader()
    }
}

/** Glide's model cache (keys by model and size), untyped. */
typealias ModelKeyCache = ModelCache<Any?, Any?>

interface AssetFetcherFactory {
    fun buildFetcher(assetManager: android.content.res.AssetManager, fileName: String): DataFetcher<*>
}

/** Loads file:///android_asset/ URIs through the factory's fetcher. */
class AssetLoader(@JvmField val kind: Int, @JvmField val assetManager: android.content.res.AssetManager, @JvmField val factory: AssetFetcherFactory) : Loader

/** Loads content URIs through the factory's fetcher. */
class ContentUriLoader(@JvmField val factory: UriFetcherFactory) : Loader
