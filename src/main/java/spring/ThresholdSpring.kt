package spring

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.Spring

/**
 * Springs with the damping ratio [dampingRatio] and a visibility threshold per dimension, taken
 * from [threshold] (one FloatSpringSpec for each dimension).
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
class ThresholdSpring(dampingRatio: Float, threshold: AnimationVector) : SpringAnimations {
    private val anims = Array(threshold.size) { index ->
        FloatSpringSpec(dampingRatio, Spring.StiffnessMedium, threshold[index])
    }

    override fun get(index: Int): FloatAnimationSpec = anims[index]
}
