/*
 * Binds a list of match predictions into rows that show either a vote panel with home, draw and
 * away buttons or a results panel with percentages and bars. onBindViewHolder picks the panel for
 * each row from the item's voted code and the adapter-wide showResults flag. It reads the sport
 * and team order from voteConfig and hands clicks to VoteClickListener objects that carry this
 * adapter, the item and a button index. The companion helpers map the 1X2 percentages onto the
 * viewer's team order and style the labels and bars, while hasDraw decides whether the draw column
 * is filled in.
 */
package app.prediction.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltanix.bw.ui.fragment.detail.match.VotePredictionInterface
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamOrder
import com.mivenix.predictions.R
import com.mivenix.predictions.data.models.Prediction
import com.mivenix.predictions.data.models.PredictionItem
import com.mivenix.predictions.databinding.AdapterItemPredictionBinding

import app.config.AppConfig
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import app.subscriptions.SubscriptionDao
import app.util2.AppUtils

import java.util.ArrayList
import java.util.Collections
import androidx.core.view.isVisible

/**
 * Every element of items must be a PredictionItem, because onBindViewHolder casts it.
 * voteConfig.database must be a Sport and voteConfig.dao a TeamOrder, since both are cast on every
 * bind and every click.
 */
class PredictionAdapter(
    var items: ArrayList<*>,
    val voteConfig: SubscriptionDao,
    val voteCallback: VotePredictionInterface
) : RecyclerView.Adapter<PredictionViewHolder>() {
    companion object {


        /**
         * Picks the team's share by order: FIRST_HOME reads _1per and FIRST_AWAY reads _2per.
         * getOpponentPercent below does the reverse, so the two together give both sides without
         * the draw. A null percentage throws through !!.
         */
        fun getTeamPercent(two: Prediction.OneXTwo, myOrder: TeamOrder): Int {
            return when (myOrder) {
                TeamOrder.FIRST_HOME -> two._1per!!

                TeamOrder.FIRST_AWAY -> two._2per!!

            }
        }

        fun getOpponentPercent(two: Prediction.OneXTwo, myOrder: TeamOrder): Int {
            return when (myOrder) {
                TeamOrder.FIRST_HOME -> two._2per!!

                TeamOrder.FIRST_AWAY -> two._1per!!

            }
        }

        fun getStringRes(res: Int): String {
            return AppConfig.context.getString(res)
        }

        /**
         * Compares the choice's percentage with the largest of the three, so tied choices lead
         * together: with 40/20/40 both "1" and "2" return true and only "x" is false. Any choice
         * other than "1", "2" or lowercase "x" returns false, and a null prediction, oneXTwo or
         * percentage throws.
         */
        fun isLeadingChoice(item: PredictionItem, choice: String): Boolean {
            val max =
                Collections.max(
                    listOf(
                        item.prediction!!.oneXTwo!!._1per!!,
                        item.prediction!!.oneXTwo!!.xper!!,
                        item.prediction!!.oneXTwo!!._2per!!
                    )
                )
            return when (choice) {
                "1" -> item.prediction!!.oneXTwo!!._1per!! >= max

                "2" -> item.prediction!!.oneXTwo!!._2per!! >= max

                "x" -> item.prediction!!.oneXTwo!!.xper!! >= max

                else -> false
            }
        }

        /**
         * Gold marks the highlighted label and charade the rest; the color is resolved against the
         * view's own context.
         */
        fun setTextHighlight(view: TextView, highlight: Boolean) {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (highlight) R.color.gold else R.color.charade
                )
            )
        }

        /**
         * Chooses one of three drawable sets by alignment, then one drawable by state. A
         * highlighted bar is gold after a vote and green otherwise, and an unhighlighted bar uses
         * the default shape in both cases.
         */
        fun setBarProgress(
            bar: ProgressBar,
            progress: Int,
            alignment: Alignment,
            highlight: Boolean,
            voted: Boolean,
        ) {


            val leftDef = R.drawable.predictions_lineup_rectangle_left
            val centerDef = R.drawable.predictions_lineup_rectangle_top
            val rightDef = R.drawable.predictions_lineup_rectangle_right

            val leftHighlight = R.drawable.predictions_lineup_rectangle_left_green
            val centerHighlight = R.drawable.predictions_lineup_rectangle_top_green
            val rightHighlight = R.drawable.predictions_lineup_rectangle_right_green

            val leftVoted = R.drawable.predictions_lineup_rectangle_left_gold
            val centerVoted = R.drawable.predictions_lineup_rectangle_top_gold
            val rightVoted = R.drawable.predictions_lineup_rectangle_right_gold

            if (voted) {
                when (alignment) {
                    Alignment.LEFT -> bar.progressDrawable =
                        AppCompatResources.getDrawable(bar.context, if (highlight) leftVoted else leftDef)

                    Alignment.CENTER -> bar.progressDrawable =
                        AppCompatResources.getDrawable(bar.context, if (highlight) centerVoted else centerDef)

                    Alignment.RIGHT -> bar.progressDrawable =
                        AppCompatResources.getDrawable(bar.context, if (highlight) rightVoted else rightDef)
                }
            } else {
                when (alignment) {
                    Alignment.LEFT -> bar.progressDrawable =
                        AppCompatResources.getDrawable(bar.context, if (highlight) leftHighlight else leftDef)

                    Alignment.CENTER -> bar.progressDrawable =
                        AppCompatResources.getDrawable(bar.context, if (highlight) centerHighlight else centerDef)

                    Alignment.RIGHT -> bar.progressDrawable =
                        AppCompatResources.getDrawable(bar.context, if (highlight) rightHighlight else rightDef)
                }
            }
            // The bar is always drawn full, so the percentage shows through its width from the
            // layout weight below, not through its progress value.
            bar.progress = 100

            // The bar's layout weight shrinks as the percentage grows
            val layoutParams = bar.layoutParams as LinearLayout.LayoutParams
            // For 60% the weight is 1.2 - 0.6 = 0.6, and for 20% it is 1.0. The cast requires the
            // bar's parent to be a LinearLayout.
            layoutParams.weight = 1.2f - progress.toFloat() / 100
        }
    }

    /**
     * Read on each bind: when true, a row shows results even if the user has not voted. Rows
     * already on screen change only after they are bound again.
     */
    var showResults = false
    /**
     * Read on each bind to decide whether the draw button and the draw result column are filled in
     * or hidden.
     */
    var hasDraw = false

    /**
     * view1 always gets the opposing team and view2 the team, matching the order of the buttons
     * and names set in onBindViewHolder.
     */
    fun setTeamIcons(view1: ImageView, view2: ImageView) {
        when (voteConfig.database as Sport) {
            // Tennis rows show a male or female placeholder chosen by the player's isMale flag;
            // other sports load the team image by id through AppUtils.
            Sport.TENNIS -> {
                view1.setImageDrawable(
                    AppCompatResources.getDrawable(
                        view1.context,
                        if (voteConfig.getOpposingTeam(voteConfig.dao as TeamOrder).isMale) R.drawable.svg_vote_user_male
                        else R.drawable.svg_vote_user_female
                    )
                )

                view2.setImageDrawable(
                    AppCompatResources.getDrawable(
                        view2.context,
                        if (voteConfig.getTeam(voteConfig.dao as TeamOrder).isMale) R.drawable.svg_vote_user_male
                        else R.drawable.svg_vote_user_female
                    )
                )
            }

            else -> {
                AppUtils.loadTeamImage(
                    view1,
                    voteConfig.database as Sport,
                    voteConfig.getOpposingTeam(voteConfig.dao as TeamOrder).id

                )
                AppUtils.loadTeamImage(
                    view2,
                    voteConfig.database as Sport,
                    voteConfig.getTeam(voteConfig.dao as TeamOrder).id

                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PredictionViewHolder, position: Int) {
        val binding = holder.binding
        val item = items[position] as PredictionItem

        // A null or empty voted code counts as not voted.
        val voted = item.prediction!!.voted != null && item.prediction!!.voted!!.length > 0
        // showResults forces the results panel even without a vote, so the vote panel appears only
        // when neither condition holds.
        val showVoted = voted || showResults

        // Both panels are set on every bind because holders are reused across rows.
        binding.predictionsPartVote.visibility = if (showVoted) View.GONE else View.VISIBLE
        binding.predictionsPartVoted.visibility = if (showVoted) View.VISIBLE else View.GONE

        val myOrder = voteConfig.dao as TeamOrder

        if (!showVoted) {
            binding.predictionsVoteTitle1.text = getStringRes(R.string.vote_title)
            binding.predictionsVoteTitle2.text = when (voteConfig.database as Sport) {
                Sport.TENNIS -> getStringRes(R.string.predictions_who_will_win)
                else -> getStringRes(R.string.predictions_who_will_win_match)
            }
            // Indexes 0, 1 and 2 mean the left, draw and right button, and VoteClickListener turns
            // them into "1", "x" or "2" according to the team order. The new listeners replace
            // those left over from the holder's earlier row.
            binding.vote1.setOnClickListener(VoteClickListener(this, item, 0))
            binding.voteX.setOnClickListener(VoteClickListener(this, item, 1))
            binding.vote2.setOnClickListener(VoteClickListener(this, item, 2))

            binding.vote1Team.text = voteConfig.getOpposingTeam(myOrder).name
            binding.voteXDraw.text = getStringRes(R.string.x)
            binding.vote2Team.text = voteConfig.getTeam(myOrder).name

            // INVISIBLE rather than GONE keeps the draw column's space, so the team buttons stay
            // in place whether or not the sport has a draw.
            binding.voteX.visibility = if (hasDraw) View.VISIBLE else View.INVISIBLE
            binding.voteXDraw.visibility = if (hasDraw) View.VISIBLE else View.INVISIBLE

            setTeamIcons(binding.vote1Icon, binding.vote2Icon)
        } else {
            // Only a real vote code gets predictions_your_prediction; the results-only case gets
            // predictions_title_first.
            binding.predictionsVotedTitle1.text = when (item.prediction!!.voted) {
                "1", "2", "x" -> getStringRes(R.string.predictions_your_prediction)
                else -> getStringRes(R.string.predictions_title_first)
            }
            // The vote code is compared with the side codes for the viewer's order. A code that
            // matches neither side nor "x", as when only showResults is set, leaves the title
            // empty.
            binding.predictionsVotedTitle2.text = when (item.prediction!!.voted) {
                PredictionChoices.sideCode("1", myOrder) -> AppConfig.context.getString(
                    R.string.predictions_vote_for_title,
                    voteConfig.getOpposingTeam(myOrder).name
                )

                "x" -> getStringRes(R.string.x)
                PredictionChoices.sideCode("2", myOrder) -> AppConfig.context.getString(
                    R.string.predictions_vote_for_title,
                    voteConfig.getTeam(myOrder).name
                )

                else -> ""
            }

            // In the left column, the text, highlight, bar and label size all come from the same
            // getTeamPercent value.
            binding.votedTeam1Percent.text =
                "${getTeamPercent(item.prediction!!.oneXTwo!!, myOrder)}%"
            setTextHighlight(
                binding.votedTeam1Percent,
                item.prediction!!.voted == PredictionChoices.sideCode("1", myOrder)
            )
            // After a vote, the bar matching the user's code is highlighted; in results-only mode
            // the leading choice or choices are highlighted instead.
            setBarProgress(
                binding.votedTeam1Progress,
                getTeamPercent(item.prediction!!.oneXTwo!!, myOrder),
                Alignment.LEFT,
                if (voted) item.prediction!!.voted == PredictionChoices.sideCode("1", myOrder) else isLeadingChoice(
                    item,
                    PredictionChoices.sideCode("1", myOrder)
                ),
                voted
            )
            PredictionChoices.sizeLabel(binding.votedTeam1Percent, getTeamPercent(item.prediction!!.oneXTwo!!, myOrder))

            // When hasDraw is false, the draw label stays INVISIBLE while its percentage and bar
            // go GONE.
            if (hasDraw) {
                binding.votedDrawPercent.text = "${item.prediction!!.oneXTwo!!.xper}%"
                setTextHighlight(binding.votedDrawPercent, item.prediction!!.voted == "x")
                setBarProgress(
                    binding.votedDrawProgress,
                    item.prediction!!.oneXTwo!!.xper!!,
                    Alignment.CENTER,
                    if (voted) item.prediction!!.voted == "x" else isLeadingChoice(
                        item,
                        "x"
                    ),
                    voted
                )
                PredictionChoices.sizeLabel(binding.votedDrawPercent, item.prediction!!.oneXTwo!!.xper!!)
            } else {
                binding.votedDraw.visibility = View.INVISIBLE
                binding.votedDrawPercent.isVisible = false
                binding.votedDrawProgress.isVisible = false
            }

            // The right column mirrors the left, using getOpponentPercent and the "2" side code.
            binding.votedTeam2Percent.text =
                "${getOpponentPercent(item.prediction!!.oneXTwo!!, myOrder)}%"
            setTextHighlight(
                binding.votedTeam2Percent,
                item.prediction!!.voted == PredictionChoices.sideCode("2", myOrder)
            )
            setBarProgress(
                binding.votedTeam2Progress,
                getOpponentPercent(item.prediction!!.oneXTwo!!, myOrder),
                Alignment.RIGHT,
                if (voted) item.prediction!!.voted == PredictionChoices.sideCode("2", myOrder) else isLeadingChoice(
                    item,
                    PredictionChoices.sideCode("2", myOrder)
                ),
                voted
            )
            PredictionChoices.sizeLabel(
                binding.votedTeam2Percent,
                getOpponentPercent(
                    item.prediction!!.oneXTwo!!,
                    myOrder
                )
            )

            // Uses the same icon order as the vote panel: opposing team on the left, team on the
            // right.
            setTeamIcons(binding.voted1Icon, binding.voted2Icon)
        }
    }


    /**
     * attachToRoot is false because the RecyclerView attaches the row itself, while parent is
     * still passed so the row's layout params are created for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionViewHolder {
        val binding =
            AdapterItemPredictionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PredictionViewHolder(binding)
    }

}
