/*
 * Renders a list of odds row groups, each as a title, a nested vertical list of rows built by
 * OddsContentChildRecyclerAdapter, an optional two-part bet-return explanation and an optional
 * see-all link. Callers supply the groups through setItems. The two-argument form can also switch
 * the bet-return block on or off, and both forms trigger a full rebind. Value taps in a nested
 * list are forwarded to the OnClickInterface given at construction, while see-all taps are posted
 * as a BusOnSeeAllOdds event on the default EventBus. The order of the two bet-return texts
 * follows TeamOrderHelper.isHomeFirst for the sport from sportInterface.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.odds

import app.sport.view.SportViewHolder
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.R
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.data.models.BaseTeam
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllOdds
import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding
import com.mivenix.odds.data.models.ApiOddsRowGroup
import com.mivenix.odds.data.models.ApiOddsValue
import databinding.OddsContentParentBinding
import org.greenrobot.eventbus.EventBus
import app.core.TeamOrderHelper
import androidx.viewbinding.ViewBindings

class OddsContentParentRecyclerAdapter(
    private val onClickInterface: OnClickInterface,
    private val homeTeam: BaseTeam?,
    private val awayTeam: BaseTeam?,
    private val showAllOddsLink: Boolean,
    private val sportInterface: SportInterface
) :
    SportViewHolder() {

    /**
     * Replaced as a whole by setItems, which stores the caller's list itself rather than a copy.
     */
    private var items = arrayListOf<ApiOddsRowGroup>()
    /**
     * One pool is handed to every nested rows list, so row views scrolled out of one group's list
     * can be reused by another group's list instead of being inflated again.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Starts false and changes only through the two-argument setItems with a non-null flag; while
     * it is false, every group hides its bet-return block.
     */
    private var showBetReturn = false


    /**
     * Wraps the binding assembled by onCreateViewHolder; onBindViewHolder casts every holder it
     * receives to this type.
     */
    class ViewHolder(var binding: OddsContentParentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val itemBinding = (holder as ViewHolder).binding

        /*
       * Odds title
       */
        itemBinding.titleTextView.text = item.rowGroupTitle

        /*
        * Odds row/value RecyclerView
         */
        val childAdapter = OddsContentChildRecyclerAdapter(
            items = item.rows!!,
            onClickInterface = object : OnClickInterface, OddsContentChildRecyclerAdapter.OnClickInterface {
                // Forwards the nested list's value tap unchanged, passing the child adapter's
                // position on as this interface's headIndex.
                override fun onClick(value: ApiOddsValue, position: Int) {
                    onClickInterface.onClick(value, position)
                }
            },
            sportInterface = sportInterface
        )

        val recyclerViewPool = recycledViewPool
        // A fresh vertical, non-reversed layout manager is built on every bind and replaces
        // whatever the recycled holder's nested list had before.
        val layoutManager = LinearLayoutManager(itemBinding.recyclerView.context, RecyclerView.VERTICAL,false)
        itemBinding.recyclerView.apply {
            // Keeps up to 20 off-screen row views attached to this nested list before they fall
            // through to the shared pool.
            setItemViewCacheSize(20)
            setLayoutManager(layoutManager)
            setRecycledViewPool(recyclerViewPool)
            // Each bind installs a new child adapter for this group's rows, replacing the one left
            // from whichever group the holder showed before.
            adapter = childAdapter
        }


        // The block shows only when the flag is on, rows exist, and the first row has values and a
        // betReturn on both its home and away value. Only row 0 feeds both texts, and every other
        // case falls to the else branch that hides the block.
        if (showBetReturn && item.rows != null && item.rows!!.isNotEmpty() && item.rows!![0].values != null && item.rows!![0].values!!.isNotEmpty() && item.rows!![0].homeValue?.betReturn != null && item.rows!![0].awayValue?.betReturn != null) {
            val context = itemBinding.root.context

            /*
              * divider
            */
            itemBinding.betReturnDividerLayout.divider.visibility = View.VISIBLE

            /*
             * betReturn
            */
            itemBinding.betReturn.visibility = View.VISIBLE
            /*
             * home bet return
            */
            var row_ = item.rows!![0]
            // When the sport puts home first, the first text uses the home value and the home team
            // name, otherwise the away ones. The second text takes the opposite side, so together
            // the two texts cover both sides in display order.
            val order =
                if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) row_.homeValue else row_.awayValue
            val homeReturn = order?.betReturn
            val sb = SpannableStringBuilder().append(context.getString(R.string.return_if_you_bet_msg))
            // start marks where the bold price begins. For example, with symbol "$" and betPrice
            // 10, the appended " $10 " is exactly the span from start to the current length.
            var start = sb.length
            sb.append(" " + homeReturn?.currencySymbol + homeReturn?.betPrice + " ")
            // SPAN_INCLUSIVE_EXCLUSIVE leaves text appended at the span's end outside the bold,
            // which is why the team sentence that follows stays in regular weight.
            sb.setSpan(
                StyleSpan(Typeface.BOLD), start,
                sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            var widthMatch = if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) {
                homeTeam?.name
            } else {
                awayTeam?.name
            }
            // The chosen team's name is formatted into return_if_and_wins, and a trailing space
            // separates it from the bold win amount.
            sb.append(context.getString(R.string.return_if_and_wins, widthMatch) + " ")
            // Resetting start here makes the second bold span cover only the win-amount sentence
            // built from currencySymbol and winPrice.
            start = sb.length
            sb.append(
                context.getString(
                    R.string.you_will_win_again_odds,
                    homeReturn?.currencySymbol,
                    homeReturn?.winPrice
                )
            )
            sb.setSpan(
                StyleSpan(Typeface.BOLD), start,
                sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            itemBinding.homeBetReturnDescriptionTextView.text = sb

            /*
             * away bet return
            */
            row_ = item.rows!![0]
            // The second text repeats the same three-part build on row 0 with the sides swapped.
            // It writes into its own builder, so its spans are independent of the first text's.
            val order_ =
                if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) row_.awayValue else row_.homeValue
            val awayReturn = order_?.betReturn
            val sb_ = SpannableStringBuilder().append(context.getString(R.string.return_if_you_bet_msg))
            start = sb_.length
            sb_.append(" " + awayReturn?.currencySymbol + awayReturn?.betPrice + " ")
            sb_.setSpan(
                StyleSpan(Typeface.BOLD), start,
                sb_.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            widthMatch = if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) {
                awayTeam?.name
            } else {
                homeTeam?.name
            }

            sb_.append(context.getString(R.string.return_if_and_wins, widthMatch) + " ")
            start = sb_.length
            sb_.append(
                context.getString(
                    R.string.you_will_win_again_odds,
                    awayReturn?.currencySymbol,
                    awayReturn?.winPrice
                )
            )
            sb_.setSpan(
                StyleSpan(Typeface.BOLD), start,
                sb_.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            itemBinding.awayBetReturnDescriptionTextView.text = sb_
        } else {
            // Both views are hidden explicitly because holders are recycled: a holder that showed
            // bet returns for an earlier group would otherwise keep them visible.
            itemBinding.betReturnDividerLayout.divider.visibility = View.GONE
            itemBinding.betReturn.visibility = View.GONE
        }

        /*
         * Odds see all layout
         */
        if (showAllOddsLink) {
            // The link appears on every group or on none, decided by the constructor flag rather
            // than by the item.
            itemBinding.seeAllLayout.visibility = View.VISIBLE
        } else {
            itemBinding.seeAllLayout.visibility = View.GONE
        }
        // The event carries this adapter's runtime class. The listener is attached whether or not
        // the layout is visible.
        itemBinding.seeAllLayout.setOnClickListener {
            EventBus.getDefault().post(BusOnSeeAllOdds(javaClass))
        }
    }

    /**
     * A null betReturn leaves showBetReturn as it was, so passing null swaps the groups without
     * changing the bet-return setting. The groups are then applied through the one-argument
     * overload.
     */
    fun setItems(items: ArrayList<ApiOddsRowGroup>, betReturn: Boolean?) {
        if (betReturn != null) showBetReturn = betReturn
        setItems(items)
    }

    /**
     * Swaps in the caller's list and rebinds every visible group, and each rebind builds a new
     * nested adapter.
     */
    fun setItems(items: ArrayList<ApiOddsRowGroup>) {
        this.items = items
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is bound by hand: the seven required children are fetched in a fixed order, and
        // the binding is built only when all are present. The root must be a LinearLayout for the
        // cast at construction.
        val view = LayoutInflater.from(parent.context).inflate(2131558740, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = 2131361927
        val awayBetReturnDescriptionTextView = ViewBindings.findChildViewById(view, 2131361927) as TextView?
        if (awayBetReturnDescriptionTextView != null) {
            missingId = 2131362009
            val betReturn = ViewBindings.findChildViewById(view, 2131362009) as LinearLayout?
            if (betReturn != null) {
                missingId = 2131362010
                val dividerView = ViewBindings.findChildViewById<View>(view, 2131362010)
                if (dividerView != null) {
                    // The divider child is wrapped in its own binding so that onBindViewHolder can
                    // toggle betReturnDividerLayout.divider.
                    val betReturnDividerLayout = AdapterComponentDividerBinding.bind(dividerView)
                    missingId = 2131362489
                    val homeBetReturnDescriptionTextView = ViewBindings.findChildViewById(view, 2131362489) as TextView?
                    if (homeBetReturnDescriptionTextView != null) {
                        missingId = 2131363156
                        val recyclerView = ViewBindings.findChildViewById(view, 2131363156) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131363281
                            val seeAllLayout = ViewBindings.findChildViewById(view, 2131363281) as LinearLayout?
                            if (seeAllLayout != null) {
                                missingId = 2131363498
                                val titleTextView = ViewBindings.findChildViewById(view, 2131363498) as TextView?
                                if (titleTextView != null) {
                                    val itemBinding = OddsContentParentBinding(
                                        view as LinearLayout,
                                        awayBetReturnDescriptionTextView,
                                        betReturn,
                                        betReturnDividerLayout,
                                        homeBetReturnDescriptionTextView,
                                        recyclerView,
                                        seeAllLayout,
                                        titleTextView
                                    )
                                    return ViewHolder(itemBinding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    /*
     * Interface
    */
    interface OnClickInterface {
        /**
         * headIndex receives the child adapter's position for the tapped value.
         */
        fun onClick(value: ApiOddsValue, headIndex: Int)
    }

    companion object {
        /** The see-all tap of the odds list: posts BusOnSeeAllOdds with the adapter's class. */
        @JvmStatic
        fun handleClick(adapter: OddsContentParentRecyclerAdapter?, view: android.view.View) {
            EventBus.getDefault().post(BusOnSeeAllOdds(adapter!!.javaClass))
        }
    }
}
