/*
 * Shows a list of LanteTixBet items as card rows for the hosting child value bets fragment, which
 * also supplies the sport used for team lookup and images. onCreateViewHolder inflates the card
 * and binds its header, acca, stage row and market label children, and fails if any is absent.
 * onBindViewHolder then fills each part from the bet's match and market. It also picks a pie icon
 * and a text colour from the market probability.
 */
package app.lantetix

import androidx.viewbinding.ViewBindings
import app.betcard.ItemValueBetCardBinding as ItemBetCardBinding
import app.clicks.ClickActionListener
import app.core.TeamOrderHelper
import app.data.DateUtils as ExpandableCard
import app.diff.BetDiffCallback
import app.items.AccaItemBinding
import androidx.appcompat.content.res.AppCompatResources
import databinding.StageRowBinding
import app.ui.ImageLoader
import app.ui3.HeaderBinding
import app.views.setTextColorChecked
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.R
import com.taltanix.bw.data.models.lantetix.LanteTixBet
import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildValueBetsFragment
import com.mivenix.favourites.data.enums.TeamEnum

/**
 * ListAdapter diffs each submitted list on a background thread through BetDiffCallback, so rows
 * change only for items the callback reports as changed.
 */
class ChildValueBetsAdapter(
    @JvmField val fragment: LanteTixChildValueBetsFragment
) : ListAdapter<LanteTixBet, RecyclerView.ViewHolder>(
    BetDiffCallback(12)
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is
        // passed only so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(2131558454, parent, false)

        // Bind the required child views, remembering the id of the first one that is missing
        var missingId = 2131362166
        val headerView: View? = ViewBindings.findChildViewById(view, 2131362166)
        if (headerView != null) {
            val header = HeaderBinding.bind(headerView)
            missingId = 2131362177
            val accaView: View? = ViewBindings.findChildViewById(view, 2131362177)
            if (accaView != null) {
                val accaItem = AccaItemBinding.bind(accaView)
                missingId = 2131362191
                val stageView: View? = ViewBindings.findChildViewById(view, 2131362191)
                if (stageView != null) {
                    val stageRow = StageRowBinding.bind(stageView)
                    missingId = 2131362895
                    val marketLabel = ViewBindings.findChildViewById(view, 2131362895) as TextView?
                    if (marketLabel != null) {
                        // The cast assumes the inflated root is a CardView and throws
                        // ClassCastException otherwise.
                        val binding = ItemBetCardBinding(
                            view as CardView,
                            header,
                            accaItem,
                            stageRow,
                            marketLabel
                        )

                        return ValueBetViewHolder(binding, fragment)
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingId then holds the id of the first absent
        // view, e.g. with header and acca present but the stage row absent it is 2131362191.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail here, because onCreateViewHolder either returns a
        // ValueBetViewHolder or throws.
        val viewHolder = holder as ValueBetViewHolder

        val bet = getItem(position)
        // Home and away come from TeamOrderHelper with the fragment's sport rather than from fixed
        // match fields; either result may be null, so later lines use ?. and show empty text.
        val homeTeam = TeamOrderHelper.getTeam(bet.match, TeamEnum.HOME, fragment.getSport())
        val awayTeam = TeamOrderHelper.getTeam(bet.match, TeamEnum.AWAY, fragment.getSport())

        with(viewHolder.binding) {
            val match = bet.match

            // Setup header row (flag, country, stage)
            with (stageRow) {
                // The row root gets code 0 and the inner card gets code 1, so one listener type
                // can tell which area was tapped.
                root.setOnClickListener(BetClickListener(this@ChildValueBetsAdapter, bet, 0))
                card.setOnClickListener(BetClickListener(this@ChildValueBetsAdapter, bet, 1))
                ImageLoader.loadStageImage(
                    stageIcon,
                    match?.countryId
                )
                categoryName.text = match?.countryName
                stageName.text = match?.stageName
                stageArrow.visibility = View.GONE  // Hide arrow
            }

            // Setup Acca item (team info)
            with(accaItem) {
                ImageLoader.loadTeamImageWithFallback(
                    homeFlag,
                    fragment.getSport().id,
                    homeTeam?.teamId,
                    defaultImg = true
                )

                ImageLoader.loadTeamImageWithFallback(
                    awayFlag,
                    fragment.getSport().id,
                    awayTeam?.teamId,
                    defaultImg = true
                )

                // Formats the match start as hours and minutes; a null match passes a null start
                // through to the formatter.
                timeText.text = ExpandableCard.formatUtcTime("HH:mm", match?.start)
                homeName.text = homeTeam?.teamName
                awayName.text = awayTeam?.teamName
            }

            marketLabel.text = bet.market?.label

            val market = bet.market

            // Setup odds header
            with(header) {
                probabilityText.text = market?.probabilityPercent
                priceText.text = market?.outcome?.priceDec
                header.oddsButton.setOnClickListener(ClickActionListener(3, viewHolder, bet))


                // The probability is truncated to an integer, and a missing one counts as 0. For
                // example, 74.9 becomes 74, which gives ic_pie_equal; 0 gives ic_pie_up; 75 and
                // above gives ic_pie_down.
                var probability = market?.probability?.toInt() ?: 0
                val drawableRes = when {
                    probability < 50 -> R.drawable.ic_pie_up
                    probability < 75 -> R.drawable.ic_pie_equal
                    else -> R.drawable.ic_pie_down
                }

                // A failed drawable load is swallowed so the rest of the row still binds. The pie
                // then keeps whatever image the recycled view last showed.
                try {
                    oddsPie.setImageDrawable(
                        AppCompatResources.getDrawable(
                            oddsPie.context,
                            drawableRes
                        )
                    )
                } catch (e: Exception) {
                    // Keep the current image when the drawable cannot be loaded
                }

                // These thresholds match the drawable choice above, so icon and colour stay in
                // step: below 50 is orange, below 75 is green, and the rest is blue.
                val colorRes = when {
                    probability < 50 -> R.color.orange_ff8f20
                    probability < 75 -> R.color.green_36e40b
                    else -> R.color.blue_348dff
                }

                probabilityText.setTextColorChecked(colorRes)
            }
        }
    }
}
