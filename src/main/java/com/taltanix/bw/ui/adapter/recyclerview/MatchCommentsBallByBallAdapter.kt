/*
 * Shows a scrolling list that mixes over-summary rows and commentary rows, built from a list of
 * AdapterItem values. Each item's ViewType integer serves as the RecyclerView view type.
 * onCreateViewHolder turns that integer back into a ViewType and inflates the matching layout, and
 * onBindViewHolder casts the holder and calls its setBinding. Over rows show two strings from
 * overSummary. Commentary rows format their text, pick a background drawable from BackgroundType
 * and switch badge views on the score type's ordinal, while spacer and unknown types get bare
 * holders that are never bound.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import app.ui.binding.TaggedBinding
import com.taltanix.bw.R
import com.mivenix.favourites.data.enums.BallByBallTypeEnum
import com.mivenix.favourites.data.models.base.child.BallByBall
import app.ui.binding2.CommentaryItemBinding
import app.ui.binding2.TwoTextRowBinding2
import app.matches.adapter.BareViewHolder
import app.net.DispatchHolder
import app.match.view.MatchViewHolder2

class MatchCommentsBallByBallAdapter :
    SportViewHolder() {
    /**
     * The count always follows whichever list was last assigned to items.
     */
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // This returns the enum's value field, not its ordinal, so a spacer reports 90, and
        // onCreateViewHolder must map it back with fromInteger.
        return items[position].viewType.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts hold because the holder was created from the same item.viewType.value; spacer
        // and null items fall to the else branch because their holders have nothing to bind.
        when (item.viewType) {
            ViewType.VIEW_TYPE_COMMENTARY -> {
                val viewHolder: CommentaryViewHolder = holder as CommentaryViewHolder
                viewHolder.setBinding(item)
            }
            ViewType.VIEW_TYPE_OVER -> {
                val viewHolder: OverViewHolder = holder as OverViewHolder
                viewHolder.setBinding(item)
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An integer that no constant carries, for example 5, becomes VIEW_TYPE_NULL and reaches
        // the else branch below.
        val currentViewType = ViewType.fromInteger(viewType)
        // Every branch of the when assigns holder, so it is always initialised before the return.
        var holder: RecyclerView.ViewHolder
        when (currentViewType) {
            ViewType.VIEW_TYPE_COMMENTARY -> {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.commentary_item, parent, false
                )
                val binding = CommentaryItemBinding.bind(view)
                holder = CommentaryViewHolder(binding)
            }
            ViewType.VIEW_TYPE_OVER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.two_text_row, parent, false
                )
                val binding = TwoTextRowBinding2.bind(view)
                holder = OverViewHolder(binding)
            }
            ViewType.VIEW_TYPE_SPACER -> {
                val binding = TaggedBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                holder = BareViewHolder(binding)
            }

            else -> {
                // This fallback covers VIEW_TYPE_NULL and any unmatched integer.
                val binding = DispatchHolder.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                holder = BareViewHolder(binding)
            }
        }

        return holder
    }

    // Assigning items (the fragment's adapter.items = ...) is setItems.
    var items = ArrayList<AdapterItem>()
        set(items) {
        // Only reassigning the property runs this setter, so changing the current list in place
        // without reassigning it triggers no redraw.
        field = items
        // The whole list is redrawn on every assignment, with no item-level diffing.
        notifyDataSetChanged()
    }


    /**
     * The value numbers must stay unique, because fromInteger returns the first constant whose
     * value matches.
     */
    enum class ViewType(var value: Int) {
        VIEW_TYPE_OVER(1),
        VIEW_TYPE_COMMENTARY(2),
        VIEW_TYPE_SPACER(90),
        VIEW_TYPE_NULL(99);

        companion object {
            fun fromInteger(value: Int): ViewType {
                // This is a linear scan over the four constants, falling back to VIEW_TYPE_NULL
                // when none matches.
                for (type in values()) {
                    if (type.value == value) return type
                }
                return VIEW_TYPE_NULL
            }
        }
    }

    /**
     * data may be null in general, but commentary items need non-null data, because setOverType
     * dereferences it with !!.
     */
    class AdapterItem(
        val data: BallByBall?,
        val viewType: ViewType,
    ) {
        /**
         * Left at the default, a commentary row gets the line_le_li drawable.
         */
        var backgroundType: BackgroundType = BackgroundType.BACKGROUND_NOTHING
        /**
         * Only OverViewHolder reads this; when it is null, both text views receive null text.
         */
        var overSummary: OverSummary? = null

        class OverSummary(
            val over: String,
            val runsAndWickets: String,
        )
    }

    /**
     * ALONE and BOTTOM map to the same round_bottom drawable in setBackground.
     */
    enum class BackgroundType() {
        BACKGROUND_ALONE,
        BACKGROUND_TOP,
        BACKGROUND_BOTTOM,
        BACKGROUND_NOTHING
    }


    class OverViewHolder(
        private val binding: TwoTextRowBinding2,
    ) : MatchViewHolder2(binding.root) {

        fun setBinding(item: AdapterItem) {
            // The safe calls mean a missing overSummary blanks both texts instead of throwing.
            binding.textView1.text = item.overSummary?.over
            binding.textView2.text = item.overSummary?.runsAndWickets
        }
    }

    class CommentaryViewHolder(
        private val binding: CommentaryItemBinding,
    ) : MatchViewHolder2(binding.root) {
        /**
         * When isBall is 1, the text comes from comment_formater filled with bowler short name,
         * batsman short name and commentary; otherwise the raw commentary is returned, which is
         * null when data or commentary is null.
         */
        private fun getCommentary(
            item: AdapterItem,
            context: Context,
        ): String? {
            if (item.data?.isBall == 1) {
                return if (item.data?.commentary != null) {
                    context.getString(
                        R.string.comment_formater,
                        item.data?.bowlerShortName,
                        item.data?.batsmanShortName,
                        item.data?.commentary
                    )

                } else {
                    // A null commentary is passed as an empty third argument, so the format string
                    // still receives all three values.
                    context.getString(
                        R.string.comment_formater,
                        item.data?.bowlerShortName,
                        item.data?.batsmanShortName,
                        "",
                    )
                }
            }

            return item.data?.commentary
        }

        private fun setBackground(item: AdapterItem) {
            // Every constant is handled and each sets a drawable, so a recycled holder never keeps
            // the previous row's background.
            when (item.backgroundType) {
                BackgroundType.BACKGROUND_ALONE -> {
                    binding.rootView.background = ContextCompat.getDrawable(
                        binding.rootView.context, R.drawable.round_bottom
                    )
                }
                BackgroundType.BACKGROUND_TOP -> {
                    binding.rootView.background = ContextCompat.getDrawable(
                        binding.rootView.context, R.drawable.line_le_bo
                    )
                }
                BackgroundType.BACKGROUND_BOTTOM -> {
                    binding.rootView.background = ContextCompat.getDrawable(
                        binding.rootView.context, R.drawable.round_bottom
                    )
                }
                BackgroundType.BACKGROUND_NOTHING -> {
                    binding.rootView.background = ContextCompat.getDrawable(
                        binding.rootView.context, R.drawable.line_le_li
                    )
                }
            }
        }

        private fun setOverType(item: AdapterItem) {
            // Several branches below share this circle drawable as the badge background.
            val backgroundDrawable = R.drawable.bg_score_circle
            // This throws a NullPointerException if the commentary item carries no data.
            val scoreType: BallByBallTypeEnum = item.data!!.getScoreType()
            // Branches are keyed by the position of the score type in BallByBallTypeEnum
            when (scoreType.ordinal) {
                // Each branch sets the visibility of all five views, because a recycled holder
                // would otherwise keep visibility left by an earlier row.
                3 -> {
                    binding.dot.visibility = View.GONE
                    binding.over.visibility = View.VISIBLE
                    binding.overType.visibility = View.VISIBLE
                    binding.overType.setText(2131952009)
                    binding.overType.setBackgroundResource(R.drawable.ic_ball_red_background)
                    binding.plainText.visibility = View.GONE
                    binding.batsman.visibility = View.GONE
                }
                4 -> {
                    binding.dot.visibility = View.GONE
                    binding.over.visibility = View.VISIBLE
                    binding.overType.visibility = View.VISIBLE
                    binding.overType.setText(2131952014)
                    binding.overType.setBackgroundResource(R.drawable.ic_ball_blue_background)
                    binding.plainText.visibility = View.GONE
                    binding.batsman.visibility = View.GONE
                }
                // Two ordinals share one fixed label and the green background.
                14, 9 -> {
                    binding.dot.visibility = View.GONE
                    binding.over.visibility = View.VISIBLE
                    binding.overType.visibility = View.VISIBLE
                    binding.overType.setText(2131952012)
                    binding.overType.setBackgroundResource(R.drawable.ic_ball_green_background)
                    binding.plainText.visibility = View.GONE
                    binding.batsman.visibility = View.GONE
                }
                6 -> {
                    binding.dot.visibility = View.GONE
                    binding.over.visibility = View.VISIBLE
                    binding.overType.visibility = View.VISIBLE
                    binding.overType.setText(2131952010)
                    // Unlike the coloured cases above, this case and the ones below use the shared
                    // circle drawable.
                    binding.overType.setBackgroundResource(backgroundDrawable)
                    binding.plainText.visibility = View.GONE
                    binding.batsman.visibility = View.GONE
                }
                8, 13, 15 -> {
                    binding.dot.visibility = View.GONE
                    binding.over.visibility = View.VISIBLE
                    binding.overType.visibility = View.VISIBLE
                    binding.overType.setText(2131952011)
                    binding.overType.setBackgroundResource(backgroundDrawable)
                    binding.plainText.visibility = View.GONE
                    binding.batsman.visibility = View.GONE
                }
                5, 10, 1, 0 -> {
                    binding.dot.visibility = View.GONE
                    binding.over.visibility = View.VISIBLE
                    binding.overType.visibility = View.VISIBLE
                    // Here the badge shows the run count itself; for example, runs of 2 displays
                    // "2".
                    binding.overType.text = item.data!!.runs.toString()
                    binding.overType.setBackgroundResource(backgroundDrawable)
                    binding.plainText.visibility = View.GONE
                    binding.batsman.visibility = View.GONE
                }
                7 -> {
                    binding.dot.visibility = View.GONE
                    binding.over.visibility = View.VISIBLE
                    binding.overType.visibility = View.VISIBLE
                    binding.overType.setText(2131952015)
                    binding.overType.setBackgroundResource(backgroundDrawable)
                    binding.plainText.visibility = View.GONE
                    binding.batsman.visibility = View.GONE
                }
                11, 12 -> {
                    binding.dot.visibility = View.GONE
                    binding.over.visibility = View.VISIBLE
                    binding.overType.visibility = View.VISIBLE
                    binding.overType.setText(2131952013)
                    binding.overType.setBackgroundResource(backgroundDrawable)
                    binding.plainText.visibility = View.GONE
                    binding.batsman.visibility = View.GONE
                }
                // Only plainText stays visible here, so the row shows neither the over label nor a
                // badge.
                17 -> {
                    binding.over.visibility = View.GONE
                    binding.overType.visibility = View.GONE
                    binding.dot.visibility = View.GONE
                    binding.plainText.visibility = View.VISIBLE
                    binding.batsman.visibility = View.GONE
                }
                else -> {
                    binding.over.visibility = View.VISIBLE
                    binding.overType.visibility = View.GONE
                    binding.dot.visibility = View.VISIBLE
                    binding.plainText.visibility = View.GONE
                    binding.batsman.visibility = View.GONE
                }
            }
        }


        /**
         * The over text and commentary tolerate null data, but setOverType runs last and requires
         * data, so a null-data commentary item fails only at that step.
         */
        fun setBinding(item: AdapterItem) {
            binding.over.text = item.data?.over
            binding.commentary.text = getCommentary(item, binding.commentary.context)
            setBackground(item)
            setOverType(item)

        }
    }
}
