/*
 * Feeds a RecyclerView list of selectable statistics rows in one of three kinds, picked by the
 * constructor used: player stat groups, competition stages, or team stat groups. Each constructor
 * sets the mode, the rows, the highlighted item and the listener type together. onCreateViewHolder
 * and onBindViewHolder then cast these back according to that mode. Every holder is created with
 * the highlighted item. Binding compares each row against it to show the active marker and bold
 * title, hides the divider on the last row and attaches a StatsItemClickListener.
 */
package app.lorlatec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterStatsGroupSpinnerBinding
import app.sport.view.SportViewHolder
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.root.data.enums.StatsPlayerGroupEnum
import com.taltanix.bw.root.data.enums.StatsTeamGroupEnum
import com.taltanix.bw.root.wrapper.FontWrapper
import com.taltanix.bw.ui.fragment.dialog.StatsPlayerDialogInitViewsListener
import com.taltanix.bw.ui.fragment.dialog.StatsStageExtendedInitViewsListener
import com.taltanix.bw.ui.fragment.dialog.StatsTeamDialogInitViewsListener
import java.io.Serializable
import androidx.core.view.isVisible
import androidx.core.view.isInvisible

class StatsGroupAdapter : SportViewHolder {
    // 0: player groups, 1: stages, 2: team groups
    private val mode: Int
    /**
     * Passed unchanged into every row's StatsItemClickListener, and may be null.
     */
    private val screenTag: String?
    private val activeItem: Serializable?
    private val items: List<*>?
    private val clickListener: Any?

    constructor(
        screenTag: String?,
        activeItem: StatsPlayerGroupEnum?,
        mClickListener: StatsPlayerDialogInitViewsListener
    ) {
        // Player-group mode always shows these six groups in this fixed order. A null activeItem
        // highlights no row, because no constant equals null.
        this.mode = 0
        this.screenTag = screenTag
        this.activeItem = activeItem
        this.clickListener = mClickListener
        this.items = listOf(
            StatsPlayerGroupEnum.ALL_STATS,
            StatsPlayerGroupEnum.ATTACKING,
            StatsPlayerGroupEnum.DEFENDING,
            StatsPlayerGroupEnum.GOALKEEPERS,
            StatsPlayerGroupEnum.DISCIPLINE,
            StatsPlayerGroupEnum.OTHER_STATS
        )
    }

    constructor(
        screenTag: String?,
        activeStage: Stage,
        items: ArrayList<Stage>,
        mClickListener: StatsStageExtendedInitViewsListener
    ) {
        // Stage mode keeps the caller's list as it was given. activeStage must not be null,
        // because onCreateViewHolder casts it to a non-null Stage.
        this.mode = 1
        this.screenTag = screenTag
        this.activeItem = activeStage
        this.items = items
        this.clickListener = mClickListener
    }

    constructor(
        screenTag: String?,
        activeItem: StatsTeamGroupEnum?,
        mClickListener: StatsTeamDialogInitViewsListener
    ) {
        // Team-group mode also uses a fixed six-entry list, and a null activeItem again leaves
        // every row plain.
        this.mode = 2
        this.screenTag = screenTag
        this.activeItem = activeItem
        this.clickListener = mClickListener
        this.items = listOf(
            StatsTeamGroupEnum.ALL_STATS,
            StatsTeamGroupEnum.TOP_STATS,
            StatsTeamGroupEnum.SHOTS,
            StatsTeamGroupEnum.PENALTIES,
            StatsTeamGroupEnum.DISCIPLINE,
            StatsTeamGroupEnum.OTHER_STATS
        )
    }

    /**
     * All three constructors set items, so the !! cannot fail here. The count is six in both enum
     * modes and the list size in stage mode.
     */
    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Mode 1 falls to the else branch. Every holder receives the same highlighted item,
        // captured at creation, and each cast matches the type that this mode's constructor
        // stored.
        return when (mode) {
            0 -> {
                val binding =
                    AdapterStatsGroupSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent)
                StatsPlayerViewHolder(binding, activeItem as StatsPlayerGroupEnum?)
            }
            2 -> {
                val binding =
                    AdapterStatsGroupSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent)
                TeamGroupViewHolder(binding, activeItem as StatsTeamGroupEnum?)
            }
            else -> {
                val binding =
                    AdapterStatsGroupSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent)
                StageViewHolder(binding, activeItem as Stage)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts rely on onCreateViewHolder having built the holder for the same mode. A
        // holder of another type would throw ClassCastException.
        when (mode) {
            0 -> {
                val viewHolder = holder as StatsPlayerViewHolder
                val obj = items!![position] as StatsPlayerGroupEnum
                // For example, with six groups, position 5 equals lastIndex, so only that row
                // loses its divider.
                val isLast = position == items.lastIndex
                val clickListener = clickListener as StatsPlayerDialogInitViewsListener
                viewHolder.binding.apply {
                    // isInvisible keeps the marker's space when it is hidden, so titles stay
                    // aligned. The marker shows only on the row equal to the holder's playerGroup.
                    active.isInvisible = !(obj == viewHolder.playerGroup)
                    FontWrapper.setFontCustomBold(title, obj == viewHolder.playerGroup)
                    // This when is an expression with no else branch, so it must name every
                    // constant. Adding a constant to the enum needs a matching string here before
                    // the code compiles.
                    title.text = when (obj) {
                        StatsPlayerGroupEnum.ALL_STATS -> title.context.getString(R.string.stats_group_all_stats)
                        StatsPlayerGroupEnum.ATTACKING -> title.context.getString(R.string.stats_group_attacking)
                        StatsPlayerGroupEnum.DEFENDING -> title.context.getString(R.string.stats_group_defending)
                        StatsPlayerGroupEnum.GOALKEEPERS -> title.context.getString(R.string.stats_group_goalkeepers)
                        StatsPlayerGroupEnum.DISCIPLINE -> title.context.getString(R.string.stats_group_discipline)
                        StatsPlayerGroupEnum.OTHER_STATS -> title.context.getString(R.string.stats_group_other_stats)
                    }

                    // In this mode only the title takes clicks. Player rows hand the number 0 to
                    // StatsItemClickListener, while team rows pass 3 and stage rows pass 2.
                    title.setOnClickListener(
                        StatsItemClickListener(
                            viewHolder,
                            screenTag,
                            obj, clickListener, 0
                        )
                    )
                    // Setting isVisible to false makes the divider GONE, so the last row drops the
                    // divider's space entirely.
                    dividerLayout.divider.isVisible = !isLast
                }
            }
            2 -> {
                val viewHolder = holder as TeamGroupViewHolder
                val obj = items!![position] as StatsTeamGroupEnum
                val isLast = position == items.lastIndex
                val clickListener = clickListener as StatsTeamDialogInitViewsListener
                viewHolder.binding.apply {
                    // For example, with TOP_STATS active only position 1 gets the marker and bold
                    // title, and with null no row does.
                    active.isInvisible = !(obj == viewHolder.group)
                    FontWrapper.setFontCustomBold(title, obj == viewHolder.group)
                    // This when must also cover every constant. DISCIPLINE, OTHER_STATS and
                    // ALL_STATS reuse the same strings as the player groups.
                    title.text = when (obj) {
                        StatsTeamGroupEnum.ALL_STATS -> title.context.getString(R.string.stats_group_all_stats)
                        StatsTeamGroupEnum.TOP_STATS -> title.context.getString(R.string.stats_group_top_stats)
                        StatsTeamGroupEnum.SHOTS -> title.context.getString(R.string.stats_group_shots)
                        StatsTeamGroupEnum.PENALTIES -> title.context.getString(R.string.stats_group_penalties)
                        StatsTeamGroupEnum.DISCIPLINE -> title.context.getString(R.string.stats_group_discipline)
                        StatsTeamGroupEnum.OTHER_STATS -> title.context.getString(R.string.stats_group_other_stats)
                    }

                    title.setOnClickListener(
                        StatsItemClickListener(
                            viewHolder,
                            screenTag,
                            obj, clickListener, 3
                        )
                    )
                    dividerLayout.divider.isVisible = !isLast
                }
            }
            else -> {
                val viewHolder = holder as StageViewHolder
                val obj = items!![position] as Stage
                val isLast = position == items.lastIndex
                val clickListener = clickListener as StatsStageExtendedInitViewsListener
                viewHolder.binding.apply {
                    // A stage row is active only when both stageId and season match, so the same
                    // stage from another season stays plain.
                    active.isInvisible = !((obj.stageId == viewHolder.activeStage.stageId &&
                            obj.season == viewHolder.activeStage.season))
                    dividerLayout.divider.isVisible = !isLast
                    FontWrapper.setFontCustomBold(title, (obj.stageId == viewHolder.activeStage.stageId &&
                            obj.season == viewHolder.activeStage.season))
                    title.text = obj.titleWithSeason
                    // Unlike the enum modes, the whole row root takes the click here, not just the
                    // title.
                    root.setOnClickListener(
                        StatsItemClickListener(
                            viewHolder,
                            screenTag,
                            obj, clickListener, 2
                        )
                    )
                }
            }
        }
    }

}
