/*
 * Shows a squad as list rows, each with an optional shirt number, a shortened name, and either a
 * country flag or the team's own image. The adapter holds the list and a header string, and passes
 * each row its position and the list size. The holder uses these to decorate the first and last
 * rows through the MatchViewHolder2 helpers. setItems replaces the list and redraws every row, but
 * setHeader does not redraw, so the header should be set before items arrive. Tapping a row opens
 * the player detail screen for that entry.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.sport.view.SportViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.constants.RootConfig
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.ui.fragment.detail.player.PlayerDetailParentFragment
import com.mivenix.favourites.data.enums.Sport
import app.ui.binding2.TeamSquadBinding
import app.util.CommonUtils as NameFormatter
import app.match.view.MatchViewHolder2
import app.ui.ImageLoader
import app.core.MatchNavigator

class TeamSquadAdapter(private val sportInterface: SportInterface) : SportViewHolder() {
    /**
     * Handed to every bind, but only the row at position 0 displays it.
     */
    private var header: String? = null
    private var items = ArrayList<Team>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView only asks for positions from 0 up to items.size - 1, so this index stays in
        // range.
        val item = items[position]
        (holder as ViewHolder).setBinding(item, position, items.size, header)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ViewHolder(
                TeamSquadBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                sportInterface)
    }

    fun setHeader(header: String?) {
        this.header = header
    }

    /**
     * The caller's list is kept by reference, so changing it later without calling setItems again
     * leaves the display stale.
     */
    fun setItems(data: ArrayList<Team>) {
        items = data
        // Redraws the whole list without computing a diff.
        notifyDataSetChanged()
    }

    class ViewHolder(
            private val binding: TeamSquadBinding,
            private val sportInterface: SportInterface) : MatchViewHolder2(binding.root) {
        fun setBinding(item: Team, position: Int, listSize: Int, header: String?) {
            // The listener is set again on every bind, so a recycled view always opens the entry
            // it currently shows.
            binding.root.setOnClickListener {
                MatchNavigator.showPlayerDetail(
                        PlayerDetailParentFragment.getPlayer(item.teamId, item.teamName),
                        "team_detail_squad")
            }

            var number = ""
            // Empty numbers and the value "2000" show no label; for example, "7" becomes "7.".
            if (item.number.length > 0 && item.number != "2000") {
                number = item.number + "."
            }
            binding.numberText.text = number
            binding.nameText.text = getNameAndTeam(item.teamName, item.categoryName)

            // Country flag when the team has one, otherwise the team's own image
            val flagImage = binding.flagImage
            // Flag images get a circle crop and skip the disk cache; entries without a flag load
            // their image by teamId.
            if (item.cFlag != null) {
                Glide.with(flagImage.context)
                        .load(RootConfig.getCountryFlagImageUrl(item.cFlag!!))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(2131231167)
                        .into(flagImage)
            } else {
                ImageLoader.loadStageImage(flagImage, item.teamId)
            }

            setHeader(position, header)
            setItemBackground(binding.background, position, listSize)
            setItemHeader(binding.headerLayout, position)
            setItemFooter(binding.footerLayout, position, listSize)
        }

        fun setHeader(position: Int, header: String?) {
            // Other rows leave headerText as it was.
            if (position == 0) {
                binding.headerText.text = header
            }
        }

        fun getNameAndTeam(name: String?, team: String?): String {
            // American football rows show only the name; for other sports, "name, categoryName" is
            // shown. Both use shortenName with a limit of 30.
            if (sportInterface.getSport() == Sport.AMERICAN_FOOTBALL) {
                return NameFormatter.shortenName(30, name)
            }
            return NameFormatter.shortenName(30, name) + ", " + team
        }
    }
}
