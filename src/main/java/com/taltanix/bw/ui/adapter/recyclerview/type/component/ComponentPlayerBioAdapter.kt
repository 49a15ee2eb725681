/*
 * Shows a single player-bio card in a RecyclerView, or no row until a PlayerDetail with a playerId
 * is set. setComponent stores the detail and asks for a full rebind. getItemCount then reports one
 * row, and onCreateViewHolder inflates the card and gathers its required child views into a
 * ComponentPlayerBioBinding. onBindViewHolder hands the stored detail to ViewHolder.setBinding,
 * which fills the texts and hides rows whose values are null. The stored item is the only state
 * shared between these steps.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.component

import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import com.taltanix.bw.R
import com.taltanix.bw.data.models.detail.PlayerDetail
import com.mivenix.favourites.data.enums.ParticipantPositionEnum
import app.ui.binding2.ComponentPlayerBioBinding
import androidx.viewbinding.ViewBindings
import app.ui.ImageLoader

class ComponentPlayerBioAdapter : SportViewHolder() {

    /**
     * Starts as a non-null empty PlayerDetail, so binding never has to handle a null item; whether
     * anything shows depends only on its playerId.
     */
    private var item: PlayerDetail = PlayerDetail()

    /**
     * One row when the stored detail has a playerId, otherwise zero, so onBindViewHolder is only
     * reached for a detail that has one.
     */
    override fun getItemCount(): Int = if (item.playerId != null) 1 else 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(item)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; each
        // lookup below throws if the layout lacks that child, so a layout change surfaces at
        // creation rather than at bind time.
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558442, viewGroup, false)
        val countryImage = requireView(view, 2131362260) as ImageView
        // Required by the layout but not kept in the binding
        requireView(view, 2131362261) as RelativeLayout
        val positionText = requireView(view, 2131362446) as TextView
        val ageLayout = requireView(view, 2131362997) as LinearLayout
        val ageText = requireView(view, 2131362998) as TextView
        val birthLayout = requireView(view, 2131363003) as LinearLayout
        val birthText = requireView(view, 2131363004) as TextView
        val countryLayout = requireView(view, 2131363013) as LinearLayout
        val countryText = requireView(view, 2131363014) as TextView
        val heightLayout = requireView(view, 2131363035) as LinearLayout
        val heightText = requireView(view, 2131363036) as TextView
        val weightLayout = requireView(view, 2131363085) as LinearLayout
        val weightText = requireView(view, 2131363086) as TextView
        return ViewHolder(
            ComponentPlayerBioBinding(
                view as CardView,
                countryImage,
                positionText,
                ageLayout,
                ageText,
                birthLayout,
                birthText,
                countryLayout,
                countryText,
                heightLayout,
                heightText,
                weightLayout,
                weightText
            )
        )
    }

    // Finds a required child view or throws with its resource name
    private fun requireView(view: View, id: Int): View =
        ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * A null argument is ignored and the previous detail stays on screen; a non-null one replaces
     * it and rebinds every row.
     */
    fun setComponent(item: PlayerDetail?) {
        if (item != null) {
            this.item = item
            notifyDataSetChanged()
        }
    }

    class ViewHolder(private val binding: ComponentPlayerBioBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setBinding(item: PlayerDetail) {
            val context = binding.root.context

            // Position handling
            when (item.getParticipantPosition()) {
                // For a coach the height and weight rows are hidden whatever those fields hold,
                // and their texts are left as they were.
                ParticipantPositionEnum.COACH -> {
                    binding.positionText.text = context.getString(R.string.player_position_coach)
                    binding.heightLayout.isVisible = false
                    binding.weightLayout.isVisible = false
                }
                else -> {
                    binding.positionText.text = context.getString(R.string.player_position)
                    // Each row's visibility follows its own null check, but the text is formatted
                    // either way, so a hidden row still holds a string built from a null argument.
                    binding.heightLayout.isVisible = item.height != null
                    binding.heightText.text = context.getString(R.string.player_height, item.height)
                    binding.weightLayout.isVisible = item.weight != null
                    binding.weightText.text = context.getString(R.string.player_weight, item.weight)
                }
            }

            // Age and birth date
            binding.ageLayout.isVisible = item.age != null
            binding.ageText.text = context.getString(R.string.player_age, item.age)

            binding.birthLayout.isVisible = item.dateOfBirth != null
            // The birth date is shown as given, with no format string applied, unlike age, height
            // and weight.
            binding.birthText.text = item.dateOfBirth

            // Country
            binding.countryLayout.isVisible = item.countryName != null
            binding.countryText.text = item.countryName
            // The flag image is loaded from countryId on its own, independent of the countryName
            // check above.
            ImageLoader.loadCategoryImage(binding.countryImage, item.countryId)
        }
    }
}
