package spring

import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.Spring

/** One spring with the damping ratio [dampingRatio] shared by every dimension. */
class UniformSpring(dampingRatio: Float) : SpringAnimations {
    private val anim = FloatSpringSpec(dampingRatio, Spring.StiffnessMedium)

    override fun get(index: Int): FloatAnimationSpec = anim
}
