/*
 * Shows national-team career entries as rows, with the same flow as the club list. setItems swaps
 * in the Team list and refreshes everything, and onBindViewHolder passes each item, its position
 * and the list size to ViewHolder.setBinding. That method fills in the texts, the team image and
 * the click navigation. Position and size decide the decoration: the first row gets a header and
 * the last row a footer, so in a one-item list both show.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.simple

import app.sport.view.SportViewHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PlayerCareerHistoryNationalItemBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.interfaces.SportInterface
import app.core.MatchNavigator
import app.ui.ImageLoader

class PlayerCareerHistoryNationalAdapter(private val sportInterface: SportInterface) :
    SportViewHolder() {
    /**
     * Held by reference after setItems, so the adapter shows whatever the caller's list contains
     * at bind time.
     */
    private var items: ArrayList<Team> = ArrayList()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder was created by this adapter's onCreateViewHolder.
        val item = items[position]
        (viewHolder as ViewHolder).setBinding(item, position, items.size)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = PlayerCareerHistoryNationalItemBinding.inflate(inflater, viewGroup, false)
        return ViewHolder(binding, sportInterface)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    fun setItems(items: ArrayList<Team>?) {
        if (items == null) return
        this.items = items
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: PlayerCareerHistoryNationalItemBinding, val sportInterface: SportInterface) :
        RecyclerView.ViewHolder(binding.root) {

        fun setBinding(item: Team, position: Int, size: Int) {
            // Set on every bind because holders are reused for other positions.
            binding.root.setOnClickListener {
                MatchNavigator.showTeamDetail(sportInterface.getSport().id, item.teamId, item.teamName, item.categoryName)
            }

            binding.nameClub.text = getTeamName(binding.root.context, item)
            binding.dateClub.text = item.categoryName
            binding.datePlaying.text = item.fromTo

            setItemBackground(binding.background, position, size)
            setItemHeader(binding.headerLayout, position)
            setItemFooter(binding.footerLayout, position, size)

            ImageLoader.loadTeamImage(binding.countryIconImage, sportInterface.getSport(), item.teamId)
        }

        // Footer is shown only on the last row
        private fun setItemFooter(view: View, position: Int, size: Int) {
            // Example with size 3: position 2 gives 2 + 1 == 3, so only the third row shows the
            // footer.
            view.visibility = if (position + 1 == size) View.VISIBLE else View.GONE
        }

        // Header is shown only on the first row
        private fun setItemHeader(view: View, position: Int) {
            view.visibility = if (position == 0) View.VISIBLE else View.GONE
        }

        /**
         * onLoan must be present and convert to 1 to get the on_loan suffix; otherwise teamName is
         * returned unchanged.
         */
        private fun getTeamName(c: Context, team: Team) =
            if (team.onLoan != null && team.onLoan!!.toInt() == 1) {
                team.teamName + " (" + c.getString(R.string.on_loan) + ")"
            } else team.teamName
    }
}
