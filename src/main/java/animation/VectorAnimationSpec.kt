package animation

import androidx.compose.animation.core.AnimationVector

/**
 * A spring animation over every dimension of an [AnimationVector] (as Compose's vectorized
 * specs do), under the names TaggedBinding kind 25 implements and passes on to its spring;
 * [verify] only checks that the spring is there.
 */
interface VectorAnimationSpec {
    fun endVelocity(
        initialValue: AnimationVector?, targetValue: AnimationVector?, initialVelocity: AnimationVector?
    ): AnimationVector?

    fun valueAtNanos(
        playTime: Long,
        initialValue: AnimationVector?,
        targetValue: AnimationVector?,
        initialVelocity: AnimationVector?
    ): AnimationVector?

    fun velocityAtNanos(
        playTime: Long,
        initialValue: AnimationVector?,
        targetValue: AnimationVector?,
        initialVelocity: AnimationVector?
    ): AnimationVector?

    fun durationNanos(
        initialValue: AnimationVector?, targetValue: AnimationVector?, initialVelocity: AnimationVector?
    ): Long

    fun verify()
}
