/*
 * Sets a loaded Bitmap as the LinearLayout's background, wrapped with the layout's resources;
 * clearing changes nothing.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.LinearLayout

class LayoutBackgroundTarget(private val layout: LinearLayout) : ImageTarget<Bitmap>() {

    override fun onResourceReady(resource: Any) {
        layout.background = BitmapDrawable(layout.context.resources, resource as Bitmap)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
