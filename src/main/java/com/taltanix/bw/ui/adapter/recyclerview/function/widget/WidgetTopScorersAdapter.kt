/*
 * Shows up to five top scorers in one card inside a RecyclerView, with a see-all link. setItems
 * stores one WidgetTopScorers and refreshes, after which getItemCount reports a single row.
 * onCreateViewHolder inflates the card, looks up each row's views by ID into a
 * WidgetTopScorersBinding, and onBindViewHolder hands the stored item to ViewHolder.setBinding.
 * setBinding fills one row per table entry in list order and hides rows that have no entry.
 * Tapping a name builds a Player from that entry and opens the player detail through
 * MatchNavigator, while tapping see-all posts a BusOnSeeAllTopScorers event on the default
 * EventBus.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.widget

import org.greenrobot.eventbus.EventBus
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.core.MatchNavigator
import app.sport.view.SportViewHolder
import app.ui.ImageLoader
import app.ui.binding2.WidgetTopScorersBinding
import app.ui2.ViewHelpers

import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.data.models.widget.WidgetTopScorers
import com.taltanix.bw.data.models.widget.WidgetTopScorersTable
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllTopScorers

import androidx.viewbinding.ViewBindings

/**
 * The SportInterface is handed to every ViewHolder this class creates, so each can read the
 * current sport's id when loading team images.
 */
class WidgetTopScorersAdapter(private val sportInterface: SportInterface) : SportViewHolder() {

    /**
     * Stays null until setItems gets a non-null value, and that null is what makes getItemCount
     * return zero.
     */
    private var item: WidgetTopScorers? = null

    override fun getItemCount(): Int {
        return if (item == null) 0 else 1
    }

    /**
     * The position is not read, because there is at most one row and it always shows the stored
     * item.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (viewHolder as ViewHolder).setBinding(item)
    }

    /**
     * A null argument is ignored, so the previous item stays and no refresh happens; any non-null
     * item replaces the old one and redraws the whole list.
     */
    fun setItems(item: WidgetTopScorers?) {
        if (item != null) {
            this.item = item
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558567, viewGroup, false)

        // Fails while the holder is being created and names the missing resource, so a layout that
        // lacks an expected view crashes here rather than during binding.
        fun requireView(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each row needs five views: container, goals, team image, name and ranking. Each cast
        // throws if the view in the layout has a different type.
        val player1Layout = requireView(2131362972) as LinearLayout
        val player1Goals = requireView(2131362973) as TextView
        val player1Image = requireView(2131362974) as ImageView
        val player1Name = requireView(2131362975) as TextView
        val player1Ranking = requireView(2131362976) as TextView
        val player2Layout = requireView(2131362977) as LinearLayout
        val player2Goals = requireView(2131362978) as TextView
        val player2Image = requireView(2131362979) as ImageView
        val player2Name = requireView(2131362980) as TextView
        val player2Ranking = requireView(2131362981) as TextView
        val player3Layout = requireView(2131362982) as LinearLayout
        val player3Goals = requireView(2131362983) as TextView
        val player3Image = requireView(2131362984) as ImageView
        val player3Name = requireView(2131362985) as TextView
        val player3Ranking = requireView(2131362986) as TextView
        val player4Layout = requireView(2131362987) as LinearLayout
        val player4Goals = requireView(2131362988) as TextView
        val player4Image = requireView(2131362989) as ImageView
        val player4Name = requireView(2131362990) as TextView
        val player4Ranking = requireView(2131362991) as TextView
        val player5Layout = requireView(2131362992) as LinearLayout
        val player5Goals = requireView(2131362993) as TextView
        val player5Image = requireView(2131362994) as ImageView
        val player5Name = requireView(2131362995) as TextView
        val player5Ranking = requireView(2131362996) as TextView
        val seeAllLayout = requireView(2131363281) as LinearLayout
        // The title view must exist in the layout but is not kept in the binding
        requireView(2131363498)

        // The inflated root must be a CardView or this cast throws. The arguments go in row order,
        // with five views per row, followed by the see-all container.
        val binding = WidgetTopScorersBinding(
            view as CardView,
            player1Layout, player1Goals, player1Image, player1Name, player1Ranking,
            player2Layout, player2Goals, player2Image, player2Name, player2Ranking,
            player3Layout, player3Goals, player3Image, player3Name, player3Ranking,
            player4Layout, player4Goals, player4Image, player4Name, player4Ranking,
            player5Layout, player5Goals, player5Image, player5Name, player5Ranking,
            seeAllLayout
        )
        return ViewHolder(binding, sportInterface)
    }

    /**
     * The holder keeps no model of its own, so each click listener captures the table entry of the
     * row it belongs to.
     */
    class ViewHolder(private val binding: WidgetTopScorersBinding, private val sportInterface: SportInterface) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Opens nothing itself; the event carries this holder's Java class to the default
             * EventBus's subscribers.
             */
            fun onSeeAllTopScorersClick(holder: ViewHolder, view: View) {
                EventBus.getDefault().post(BusOnSeeAllTopScorers(holder.javaClass))
            }

            /**
             * The five open handlers have the same body: each turns the entry into a bare Player
             * and opens its detail with the same source tag.
             */
            fun openSecondPlayer(holder: ViewHolder, table: WidgetTopScorersTable, view: View) {
                MatchNavigator.showPlayerDetail(
                    holder.getPlayer(table.id, table.participantName),
                    "match_detail_info_widget"
                )
            }

            fun openThirdPlayer(holder: ViewHolder, table: WidgetTopScorersTable, view: View) {
                MatchNavigator.showPlayerDetail(
                    holder.getPlayer(table.id, table.participantName),
                    "match_detail_info_widget"
                )
            }

            fun openFirstPlayer(holder: ViewHolder, table: WidgetTopScorersTable, view: View) {
                MatchNavigator.showPlayerDetail(
                    holder.getPlayer(table.id, table.participantName),
                    "match_detail_info_widget"
                )
            }

            fun openFifthPlayer(holder: ViewHolder, table: WidgetTopScorersTable, view: View) {
                MatchNavigator.showPlayerDetail(
                    holder.getPlayer(table.id, table.participantName),
                    "match_detail_info_widget"
                )
            }

            fun openFourthPlayer(holder: ViewHolder, table: WidgetTopScorersTable, view: View) {
                MatchNavigator.showPlayerDetail(
                    holder.getPlayer(table.id, table.participantName),
                    "match_detail_info_widget"
                )
            }
        }

        /**
         * Only id and name are copied from the entry; every other Player field keeps whatever the
         * no-argument constructor gives it.
         */
        private fun getPlayer(id: String?, name: String?): Player {
            val player = Player()
            player.playerId = id
            player.playerName = name
            return player
        }

        /**
         * Rows one to five take table indexes 0 to 4. A null model, a null table or an empty table
         * returns before any view changes, so rows, texts and the see-all listener keep their
         * earlier state.
         */
        fun setBinding(scorers: WidgetTopScorers?) {
            val scorerTables = scorers?.table
            if (scorerTables == null || scorerTables.isEmpty()) {
                return
            }
            val table = scorerTables[0]
            val player1Layout = binding.player1Layout
            // 0 is View.VISIBLE; rows past the end of the list are hidden further down.
            ViewHelpers.setVisibilityChecked(player1Layout, "player1", player1Layout, "<this>", 0)
            binding.player1Ranking.text = table.ranking
            binding.player1Goals.text = table.goals
            binding.player1Name.text = table.participantName
            // setOnClickListener replaces the previous listener, so a rebind points the name at
            // the new entry.
            binding.player1Name.setOnClickListener { view -> openFirstPlayer(this, table, view) }
            // The team id is null when the entry has no team. The sport id is read from the shared
            // SportInterface on every bind.
            ImageLoader.loadTeamImageWithFallback(
                binding.player1Image,
                sportInterface.getSport().id,
                table.team?.teamId,
                true
            )
            // Rows two to five are filled only when the list is long enough, and entries past the
            // fifth are not shown. Example: three entries fill rows one to three and hide rows
            // four and five.
            if (scorerTables.size > 1) {
                val table2 = scorerTables[1]
                val player2Layout = binding.player2Layout
                ViewHelpers.setVisibilityChecked(player2Layout, "player2", player2Layout, "<this>", 0)
                binding.player2Ranking.text = table2.ranking
                binding.player2Goals.text = table2.goals
                binding.player2Name.text = table2.participantName
                binding.player2Name.setOnClickListener { view -> openSecondPlayer(this, table2, view) }
                ImageLoader.loadTeamImageWithFallback(
                    binding.player2Image,
                    sportInterface.getSport().id,
                    table2.team?.teamId,
                    true
                )
            } else {
                // GONE rather than INVISIBLE, so the card shrinks to the filled rows. A row hidden
                // here shows again only when a later bind has an entry for it, because each filled
                // row first sets itself visible.
                binding.player2Layout.visibility = View.GONE
            }
            if (scorerTables.size > 2) {
                val table3 = scorerTables[2]
                val player3Layout = binding.player3Layout
                ViewHelpers.setVisibilityChecked(player3Layout, "player3", player3Layout, "<this>", 0)
                binding.player3Ranking.text = table3.ranking
                binding.player3Goals.text = table3.goals
                binding.player3Name.text = table3.participantName
                binding.player3Name.setOnClickListener { view -> openThirdPlayer(this, table3, view) }
                ImageLoader.loadTeamImageWithFallback(
                    binding.player3Image,
                    sportInterface.getSport().id,
                    table3.team?.teamId,
                    true
                )
            } else {
                binding.player3Layout.visibility = View.GONE
            }
            if (scorerTables.size > 3) {
                val table4 = scorerTables[3]
                val player4Layout = binding.player4Layout
                ViewHelpers.setVisibilityChecked(player4Layout, "player4", player4Layout, "<this>", 0)
                binding.player4Ranking.text = table4.ranking
                binding.player4Goals.text = table4.goals
                binding.player4Name.text = table4.participantName
                binding.player4Name.setOnClickListener { view -> openFourthPlayer(this, table4, view) }
                ImageLoader.loadTeamImageWithFallback(
                    binding.player4Image,
                    sportInterface.getSport().id,
                    table4.team?.teamId,
                    true
                )
            } else {
                binding.player4Layout.visibility = View.GONE
            }
            if (scorerTables.size > 4) {
                val table5 = scorerTables[4]
                val player5Layout = binding.player5Layout
                ViewHelpers.setVisibilityChecked(player5Layout, "player5", player5Layout, "<this>", 0)
                binding.player5Ranking.text = table5.ranking
                binding.player5Goals.text = table5.goals
                binding.player5Name.text = table5.participantName
                binding.player5Name.setOnClickListener { view -> openFifthPlayer(this, table5, view) }
                ImageLoader.loadTeamImageWithFallback(
                    binding.player5Image,
                    sportInterface.getSport().id,
                    table5.team?.teamId,
                    true
                )
            } else {
                // Example: a four-entry table reaches this branch only at this last check, so rows
                // one to four stay shown and row five is removed.
                binding.player5Layout.visibility = View.GONE
            }
            // Attached only on a bind that got past the empty-table return.
            binding.seeAllLayout.setOnClickListener { view -> onSeeAllTopScorersClick(this, view) }
        }
    }
}
