/*
 * Shows one onboarding row for a single sport, with its label image, its name and a count.
 * setItems stores the sport and the count in the adapter and redraws. onCreateViewHolder inflates
 * the row and wraps its required included layout, and onBindViewHolder passes both stored values
 * to ViewHolder.setBinding. Until setItems is called, the row binds with a null sport and a count
 * of zero.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.onboarding

import app.sport.view.BaseTeamAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.NotificationBinding
import app.ui.binding2.SportRowBinding
import com.taltanix.bw.R
import com.mivenix.favourites.data.enums.Sport
import androidx.appcompat.content.res.AppCompatResources
import app.core.SportUtils
import app.match.view.MatchViewHolder2
import androidx.viewbinding.ViewBindings

class OnboardingSportAdapter : BaseTeamAdapter() {
    /**
     * Both fields are shared by the single row and change only through setItems.
     */
    private var sport: Sport? = null
    private var size = 0

    class ViewHolder(private val binding: NotificationBinding) : MatchViewHolder2(binding.root) {
        fun setBinding(size: Int, sport: Sport?) {
            val imgSport = binding.messageView.f

            val labelResourceId = SportUtils.getSportLabelRes(sport)
            // A resource id of 0 names no resource, so the image keeps whatever it showed before,
            // just as it does when loading throws.
            if (labelResourceId != 0) {
                try {
                    imgSport.setImageDrawable(
                        AppCompatResources.getDrawable(
                            imgSport.context,
                            labelResourceId
                        )
                    )
                } catch (ex: Exception) {
                    // The picture is left unchanged when the drawable cannot be loaded
                }
            }

            binding.messageView.g.text =
                BaseTeamAdapter.getSportName(binding.root.context, sport)
            // The count is shown as plain digits, so 12 becomes "12".
            binding.messageView.d.text = size.toString()

            binding.messageView.e.visibility = View.GONE
        }
    }

    fun setItems(sport: Sport, size: Int) {
        this.sport = sport
        this.size = size
        // Rebinds the single row with the newly stored sport and count.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding_sport, parent, false)
        // The sport row is an included layout that must be present
        val messageView: View = ViewBindings.findChildViewById(v, 2131362182)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(2131362182)
            )
        // The inflated root must be a LinearLayout, or this cast throws.
        return ViewHolder(NotificationBinding(v as LinearLayout, SportRowBinding.a(messageView)))
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, whatever sport or count was set.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setBinding(size, sport)
    }
}
