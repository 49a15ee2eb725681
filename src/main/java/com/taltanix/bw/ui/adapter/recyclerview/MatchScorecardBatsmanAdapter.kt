/*
 * Shows the batsman rows of a cricket scorecard in a RecyclerView. The adapter holds a list of
 * AdapterItem values, and each one carries a ViewType. getItemViewType hands RecyclerView the
 * enum's int value, onCreateViewHolder turns that int back into a ViewType and inflates the
 * matching row, and onBindViewHolder casts the holder and fills it in. Content rows show the
 * batsman's stats and a dismissal line, and are highlighted when the batsman is not out. setItems
 * swaps in a new list and redraws every row.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivenix.favourites.data.enums.WicketTypeEnum
import com.mivenix.favourites.data.models.base.child.Batsman
import app.net.DispatchHolder
import androidx.core.content.ContextCompat as ColorLoader
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding2.DividerRowBinding
import databinding.ScorecardBatsmanBinding
import extensions.applyTextColor
import app.ui.ImageLoader
import app.ui.binding.TaggedBinding
import app.match.view.MatchViewHolder2
import app.matches.adapter.BareViewHolder
import app.sport.view.SportViewHolder
import androidx.viewbinding.ViewBindings

class MatchScorecardBatsmanAdapter: SportViewHolder() {
    /**
     * Indexed by adapter position and read by getItemCount, getItemViewType and onBindViewHolder,
     * so all three see the same list until setItems replaces it.
     */
    private var items: ArrayList<AdapterItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any int that matches no entry becomes VIEW_TYPE_NULL, which falls through to the else
        // branch.
        when(ViewType.fromInteger(viewType)) {
            ViewType.VIEW_TYPE_CONTENT -> {
                // Inflated against the parent for its layout params but not attached, because
                // RecyclerView attaches the row itself.
                val view = LayoutInflater.from(parent.context).inflate(2131558501, parent, false)
                // Each lookup ends in missingView when the id is absent, so a layout that lacks a
                // view fails here when the holder is created, not later when it is bound.
                val avatar = ViewBindings.findChildViewById(view, 2131361920) as RelativeLayout? ?: missingView(view, 2131361920)
                // required by the layout but not kept in the binding
                ViewBindings.findChildViewById(view, 2131361921) as ImageView? ?: missingView(view, 2131361921)
                val avatarImage = ViewBindings.findChildViewById(view, 2131361922) as ImageView? ?: missingView(view, 2131361922)
                val balls = ViewBindings.findChildViewById(view, 2131361982) as TextView? ?: missingView(view, 2131361982)
                val comment = ViewBindings.findChildViewById(view, 2131362158) as TextView? ?: missingView(view, 2131362158)
                val fours = ViewBindings.findChildViewById(view, 2131362423) as TextView? ?: missingView(view, 2131362423)
                val name = ViewBindings.findChildViewById(view, 2131362837) as TextView? ?: missingView(view, 2131362837)
                // The root LinearLayout is passed twice below, once as the binding root and once
                // as its rootView field.
                val rootView = view as LinearLayout
                val runRate = ViewBindings.findChildViewById(view, 2131363185) as TextView? ?: missingView(view, 2131363185)
                val runs = ViewBindings.findChildViewById(view, 2131363186) as TextView? ?: missingView(view, 2131363186)
                val sixes = ViewBindings.findChildViewById(view, 2131363324) as TextView? ?: missingView(view, 2131363324)
                // Arguments are positional and must follow the constructor's parameter order.
                val binding = ScorecardBatsmanBinding(rootView, avatar, avatarImage, balls, comment, fours, name, rootView, runRate, runs, sixes)
                return ContentViewHolder(binding)
            }

            ViewType.VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558502, parent, false)
                // The header layout's one looked-up child becomes the binding's separator view.
                val avatar = ViewBindings.findChildViewById(view, 2131361920) as View? ?: missingView(view, 2131361920)
                val binding = DividerRowBinding(view as LinearLayout, avatar)
                return HeaderViewHolder(binding)
            }

            ViewType.VIEW_TYPE_SPACER -> {
                // Spacer rows have no content, so onBindViewHolder does nothing for them.
                val binding = TaggedBinding.inflate(inflater, parent)
                return BareViewHolder(binding)
            }

            else ->     {
                // Covers VIEW_TYPE_NULL and any unrecognised type.
                val binding = DispatchHolder.inflate(inflater, parent)
                return BareViewHolder(binding)
            }
        }
    }

    // fails the same way a generated view binding does when a view is missing
    private fun missingView(view: View, id: Int): Nothing {
        // The Nothing return type lets each elvis expression above keep the view's own type.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The cast is sound because the holder was created from getItemViewType at this same
        // position, as long as items is not changed without a notify.
        when(item.viewType) {
            ViewType.VIEW_TYPE_CONTENT -> {
                (holder as ContentViewHolder).setBinding(item)
            }

            ViewType.VIEW_TYPE_HEADER -> {
                (holder as HeaderViewHolder).setBinding()
            }

            else -> {}
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Example: a content item returns 2, and fromInteger(2) turns it back into
        // VIEW_TYPE_CONTENT.
        return items[position].viewType.value
    }

    fun setItems(items: ArrayList<AdapterItem>) {
        // The caller's list object is kept as is, so later edits to it show up only after another
        // notify.
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * value is the int given to RecyclerView, and the values must stay distinct for fromInteger to
     * round-trip.
     */
    enum class ViewType(var value: Int) {
        VIEW_TYPE_HEADER(1),
        VIEW_TYPE_CONTENT(2),
        VIEW_TYPE_SPACER(90),
        VIEW_TYPE_NULL(99);

        companion object {
            fun fromInteger(value: Int): ViewType {
                // Example: 90 gives VIEW_TYPE_SPACER, and 5 matches nothing so it gives
                // VIEW_TYPE_NULL.
                return entries.find { it.value == value } ?: VIEW_TYPE_NULL
            }
        }
    }

    /**
     * data is nullable, and content binding reads it through safe calls. isLastItemInList picks
     * the row's background drawable.
     */
    class AdapterItem(val data: Batsman?, val viewType: ViewType) {
        var isLastItemInList = false
    }

    class HeaderViewHolder(val binding: DividerRowBinding): MatchViewHolder2(binding.root) {
        fun setBinding() {
            // Header rows only need the separator shown.
            binding.separatorView.visibility = View.VISIBLE
        }
    }

    class ContentViewHolder(private val binding: ScorecardBatsmanBinding): MatchViewHolder2(binding.root) {

        /**
         * Bowled, caught and LBW get a line that includes player names. Every other status gets a
         * fixed label, or null. Example: CATCH_OUT formats a two-argument string with the
         * fielder's short name first and the bowler's second. The !! calls rely on status being
         * non-null, which can only happen when data and wicket are both present.
         */
        private fun getComment(item: AdapterItem): String? {
            val status = item.data?.wicket?.wicketType
            val value: String?

            when(status) {
                WicketTypeEnum.CLEAN_BOWLED -> {
                    value = binding.comment.context.getString(2131951990, item.data!!.wicket!!.bowlerShortName)
                }

                WicketTypeEnum.CATCH_OUT -> {
                    value = binding.comment.context.getString(2131951991, item.data!!.wicket!!.fielderShortName, item.data.wicket!!.bowlerShortName)
                }

                WicketTypeEnum.LBW -> {
                    value = binding.comment.context.getString(2131953157) + " " + item.data!!.wicket?.bowlerShortName
                }

                else -> {
                    val context = binding.comment.context
                    val wicketType = item.data?.wicket?.wicketType

                    // With no wicket type the result is null, and the comment view then shows no
                    // text.
                    value = if (context != null && wicketType != null) {
                        when (wicketType) {
                            // An unknown status gets no label.
                            WicketTypeEnum.UNKNOWN_BATSMAN_STATUS -> null
                            WicketTypeEnum.RUN_OUT_SUB -> context.getString(2131953165)
                            WicketTypeEnum.CLEAN_BOWLED -> context.getString(2131953154)
                            WicketTypeEnum.BAT_PAD -> context.getString(2131953151)
                            WicketTypeEnum.HIT_WICKET -> context.getString(2131953156)
                            WicketTypeEnum.OUT_STUMPED_SUB -> context.getString(2131953161)
                            WicketTypeEnum.OBSTRUCTING_THE_FIELD -> context.getString(2131953159)
                            WicketTypeEnum.CATCH_OUT -> context.getString(2131953152)
                            WicketTypeEnum.RUN_OUT -> context.getString(2131953164)
                            WicketTypeEnum.OUT_STUMPED -> context.getString(2131953160)
                            WicketTypeEnum.CATCH_OUT_SUB -> context.getString(2131953153)
                            WicketTypeEnum.NOT_OUT -> context.getString(2131953158)
                            WicketTypeEnum.RETIRED_HURT -> context.getString(2131953162)
                            WicketTypeEnum.DID_NOT_BAT -> context.getString(2131953155)
                            WicketTypeEnum.ABSENT -> context.getString(2131953150)
                            WicketTypeEnum.YET_TO_BAT -> context.getString(2131953166)
                            WicketTypeEnum.RETIRED_OUT -> context.getString(2131953162)
                            WicketTypeEnum.LBW -> context.getString(2131953157)
                        }
                    } else {
                        null
                    }
                }
            }

            return value
        }

        @SuppressLint("SetTextI18n")
        fun setBinding(item: AdapterItem) {

            val status = item.data?.wicket?.wicketType
            // Only NOT_OUT turns on the star, the highlight text colour and the alternate
            // background tint.
            val isNotOut = status == WicketTypeEnum.NOT_OUT
            // text color, highlighted for a batsman who is not out
            val color = if (isNotOut) 2131100655 else 2131100671

            // The background is set before the tint, so the tint applies to the drawable chosen
            // for this row.
            binding.rootView.background = AppCompatResources.getDrawable(binding.rootView.context, if (item.isLastItemInList) 2131231400 else 2131231401)
            binding.rootView.backgroundTintList = ColorLoader.getColorStateList(binding.rootView.context, if (isNotOut) 2131099680 else 2131099694)

            // Example: a not-out short name "AB" shows as "AB*". When data is null, isNotOut is
            // false, so no star is appended.
            binding.name.text = if (isNotOut) item.data?.shortName + "*" else item.data?.shortName
            binding.runs.text = item.data?.runs
            binding.balls.text = item.data?.balls
            binding.fours.text = item.data?.fours
            binding.sixes.text = item.data?.sixes
            binding.runRate.text = item.data?.runRate
            binding.comment.text = getComment(item)

            //setting text color
            binding.name.applyTextColor(color)
            // All the stat fields share the one colour, while the comment keeps its default.
            binding.runs.applyTextColor(color)
            binding.balls.applyTextColor(color)
            binding.fours.applyTextColor(color)
            binding.sixes.applyTextColor(color)
            binding.runRate.applyTextColor(color)

            // setting player avatar
            binding.avatar.visibility = View.VISIBLE
            // The id is null when data is null, and it is passed on as is.
            ImageLoader.loadCricketPlayerImage(binding.avatarImage, item.data?.id)
        }
    }
}
