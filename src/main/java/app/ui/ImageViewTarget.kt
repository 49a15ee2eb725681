/*
 * Shows a loaded Drawable in the ImageView and reports success or failure to the
 * ImageLoadListener; clearing leaves the view unchanged.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageViewTarget(private val imageView: ImageView, private val callback: ImageLoadListener) : ImageTarget<Drawable>() {

    override fun onResourceReady(resource: Any) {
        imageView.setImageDrawable(resource as Drawable)
        callback.onImageLoaded()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.onImageLoadFailed()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
