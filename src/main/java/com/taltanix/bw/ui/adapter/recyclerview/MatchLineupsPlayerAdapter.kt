/*
 * Draws a two-sided lineup table in which each AdapterPlayer row pairs one home and one away
 * player. Each side shows a number, a name, a type line and a list of incident icons, and cricket
 * adds avatars. TeamOrderHelper.isHomeFirst decides which side's data lands in the views named
 * "away" and which lands in those named "home". Each bind creates fresh
 * MatchLineupsIncidentAdapter instances for the two nested lists, and tapping a name opens that
 * player's detail screen. Rows appear only after setItems supplies data and triggers a full
 * refresh.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import androidx.core.view.isVisible
import android.view.LayoutInflater
import app.sport.view.SportViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MatchLineupsPlayerBinding
import com.taltanix.bw.data.models.adapter.AdapterPlayer
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.mivenix.favourites.data.enums.Sport
import app.core.MatchNavigator
import app.core.TeamOrderHelper
import app.match.view.MatchViewHolder2
import app.ui.ImageLoader
import app.util.CommonUtils
import androidx.viewbinding.ViewBindings

class MatchLineupsPlayerAdapter(
    private val sportInterface: SportInterface
) : SportViewHolder() {

    /**
     * Starts empty, so getItemCount returns 0 until setItems runs.
     */
    private var items = arrayListOf<AdapterPlayer>()

    class ViewHolder(
        private val binding: MatchLineupsPlayerBinding,
        private val sportInterface: SportInterface
    ) : MatchViewHolder2(binding.root) {

        // Every field is filled on each bind, so a recycled row never keeps values from a previous
        // player pair.
        fun setBinding(item: AdapterPlayer) {

            // When isHomeFirst is true, the views named "away" get the home player's data and the
            // views named "home" get the away player's data. When it is false, each side gets its
            // matching team. For example, with isHomeFirst true and homeJerseyNumber 7,
            // matchLineupAwayNumberTextView shows "7".
            binding.matchLineupAwayNumberTextView.text =
                getPlayerNumber(if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.homeJerseyNumber else item.awayJerseyNumber)
            binding.matchLineupAwayNameTextView.text =
                getPlayerName(if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.homeName else item.awayName)
            binding.matchLineupHomeNameTextView.text =
                getPlayerName(if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.awayName else item.homeName)
            binding.matchLineupAwaySecondInfoTextView.text =
                if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.homeType else item.awayType
            binding.matchLineupHomeSecondInfoTextView.text =
                if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.awayType else item.homeType
            binding.matchLineupHomeNumberTextView.text = getPlayerNumber(
                if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.awayJerseyNumber
                else item.homeJerseyNumber
            )

            // Each bind builds a new incident adapter over that side's list of incident codes, so
            // the nested lists always match the row currently shown.
            binding.matchLineupAwayIncidentRecyclerview.adapter = MatchLineupsIncidentAdapter(
                if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.homeIncidents else item.awayIncidents,
                sportInterface
            )
            binding.matchLineupHomeIncidentRecyclerview.adapter = MatchLineupsIncidentAdapter(
                if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.awayIncidents else item.homeIncidents,
                sportInterface
            )

            // Visibility is derived from the same getPlayerNumber result as the text. A jersey
            // number of 0 gives null and hides the view; 9 gives "9" and shows it.
            binding.matchLineupAwayNumberTextView.visibility =
                if (getPlayerNumber(if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.homeJerseyNumber else item.awayJerseyNumber) == null) View.GONE
                else View.VISIBLE

            binding.matchLineupHomeNumberTextView.visibility =
                if (getPlayerNumber(if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.awayJerseyNumber else item.homeJerseyNumber) == null) View.GONE
                else View.VISIBLE

            // The avatar views are only shown and loaded for cricket; for other sports this bind
            // leaves them as they were inflated.
            if (sportInterface.getSport() == Sport.CRICKET) {
                // An avatar container is visible only when that side has a player id.
                binding.homeAvatar.isVisible = item.homeId != null
                binding.awayAvatar.isVisible = item.awayId != null
                ImageLoader.loadCricketPlayerImage(
                    binding.homeAvatarImage,
                    if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.homeId else item.awayId
                )
                ImageLoader.loadCricketPlayerImage(
                    binding.awayAvatarImage,
                    if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) item.awayId else item.homeId
                )
            }

            // The tap maps to the same player whose name the view shows, chosen by the same
            // isHomeFirst test as the text.
            binding.matchLineupAwayNameTextView.setOnClickListener {
                MatchNavigator.showPlayerDetail(if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) getPlayer(item.homeId, item.homeName) else getPlayer(item.awayId, item.awayName), "match_detail_lineups_table")
            }
            binding.matchLineupHomeNameTextView.setOnClickListener {
                MatchNavigator.showPlayerDetail(if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) getPlayer(item.awayId, item.awayName) else getPlayer(item.homeId, item.homeName), "match_detail_lineups_table")
            }
        }

        // Delegates to CommonUtils.shortenName with a limit of 17; an empty side passes null as
        // the name.
        fun getPlayerName(playerName: String?): String {
            return CommonUtils.shortenName(17, playerName)
        }

        // Builds the navigation Player from just an id and a name; either may be null when that
        // side of the row is empty.
        fun getPlayer(id: String?, name: String?): Player {
            val player = Player()
            player.playerId = id
            player.playerName = name
            return player
        }

        // Only 0 is mapped to null. Any other value goes through toString(), so 23 becomes "23".
        fun getPlayerNumber(playerNumber: Int?): String? {
            return if (playerNumber == 0) null else playerNumber.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558473, parent, false)
        // Tracks the view id reported when a required child view is missing
        var missingId = 2131361924
        // Children are looked up one at a time, each guarded by the previous one, with missingId
        // set before every lookup. The first absent child therefore stops the chain and is the one
        // named in the exception.
        val awayAvatar = ViewBindings.findChildViewById(view, 2131361924) as RelativeLayout?
        if (awayAvatar != null) {
            missingId = 2131361925
            // This child and the one checked the same way further down must exist, but they are
            // not passed to the binding.
            if ((ViewBindings.findChildViewById(view, 2131361925) as ImageView?) != null) {
                missingId = 2131361926
                val awayAvatarImage = ViewBindings.findChildViewById(view, 2131361926) as ImageView?
                if (awayAvatarImage != null) {
                    missingId = 2131361949
                    val homeNameTextView = ViewBindings.findChildViewById(view, 2131361949) as TextView?
                    if (homeNameTextView != null) {
                        missingId = 2131361950
                        val homeNumberTextView = ViewBindings.findChildViewById(view, 2131361950) as TextView?
                        if (homeNumberTextView != null) {
                            missingId = 2131361951
                            val homeSecondInfoTextView = ViewBindings.findChildViewById(view, 2131361951) as TextView?
                            if (homeSecondInfoTextView != null) {
                                missingId = 2131361956
                                val homeIncidentRecyclerview =
                                    ViewBindings.findChildViewById(view, 2131361956) as RecyclerView?
                                if (homeIncidentRecyclerview != null) {
                                    missingId = 2131362485
                                    val homeAvatar = ViewBindings.findChildViewById(view, 2131362485) as RelativeLayout?
                                    if (homeAvatar != null) {
                                        missingId = 2131362486
                                        if ((ViewBindings.findChildViewById(view, 2131362486) as ImageView?) != null) {
                                            missingId = 2131362487
                                            val homeAvatarImage =
                                                ViewBindings.findChildViewById(view, 2131362487) as ImageView?
                                            if (homeAvatarImage != null) {
                                                missingId = 2131362511
                                                val awayNameTextView =
                                                    ViewBindings.findChildViewById(view, 2131362511) as TextView?
                                                if (awayNameTextView != null) {
                                                    missingId = 2131362512
                                                    val awayNumberTextView =
                                                        ViewBindings.findChildViewById(view, 2131362512) as TextView?
                                                    if (awayNumberTextView != null) {
                                                        missingId = 2131362513
                                                        val awaySecondInfoTextView =
                                                            ViewBindings.findChildViewById(view, 2131362513) as TextView?
                                                        if (awaySecondInfoTextView != null) {
                                                            missingId = 2131362518
                                                            val awayIncidentRecyclerview =
                                                                ViewBindings.findChildViewById(view, 2131362518) as RecyclerView?
                                                            if (awayIncidentRecyclerview != null) {
                                                                // All the children found above, plus the root cast
                                                                // to LinearLayout, go into the binding in the order
                                                                // its constructor takes them.
                                                                val itemBinding = MatchLineupsPlayerBinding(
                                                                    view as LinearLayout, awayAvatar, awayAvatarImage,
                                                                    homeNameTextView, homeNumberTextView,
                                                                    homeSecondInfoTextView, homeIncidentRecyclerview,
                                                                    homeAvatar, homeAvatarImage, awayNameTextView,
                                                                    awayNumberTextView, awaySecondInfoTextView,
                                                                    awayIncidentRecyclerview
                                                                )
                                                                return ViewHolder(itemBinding, sportInterface)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; missingId then holds that lookup's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Valid because onCreateViewHolder only returns this ViewHolder type.
        val viewHolder = holder as ViewHolder

        viewHolder.setBinding(item)
    }

    /**
     * The adapter keeps the passed list itself, and notifyDataSetChanged makes RecyclerView
     * re-query getItemCount and rebind every visible row.
     */
    fun setItems(data: ArrayList<AdapterPlayer>) {
        this.items = data
        notifyDataSetChanged()
    }
}
