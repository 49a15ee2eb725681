/*
 * Binds each ApiOddsRow into an odds_item layout with up to three odds slots, filling odds3, odds2
 * and odds1 from values[0], values[1] and values[2]. Before the slots are filled, a row's values
 * list is reversed in place once when the sport's team order puts the home team first, and the
 * row's reversed flag stops later rebinds from flipping it back. Each slot's look depends on
 * whether BetSlipManager already holds that value's id. A tap on a slot refreshes the row and
 * reports the value and its slot index to the OnClickInterface. After the slots are bound and
 * tagged, a finished match with a two-number score has its winning slot emphasised, and a tap on
 * the row's click target opens the bookmaker's homepage in a browser.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.odds

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.notification.AnalyticsWrapper
import com.taltanix.bw.R
import com.taltanix.bw.root.data.enums.MatchOverallStatusEnum
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.wrapper.FontWrapper
import com.mivenix.favourites.data.enums.TeamOrder
import com.mivenix.odds.data.enums.ApiOddsOutcomeEnum
import com.mivenix.odds.data.models.ApiOddsRow
import com.mivenix.odds.data.models.ApiOddsValue
import app.core.BetSlipManager
import app.core.TeamOrderHelper
import databinding.OddsItemBinding
import app.odds.OddsFormatter
import java.util.Collections
import app.sport.view.SportViewHolder
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources

class OddsContentChildRecyclerAdapter(
    private val items: List<ApiOddsRow>,
    private val onClickInterface: OnClickInterface,
    private val sportInterface: SportInterface
) : SportViewHolder() {

    /**
     * Holds the generated binding so onBindViewHolder can reach every odds view directly.
     */
    class ViewHolder(var binding: OddsItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnClickInterface {
        /**
         * slot is the index into the row's values list after any reversal (0, 1 or 2), not the
         * number in the view's name; a tap on odds1, for example, reports slot 2.
         */
        fun onClick(value: ApiOddsValue, slot: Int)
    }

    /**
     * Read once when the adapter is built, so the reversal rule keeps using the sport the adapter
     * started with.
     */
    private val teamOrder: TeamOrder = TeamOrderHelper.getTeamOrder(sportInterface.getSport())

    /**
     * Works from the tags onBindViewHolder put on odds1 to odds3, so it must run after those slots
     * are bound. With score [2, 1] the result is HOME. The slot whose tag equals it gets a bold
     * title and bold odds text, and the other two get the grey rectangle with secondary title and
     * primary odds colours. Nothing changes when the match is not finished, the score is missing
     * or has other than two entries, or no tag matches.
     */
    private fun highlightOddsWhenMatchFinished(binding: OddsItemBinding, item: ApiOddsRow) {
        val statusId = item.overallStatusOfMatch
        val status = MatchOverallStatusEnum.fromId(statusId)

        // The size check also proves score is non-null with indexes 0 and 1 present, which the !!
        // accesses below rely on.
        if (status == MatchOverallStatusEnum.FINISHED && item.score?.size == 2) {
            var result: ApiOddsOutcomeEnum? = null

            if (item.score!![0] > item.score!![1]) {
                result = ApiOddsOutcomeEnum.HOME
            } else if (item.score!![1] > item.score!![0]) {
                result = ApiOddsOutcomeEnum.AWAY
            } else if (item.score!![0] == item.score!![1]) {
                result = ApiOddsOutcomeEnum.DRAW
            }

            if (result != null) {
                // A tag is null when its value had no outcome, and a null tag never equals the
                // non-null result.
                val odds1Enum = binding.odds1.tag
                val odds2Enum = binding.odds2.tag
                val odds3Enum = binding.odds3.tag

                val odds1 = binding.odds1
                val odds1a = binding.odds1a
                val odds1b = binding.odds1b
                val odds2 = binding.odds2
                val odds2a = binding.odds2a
                val odds2b = binding.odds2b
                val odds3 = binding.odds3
                val odds3a = binding.odds3a
                val odds3b = binding.odds3b

                if (result == odds1Enum) {
                    FontWrapper.setFontCustomBold(odds1a, true)
                    FontWrapper.setFontCustomBold(odds1b, true)

                    odds2.background = AppCompatResources.getDrawable(odds2.context, R.drawable.drawable_rectangle_grey)
                    odds3.background = AppCompatResources.getDrawable(odds3.context, R.drawable.drawable_rectangle_grey)

                    odds2a.setTextColor(ContextCompat.getColor(odds2a.context, R.color.textSecondary))
                    odds3a.setTextColor(ContextCompat.getColor(odds3a.context, R.color.textSecondary))
                    odds2b.setTextColor(ContextCompat.getColor(odds2b.context, R.color.textPrimary))
                    odds3b.setTextColor(ContextCompat.getColor(odds3b.context, R.color.textPrimary))
                } else if (result == odds2Enum) {
                    FontWrapper.setFontCustomBold(odds2a, true)
                    FontWrapper.setFontCustomBold(odds2b, true)

                    odds1.background = AppCompatResources.getDrawable(odds1.context, R.drawable.drawable_rectangle_grey)
                    odds3.background = AppCompatResources.getDrawable(odds3.context, R.drawable.drawable_rectangle_grey)

                    odds1a.setTextColor(ContextCompat.getColor(odds1a.context, R.color.textSecondary))
                    odds3a.setTextColor(ContextCompat.getColor(odds3a.context, R.color.textSecondary))
                    odds1b.setTextColor(ContextCompat.getColor(odds1b.context, R.color.textPrimary))
                    odds3b.setTextColor(ContextCompat.getColor(odds3b.context, R.color.textPrimary))
                } else if (result == odds3Enum) {
                    FontWrapper.setFontCustomBold(odds3a, true)
                    FontWrapper.setFontCustomBold(odds3b, true)

                    odds1.background = AppCompatResources.getDrawable(odds1.context, R.drawable.drawable_rectangle_grey)
                    odds2.background = AppCompatResources.getDrawable(odds2.context, R.drawable.drawable_rectangle_grey)

                    odds1a.setTextColor(ContextCompat.getColor(odds1a.context, R.color.textSecondary))
                    odds2a.setTextColor(ContextCompat.getColor(odds2a.context, R.color.textSecondary))
                    odds1b.setTextColor(ContextCompat.getColor(odds1b.context, R.color.textPrimary))
                    odds2b.setTextColor(ContextCompat.getColor(odds2b.context, R.color.textPrimary))
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself; passing the parent still
     * lets the layout params from the XML apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.odds_item, parent, false)
        val binding = OddsItemBinding.bind(rootView)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        val binding = (holder as ViewHolder).binding

        // Only the last row gets the rounded-bottom selector; with 4 items, position 3 gives 3 + 1
        // == 4.
        val backgroundRes =
            if (position + 1 == items.size) R.drawable.selector_rectangle_bottom_corner else R.drawable.selector_rectangle

        binding.odds.background = AppCompatResources.getDrawable(
            binding.odds.context,
            backgroundRes
        )

        // Set on every bind so a recycled holder opens the URL of the row it now shows.
        binding.clickTarget.setOnClickListener { view ->
            openBookmakerHomepage(binding, item, view)
        }

        // With the home team listed first, the values are shown in reverse order (only once per row)
        if (item.values != null && !item.values!!.isEmpty() && !item.reversed &&
            this.teamOrder == TeamOrder.FIRST_HOME
        ) {
            // Mutates the row's own list, so anything else holding this ApiOddsRow sees the
            // reversed order too. [a, b, c] becomes [c, b, a], which puts c in odds3 and a in
            // odds1.
            Collections.reverse(item.values!!)
            item.reversed = true
        }

        if (item.values != null && !item.values!!.isEmpty()) {
            val value1 = item.values!![0]
            // This tag is what highlightOddsWhenMatchFinished compares with the match result.
            binding.odds3.tag = value1.outcome?.identifier
            binding.odds3.visibility = View.VISIBLE

            binding.odds3a.visibility = if (value1.title != null) View.VISIBLE else View.GONE
            binding.odds3a.text = value1.title
            binding.odds3b.text = OddsFormatter.formatOdds(value1)
            setOnClickInterface(binding.odds3, value1, 0, position, this)

            // Only a true answer marks the slot as selected, and that choice sets the background
            // and the title colour.
            val isSelected = BetSlipManager.containsBetId(value1.valueId) == true

            binding.odds3.background = AppCompatResources.getDrawable(
                binding.odds3.context,
                if (isSelected) R.drawable.selector_rectangle_odds_selected else R.drawable.selector_rectangle_odds_not_selected
            )

            binding.odds3a.setTextColor(
                ContextCompat.getColor(
                    binding.odds3a.context,
                    if (isSelected) R.color.title_selected_odds else R.color.title_not_selected_odds
                )
            )

            // Asks BetSlipManager again instead of reusing isSelected, so the two text colours
            // agree unless the bet slip changes between the calls.
            binding.odds3b.setTextColor(
                ContextCompat.getColor(
                    binding.odds3b.context,
                    R.color.title_selected_odds.takeIf {
                        BetSlipManager.containsBetId(value1.valueId) == true
                    } ?: R.color.title_not_selected_odds
                )
            )
        } else {
            // A missing value clears the listener and hides the slot, so a recycled holder keeps
            // neither the previous row's odds nor its click handler.
            setOnClickInterface(binding.odds3, null, 0, position, this)
            binding.odds3.visibility = View.GONE
        }

        // Same steps as the first slot, with values[1] going into odds2; a row with a single value
        // leaves this slot hidden.
        if (item.values != null && item.values!!.size > 1) {
            val value2 = item.values!![1]
            binding.odds2.tag = value2.outcome?.identifier
            binding.odds2.visibility = View.VISIBLE

            binding.odds2a.visibility = if (value2.title != null) View.VISIBLE else View.GONE
            binding.odds2a.text = value2.title
            binding.odds2b.text = OddsFormatter.formatOdds(value2)
            setOnClickInterface(binding.odds2, value2, 1, position, this)

            val isSelected = BetSlipManager.containsBetId(value2.valueId) == true

            binding.odds2.background = AppCompatResources.getDrawable(
                binding.odds2.context,
                if (isSelected) R.drawable.selector_rectangle_odds_selected else R.drawable.selector_rectangle_odds_not_selected
            )

            binding.odds2a.setTextColor(
                ContextCompat.getColor(
                    binding.odds2a.context,
                    if (isSelected) R.color.title_selected_odds else R.color.title_not_selected_odds
                )
            )

            binding.odds2b.setTextColor(
                ContextCompat.getColor(
                    binding.odds2b.context,
                    R.color.title_selected_odds.takeIf {
                        BetSlipManager.containsBetId(value2.valueId) == true
                    } ?: R.color.title_not_selected_odds
                )
            )
        } else {
            setOnClickInterface(binding.odds2, null, 1, position, this)
            binding.odds2.visibility = View.GONE
        }

        // values[2] goes into odds1; rows with fewer than three values hide it.
        if (item.values != null && item.values!!.size > 2) {
            val value3 = item.values!![2]
            binding.odds1.tag = value3.outcome?.identifier
            binding.odds1.visibility = View.VISIBLE

            binding.odds1a.visibility = if (value3.title != null) View.VISIBLE else View.GONE
            binding.odds1a.text = value3.title
            binding.odds1b.text = OddsFormatter.formatOdds(value3)
            setOnClickInterface(binding.odds1, value3, 2, position, this)

            val isSelected = BetSlipManager.containsBetId(value3.valueId) == true

            binding.odds1.background = AppCompatResources.getDrawable(
                binding.odds1.context,
                if (isSelected) R.drawable.selector_rectangle_odds_selected else R.drawable.selector_rectangle_odds_not_selected
            )

            binding.odds1a.setTextColor(
                ContextCompat.getColor(
                    binding.odds1a.context,
                    if (isSelected) R.color.title_selected_odds else R.color.title_not_selected_odds
                )
            )

            binding.odds1b.setTextColor(
                ContextCompat.getColor(
                    binding.odds1b.context,
                    R.color.title_selected_odds.takeIf {
                        BetSlipManager.containsBetId(value3.valueId) == true
                    } ?: R.color.title_not_selected_odds
                )
            )
        } else {
            setOnClickInterface(binding.odds1, null, 2, position, this)
            binding.odds1.visibility = View.GONE
        }

        // Runs last because it reads the tags just set and overrides the selection styling on the
        // losing slots.
        highlightOddsWhenMatchFinished(binding, item)
    }

    /**
     * position is the one captured at bind time. A click first asks the adapter to rebind that row
     * so its selection colours can be redrawn, then hands the value and slot to the listener given
     * to the constructor.
     */
    private fun setOnClickInterface(odds: View, value: ApiOddsValue?, slot: Int, position: Int, adapter: OddsContentChildRecyclerAdapter) {
        value?.let { oddsValue ->
            odds.setOnClickListener {
                adapter.notifyItemChanged(position)
                onClickInterface.onClick(oddsValue, slot)
            }
        } ?: run {
            odds.setOnClickListener(null)
        }
    }

    /**
     * One list entry per row; an empty list shows nothing.
     */
    override fun getItemCount() = items.size

    companion object {
        /**
         * Does nothing when the row has no bookmaker or the homepage URL is null or empty. The
         * analytics event is sent before the browser intent, so it is recorded even when starting
         * the activity fails. Any exception, such as no app handling ACTION_VIEW, is swallowed,
         * and the tap then has no visible effect.
         */
        fun openBookmakerHomepage(binding: OddsItemBinding, item: ApiOddsRow, view: View) {
            val context = binding.root.context

            try {
                val homepageUrl = item.bookmaker?.homepageUrl
                if (!homepageUrl.isNullOrEmpty()) {
                    AnalyticsWrapper.trackValueEvent("open_url_in_browser", homepageUrl)
                    val browserIntent = Intent(Intent.ACTION_VIEW)
                    browserIntent.data = Uri.parse(homepageUrl)
                    context.startActivity(browserIntent)
                }
            } catch (_: Exception) {
            }
        }
    }
}
