/*
 * Feeds a RecyclerView with a standings list made of mixed rows: titles, column headers, team
 * rows, legend entries and dividers. Each AdapterItem carries a ViewType. getItemViewType returns
 * that type's integer, and onCreateViewHolder turns it back into the enum, inflates the matching
 * layout, resolves its required children and wraps them in a binding and holder. onBindViewHolder
 * then passes the item to that holder's setBinding, adding the shared Config for header and team
 * rows. Header and team rows both ask the SportInterface for the sport and apply largely parallel
 * per-sport rules to show, hide or relabel stat columns. Call setConfig before setItems, because
 * stageName is read from Config only when a holder is created.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import app.ui2.ViewHelpers as CheckedTextColors
import com.taltanix.bw.data.models.standings.child.TableTeam
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.wrapper.FontWrapper
import com.mivenix.favourites.data.enums.Sport
import app.ui.binding2.ButtonRowBinding
import app.ui.binding2.HeaderBinding
import app.ui.binding2.TextWithDividerBinding
import app.ui.binding2.TitleTextBinding
import app.ui.binding2.WrapperBinding
import app.net.DispatchHolder
import app.matches.adapter.BareViewHolder
import androidx.viewbinding.ViewBindings
import fonts.FontStyler
import app.ui.IncidentViews as FormResultViews
import formrow.StandingsFormRowBinding
import app.match.view.MatchViewHolder2
import app.core.MatchNavigator as TeamNavigator
import tablerow.StandingsTableRowBinding
import textcolor.TextColors
import trends.ChildTrendsBinding

/**
 * Acts as the adapter for the standings list. It keeps the SportInterface so that header and team
 * holders can read the current sport each time they bind.
 */
class SharedStandingsAdapter(private val sportInterface: SportInterface) :
    SportViewHolder() {

    /**
     * Holds the shared display options, which stay null until setConfig is called. Header and team
     * rows both treat a null Config as a non-form table without an NRR column.
     */
    private var config: Config? = null

    /**
     * Holds the rows in display order, and setItems replaces the whole list. Positions in
     * onBindViewHolder and the team row's divider look-ahead index into this list.
     */
    private var items: List<AdapterItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Returns the enum's integer, for example 10 for a team row. onCreateViewHolder maps it
        // back through fromInteger.
        return items[position].adapterViewType.value
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each cast relies on onCreateViewHolder having built the matching holder class for this
        // view type. Divider and VIEW_TYPE_NULL rows fall to the else branch and need no binding.
        when (item.adapterViewType) {
            ViewType.VIEW_TYPE_TITLE -> {
                (viewHolder as TitleViewHolder).setBinding(item)
            }

            ViewType.VIEW_TYPE_HEADER -> {
                (viewHolder as HeaderViewHolder).setBinding(item, config)
            }

            ViewType.VIEW_TYPE_LEGEND -> {
                (viewHolder as LegendViewHolder).setBinding(item)
            }

            // Team rows also receive the position and the whole list so the holder can check
            // whether the next row is a divider.
            ViewType.VIEW_TYPE_TEAM -> {
                (viewHolder as TeamViewHolder).setBinding(item, config, position, items.size, items)
            }

            else -> Unit
        }
    }

    /**
     * Inflates the layout for the view type and resolves each required child by id. If a child is
     * missing, it throws NullPointerException naming the missing resource. An integer that
     * fromInteger cannot match becomes VIEW_TYPE_NULL and gets the bare holder in the last branch.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.fromInteger(viewType)) {
            ViewType.VIEW_TYPE_TITLE -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(2131558547, viewGroup, false)
                val tvTitle = ViewBindings.findChildViewById(view, 2131363629) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363629)
                    )
                // The title layout's root must be a LinearLayout, or this cast throws
                // ClassCastException.
                TitleViewHolder(TitleTextBinding(view as LinearLayout, tvTitle))
            }

            ViewType.VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(2131558541, viewGroup, false)
                val headerView = ViewBindings.findChildViewById<View>(view, 2131362173)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362173)
                    )
                // stageName is captured from whatever config exists at creation time. A later
                // setConfig changes isForm and hasNrr for this holder on its next bind, but never
                // changes its stageName.
                HeaderViewHolder(
                    ButtonRowBinding(view as LinearLayout, ChildTrendsBinding.bind(headerView)),
                    config?.stageName,
                    sportInterface
                )
            }

            ViewType.VIEW_TYPE_LEGEND -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(2131558543, viewGroup, false)
                val tvLegend = ViewBindings.findChildViewById(view, 2131363598) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363598)
                    )
                // A legend row needs both the text and the bar child before its holder is built.
                val legendBar = ViewBindings.findChildViewById<View>(view, 2131363716)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363716)
                    )
                LegendViewHolder(TextWithDividerBinding(view as LinearLayout, tvLegend, legendBar))
            }

            ViewType.VIEW_TYPE_TEAM -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(2131558544, viewGroup, false)
                val formView = ViewBindings.findChildViewById<View>(view, 2131362195)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362195)
                    )
                // The included form row is bound by hand; every child must be present
                val formLayout = formView as LinearLayout
                val color1 = ViewBindings.findChildViewById<View>(formView, 2131362143)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + formView.resources.getResourceName(2131362143)
                    )
                // These two children are only checked for presence; the form row binding does not
                // keep them.
                if (ViewBindings.findChildViewById<View>(formView, 2131362144) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + formView.resources.getResourceName(2131362144)
                    )
                }
                if (ViewBindings.findChildViewById<View>(formView, 2131362145) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + formView.resources.getResourceName(2131362145)
                    )
                }
                val colorLayout = ViewBindings.findChildViewById(formView, 2131362146) as LinearLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + formView.resources.getResourceName(2131362146)
                    )
                val form1 = ViewBindings.findChildViewById(formView, 2131362414) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + formView.resources.getResourceName(2131362414)
                    )
                val form2 = ViewBindings.findChildViewById(formView, 2131362415) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + formView.resources.getResourceName(2131362415)
                    )
                val form3 = ViewBindings.findChildViewById(formView, 2131362416) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + formView.resources.getResourceName(2131362416)
                    )
                val form4 = ViewBindings.findChildViewById(formView, 2131362417) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + formView.resources.getResourceName(2131362417)
                    )
                val form5 = ViewBindings.findChildViewById(formView, 2131362418) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + formView.resources.getResourceName(2131362418)
                    )
                val tvName = ViewBindings.findChildViewById(formView, 2131363601) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + formView.resources.getResourceName(2131363601)
                    )
                val tvNumber = ViewBindings.findChildViewById(formView, 2131363603) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + formView.resources.getResourceName(2131363603)
                    )
                // Assembles the form row binding from the children found by hand. The table row
                // below is bound through its generated bind call instead.
                val formRow = StandingsFormRowBinding(
                    formLayout, color1, colorLayout, form1, form2, form3, form4, form5, tvName, tvNumber
                )
                val tableView = ViewBindings.findChildViewById<View>(view, 2131362197)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362197)
                    )
                val tableRow = StandingsTableRowBinding.bind(tableView)
                // Both the form row and the table row live in one team layout, and setBinding
                // shows only one of them per bind.
                TeamViewHolder(
                    HeaderBinding(view as LinearLayout, formRow, tableRow),
                    config?.stageName,
                    sportInterface
                )
            }

            // Divider rows carry no data, so their holder only wraps the inflated root.
            ViewType.VIEW_TYPE_DIVIDER -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(2131558540, viewGroup, false)
                    ?: throw NullPointerException("rootView")
                DividerViewHolder(WrapperBinding(view))
            }

            else -> {
                // Fallback for VIEW_TYPE_NULL and any unknown integer, so the adapter still
                // returns a holder instead of failing.
                BareViewHolder(DispatchHolder.inflate(LayoutInflater.from(viewGroup.context), viewGroup))
            }
        }
    }

    /**
     * Stores the options read on every later bind of header and team rows. Call it before setItems
     * so that holders created by the following refresh capture the current stageName.
     */
    fun setConfig(config: Config?) {
        this.config = config
    }

    /**
     * Stores the given list reference without copying it. notifyDataSetChanged then rebinds every
     * visible row against the new list.
     */
    fun setItems(data: List<AdapterItem>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * Row model that extends TableTeam, so it carries team stats as well as the view type that
     * picks its layout. It also holds an optional title used by title and header rows. The
     * no-argument form starts as VIEW_TYPE_NULL.
     */
    class AdapterItem() : TableTeam() {
        var adapterViewType: ViewType = ViewType.VIEW_TYPE_NULL
        var adapterTitle: String? = null

        /**
         * Used for rows that need only a type, such as dividers; the title stays null.
         */
        constructor(adapterViewType: ViewType) : this() {
            this.adapterViewType = adapterViewType
        }

        /**
         * Used for title and header rows, whose holders show adapterTitle.
         */
        constructor(adapterViewType: ViewType, adapterTitle: String?) : this() {
            this.adapterViewType = adapterViewType
            this.adapterTitle = adapterTitle
        }
    }

    class TitleViewHolder(private val binding: TitleTextBinding) :
        MatchViewHolder2(binding.root) {
        fun setBinding(item: AdapterItem) {
            // A null title shows an empty text view.
            binding.tvTitle.text = item.adapterTitle
        }
    }

    /**
     * Options for the whole list. isForm switches team rows to the compact form layout and hides
     * the header's stat columns. hasNrr makes cricket show the NRR column in place of draws.
     * stageName is handed to holders at creation and passed to showDraw.
     */
    class Config(val isForm: Boolean, val hasNrr: Boolean, val stageName: String?)

    /**
     * A divider placed directly after a team row changes that row's background drawable.
     */
    class DividerViewHolder(binding: WrapperBinding) :
        MatchViewHolder2(binding.root) {
    }

    /**
     * Binds the column heading row; stageName and sportInterface come from the adapter when the
     * holder is created.
     */
    class HeaderViewHolder(
        private val binding: ButtonRowBinding,
        private val stageName: String?,
        private val sportInterface: SportInterface
    ) : MatchViewHolder2(binding.root) {

        /**
         * Sets the header title, then decides which columns show. Form mode hides every stat
         * column; otherwise the sport decides. Each branch changes only the columns it names, so
         * other columns keep whatever visibility the layout or an earlier bind left them with.
         */
        fun setBinding(item: AdapterItem, config: Config?) {
            binding.header.tvTitle.text = item.adapterTitle

            // A null config counts as non-form, so the per-sport column rules apply.
            if (config != null && config.isForm) {
                binding.header.tvPlayed.visibility = View.GONE
                binding.header.tvWins.visibility = View.GONE
                binding.header.tvDraws.visibility = View.GONE
                binding.header.tvLoss.visibility = View.GONE
                binding.header.tvGoalDifference.visibility = View.GONE
                binding.header.tvPoints.visibility = View.GONE
                binding.header.tvPercentage.visibility = View.GONE
            } else {
                when (sportInterface.getSport()) {
                    Sport.SOCCER -> {
                        binding.header.tvPlayed.visibility = View.VISIBLE
                        binding.header.tvWins.visibility = View.VISIBLE
                        binding.header.tvDraws.visibility = View.VISIBLE
                        binding.header.tvLoss.visibility = View.VISIBLE
                        binding.header.tvGoalDifference.visibility = View.VISIBLE
                        binding.header.tvPoints.visibility = View.VISIBLE
                    }

                    // Ice hockey hides only the draws and percentage headings and leaves the rest
                    // as they are.
                    Sport.ICE_HOCKEY -> {
                        binding.header.tvDraws.visibility = View.GONE
                        binding.header.tvPercentage.visibility = View.GONE
                    }

                    Sport.CRICKET -> {
                        binding.header.tvGoalDifference.visibility = View.GONE
                        // When hasNrr is true, the draws heading is hidden and NRR is shown. A
                        // null config counts as false, which shows draws and hides NRR.
                        binding.header.tvDraws.isVisible = !(config?.hasNrr ?: false)
                        binding.header.tvNrr.isVisible = config?.hasNrr == true
                    }

                    // Basketball replaces points and goal difference with the percentage heading.
                    Sport.BASKETBALL -> {
                        binding.header.tvDraws.visibility = View.GONE
                        binding.header.tvGoalDifference.visibility = View.GONE
                        binding.header.tvPercentage.visibility = View.VISIBLE
                        binding.header.tvPoints.visibility = View.GONE
                    }

                    // Baseball is like basketball but also hides the played heading.
                    Sport.BASEBALL -> {
                        binding.header.tvDraws.visibility = View.GONE
                        binding.header.tvGoalDifference.visibility = View.GONE
                        binding.header.tvPercentage.visibility = View.VISIBLE
                        binding.header.tvPlayed.visibility = View.GONE
                        binding.header.tvPoints.visibility = View.GONE
                    }

                    Sport.AMERICAN_FOOTBALL -> {
                        // Relabels the draws and loss headings from string resources. The loss
                        // heading's visibility follows showDraw(stageName), matching the values
                        // TeamViewHolder writes into those two columns for this sport.
                        binding.header.tvDraws.setText(2131952239)
                        binding.header.tvLoss.text = binding.header.tvDraws.context.getString(2131952973)
                        binding.header.tvLoss.isVisible = showDraw(stageName)
                        binding.header.tvGoalDifference.visibility = View.GONE
                        binding.header.tvPlayed.visibility = View.GONE
                        binding.header.tvPoints.visibility = View.GONE
                        binding.header.tvPercentage.visibility = View.VISIBLE
                        binding.header.tvPf.visibility = View.VISIBLE
                        binding.header.tvPa.visibility = View.VISIBLE
                    }

                    else -> {
                        // Sports without their own case here only hide the percentage heading.
                        binding.header.tvPercentage.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Binds one team row. It keeps the stageName captured at creation for the American football
     * draw check.
     */
    class TeamViewHolder(
        private val binding: HeaderBinding,
        private val stageName: String?,
        private val sportInterface: SportInterface
    ) : MatchViewHolder2(binding.root) {

        /**
         * Fills a team row in either the form layout or the full table layout, making exactly one
         * of the two backgrounds visible. Font, colour and visibility are set on every call
         * because recycled rows may still hold a previous team's state.
         */
        fun setBinding(item: AdapterItem, config: Config?, position: Int, size: Int, items: List<AdapterItem>) {
            // isTextBold is an integer flag; any nonzero value makes the row bold and selects the
            // alternate text colour and background tint.
            val isBold = item.isTextBold != 0
            val tvTextColor = if (isBold) 2131100655 else 2131100671
            // Example: for rows [HEADER, TEAM, TEAM, DIVIDER], position 2 of size 4 sees DIVIDER
            // and gets true, while position 1 sees TEAM and gets false. On the last row, position
            // + 1 equals size, and the check stops before reading past the end.
            val hasDivider =
                position + 1 < size && items[position + 1].adapterViewType == ViewType.VIEW_TYPE_DIVIDER
            // Replaces the listener from any earlier bind, so a recycled row opens the team it now
            // shows.
            binding.root.setOnClickListener { view -> onRowClick(this, item, view) }
            if (config != null && config.isForm) {
                binding.tableRow.background.visibility = View.GONE
                binding.formRow.background.visibility = View.VISIBLE
                // The background drawable depends on whether a divider follows; the table branch
                // picks from the same pair.
                binding.formRow.background.setBackgroundResource(if (hasDivider) 2131230873 else 2131230874)
                val formBackground: View = binding.formRow.background
                formBackground.backgroundTintList =
                    ContextCompat.getColorStateList(formBackground.context, if (isBold) 2131099680 else 2131099694)

                // The phase colour strip shows only when stagePhaseColor1 is set. Without it,
                // color1 still receives the fixed fallback colour behind the hidden strip.
                binding.formRow.colorLayout.visibility =
                    if (item.stagePhaseColor1 != null) View.VISIBLE else View.GONE
                binding.formRow.color1.setBackgroundColor(item.stagePhaseColor1 ?: 16777215)

                // ranking is turned into text with toString, so its type's own formatting decides
                // what appears.
                binding.formRow.tvNumber.text = item.ranking.toString()
                binding.formRow.tvName.text = item.teamName

                // Weight and colour are applied to only the two text columns that the form layout
                // has.
                val wrapper = FontWrapper
                FontStyler.applyFont(binding.formRow.tvNumber, "tvNumber", isBold, wrapper, binding.formRow.tvNumber)
                FontStyler.applyFont(binding.formRow.tvName, "tvName", isBold, wrapper, binding.formRow.tvName)
                CheckedTextColors.setTextColorChecked(
                    binding.formRow.tvNumber, "tvNumber", binding.formRow.tvNumber, "<this>", tvTextColor
                )
                CheckedTextColors.setTextColorChecked(
                    binding.formRow.tvName, "tvName", binding.formRow.tvName, "<this>", tvTextColor
                )
                // A form slot is visible only when the list reaches that index and the entry there
                // is non-null. For example, a form list of size 3 can show slots 1 to 3, while
                // slots 4 and 5 are hidden.
                binding.formRow.form1.isVisible = item.form != null && item.form!!.size > 0 && item.form?.get(0) != null
                binding.formRow.form2.isVisible = item.form != null && item.form!!.size > 1 && item.form?.get(1) != null
                binding.formRow.form3.isVisible = item.form != null && item.form!!.size > 2 && item.form?.get(2) != null
                binding.formRow.form4.isVisible = item.form != null && item.form!!.size > 3 && item.form?.get(3) != null
                binding.formRow.form5.isVisible = item.form != null && item.form!!.size > 4 && item.form?.get(4) != null
                // The same size check guards every lookup, so a short or null form passes null
                // instead of reading past the end.
                FormResultViews.setFormResult(
                    binding.formRow.form1,
                    if (item.form != null && item.form!!.size > 0) item.form?.get(0) else null
                )
                FormResultViews.setFormResult(
                    binding.formRow.form2,
                    if (item.form != null && item.form!!.size > 1) item.form?.get(1) else null
                )
                FormResultViews.setFormResult(
                    binding.formRow.form3,
                    if (item.form != null && item.form!!.size > 2) item.form?.get(2) else null
                )
                FormResultViews.setFormResult(
                    binding.formRow.form4,
                    if (item.form != null && item.form!!.size > 3) item.form?.get(3) else null
                )
                FormResultViews.setFormResult(
                    binding.formRow.form5,
                    if (item.form != null && item.form!!.size > 4) item.form?.get(4) else null
                )
            } else {
                // Table branch, taken when config is null or isForm is false.
                binding.tableRow.background.visibility = View.VISIBLE
                binding.formRow.background.visibility = View.GONE
                binding.tableRow.background.setBackgroundResource(if (hasDivider) 2131230873 else 2131230874)
                val tableBackground: View = binding.tableRow.background
                tableBackground.backgroundTintList =
                    ContextCompat.getColorStateList(tableBackground.context, if (isBold) 2131099680 else 2131099694)

                binding.tableRow.colorLayout.visibility =
                    if (item.stagePhaseColor1 != null) View.VISIBLE else View.GONE
                binding.tableRow.color1.setBackgroundColor(item.stagePhaseColor1 ?: 16777215)

                binding.tableRow.tvNumber.text = item.ranking.toString()
                binding.tableRow.tvName.text = item.teamName

                // Every stat column gets its text before the sport switch, which then only decides
                // which columns are visible.
                binding.tableRow.tvPlayed.text = item.played
                binding.tableRow.tvWins.text = item.wins
                binding.tableRow.tvDraws.text = item.draws
                binding.tableRow.tvLoss.text = item.loss
                binding.tableRow.tvGoalDifference.text = item.goalDifference
                binding.tableRow.tvNrr.text = item.nrr
                binding.tableRow.tvPoints.text = item.points
                binding.tableRow.tvPercentage.text = item.percentage
                binding.tableRow.tvPf.text = item.goalFor
                binding.tableRow.tvPa.text = item.goalAgainst

                val wrapper = FontWrapper
                // Each visible or hidden column gets the bold or regular font, so a recycled bold
                // row does not leak into a normal one.
                FontStyler.applyFont(binding.tableRow.tvNumber, "tvNumber", isBold, wrapper, binding.tableRow.tvNumber)
                FontStyler.applyFont(binding.tableRow.tvName, "tvName", isBold, wrapper, binding.tableRow.tvName)
                FontStyler.applyFont(binding.tableRow.tvPlayed, "tvPlayed", isBold, wrapper, binding.tableRow.tvPlayed)
                FontStyler.applyFont(binding.tableRow.tvWins, "tvWins", isBold, wrapper, binding.tableRow.tvWins)
                FontStyler.applyFont(binding.tableRow.tvDraws, "tvDraws", isBold, wrapper, binding.tableRow.tvDraws)
                FontStyler.applyFont(binding.tableRow.tvLoss, "tvLoss", isBold, wrapper, binding.tableRow.tvLoss)
                FontStyler.applyFont(
                    binding.tableRow.tvGoalDifference, "tvGoalDifference", isBold, wrapper,
                    binding.tableRow.tvGoalDifference
                )
                FontStyler.applyFont(binding.tableRow.tvPoints, "tvPoints", isBold, wrapper, binding.tableRow.tvPoints)
                FontStyler.applyFont(
                    binding.tableRow.tvPercentage, "tvPercentage", isBold, wrapper, binding.tableRow.tvPercentage
                )
                FontStyler.applyFont(binding.tableRow.tvPf, "tvPf", isBold, wrapper, binding.tableRow.tvPf)
                FontStyler.applyFont(binding.tableRow.tvPa, "tvPa", isBold, wrapper, binding.tableRow.tvPa)

                // The colour resource chosen by isBold is applied to every column, whether it is
                // visible or not.
                TextColors.setTextColorRes(binding.tableRow.tvNumber, tvTextColor)
                TextColors.setTextColorRes(binding.tableRow.tvName, tvTextColor)
                TextColors.setTextColorRes(binding.tableRow.tvPlayed, tvTextColor)
                TextColors.setTextColorRes(binding.tableRow.tvWins, tvTextColor)
                TextColors.setTextColorRes(binding.tableRow.tvDraws, tvTextColor)
                TextColors.setTextColorRes(binding.tableRow.tvLoss, tvTextColor)
                TextColors.setTextColorRes(binding.tableRow.tvGoalDifference, tvTextColor)
                TextColors.setTextColorRes(binding.tableRow.tvPoints, tvTextColor)
                TextColors.setTextColorRes(binding.tableRow.tvPercentage, tvTextColor)
                TextColors.setTextColorRes(binding.tableRow.tvPf, tvTextColor)
                TextColors.setTextColorRes(binding.tableRow.tvPa, tvTextColor)

                // Unlike the header, this switch has no soccer case, so soccer and any other
                // unlisted sport take the else branch and hide only the percentage column.
                when (sportInterface.getSport()) {

                    // Same columns as the header's ice hockey case, so values stay under their
                    // headings.
                    Sport.ICE_HOCKEY -> {
                        binding.tableRow.tvDraws.visibility = View.GONE
                        binding.tableRow.tvPercentage.visibility = View.GONE
                    }

                    Sport.CRICKET -> {
                        binding.tableRow.tvGoalDifference.visibility = View.GONE
                        // Same hasNrr rule as the header: true shows NRR in place of draws, and a
                        // null config shows draws.
                        binding.tableRow.tvDraws.isVisible = !(config?.hasNrr ?: false)
                        binding.tableRow.tvNrr.isVisible = config?.hasNrr == true
                    }

                    // Basketball shows percentage in place of points and goal difference.
                    Sport.BASKETBALL -> {
                        binding.tableRow.tvDraws.visibility = View.GONE
                        binding.tableRow.tvGoalDifference.visibility = View.GONE
                        binding.tableRow.tvPercentage.visibility = View.VISIBLE
                        binding.tableRow.tvPoints.visibility = View.GONE
                    }

                    // Baseball matches basketball and also hides the played column.
                    Sport.BASEBALL -> {
                        binding.tableRow.tvDraws.visibility = View.GONE
                        binding.tableRow.tvGoalDifference.visibility = View.GONE
                        binding.tableRow.tvPercentage.visibility = View.VISIBLE
                        binding.tableRow.tvPlayed.visibility = View.GONE
                        binding.tableRow.tvPoints.visibility = View.GONE
                    }

                    Sport.AMERICAN_FOOTBALL -> {
                        // Writes losses into the draws column and draws into the loss column,
                        // under the headings the header relabels for this sport. The loss column's
                        // visibility follows showDraw(stageName).
                        binding.tableRow.tvDraws.setText(item.loss)
                        binding.tableRow.tvLoss.setText(item.draws)
                        binding.tableRow.tvLoss.isVisible = showDraw(stageName)
                        binding.tableRow.tvGoalDifference.visibility = View.GONE
                        binding.tableRow.tvPlayed.visibility = View.GONE
                        binding.tableRow.tvPoints.visibility = View.GONE
                        binding.tableRow.tvPercentage.visibility = View.VISIBLE
                        binding.tableRow.tvPf.visibility = View.VISIBLE
                        binding.tableRow.tvPa.visibility = View.VISIBLE
                    }

                    else -> {
                        // Hides only the percentage column for unlisted sports; all other columns
                        // keep their current visibility.
                        binding.tableRow.tvPercentage.visibility = View.GONE
                    }

                }
            }
        }

        /**
         * Static click handler that the row listener calls with the holder and the item bound at
         * that time.
         */
        companion object {
            @JvmStatic
            fun onRowClick(holder: TeamViewHolder, item: AdapterItem, view: View) = with(holder) {
                // with(holder) gives access to the holder's private sportInterface. The call
                // passes the sport id, the item's teamId and teamName, and null as the last
                // argument.
                TeamNavigator.showTeamDetail(sportInterface.getSport().id, item.teamId, item.teamName, null)
            }
        }
    }

    /**
     * Binds a legend entry, made of a text and a colour bar.
     */
    class LegendViewHolder(private val binding: TextWithDividerBinding) :
        MatchViewHolder2(binding.root) {
        /**
         * Fills the legend text, and when the item has a legendColor, builds a plain rectangle in
         * that colour for the bar background. Without a colour, the bar keeps whatever background
         * it already has.
         */
        fun setBinding(item: AdapterItem) {
            val legendBar = binding.legendBar
            val color = item.legendColor
            if (color != null && legendBar != null) {
                val shape = GradientDrawable().apply {
                    setShape(GradientDrawable.RECTANGLE)
                    // All eight radii are zero, so the rectangle has square corners.
                    cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                    setColor(color)
                }
                legendBar.background = shape
            }

            // Legend text is set whether or not a colour was present.
            binding.tvLegend.text = item.legendText
        }
    }

    /**
     * These integers are what RecyclerView sees as view types. They must stay distinct because
     * fromInteger returns the first entry whose value matches.
     */
    enum class ViewType(var value: Int) {
        VIEW_TYPE_NULL(0),
        VIEW_TYPE_TITLE(1),
        VIEW_TYPE_HEADER(2),
        VIEW_TYPE_TEAM(10),
        VIEW_TYPE_LEGEND(11),
        VIEW_TYPE_DIVIDER(99);

        companion object {
            /**
             * Scans the entries in order; an unknown value such as 5 returns VIEW_TYPE_NULL, which
             * onCreateViewHolder maps to the bare holder.
             */
            fun fromInteger(value: Int): ViewType {
                for (type in entries) {
                    if (type.value == value) {
                        return type
                    }
                }
                return VIEW_TYPE_NULL
            }
        }
    }
}
