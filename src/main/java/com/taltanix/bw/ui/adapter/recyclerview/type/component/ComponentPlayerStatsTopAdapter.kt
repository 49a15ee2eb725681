/*
 * Shows a single card of one player's season statistics in a RecyclerView. The adapter keeps at
 * most one PlayerStatistics, together with its Stage and the player's position, and rebinds the
 * card whenever setComponent replaces them. onCreateViewHolder inflates the card layout and
 * resolves every required child view into a ComponentPlayerStatsTopBinding, and fails with the
 * missing child's resource name if one is absent. ViewHolder.setBinding then fills the views. The
 * position decides which stat rows apply, while the appearance and card rows apply to every
 * position, and each row is hidden when its value is null.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.component

import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import app.ui.binding2.ComponentPlayerStatsTopBinding
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.detail.PlayerDetail
import com.mivenix.favourites.data.enums.ParticipantPositionEnum
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings

/**
 * isProfile is fixed at construction and passed to every bind; only when it is true does
 * setBinding write the card title from the stage.
 */
class ComponentPlayerStatsTopAdapter(private val isProfile: Boolean) : SportViewHolder() {

    private var item: PlayerDetail.PlayerStatistics? = null
    private var stage: Stage? = null
    /**
     * The default is UNKNOWN_PERSON_TYPE, so until a position arrives the card binds through the
     * non-goalkeeper branch.
     */
    private var participantPosition: ParticipantPositionEnum =
        ParticipantPositionEnum.UNKNOWN_PERSON_TYPE

    override fun getItemCount(): Int {
        // This is a one-row list: a null item gives zero rows, which removes the whole card rather
        // than showing an empty one.
        return if (item != null) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(item, stage, isProfile, participantPosition)
    }

    fun setComponent(
        item: PlayerDetail.PlayerStatistics?, stage: Stage?, ppe: ParticipantPositionEnum?
    ) {
        this.item = item
        this.stage = stage
        // A null position falls back to the same UNKNOWN_PERSON_TYPE default, so the field is
        // never null.
        this.participantPosition = ppe ?: ParticipantPositionEnum.UNKNOWN_PERSON_TYPE
        // A full refresh is used because the row count can switch between 0 and 1 and every bound
        // value may change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558448, viewGroup, false)
        // Each required child is looked up in turn; missingId holds the id of the one being looked up.
        var missingId = 2131362446
        // The labeled run block lets any failed lookup jump out with return@bind straight to the
        // throw below. The function returns a ViewHolder only when all 16 children resolve.
        run bind@{
            val titleText = ViewBindings.findChildViewById(view, 2131362446) as TextView? ?: return@bind
            missingId = 2131362999
            val playerAppearances = ViewBindings.findChildViewById(view, 2131362999) as LinearLayout? ?: return@bind
            missingId = 2131363000
            val appearancesText = ViewBindings.findChildViewById(view, 2131363000) as TextView? ?: return@bind
            missingId = 2131363001
            val playerAssistsLayout = ViewBindings.findChildViewById(view, 2131363001) as LinearLayout? ?: return@bind
            missingId = 2131363002
            val assistsText = ViewBindings.findChildViewById(view, 2131363002) as TextView? ?: return@bind
            missingId = 2131363007
            val playerCleanSheetsLayout = ViewBindings.findChildViewById(view, 2131363007) as LinearLayout? ?: return@bind
            missingId = 2131363010
            val cleanSheetsText = ViewBindings.findChildViewById(view, 2131363010) as TextView? ?: return@bind
            missingId = 2131363029
            val playerGoalsLayout = ViewBindings.findChildViewById(view, 2131363029) as LinearLayout? ?: return@bind
            missingId = 2131363032
            val goalsText = ViewBindings.findChildViewById(view, 2131363032) as TextView? ?: return@bind
            missingId = 2131363061
            val playerRedCardsLayout = ViewBindings.findChildViewById(view, 2131363061) as LinearLayout? ?: return@bind
            missingId = 2131363062
            val redCardsText = ViewBindings.findChildViewById(view, 2131363062) as TextView? ?: return@bind
            missingId = 2131363071
            val playerStartingLayout = ViewBindings.findChildViewById(view, 2131363071) as LinearLayout? ?: return@bind
            missingId = 2131363072
            val startsProgressBar = ViewBindings.findChildViewById(view, 2131363072) as ProgressBar? ?: return@bind
            missingId = 2131363073
            val startsPercentageText = ViewBindings.findChildViewById(view, 2131363073) as TextView? ?: return@bind
            missingId = 2131363087
            val playerYellowCardsLayout = ViewBindings.findChildViewById(view, 2131363087) as LinearLayout? ?: return@bind
            missingId = 2131363088
            val yellowCardsText = ViewBindings.findChildViewById(view, 2131363088) as TextView? ?: return@bind
            // The layout root is cast to CardView, so a layout with a different root type fails
            // here with a ClassCastException.
            val binding = ComponentPlayerStatsTopBinding(
                view as CardView,
                titleText,
                playerAppearances,
                appearancesText,
                playerAssistsLayout,
                assistsText,
                playerCleanSheetsLayout,
                cleanSheetsText,
                playerGoalsLayout,
                goalsText,
                playerRedCardsLayout,
                redCardsText,
                playerStartingLayout,
                startsProgressBar,
                startsPercentageText,
                playerYellowCardsLayout,
                yellowCardsText
            )
            return ViewHolder(binding)
        }
        // The message names the child that was being looked up when the block exited. For example,
        // a missing goals text leaves missingId at the id assigned just before that lookup.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class ViewHolder(private val binding: ComponentPlayerStatsTopBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every row's visibility is written on each call, so a recycled holder does not keep rows
         * from an earlier position or statistics.
         */
        fun setBinding(
            statistics: PlayerDetail.PlayerStatistics?,
            stage: Stage?,
            isProfile: Boolean,
            participantPosition: ParticipantPositionEnum
        ) {
            val context = binding.root.context
            // With isProfile true and a null stage, the title text is set to null.
            if (isProfile) binding.titleText.text = stage?.titleWithSeason

            // Goalkeepers set isVisible false for the goals, assists and starts rows and set it to
            // clean-sheet presence; every other position, including UNKNOWN_PERSON_TYPE, does the
            // reverse.
            when (participantPosition) {
                ParticipantPositionEnum.GOALKEEPER -> {
                    binding.playerGoalsLayout.isVisible = false
                    binding.playerAssistsLayout.isVisible = false
                    binding.playerStartingLayout.isVisible = false
                    // The goalkeeper branch shows the clean-sheet row only when totalCleanSheets
                    // is present.
                    binding.playerCleanSheetsLayout.isVisible = statistics?.totalCleanSheets != null
                    binding.cleanSheetsText.text = statistics?.totalCleanSheets
                }
                else -> {
                    binding.playerCleanSheetsLayout.isVisible = false
                    binding.playerGoalsLayout.isVisible = statistics?.totalGoals != null
                    binding.goalsText.text = statistics?.totalGoals
                    binding.playerAssistsLayout.isVisible = statistics?.totalAssist != null
                    binding.assistsText.text = statistics?.totalAssist
                    binding.playerStartingLayout.isVisible = statistics?.totalStartsPercentage != null
                    // The raw value gets a percent sign appended, so "75" is shown as "75%".
                    binding.startsPercentageText.text =
                        statistics?.totalStartsPercentage.plus("%")
                    // The string is parsed to a float and truncated to an int, so "62.5" becomes a
                    // progress of 62. A null value gives 0.
                    binding.startsProgressBar.progress =
                        statistics?.totalStartsPercentage?.toFloat()?.toInt() ?: 0
                    // The progress drawable is reassigned on every non-goalkeeper bind from a
                    // fixed drawable resource.
                    binding.startsProgressBar.progressDrawable =
                        AppCompatResources.getDrawable(context, 2131231387)
                }
            }

            // The row needs both counts. The null check on statistics also smart-casts it for the
            // second condition.
            binding.playerAppearances.isVisible = statistics?.totalStarts != null && statistics.totalSubstituteIn != null
            // The text is the starts count followed by substitute appearances in parentheses, so
            // "10" and "3" become "10 (3)".
            binding.appearancesText.text =
                statistics?.totalStarts + " (" + statistics?.totalSubstituteIn + ")"
            // The yellow and red card rows are shown for every position whenever their totals are
            // present.
            binding.playerYellowCardsLayout.isVisible = statistics?.totalYellowCards != null
            binding.yellowCardsText.text = statistics?.totalYellowCards
            binding.playerRedCardsLayout.isVisible = statistics?.totalRedCards != null
            binding.redCardsText.text = statistics?.totalRedCards
        }
    }
}
