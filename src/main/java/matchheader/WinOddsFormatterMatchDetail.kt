package matchheader

import android.view.View
import app.core.TeamOrderHelper
import app.ui.ImageLoader
import app.ui.binding2.FragmentMatchDetailBinding
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.odds.OutcomeIdentifier
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.widget.WinOddsProbabilityMarket

/**
 * The win probabilities of the match detail header (MatchDetailParentFragment): the text of an
 * outcome and its icon (high for the likeliest outcome, low for the least likely, mid between).
 */
object WinOddsFormatterMatchDetail {

    /** The outcome's percent text in the market, or null when the market has no such outcome. */
    @JvmStatic
    fun getProbabilityText(market: WinOddsProbabilityMarket, outcome: OutcomeIdentifier): String? =
        market.probability?.firstOrNull { it.outcomeIdentifier == outcome }?.probabilityPercent

    @JvmStatic
    fun getProbabilityIcon(market: WinOddsProbabilityMarket, outcome: OutcomeIdentifier): Int? {
        val values = market.probability?.mapNotNull { it.probability } ?: return null
        val value = market.probability.firstOrNull { it.outcomeIdentifier == outcome }?.probability ?: return null
        return when {
            value >= values.max() -> R.drawable.ic_probability_high
            value <= values.min() -> R.drawable.ic_probability_low
            else -> R.drawable.ic_probability_mid
        }
    }

    /**
     * The header of the sports other than cricket, shown here as headerCricket shows its own (the
     * layout starts both gone): each side's name, crest and score, the home side taken at
     * getAwayIndex as the match rows take it (MatchItemBuilder). With exactly one win-probability
     * market the row shows both teams' outcomes (the first label gets the side the
     * sport lists first, as in the cricket header) and the draw when the market has one; otherwise
     * the row is hidden.
     */
    @JvmStatic
    fun setWinOddsForSoccerWidgetDetail(sport: Sport, data: Match?, binding: FragmentMatchDetailBinding) {
        val header = binding.header
        header.rootLayout.visibility = View.VISIBLE
        val homeIndex = TeamOrderHelper.getAwayIndex(sport)
        val awayIndex = TeamOrderHelper.getHomeIndex(sport)
        header.homeTeamName.text = data?.getSafeTeamName(homeIndex)
        header.awayTeamName.text = data?.getSafeTeamName(awayIndex)
        header.homeTeamScore.text = data?.getSafeScore(homeIndex)
        header.awayTeamScore.text = data?.getSafeScore(awayIndex)
        ImageLoader.loadTeamImageWithDefault(header.homeTeamIcon, sport, data?.getSafeTeam(homeIndex)?.teamId)
        ImageLoader.loadTeamImageWithDefault(header.awayTeamIcon, sport, data?.getSafeTeam(awayIndex)?.teamId)
        val markets = data?.winOddsProbability?.markets
        if (markets == null || markets.size != 1) {
            header.oddsProbability.visibility = View.GONE
            return
        }
        val market = markets[0]
        val isHomeFirst = TeamOrderHelper.isHomeFirst(sport)
        val primaryOutcome = if (isHomeFirst) OutcomeIdentifier.HOME else OutcomeIdentifier.AWAY
        val secondaryOutcome = if (isHomeFirst) OutcomeIdentifier.AWAY else OutcomeIdentifier.HOME
        header.probabilityHome.text = getProbabilityText(market, primaryOutcome)
        header.probabilityAway.text = getProbabilityText(market, secondaryOutcome)
        setIcon(header.probabilityHomeIcon, getProbabilityIcon(market, primaryOutcome))
        setIcon(header.probabilityAwayIcon, getProbabilityIcon(market, secondaryOutcome))
        val draw = getProbabilityText(market, OutcomeIdentifier.DRAW)
        header.probabilityDraw.text = draw
        setIcon(header.probabilityDrawIcon, getProbabilityIcon(market, OutcomeIdentifier.DRAW))
        header.probabilityDraw.visibility = if (draw != null) View.VISIBLE else View.GONE
        header.probabilityDrawIcon.visibility = if (draw != null) View.VISIBLE else View.GONE
        header.oddsProbability.visibility = View.VISIBLE
    }

    private fun setIcon(view: android.widget.ImageView, res: Int?) =
        app.remoteconfig.ImageBinder.setImage(view, res)
}
