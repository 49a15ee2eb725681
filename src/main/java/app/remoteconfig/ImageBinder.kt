package app.remoteconfig

import android.widget.ImageView

/**
 * Sets an icon on an image view of a list row: a drawable resource, or no image for null (rows
 * are reused, so a row without the icon must lose the one an earlier bind gave it).
 */
object ImageBinder {
    @JvmStatic
    fun setImage(imageView: ImageView, drawableRes: Int?) {
        if (drawableRes != null) imageView.setImageResource(drawableRes) else imageView.setImageDrawable(null)
    }
}
