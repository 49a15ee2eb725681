/*
 * Renders rows that each pair two teams and show up to seven per-event score slots, using a top or
 * bottom cell layout, a spacer, or a placeholder chosen by each Item's Type. setItems stores the
 * row list and two navigation flags, then asks for a full rebind. onCreateViewHolder maps the
 * integer view type back to a Type, and onBindViewHolder hands each Item plus the flags to the
 * matching holder. Both holders read team names and ids from the first event and fill every slot
 * through the shared companion helpers getScore, getPenalty, won and getLastSeriesIndexWithScore.
 * Tapping a row opens a match detail or a picker through MatchNavigator, while arrow taps pass the
 * row's events to the NavigationInterface supplied at construction.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.core.MatchNavigator
import app.match.view.MatchViewHolder2
import app.matches.adapter.PlaceholderHolder
import app.sport.view.SportViewHolder
import databinding.DrawBottomBinding
import databinding.DrawTopBinding

import com.taltanix.bw.R
import com.taltanix.bw.data.enums.LogoListEnum
import com.taltanix.bw.data.models.child.Event
import com.taltanix.bw.root.wrapper.FontWrapper


import java.io.Serializable

/**
 * Holds the row list and the navigation flags shared by every bound row; the NavigationInterface
 * given here is passed into each top and bottom holder it creates.
 */
class StageDrawRecyclerAdapter
    (private val navigationInterface: NavigationInterface) : SportViewHolder() {

    private var logoListEnum: LogoListEnum? = null

    // Starts empty and is replaced by the caller's own ArrayList instance in setItems, not a copy.
    private var items = ArrayList<Item>()

    // These flags are shared by every row. They control the left arrow and, together with each
    // Item's rightArrow, the right arrows on the next bind.
    private var showLeftNavigation: Boolean = false
    private var showRightNavigation: Boolean = false

    override fun getItemCount(): Int {
        return items.size;
    }

    // Returns the Type's integer (1 top, 2 bottom, 3 spacer), which onCreateViewHolder turns back
    // into a Type via fromInteger.
    override fun getItemViewType(position: Int): Int {
        return items[position].type.value
    }

    // Only the two event layouts carry data; spacer and placeholder holders are left as inflated.
    // The casts hold because onCreateViewHolder built each holder from the same Type value.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item.type) {
            Type.VIEW_TYPE_EVENT_TOP -> (holder as DrawTopViewHolder).setBinding(
                item,
                showLeftNavigation,
                showRightNavigation
            )

            Type.VIEW_TYPE_EVENT_BOTTOM -> (holder as DrawBottomViewHolder).setBinding(
                item,
                showLeftNavigation,
                showRightNavigation
            )

            else -> {}
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (Type.fromInteger(viewType)) {

            // Inflated with attachToRoot false, because RecyclerView attaches the item view
            // itself.
            Type.VIEW_TYPE_EVENT_TOP -> {
                DrawTopViewHolder(
                    DrawTopBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    navigationInterface
                )
            }

            Type.VIEW_TYPE_EVENT_BOTTOM -> {
                DrawBottomViewHolder(
                    DrawBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    navigationInterface
                )
            }

            Type.VIEW_TYPE_SPACER -> {
                MatchViewHolder2(getView(parent, R.layout.cell_spacer_match_of_the_day))
            }

            else -> {
                // An integer with no matching Type makes fromInteger return null, which lands here
                // and gets a placeholder cell.
                PlaceholderHolder(getView(parent, R.layout.cell_recycler_placeholder))
            }
        }
    }

    // A null list is ignored and leaves the current rows and flags untouched. notifyDataSetChanged
    // rebinds every row, which is needed because the navigation flags apply to all rows, not just
    // changed ones.
    fun setItems(items: ArrayList<Item>?, showLeftNavigation: Boolean, showRightNavigation: Boolean) {
        if (items == null) return

        this.items = items
        this.showLeftNavigation = showLeftNavigation
        this.showRightNavigation = showRightNavigation
        logoListEnum = LogoListEnum.NOTHING
        notifyDataSetChanged()
    }

    // Binds one two-team row in the top layout; every slot, font and visibility is set on each
    // bind, so a recycled holder shows no stale scores in the main texts.
    class DrawTopViewHolder(private val binding: DrawTopBinding, private val navigationInterface: NavigationInterface) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Team identity comes only from events[0]: its first team is home and its second away.
         * Slot i shows events[i], for i from 0 to 6. Scores are looked up by team id, not by
         * position, so if events[1].teams is [away, home] with score ["1","3"], the home slot
         * still shows "3".
         */
        fun setBinding(item: Item, showLeftNavigation: Boolean, showRightNavigation: Boolean) {
            val homeTeamId = item.events?.get(0)?.teams?.get(0)?.teamId
            val awayTeamId = item.events?.get(0)?.teams?.get(1)?.teamId
            val homeTeamName = item.events?.get(0)?.teams?.get(0)?.teamName
            val awayTeamName = item.events?.get(0)?.teams?.get(1)?.teamName
            // Computed once per side and reused for that side's name and every score text, so a
            // whole side is either bold or plain.
            val homeWin = won(item.events, homeTeamId)
            val awayWin = won(item.events, awayTeamId)
            // Series mode depends only on the first series entry of the first event, and it
            // switches the scoreChars2 rule below.
            val isSeries = item.events?.get(0)?.series?.get(0)?.isSeriesScore == true
            // Index of the last event with a series score, or 0 when none has one; only read in
            // series mode.
            val lastSeries = getLastSeriesIndexWithScore(item.events)

            // INVISIBLE rather than GONE keeps the left arrow's space, so the row layout does not
            // shift when left navigation is hidden.
            binding.moveLeftTop.visibility = if (showLeftNavigation) View.VISIBLE else View.INVISIBLE
            // At most one right arrow shows: rightArrow picks which one, and both are GONE when
            // showRightNavigation is false.
            binding.moveRightTopOne.isVisible = showRightNavigation && item.rightArrow == RightArrow.ONE
            binding.moveRightTopTwo.isVisible = showRightNavigation && item.rightArrow == RightArrow.TWO
            binding.homeTeamName.text = homeTeamName
            binding.awayTeamName.text = awayTeamName
            FontWrapper.setFontCustomBold(binding.homeTeamName, homeWin)
            FontWrapper.setFontCustomBold(binding.awayTeamName, awayWin)

            // getScore returns null for a missing or unfinished event, which leaves that slot's
            // main text empty.
            binding.homeSlot0.mainScoreTextView.text = getScore(item.events, 0, homeTeamId)
            binding.awaySlot0.mainScoreTextView.text = getScore(item.events, 0, awayTeamId)
            binding.homeSlot1.mainScoreTextView.text = getScore(item.events, 1, homeTeamId)
            binding.awaySlot1.mainScoreTextView.text = getScore(item.events, 1, awayTeamId)
            binding.homeSlot2.mainScoreTextView.text = getScore(item.events, 2, homeTeamId)
            binding.awaySlot2.mainScoreTextView.text = getScore(item.events, 2, awayTeamId)
            binding.homeSlot3.mainScoreTextView.text = getScore(item.events, 3, homeTeamId)
            binding.awaySlot3.mainScoreTextView.text = getScore(item.events, 3, awayTeamId)
            binding.homeSlot4.mainScoreTextView.text = getScore(item.events, 4, homeTeamId)
            binding.awaySlot4.mainScoreTextView.text = getScore(item.events, 4, awayTeamId)
            binding.homeSlot5.mainScoreTextView.text = getScore(item.events, 5, homeTeamId)
            binding.awaySlot5.mainScoreTextView.text = getScore(item.events, 5, awayTeamId)
            binding.homeSlot6.mainScoreTextView.text = getScore(item.events, 6, homeTeamId)
            binding.awaySlot6.mainScoreTextView.text = getScore(item.events, 6, awayTeamId)

            FontWrapper.setFontCustomBold(binding.homeSlot0.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot1.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot2.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot3.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot4.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot5.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot6.mainScoreTextView, homeWin)

            FontWrapper.setFontCustomBold(binding.awaySlot0.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot1.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot2.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot3.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot4.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot5.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot6.mainScoreTextView, awayWin)

            // Penalty texts are filled only for slots 0 and 1; slots 2 to 6 never get an extra
            // score from this method.
            binding.homeSlot0.extraScoreTextView.text = getPenalty(item.events, 0, homeTeamId)
            binding.awaySlot0.extraScoreTextView.text = getPenalty(item.events, 0, awayTeamId)
            binding.homeSlot1.extraScoreTextView.text = getPenalty(item.events, 1, homeTeamId)
            binding.awaySlot1.extraScoreTextView.text = getPenalty(item.events, 1, awayTeamId)

            FontWrapper.setFontCustomBold(binding.homeSlot0.extraScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.awaySlot0.extraScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.homeSlot1.extraScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.awaySlot1.extraScoreTextView, awayWin)

            // In series mode, only the slot at lastSeries shows scoreChars2, in both rows. For
            // example, with series scores on events 0 and 1 but not 2, lastSeries is 1 and only
            // slot 1 shows it.
            if (isSeries) {
                binding.homeSlot0.scoreChars2.isVisible = lastSeries == 0
                binding.homeSlot1.scoreChars2.isVisible = lastSeries == 1
                binding.homeSlot2.scoreChars2.isVisible = lastSeries == 2
                binding.homeSlot3.scoreChars2.isVisible = lastSeries == 3
                binding.homeSlot4.scoreChars2.isVisible = lastSeries == 4
                binding.homeSlot5.scoreChars2.isVisible = lastSeries == 5
                binding.homeSlot6.scoreChars2.isVisible = lastSeries == 6
                binding.awaySlot0.scoreChars2.isVisible = lastSeries == 0
                binding.awaySlot1.scoreChars2.isVisible = lastSeries == 1
                binding.awaySlot2.scoreChars2.isVisible = lastSeries == 2
                binding.awaySlot3.scoreChars2.isVisible = lastSeries == 3
                binding.awaySlot4.scoreChars2.isVisible = lastSeries == 4
                binding.awaySlot5.scoreChars2.isVisible = lastSeries == 5
                binding.awaySlot6.scoreChars2.isVisible = lastSeries == 6
            } else {
                // Outside series mode, slots 0 to 6 each follow whether their own event is
                // finished.
                binding.homeSlot0.scoreChars2.isVisible = item.events != null && item.events.size > 0 && item.events[0].finished()
                binding.awaySlot0.scoreChars2.isVisible = item.events != null && item.events.size > 0 && item.events[0].finished()
                binding.homeSlot1.scoreChars2.isVisible = item.events != null && item.events.size > 1 && item.events[1].finished()
                binding.homeSlot2.scoreChars2.isVisible = item.events != null && item.events.size > 2 && item.events[2].finished()
                binding.homeSlot3.scoreChars2.isVisible = item.events != null && item.events.size > 3 && item.events[3].finished()
                binding.homeSlot4.scoreChars2.isVisible = item.events != null && item.events.size > 4 && item.events[4].finished()
                binding.homeSlot5.scoreChars2.isVisible = item.events != null && item.events.size > 5 && item.events[5].finished()
                binding.homeSlot6.scoreChars2.isVisible = item.events != null && item.events.size > 6 && item.events[6].finished()
                binding.awaySlot1.scoreChars2.isVisible = item.events != null && item.events.size > 1 && item.events[1].finished()
                binding.awaySlot2.scoreChars2.isVisible = item.events != null && item.events.size > 2 && item.events[2].finished()
                binding.awaySlot3.scoreChars2.isVisible = item.events != null && item.events.size > 3 && item.events[3].finished()
                binding.awaySlot4.scoreChars2.isVisible = item.events != null && item.events.size > 4 && item.events[4].finished()
                binding.awaySlot5.scoreChars2.isVisible = item.events != null && item.events.size > 5 && item.events[5].finished()
                binding.awaySlot6.scoreChars2.isVisible = item.events != null && item.events.size > 6 && item.events[6].finished()
            }

            // Listeners are set again on every bind so they capture the current item; a recycled
            // holder would otherwise act on its previous row.
            binding.root.setOnClickListener { handleEventClick(item, it) }

            // The holder is passed explicitly so the companion handlers can reach its private
            // navigationInterface.
            binding.moveLeftTop.setOnClickListener { handleMoveLeftClick(this, item, it) }
            binding.moveRightTopOne.setOnClickListener { handleMoveRightOneClick(this, item, it) }
            binding.moveRightTopTwo.setOnClickListener { handleMoveRightTwoClick(this, item, it) }

        }

        /**
         * The handlers take the holder and item as arguments; none of them reads the view
         * argument.
         */
        companion object{
            private fun handleMoveLeftClick(holder: DrawTopViewHolder, item: Item, view: View) {
                holder.navigationInterface.moveLeft(item.events)
            }

            /**
             * Both right arrows call moveRight with the same events; the two variants differ only
             * in which arrow view is visible.
             */
            private fun handleMoveRightOneClick(holder: DrawTopViewHolder, item: Item, view: View) {
                holder.navigationInterface.moveRight(item.events)
            }

            private fun handleMoveRightTwoClick(holder: DrawTopViewHolder, item: Item, view: View) {
                holder.navigationInterface.moveRight(item.events)
            }

            /**
             * checkNotNull throws IllegalStateException when the row has no event list. With
             * exactly one event, the detail opens only if it has an id and isMatch() is true;
             * otherwise the tap does nothing. With zero or several events, the whole list goes to
             * the match picker.
             */
            private fun handleEventClick(item: Item, view: View) {
                if (checkNotNull(item.events).size == 1) {
                    if (item.events[0].id != null && item.events[0].isMatch()) {
                        MatchNavigator.showMatchDetailById(checkNotNull(item.events[0].id), null)
                    }
                } else MatchNavigator.showMatchDialogPicker(item.events)
            }
        }
    }

    // Mirrors DrawTopViewHolder against the bottom layout, whose arrow views are moveLeftBottom,
    // moveRightBottomOne and moveRightBottomTwo.
    class DrawBottomViewHolder(private val binding: DrawBottomBinding, private val navigationInterface: NavigationInterface) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Follows the same steps as the top holder: teams from events[0], per-side bold from
         * won(), slot i from events[i], then the series or finished rule for scoreChars2.
         */
        fun setBinding(item: Item, showLeftNavigation: Boolean, showRightNavigation: Boolean) {
            val homeTeamId = item.events?.get(0)?.teams?.get(0)?.teamId
            val awayTeamId = item.events?.get(0)?.teams?.get(1)?.teamId
            val homeTeamName = item.events?.get(0)?.teams?.get(0)?.teamName
            val awayTeamName = item.events?.get(0)?.teams?.get(1)?.teamName
            val homeWin = won(item.events, homeTeamId)
            val awayWin = won(item.events, awayTeamId)
            val isSeries = item.events?.get(0)?.series?.get(0)?.isSeriesScore == true
            val lastSeries = getLastSeriesIndexWithScore(item.events)

            // INVISIBLE keeps the left arrow's space; the right arrows use isVisible, so a hidden
            // one is GONE.
            binding.moveLeftBottom.visibility = if (showLeftNavigation) View.VISIBLE else View.INVISIBLE
            binding.moveRightBottomOne.isVisible = showRightNavigation && item.rightArrow == RightArrow.ONE
            binding.moveRightBottomTwo.isVisible = showRightNavigation && item.rightArrow == RightArrow.TWO
            binding.homeTeamName.text = homeTeamName
            binding.awayTeamName.text = awayTeamName
            FontWrapper.setFontCustomBold(binding.homeTeamName, homeWin)
            FontWrapper.setFontCustomBold(binding.awayTeamName, awayWin)

            binding.homeSlot0.mainScoreTextView.text = getScore(item.events, 0, homeTeamId)
            binding.awaySlot0.mainScoreTextView.text = getScore(item.events, 0, awayTeamId)
            binding.homeSlot1.mainScoreTextView.text = getScore(item.events, 1, homeTeamId)
            binding.awaySlot1.mainScoreTextView.text = getScore(item.events, 1, awayTeamId)
            binding.homeSlot2.mainScoreTextView.text = getScore(item.events, 2, homeTeamId)
            binding.awaySlot2.mainScoreTextView.text = getScore(item.events, 2, awayTeamId)
            binding.homeSlot3.mainScoreTextView.text = getScore(item.events, 3, homeTeamId)
            binding.awaySlot3.mainScoreTextView.text = getScore(item.events, 3, awayTeamId)
            binding.homeSlot4.mainScoreTextView.text = getScore(item.events, 4, homeTeamId)
            binding.awaySlot4.mainScoreTextView.text = getScore(item.events, 4, awayTeamId)
            binding.homeSlot5.mainScoreTextView.text = getScore(item.events, 5, homeTeamId)
            binding.awaySlot5.mainScoreTextView.text = getScore(item.events, 5, awayTeamId)
            binding.homeSlot6.mainScoreTextView.text = getScore(item.events, 6, homeTeamId)
            binding.awaySlot6.mainScoreTextView.text = getScore(item.events, 6, awayTeamId)

            FontWrapper.setFontCustomBold(binding.homeSlot0.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot1.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot2.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot3.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot4.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot5.mainScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.homeSlot6.mainScoreTextView, homeWin)

            FontWrapper.setFontCustomBold(binding.awaySlot0.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot1.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot2.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot3.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot4.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot5.mainScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.awaySlot6.mainScoreTextView, awayWin)

            // As in the top row, only slots 0 and 1 receive a penalty score.
            binding.homeSlot0.extraScoreTextView.text = getPenalty(item.events, 0, homeTeamId)
            binding.awaySlot0.extraScoreTextView.text = getPenalty(item.events, 0, awayTeamId)
            binding.homeSlot1.extraScoreTextView.text = getPenalty(item.events, 1, homeTeamId)
            binding.awaySlot1.extraScoreTextView.text = getPenalty(item.events, 1, awayTeamId)

            FontWrapper.setFontCustomBold(binding.homeSlot0.extraScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.awaySlot0.extraScoreTextView, awayWin)
            FontWrapper.setFontCustomBold(binding.homeSlot1.extraScoreTextView, homeWin)
            FontWrapper.setFontCustomBold(binding.awaySlot1.extraScoreTextView, awayWin)

            // Series mode marks only the lastSeries slot in both rows, using the index computed
            // from all events.
            if (isSeries) {
                binding.homeSlot0.scoreChars2.isVisible = lastSeries == 0
                binding.homeSlot1.scoreChars2.isVisible = lastSeries == 1
                binding.homeSlot2.scoreChars2.isVisible = lastSeries == 2
                binding.homeSlot3.scoreChars2.isVisible = lastSeries == 3
                binding.homeSlot4.scoreChars2.isVisible = lastSeries == 4
                binding.homeSlot5.scoreChars2.isVisible = lastSeries == 5
                binding.homeSlot6.scoreChars2.isVisible = lastSeries == 6
                binding.awaySlot0.scoreChars2.isVisible = lastSeries == 0
                binding.awaySlot1.scoreChars2.isVisible = lastSeries == 1
                binding.awaySlot2.scoreChars2.isVisible = lastSeries == 2
                binding.awaySlot3.scoreChars2.isVisible = lastSeries == 3
                binding.awaySlot4.scoreChars2.isVisible = lastSeries == 4
                binding.awaySlot5.scoreChars2.isVisible = lastSeries == 5
                binding.awaySlot6.scoreChars2.isVisible = lastSeries == 6
            } else {
                binding.homeSlot0.scoreChars2.isVisible = item.events != null && item.events.size > 0 && item.events[0].finished()
                binding.awaySlot0.scoreChars2.isVisible = item.events != null && item.events.size > 0 && item.events[0].finished()
                binding.homeSlot1.scoreChars2.isVisible = item.events != null && item.events.size > 1 && item.events[1].finished()
                binding.homeSlot2.scoreChars2.isVisible = item.events != null && item.events.size > 2 && item.events[2].finished()
                binding.homeSlot3.scoreChars2.isVisible = item.events != null && item.events.size > 3 && item.events[3].finished()
                binding.homeSlot4.scoreChars2.isVisible = item.events != null && item.events.size > 4 && item.events[4].finished()
                binding.homeSlot5.scoreChars2.isVisible = item.events != null && item.events.size > 5 && item.events[5].finished()
                binding.homeSlot6.scoreChars2.isVisible = item.events != null && item.events.size > 6 && item.events[6].finished()
                binding.awaySlot1.scoreChars2.isVisible = item.events != null && item.events.size > 1 && item.events[1].finished()
                binding.awaySlot2.scoreChars2.isVisible = item.events != null && item.events.size > 2 && item.events[2].finished()
                binding.awaySlot3.scoreChars2.isVisible = item.events != null && item.events.size > 3 && item.events[3].finished()
                binding.awaySlot4.scoreChars2.isVisible = item.events != null && item.events.size > 4 && item.events[4].finished()
                binding.awaySlot5.scoreChars2.isVisible = item.events != null && item.events.size > 5 && item.events[5].finished()
                binding.awaySlot6.scoreChars2.isVisible = item.events != null && item.events.size > 6 && item.events[6].finished()
            }

            // Rebinding the listeners each time keeps them tied to this row's current item after
            // recycling.
            binding.root.setOnClickListener { handleEventClick(item, it) }

            binding.moveLeftBottom.setOnClickListener { handleMoveLeftClick(this, item, it) }
            binding.moveRightBottomOne.setOnClickListener { handleMoveRightOneClick(this, item, it) }
            binding.moveRightBottomTwo.setOnClickListener { handleMoveRightTwoClick(this, item, it) }

        }

        companion object{

            private fun handleMoveLeftClick(holder: DrawBottomViewHolder, item: Item, view: View) {
                holder.navigationInterface.moveLeft(item.events)
            }

            /**
             * Right arrow one and right arrow two both end in moveRight with this row's events.
             */
            private fun handleMoveRightOneClick(holder: DrawBottomViewHolder, item: Item, view: View) {
                holder.navigationInterface.moveRight(item.events)
            }

            private fun handleMoveRightTwoClick(holder: DrawBottomViewHolder, item: Item, view: View) {
                holder.navigationInterface.moveRight(item.events)
            }

            /**
             * Follows the same rule as the top holder: a single event opens its detail if it has
             * an id and is a match, any other count opens the picker, and a null list throws.
             */
            private fun handleEventClick(item: Item, view: View) {
                if (checkNotNull(item.events).size == 1) {
                    if (item.events[0].id != null && item.events[0].isMatch()) {
                        MatchNavigator.showMatchDetailById(checkNotNull(item.events[0].id), null)
                    }
                } else MatchNavigator.showMatchDialogPicker(item.events)
            }
        }

    }


    // A single row. events fill slots 0 to 6 in order, and events[0] supplies both teams. type
    // picks the layout, and rightArrow chooses which right arrow view appears when right
    // navigation is on. Spacer rows are never bound, so their events are not read.
    class Item(
        val events: ArrayList<Event>?,
        val type: Type,
        val rightArrow: RightArrow
    )


    // The int values serve as the RecyclerView view types, so they must stay distinct for
    // fromInteger to map them back one to one.
    enum class Type(val value: Int) : Serializable {

        VIEW_TYPE_EVENT_TOP(1),
        VIEW_TYPE_EVENT_BOTTOM(2),
        VIEW_TYPE_SPACER(3);

        companion object {
            /**
             * Does a linear search over entries and returns null for an unknown value, for example
             * 4.
             */
            fun fromInteger(value: Int): Type? {
                return Type.entries.find { it.value == value }
            }
        }
    }

    // Selects which of the two right arrow views a row shows; the int value is not read in this
    // class.
    enum class RightArrow(val value: Int) : Serializable {

        ONE(1),
        TWO(2);
    }

    companion object{
        /**
         * Returns the given team's score text for events[position]. It returns null when the list
         * is null, position is out of range, teamId is null, the event has fewer than two teams,
         * or the event is not finished. The side is 0 if teamId equals the event's first team id,
         * else 1, so an id matching neither team reads side 1. When the first series entry is
         * flagged isSeriesScore, its score replaces the event score. Example: teams [A,B], score
         * ["2","1"], teamId B gives "1".
         */
        fun getScore(events: List<Event>?, position: Int, teamId: String?): String? {
            return if (events != null && events.size > position && teamId != null) {
                val event = events[position]
                if (event.teams != null && event.teams!!.size > 1) {
                    if (event.finished()) {
                        if (event.series != null && event.series!!.isNotEmpty() && event.series!![0].isSeriesScore) event.series!![0].score?.get(
                            if (teamId == event.teams!![0].teamId) 0 else 1
                        ) else event.score?.get(if (teamId == event.teams!![0].teamId) 0 else 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }

        /**
         * Scans every event and keeps the last index whose first series entry has a non-empty
         * score. It returns 0 for a null or empty list or when no event qualifies, so 0 means both
         * the first slot and none. Example: scores present for events 0 and 1 but absent for 2
         * gives 1.
         */
        fun getLastSeriesIndexWithScore(list: List<Event>?): Int{
            if (list.isNullOrEmpty()) return 0

            var index = 0
            for (i in list.indices) {
                val score = list[i].series?.get(0)?.score
                if (!score.isNullOrEmpty()) index = i
            }

            return index
        }

        /**
         * Uses the same guards and side choice as getScore, but reads penScore and ignores series.
         * Example: teams [A,B], penScore ["4","5"], teamId A gives "4".
         */
        fun getPenalty(events: List<Event>?, position: Int, teamId: String?): String? {
            return if (events != null && events.size > position && teamId != null) {
                val event = events[position]
                if (event.teams != null && event.teams!!.size > 1) {
                    if (event.finished()) {
                        val teamIndex = if (teamId == event.teams!![0].teamId) 0 else 1
                        event.penScore?.get(teamIndex)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }

        /**
         * Returns true only when the team wins more comparisons than it loses across all finished
         * events. homeWinCount counts comparisons the given team wins and awayWinCount those it
         * loses, whichever side it is on in each event. Each event can add two comparisons,
         * regular score and penalty score; ties add nothing.
         */
        fun won(events: List<Event>?, teamId: String?): Boolean {
            var homeWinCount = 0
            var awayWinCount = 0

            try {
                if (!events.isNullOrEmpty() && teamId != null) {
                    for (event in events) {
                        if (event.finished()) {
                            if (event.teams?.isNotEmpty() == true) {

                                // Count the regular score
                                if (event.score?.isNotEmpty() == true) {
                                    // The side is re-read for every event: if teamId is the
                                    // event's first team, index 0 is its own score; otherwise
                                    // index 1 is.
                                    if (teamId == event.teams!![0].teamId) {
                                        if (event.score!![0].toInt() > event.score!![1].toInt()) {
                                            homeWinCount += 1
                                        } else {
                                            if(event.score!![1].toInt() > event.score!![0].toInt()) {
                                                awayWinCount += 1
                                            }
                                        }
                                    } else {
                                        if (event.score!![1].toInt() > event.score!![0].toInt()) {
                                            homeWinCount += 1
                                        } else {
                                            if(event.score!![0].toInt() > event.score!![1].toInt()) {
                                                awayWinCount += 1
                                            }
                                        }
                                    }
                                }

                                // Count the penalty score
                                if (!event.penScore.isNullOrEmpty()) {
                                    // Penalties count as a separate comparison, so an event
                                    // decided on penalties can add to both counters once each.
                                    if (teamId == event.teams!![0].teamId) {
                                        if (event.penScore!![0].toInt() > event.penScore!![1].toInt()) {
                                            homeWinCount += 1
                                        } else {
                                            if(event.penScore!![1].toInt() > event.penScore!![0].toInt()) {
                                                awayWinCount += 1
                                            }
                                        }
                                    } else {
                                        if (event.penScore!![1].toInt() > event.penScore!![0].toInt()) {
                                            homeWinCount += 1
                                        } else {
                                            if(event.penScore!![0].toInt() > event.penScore!![1].toInt()) {
                                                awayWinCount += 1
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Example: leg 1 teams [A,B] with score ["2","0"] gives A one win; leg 2 teams
                    // [B,A] with score ["1","1"] is a tie, but penScore ["3","4"] gives A a second
                    // win, so won(events, A) is true because 2 > 0.
                    if (homeWinCount > awayWinCount) return true

                } else {
                    return false
                }
            } catch (exception: Exception) {
                // Any exception while counting skips the rest and falls through to false below,
                // even if wins were already counted. Examples are toInt failing on a non-numeric
                // string, or a score list with one entry being read at index 1.
                checkNotNull(exception)
            }

            return false
        }

    }

    // Receives the tapped row's event list, possibly null, from the arrow handlers of both
    // holders.
    interface NavigationInterface {

        fun moveLeft(events: ArrayList<Event>?)

        /**
         * Called by both right arrow views of either layout, with the same list.
         */
        fun moveRight(events: ArrayList<Event>?)

    }

}
