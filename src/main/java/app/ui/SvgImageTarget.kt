/*
 * Displays a loaded PictureDrawable and reports the outcome to the listener. On failure it logs
 * the URL to Crashlytics and Logcat, records it in ImageLoader.invalidSvgUrls, then notifies the
 * listener.
 */
package app.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView

/**
 * Class for proper displaying specific SVG images
 */
class SvgImageTarget(private val imageView: ImageView, private val callback: ImageLoadListener, private val url: String) : ImageTarget<PictureDrawable>() {

    override fun onResourceReady(resource: Any) {
        val pictureDrawable = resource as PictureDrawable
        // A software layer makes the view render the Picture-based drawable without the hardware
        // pipeline.
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        imageView.setImageDrawable(pictureDrawable)
        callback.onImageLoaded()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        FirebaseCrashlytics.getInstance().log("Invalid SVG image: $url")
        Log.e("ImageUtils", "setUrlSvg: $url")
        ImageLoader.invalidSvgUrls.add(url)
        callback.onImageLoadFailed()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Clearing restores the placeholder; a null placeholder empties the view.
        imageView.setImageDrawable(placeholder)
    }
}
