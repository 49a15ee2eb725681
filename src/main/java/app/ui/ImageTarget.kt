package app.ui

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target whose subclasses take the loaded resource alone; T is the request's resource type.
 */
abstract class ImageTarget<T : Any> : CustomTarget<T>() {

    abstract fun onResourceReady(resource: Any)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        onResourceReady(resource as Any)
    }
}
