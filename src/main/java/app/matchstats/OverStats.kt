/*
 * Helpers for ball-by-ball cricket commentary that work on over numbers. getOverNumber turns an
 * entry's over string into the over number to display. The two tallies scan forward from a list
 * position, summing runs or counting wickets while entries keep that same over number.
 */
package app.matchstats

import com.mivenix.favourites.data.enums.BallByBallTypeEnum
import com.mivenix.favourites.data.models.base.child.BallByBall

object OverStats {

    // получить номер овера (целая часть плюс 1), который необходим для вывода в овер

    fun getOverNumber(ballByBallElement: BallByBall): String {

        // Example: over "12.3" gives "13". The result is "" when over is null or has no dot, when
        // the entry is a plain comment, or when the part before the dot is not an integer.
        ballByBallElement.over?.let {
            if (it.contains(".") && ballByBallElement.getScoreType() != BallByBallTypeEnum.PLAIN_COMMENT) {
                try {
                    val integerString = (Integer.valueOf(it.split(".")[0]) + 1).toString()
                    return integerString
                } catch (e: Exception) {
                    return ""
                }
            }
        }
        return ""
    }

    /**
     * Adds runs from position onward and stops at the first entry whose over number differs; null
     * runs add nothing. Example: number "5" over "4.1" (2 runs), "4.2" (4 runs), "5.1" gives "6".
     * A position at or past the end gives "0".
     */
    fun sumOverRuns(position: Int, number: String, mutableList: ArrayList<BallByBall>): String {
        var sum = 0
        for (i in position until mutableList.size) {
            if (number != getOverNumber(mutableList[i])) break
            mutableList[i].runs?.let {
                sum += it
            }
        }
        return sum.toString()
    }


    /**
     * Uses the same forward scan as sumOverRuns, but counts the entries whose isWicket() is true.
     */
    fun countOverWickets(position: Int, number: String, mutableList: ArrayList<BallByBall>): String {
        var count = 0
        for (i in position until mutableList.size) {
            if (number != getOverNumber(mutableList[i])) break
            if (mutableList[i].isWicket()) {
                count++
            }
        }
        return count.toString()
    }
}
