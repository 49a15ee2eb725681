package spring

import androidx.compose.animation.core.FloatAnimationSpec

/** The float spring that animates each dimension of a vector, by dimension index. */
fun interface SpringAnimations {
    operator fun get(index: Int): FloatAnimationSpec
}
