/*
 * Turns a list of Accumulator items into daily acca cards for a RecyclerView. ListAdapter diffs
 * submitted lists through BetDiffCallback. onCreateViewHolder inflates a card and assembles an
 * ItemDailyAccaBinding from its child views, and onBindViewHolder then fills that binding with
 * stage, teams, start time and market data. The fragment passed in supplies the sport used for
 * team ordering and logos.
 */
package app.lantetix


import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter

import com.taltanix.bw.data.models.lantetix.Accumulator
import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildDailyAccaFragment
import com.mivenix.favourites.data.enums.TeamEnum

import app.items.AccaItemBinding
import bindings.ItemDailyAccaBinding

import app.data.DateUtils

import app.diff.BetDiffCallback

import app.ui.ImageLoader

import databinding.StageRowBinding
import app.lantetix.AccumulatorClickListener as CardListener

import app.core.TeamOrderHelper

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater

/**
 * Daily Acca adapter: each card shows the stage row, the match row and the
 * market, probability and price of the pick.
 */
class DailyAccaAdapter(
    @JvmField val sportInterface: LanteTixChildDailyAccaFragment
) : ListAdapter<Accumulator, DailyAccaViewHolder>(BetDiffCallback(8)) {

    /**
     * The binding is built by hand, and the checks stop at the first absent child in this order:
     * match row, stage row, market, probability, price.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyAccaViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(2131558450, parent, false)
        // Any missing required child fails fast with a NullPointerException naming the resource,
        // instead of producing a partly bound card.
        val matchRowView = ViewBindings.findChildViewById<View>(inflate, 2131362177)
        if (matchRowView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(2131362177)))
        } else {
            val matchRow = AccaItemBinding.bind(matchRowView)
            val stageRowView = ViewBindings.findChildViewById<View>(inflate, 2131362191)
            if (stageRowView == null) {
                throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(2131362191)))
            } else {
                val stageRow = StageRowBinding.bind(stageRowView)
                val tvMarket = ViewBindings.findChildViewById(inflate, 2131362895) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(2131362895)))
                val tvProbability = ViewBindings.findChildViewById(inflate, 2131362897) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(2131362897)))
                val tvPrice = ViewBindings.findChildViewById(inflate, 2131362898) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(2131362898)))
                // The inflated root must be a CardView, or this cast throws ClassCastException.
                val binding = ItemDailyAccaBinding(inflate as CardView, matchRow, stageRow, tvMarket, tvProbability, tvPrice)
                return DailyAccaViewHolder(binding, sportInterface)
            }
        }
    }

    /**
     * Every view and listener is set on each bind, so a recycled card never keeps text or clicks
     * from an earlier item, and a null match or market leaves the matching texts empty.
     */
    override fun onBindViewHolder(holder: DailyAccaViewHolder, position: Int) {
        val item = getItem(position)
        // Home and away teams come from TeamOrderHelper for the fragment's current sport rather
        // than from fixed match fields, and either result may be null.
        val homeT = TeamOrderHelper.getTeam(
            item.match,
            TeamEnum.HOME,
            sportInterface.getSport()
        )
        val awayT = TeamOrderHelper.getTeam(
            item.match,
            TeamEnum.AWAY,
            sportInterface.getSport()
        )
        // These casts rely on onCreateViewHolder having placed a StageRowBinding and an
        // AccaItemBinding in these slots.
        val stageRow = holder.binding.stageRowOrHomeName as StageRowBinding
        // The stage row and the card view each get their own listener for the same item, differing
        // only in the integer passed, 0 or 1.
        val listener = CardListener(this, item, 0)
        stageRow.root.setOnClickListener(listener)
        holder.binding.rootOrAwayName.setOnClickListener(CardListener(this, item, 1))
        ImageLoader.loadStageImage(
            stageRow.stageIcon,
            item.match?.countryId
        )
        stageRow.categoryName.text = item.match?.countryName
        stageRow.stageName.text = item.match?.stageName
        // The stage arrow is hidden on every card.
        stageRow.stageArrow.visibility = View.GONE
        val matchRow = holder.binding.matchRow as AccaItemBinding
        ImageLoader.loadTeamImageWithFallback(
            matchRow.priceOrHomeLogo,
            sportInterface.getSport().id,
            homeT?.teamId,
            true
        )
        ImageLoader.loadTeamImageWithFallback(
            matchRow.marketOrAwayLogo,
            sportInterface.getSport().id,
            awayT?.teamId,
            true
        )
        // The pattern HH:mm gives a 24-hour clock, so a 9:05 pm start reads 21:05.
        matchRow.probabilityOrTime.text = DateUtils.formatUtcTime(
            "HH:mm",
            item.match?.start
        )
        matchRow.stageRowOrHomeName.text = homeT?.teamName
        matchRow.rootOrAwayName.text = awayT?.teamName
        // The market, probability and price texts are copied from the item's market and outcome
        // with no formatting here.
        holder.binding.marketOrAwayLogo.text = item.market?.label
        holder.binding.probabilityOrTime.text = item.market?.probabilityPercent
        holder.binding.priceOrHomeLogo.text = item.market?.outcome?.priceDec
    }
}
