package drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.engine.Resource

/** A bitmap resource handed out as a BitmapDrawable, made when it is first asked for. */
class LazyDrawableResource(private val resources: Resources, private val bitmapResource: Resource<*>) : Resource<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun getResourceClass(): Class<Any?> = BitmapDrawable::class.java as Class<Any?>

    override fun get(): Any = BitmapDrawable(resources, bitmapResource.get() as Bitmap)

    override fun getSize(): Int = bitmapResource.size

    override fun recycle() = bitmapResource.recycle()
}
