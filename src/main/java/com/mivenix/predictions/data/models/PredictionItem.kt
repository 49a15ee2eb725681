/*
 * List item that pairs a view type with a match id and a parsed Prediction. Each instance gets a
 * random id at construction, so two items built from the same data are still unequal.
 */
package com.mivenix.predictions.data.models

import java.io.Serializable
import java.util.Objects
import java.util.Random

class PredictionItem(
    var type: Type?,
    var matchId: String?,
    var prediction: Prediction?
) : Serializable {
    var id: Long = Random().nextLong()
    private var team1: String? = null
    private var team2: String? = null

    enum class Type(val value: Int) : Serializable {
        VIEW_TYPE_PREDICTION_VOTE(1);

        companion object {
            /**
             * Returns the entry with the matching value, or null; for example, 1 gives
             * VIEW_TYPE_PREDICTION_VOTE and 2 gives null.
             */
            fun fromInteger(value: Int): Type? {
                for (type in entries) {
                    if (type.value == value) return type
                }
                return null
            }
        }
    }

    /**
     * matchId is excluded, and prediction is compared with Prediction's equals, which it does not
     * override, so it falls back to reference equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as PredictionItem
        return id == that.id && type == that.type && team1 == that.team1 && team2 == that.team2 && prediction == that.prediction
    }

    override fun hashCode(): Int {
        return Objects.hash(id, type, team1, team2, prediction)
    }
}
