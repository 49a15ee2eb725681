/*
 * Each method walks the dimensions by index and hands each one to that index's float spec from
 * SpringAnimations. The value, velocity and end-velocity methods each fill and return their own
 * cached vector. The next call of the same method overwrites what the last one returned, so a
 * caller that needs the result later must copy it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package spring

import androidx.compose.animation.core.AnimationVector

/**
 * Animates a vector by running [anims]' spring on each dimension, as Compose's
 * VectorizedFloatAnimationSpec does. The vectors passed must be non-null and of one size; the
 * value and velocity vectors are made on first use and reused.
 */
class VectorSpring(private val anims: SpringAnimations) {
    private var valueVector: AnimationVector? = null
    private var velocityVector: AnimationVector? = null
    private var endVelocityVector: AnimationVector? = null

    fun valueAtNanos(
        playTime: Long, initialValue: AnimationVector?, targetValue: AnimationVector?, initialVelocity: AnimationVector?
    ): AnimationVector? {
        // The vector's size comes from initialValue on the first call only, and the loop then runs
        // over that cached size.
        val vector = valueVector ?: initialValue!!.newVector().also { valueVector = it }
        for (i in 0 until vector.size) {
            // Each dimension moves on its own: going from (0, 0) to (100, 50), index 0 springs
            // from 0 to 100 and index 1 springs from 0 to 50.
            vector[i] = anims[i].getValueFromNanos(playTime, initialValue!![i], targetValue!![i], initialVelocity!![i])
        }
        return vector
    }

    fun velocityAtNanos(
        playTime: Long, initialValue: AnimationVector?, targetValue: AnimationVector?, initialVelocity: AnimationVector?
    ): AnimationVector? {
        val vector = velocityVector ?: initialVelocity!!.newVector().also { velocityVector = it }
        for (i in 0 until vector.size) {
            vector[i] = anims[i].getVelocityFromNanos(playTime, initialValue!![i], targetValue!![i], initialVelocity!![i])
        }
        return vector
    }

    fun endVelocity(
        initialValue: AnimationVector?, targetValue: AnimationVector?, initialVelocity: AnimationVector?
    ): AnimationVector? {
        // This cache is separate from velocityVector, so an end-velocity result does not overwrite
        // a velocity result.
        val vector = endVelocityVector ?: initialVelocity!!.newVector().also { endVelocityVector = it }
        for (i in 0 until vector.size) {
            vector[i] = anims[i].getEndVelocity(initialValue!![i], targetValue!![i], initialVelocity!![i])
        }
        return vector
    }

    /** The longest of the dimensions' durations. */
    fun durationNanos(
        initialValue: AnimationVector?, targetValue: AnimationVector?, initialVelocity: AnimationVector?
    ): Long {
        // Starting at 0 gives 0 for a vector of size 0. Durations of 300_000_000 and 450_000_000
        // give 450_000_000, so the vector ends when its slowest dimension settles.
        var max = 0L
        for (i in 0 until initialValue!!.size) {
            max = maxOf(max, anims[i].getDurationNanos(initialValue[i], targetValue!![i], initialVelocity!![i]))
        }
        return max
    }
}
