/*
 * Holds season statistics parsed by Gson and compares exactly two season entries for display as
 * proportional bars. Each Max method returns the larger of the two entries' values, which fits the
 * max argument of the nested progress methods so that each entry scales to 0–100. Each BiggerIndex
 * method reports which entry (0 or 1) is higher, or -1 on a tie. A null list, or one whose size is
 * not two, yields 0 from the Max methods and -1 from the index methods. Exceptions are logged
 * instead of thrown.
 */
package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName
import android.util.Log
import java.io.Serializable

data class WidgetSeasonStats(
    @SerializedName("team_season")
    val seasons: List<WidgetSeasonStatsSeasons>? = null,
) : Serializable {

    /**
     * Compares averages in hundredths from getAverageGoalsInMatchInt, so "1.5" against "2.5"
     * compares 150 with 250 and returns 250; an unparsable average counts as 0.
     */
    fun getAverageGoalsInMatchMax() : Int {
        try {
            if (seasons != null && seasons.size == 2) {
                return Integer.max(
                    seasons[0].getAverageGoalsInMatchInt(),
                    seasons[1].getAverageGoalsInMatchInt()
                )
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }

        return 0
    }

    fun getAverageGoalsInMatchBiggerIndex() : Int {
        try {
            if (seasons != null && seasons.size == 2) {
                val first = seasons[0].getAverageGoalsInMatchInt()
                val second = seasons[1].getAverageGoalsInMatchInt()
                // Strict comparisons leave equal values at -1, so no entry is marked as higher;
                // this includes two unparsable averages that both read as 0.
                return when {
                    first > second -> 0
                    first < second -> 1
                    else -> -1
                }
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }

        return -1
    }

    fun getBothToScorePercentageMax() : Int {
        try {
            if (seasons != null && seasons.size == 2) {
                return Integer.max(
                    seasons[0].bothToScorePercentage,
                    seasons[1].bothToScorePercentage
                )
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }

        return 0
    }

    /**
     * Ties return -1, including when both percentages are at their default of 0 because the keys
     * were missing.
     */
    fun getBothToScorePercentageBiggerIndex() : Int {
        try {
            if (seasons != null && seasons.size == 2) {
                return when {
                    seasons[0].bothToScorePercentage > seasons[1].bothToScorePercentage -> 0
                    seasons[0].bothToScorePercentage < seasons[1].bothToScorePercentage -> 1
                    else -> -1
                }
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }

        return -1
    }

    /**
     * The value is read directly as an Int, so it needs no hundredths scaling before comparison.
     */
    fun getHomeMatchesWonPercentageMax() : Int {
        try {
            if (seasons != null && seasons.size == 2) {
                return Integer.max(
                    seasons[0].matchesWonHomePercentage,
                    seasons[1].matchesWonHomePercentage,
                )
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }

        return 0
    }

    fun getHomeMatchesWonPercentageBiggerIndex() : Int {
        try {
            if (seasons != null && seasons.size == 2) {
                return when {
                    seasons[0].matchesWonHomePercentage > seasons[1].matchesWonHomePercentage -> 0
                    seasons[0].matchesWonHomePercentage < seasons[1].matchesWonHomePercentage -> 1
                    else -> -1
                }
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }

        return -1
    }

    fun getAwayMatchesWonPercentageMax() : Int {
        try {
            if (seasons != null && seasons.size == 2) {
                return Integer.max(
                    seasons[0].matchesWonAwayPercentage,
                    seasons[1].matchesWonAwayPercentage,
                )
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }

        return 0
    }

    /**
     * The away figure follows the same rules as the home one: index 0 or 1 for the higher entry,
     * and -1 for equal values.
     */
    fun getAwayMatchesWonPercentageBiggerIndex() : Int {
        try {
            if (seasons != null && seasons.size == 2) {
                return when {
                    seasons[0].matchesWonAwayPercentage > seasons[1].matchesWonAwayPercentage -> 0
                    seasons[0].matchesWonAwayPercentage < seasons[1].matchesWonAwayPercentage -> 1
                    else -> -1
                }
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }

        return -1
    }

    /**
     * One season row. The percentages arrive as Ints that default to 0, while the average goals
     * value arrives as a decimal string that defaults to "0".
     */
    data class WidgetSeasonStatsSeasons(
        @SerializedName("pos")
        val pos: Int? = null,
        @SerializedName("average_goals_in_match")
        val averageGoalsInMatch: String = "0",
        @SerializedName("both_to_score_percentage")
        val bothToScorePercentage: Int = 0,
        @SerializedName("matches_won_home_percentage")
        val matchesWonHomePercentage: Int = 0,
        @SerializedName("matches_won_away_percentage")
        val matchesWonAwayPercentage: Int = 0,
    ) : Serializable {
        /**
         * Parses the string, multiplies by 100 and truncates toward zero, so "2.5" gives 250;
         * non-numeric text is logged and gives 0.
         */
        fun getAverageGoalsInMatchInt(): Int {
            return try {
                (averageGoalsInMatch.toDouble() * 100).toInt()
            } catch (e: Exception) {
                Log.e("exception", e.message, e)
                0
            }
        }

        /**
         * Returns an integer percentage of max, multiplying before dividing to keep precision: 250
         * against a max of 300 gives 100*250/300 = 83. A max of 0 skips the division and returns
         * 0.
         */
        fun getAverageGoalsInMatchProgress(max: Int): Int {
            var width = 0
            if (max != 0) {
                try {
                    width = 100 * getAverageGoalsInMatchInt() / max
                } catch (e: Exception) {
                    Log.e("exception", e.message, e)
                }
            }
            return width
        }

        /**
         * Uses the same scaling for the both-to-score percentage: 40 against a max of 80 gives 50.
         */
        fun getBothToScoreProgress(max: Int): Int {
            var width = 0
            if (max != 0) {
                try {
                    width = 100 * bothToScorePercentage / max
                } catch (e: Exception) {
                    Log.e("exception", e.message, e)
                }
            }
            return width
        }

        /**
         * Takes the value as a parameter, so it works for either the home or the away won
         * percentage: 60 against 75 gives 80.
         */
        fun getMatchesWonPercentageProgress(value: Int, max: Int): Int {
            var width = 0
            if (max != 0) {
                try {
                    width = 100 * value / max
                } catch (e: Exception) {
                    Log.e("exception", e.message, e)
                }
            }
            return width
        }
    }
}
