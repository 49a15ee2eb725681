/*
 * Drives a RecyclerView list of a stage's top scorers: the caller hands in a flat list of
 * AdapterItem rows plus the active TopScorersTypeEnum through setItems, and each row's ViewType
 * picks which holder is inflated and bound. Rows are a switch row of three category buttons, a
 * header row and one content row per scorer; the active category is shared by all of them, so the
 * header label and the value column follow it. Button taps go out through ButtonInterface, and
 * scorer taps open the player detail through MatchNavigator.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import app.ui2.ViewHelpers
import extensions.setVisible
import androidx.appcompat.content.res.AppCompatResources
import app.core.MatchNavigator
import app.matches.adapter.BareViewHolder
import app.match.view.MatchViewHolder2
import app.net.DispatchHolder
import app.sport.view.SportViewHolder
import app.ui.ImageLoader
import databinding.ContentRowBinding
import app.ui.binding2.ThreeTextRowBinding
import app.ui.binding2.TwoTextRowBinding
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.TopScorersTypeEnum
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.data.models.api.main.shared.TopScorer
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.mivenix.favourites.data.enums.Sport

/**
 * Supplies the RecyclerView adapter overrides; buttonInterface receives switch-row taps and
 * sportInterface is asked for the current sport on every header and content bind.
 */
class StageTopScorersAdapter(
    private val buttonInterface: ButtonInterface,
    private val sportInterface: SportInterface
) : SportViewHolder() {

    /**
     * Holds the list handed to setItems by reference, so later changes the caller makes to that
     * list are seen here, though only redrawn after a notify call.
     */
    private var items: ArrayList<AdapterItem> = ArrayList()
    /**
     * One category for the whole list; it changes only through setItems, so a button tap reaches
     * ButtonInterface and the caller must call setItems with the new value to refresh the rows.
     */
    private var active: TopScorersTypeEnum = TopScorersTypeEnum.default

    enum class ViewType(var value: Int) {
        VIEW_TYPE_NULL(0), VIEW_TYPE_SWITCH(1), VIEW_TYPE_HEADER(2), VIEW_TYPE_CONTENT(3);

        companion object {
            /**
             * Linear search over entries by stored value, e.g. 2 gives VIEW_TYPE_HEADER, while an
             * unknown number such as 7 falls through to VIEW_TYPE_NULL.
             */
            fun fromInteger(i: Int): ViewType {
                for (currentType in entries) {
                    if (currentType.value == i) {
                        return currentType
                    }
                }
                return VIEW_TYPE_NULL
            }
        }
    }

    /**
     * Replaces both the rows and the active category together, then redraws every row, since a
     * category change alters the switch, header and every content row at once.
     */
    fun setItems(data: ArrayList<AdapterItem>, active: TopScorersTypeEnum) {
        this.items = data
        this.active = active
        notifyDataSetChanged()
    }

    /**
     * Returns the enum's stored number, which onCreateViewHolder turns back into a ViewType
     * through fromInteger.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].adapterViewType.value
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each branch inflates its own layout and wraps the views in the matching binding class;
     * onBindViewHolder later casts to the holder class chosen here, so a view type and its holder
     * class must stay paired.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val type = ViewType.fromInteger(viewType)
        when (type) {
            ViewType.VIEW_TYPE_CONTENT -> {
                // Required child views are looked up in order; the first missing one is reported by its ID
                val view = LayoutInflater.from(viewGroup.context).inflate(2131558555, viewGroup, false)
                val background = ViewBindings.findChildViewById(view, 2131361979) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361979))
                val logo = ViewBindings.findChildViewById(view, 2131362614) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362614))
                val penalties = ViewBindings.findChildViewById(view, 2131362958) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362958))
                val playerName = ViewBindings.findChildViewById(view, 2131363047) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363047))
                val ranking = ViewBindings.findChildViewById(view, 2131363050) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363050))
                val teamName = ViewBindings.findChildViewById(view, 2131363078) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363078))
                val value = ViewBindings.findChildViewById(view, 2131363666) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363666))
                holder = ContentViewHolder(
                    ContentRowBinding(
                        view as LinearLayout, background, logo, penalties, playerName, ranking, teamName, value
                    ), sportInterface
                )
            }
            ViewType.VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(2131558556, viewGroup, false)
                val firstText = ViewBindings.findChildViewById(view, 2131362958) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362958))
                val secondText = ViewBindings.findChildViewById(view, 2131363666) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363666))
                holder = HeaderViewHolder(
                    TwoTextRowBinding(view as LinearLayout, firstText, secondText)
                )
            }
            ViewType.VIEW_TYPE_SWITCH -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(2131558525, viewGroup, false)
                val first = ViewBindings.findChildViewById(view, 2131362041) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362041))
                val second = ViewBindings.findChildViewById(view, 2131362042) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362042))
                val third = ViewBindings.findChildViewById(view, 2131362043) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362043))
                holder = SwitchViewHolder(
                    ThreeTextRowBinding(view as LinearLayout, first, second, third)
                )
            }
            // Any unrecognised type ends here with a bare holder, and onBindViewHolder leaves it
            // untouched.
            ViewType.VIEW_TYPE_NULL -> {
                holder = BareViewHolder(
                    DispatchHolder.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
                )
            }
        }
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Resolves the type from the item rather than the holder, so the cast below relies on
        // RecyclerView reusing holders only for rows with the same view type.
        val type = ViewType.fromInteger(items[position].adapterViewType.value)
        when (type) {
            ViewType.VIEW_TYPE_CONTENT -> {
                (viewHolder as ContentViewHolder).setBinding(
                    items[position], sportInterface.getSport(), active, position == items.lastIndex
                )
            }
            ViewType.VIEW_TYPE_HEADER -> {
                (viewHolder as HeaderViewHolder).setBinding(sportInterface.getSport(), active)
            }
            ViewType.VIEW_TYPE_SWITCH -> {
                (viewHolder as SwitchViewHolder).setBinding(active, buttonInterface)
            }
            ViewType.VIEW_TYPE_NULL -> {}
        }
    }

    class SwitchViewHolder(private val binding: ThreeTextRowBinding) :
        MatchViewHolder2(binding.row) {

        /**
         * Sets texts and listeners on every bind, so a recycled row always points at the current
         * ButtonInterface.
         */
        fun setBinding(active: TopScorersTypeEnum, buttonInterface: ButtonInterface) {
            binding.first.setText(2131953006)
            binding.second.setText(2131953005)
            binding.third.setText(2131953007)

            binding.first.setOnClickListener { buttonInterface.onButtonGoals() }
            binding.second.setOnClickListener { buttonInterface.onButtonAssist() }
            binding.third.setOnClickListener { buttonInterface.onButtonPoints() }

            // Passes true to setVisible only for the text that matches the active category, and
            // false for the other two.
            binding.first.setVisible(active == TopScorersTypeEnum.GOALS)
            binding.second.setVisible(active == TopScorersTypeEnum.ASSISTS)
            binding.third.setVisible(active == TopScorersTypeEnum.POINTS)
        }
    }

    class HeaderViewHolder(private val binding: TwoTextRowBinding) :
        MatchViewHolder2(binding.rowLayout) {

        /**
         * Every branch writes both texts, so a recycled header never keeps text from an earlier
         * sport or category.
         */
        fun setBinding(activeSport: Sport, active: TopScorersTypeEnum) {
            // Only soccer gets the first label; any other sport sets it to null, clearing what a
            // previous bind left.
            binding.firstText.text = if (activeSport == Sport.SOCCER) {
                binding.firstText.context.getString(2131953010)
            } else {
                null
            }
            when (active) {
                TopScorersTypeEnum.POINTS -> binding.secondText.setText(2131953011)
                TopScorersTypeEnum.GOALS -> binding.secondText.setText(2131953009)
                TopScorersTypeEnum.ASSISTS -> binding.secondText.setText(2131953008)
            }
        }
    }

    /**
     * Binds one scorer row; sportInterface is held separately so the logo lookup uses the current
     * sport id at bind time.
     */
    class ContentViewHolder(
        private val binding: ContentRowBinding,
        private val sportInterface: SportInterface
    ) : MatchViewHolder2(binding.root) {

        fun setBinding(
            item: AdapterItem,
            activeSport: Sport,
            active: TopScorersTypeEnum,
            isLast: Boolean
        ) {
            val topScorer = item.adapterTopScorer
            // The click lambda captures this bind's topScorer, and each rebind replaces the
            // listener, so a recycled row opens the right player.
            binding.background.setOnClickListener { view -> onScorerClick(this, topScorer, view) }
            // Both branches assign a drawable and both set a margin below, which resets recycled
            // rows, e.g. a former last row moved up gets the plain rectangle and a zero margin
            // again.
            binding.background.background = AppCompatResources.getDrawable(
                binding.background.context, if (isLast) {
                    R.drawable.bg_rectangle_content_curved_bottom
                } else {
                    R.drawable.bg_rectangle_content_rect
                }
            )

            // The last row takes 15 dp of bottom space, converted to pixels by ViewHelpers.dpToPx
            // before it is set as the bottom margin.
            val bgMarginInDp = if (isLast) {
                15.0f
            } else {
                0.0f
            }
            val bgMarginInPx = ViewHelpers.dpToPx(binding.background, bgMarginInDp)
            val bgLayoutParams = binding.background.layoutParams as LinearLayout.LayoutParams
            bgLayoutParams.setMargins(0, 0, 0, bgMarginInPx)
            binding.background.layoutParams = bgLayoutParams

            // With a null topScorer, Kotlin's nullable toString gives the text "null" here, while
            // the plain String fields below just become empty.
            binding.ranking.text = topScorer?.ranking.toString()
            binding.playerName.text = topScorer?.participantName
            binding.teamName.text = topScorer?.team?.teamName
            // Like the header, the penalties column is filled only for soccer and set to null
            // otherwise.
            binding.penalties.text = if (activeSport == Sport.SOCCER) {
                topScorer?.penalties.toString()
            } else {
                null
            }
            // Picks which counter fills the value column, e.g. with GOALS active a scorer's goals
            // appear even if they also have assists.
            when (active) {
                TopScorersTypeEnum.POINTS -> {
                    binding.value.text = topScorer?.points.toString()
                }
                TopScorersTypeEnum.GOALS -> binding.value.text = topScorer?.goals.toString()
                TopScorersTypeEnum.ASSISTS -> binding.value.text = topScorer?.assists.toString()
            }

            // The team id may be null when topScorer or its team is missing; the fallback handling
            // is left to ImageLoader.
            ImageLoader.loadTeamImageWithFallback(
                binding.logo,
                sportInterface.getSport().id,
                topScorer?.team?.teamId,
                true
            )
        }

        /**
         * Builds a Player from just the participant id and name, both null when topScorer is null.
         */
        fun getPlayer(topScorer: TopScorer?): Player {
            return Player().also {
                it.playerId = topScorer?.participantId
                it.playerName = topScorer?.participantName
            }
        }

        companion object {
            @JvmStatic
            fun onScorerClick(holder: ContentViewHolder, topScorer: TopScorer?, view: View) = with(holder) {
                run {
                    MatchNavigator.showPlayerDetail(getPlayer(topScorer), "stage_detail_top_scorers")
                }
            }
        }
    }

    /**
     * Pairs a view type with an optional scorer; only content rows read adapterTopScorer, so other
     * rows can pass null.
     */
    class AdapterItem constructor(
        val adapterViewType: ViewType,
        val adapterTopScorer: TopScorer?
    )

    /**
     * Implemented by the screen owning the list; each method is called from one of the switch
     * row's three texts.
     */
    interface ButtonInterface {
        fun onButtonGoals()
        fun onButtonAssist()
        fun onButtonPoints()
    }
}
