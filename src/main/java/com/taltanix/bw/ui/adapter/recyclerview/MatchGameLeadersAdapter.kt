/*
 * Turns a list of game-leader groups into RecyclerView rows: one header row, one content row per
 * group, then a trailing spacer row. setItems builds the row list and triggers a full redraw. The
 * row type of each entry decides which holder onCreateViewHolder builds and how onBindViewHolder
 * fills it. The headerType passed to the constructor is shared by the header and every content
 * row, so the header labels and the stat columns filled in always line up. It also picks which
 * statistics appear: assists and turnovers, points and shooting, or rebounds.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.core.TeamOrderHelper
import app.match.view.MatchViewHolder2
import app.matches.adapter.BareViewHolder
import app.sport.view.SportViewHolder
import androidx.appcompat.content.res.AppCompatResources
import app.ui.ImageLoader
import app.ui.binding.TaggedBinding
import app.ui.binding2.GameLeadersContentBinding
import app.ui.binding2.GameLeadersHeaderBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.child.GameLeadersGroup
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.mivenix.favourites.data.enums.TeamOrder

/**
 * headerType and sportInterface stay fixed for the life of the instance, so showing another stat
 * category means creating another instance.
 */
class MatchGameLeadersAdapter(private val headerType: HeaderType, private val sportInterface: SportInterface) : SportViewHolder() {
    enum class HeaderType {
        BASKETBALL_ASSISTS,
        BASKETBALL_POINTS,
        BASKETBALL_REBOUNDS
    }

    /**
     * Each value is the integer returned by getItemViewType and read back by fromInteger in
     * onCreateViewHolder, so the values must stay distinct.
     */
    enum class ViewType(var value: Int) {
        VIEW_TYPE_HEADER(1),
        VIEW_TYPE_CONTENT(2),
        VIEW_TYPE_SPACER(90);

        companion object {
            /**
             * Any integer with no matching entry falls back to the spacer type, so an unknown view
             * type such as 5 still gets a plain holder instead of failing.
             */
            fun fromInteger(value: Int): ViewType {
                return entries.firstOrNull { it.value == value } ?: VIEW_TYPE_SPACER
            }
        }
    }

    /**
     * data is null for the header and spacer rows and set only for content rows.
     */
    class AdapterItem(val viewType: ViewType, val data: GameLeadersGroup?)

    private var items = ArrayList<AdapterItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.fromInteger(viewType)) {
            ViewType.VIEW_TYPE_HEADER -> {
                HeaderViewHolder(GameLeadersHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            ViewType.VIEW_TYPE_CONTENT -> {
                ContentViewHolder(GameLeadersContentBinding.inflate(LayoutInflater.from(parent.context), parent, false), sportInterface)
            }

            ViewType.VIEW_TYPE_SPACER -> {
                BareViewHolder(TaggedBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch uses the stored row type rather than the holder's class, so the casts hold only
        // while getItemViewType and onCreateViewHolder stay in step with this mapping.
        when (items[position].viewType) {
            ViewType.VIEW_TYPE_HEADER -> {
                (holder as HeaderViewHolder).setBinding(headerType)
            }
            // With one header, three content rows and a spacer, lastIndex is 4, so only the
            // content row at position 3 gets the "last" styling, since 3 + 1 == 4.
            ViewType.VIEW_TYPE_CONTENT -> {
                // the last content row sits right before the trailing spacer
                (holder as ContentViewHolder).setBinding(items[position], headerType, position + 1 == items.lastIndex)
            }
            else -> {}
        }
    }

    class HeaderViewHolder(private val binding: GameLeadersHeaderBinding) : MatchViewHolder2(binding.root) {
        /**
         * Only the columns named for the chosen type get a label and are made visible; other
         * columns keep whatever text and visibility they already had.
         */
        fun setBinding(headerType: HeaderType?) {
            when (headerType) {
                MatchGameLeadersAdapter.HeaderType.BASKETBALL_ASSISTS -> {
                    binding.headerTable.setTextField(R.string.player)
                    binding.header3.setTextField(R.string.ast)
                    binding.header4.setTextField(R.string.to)
                }

                MatchGameLeadersAdapter.HeaderType.BASKETBALL_POINTS -> {
                    binding.headerTable.setTextField(R.string.player)
                    binding.header1.setTextField(R.string.pts)
                    binding.header2.setTextField(R.string.fg)
                    binding.header3.setTextField(R.string.pt)
                    binding.header4.setTextField(R.string.ft)
                }

                MatchGameLeadersAdapter.HeaderType.BASKETBALL_REBOUNDS -> {
                    binding.headerTable.setTextField(R.string.rebounds)
                    binding.header2.setTextField(R.string.reb)
                    binding.header3.setTextField(R.string.oreb)
                    binding.header4.setTextField(R.string.dreb)
                }

                else -> {}
            }
        }

        private fun TextView.setTextField(@StringRes text: Int) {
            this.text = context.getString(text)
            visibility = View.VISIBLE
        }
    }

    class ContentViewHolder(private val binding: GameLeadersContentBinding, private val sportInterface: SportInterface) : MatchViewHolder2(binding.root) {
        fun setBinding(item: AdapterItem, headerType: HeaderType?, isLastPosition: Boolean) {
            // The last content row gets a different left-rounded background from the rows above
            // it.
            binding.background.background = if (isLastPosition) AppCompatResources.getDrawable(binding.background.context, R.drawable.bg_rectangle_8dp_blue_dark_left) else AppCompatResources.getDrawable(binding.background.context, R.drawable.bg_rectangle_8dp_bluer_dark_left)
            // A null teamId is passed through, and defaultImg = true asks the loader for a default
            // image.
            ImageLoader.loadTeamImageWithFallback(binding.teamLogo, sportInterface.getSport().id, item.data?.teamId, defaultImg = true)
            binding.name.setTextField(item.data?.playerName)

            // Each branch fills the same value columns that the header labels for that type, so
            // the stats sit under their titles.
            when (headerType) {
                HeaderType.BASKETBALL_ASSISTS -> {
                    binding.value3.setTextField(item.data?.stats?.ast)
                    binding.value4.setTextField(item.data?.stats?.to)
                }

                HeaderType.BASKETBALL_POINTS-> {
                    binding.value1.setTextField(item.data?.stats?.pts)
                    binding.value2.setTextField(item.data?.stats?.fg)
                    binding.value3.setTextField(item.data?.stats?.pt)
                    binding.value4.setTextField(item.data?.stats?.ft)
                }

                HeaderType.BASKETBALL_REBOUNDS -> {
                    binding.value2.setTextField(item.data?.stats?.reb)
                    binding.value3.setTextField(item.data?.stats?.oreb)
                    binding.value4.setTextField(item.data?.stats?.dreb)
                }

                else -> {}
            }
        }

        private fun TextView.setTextField(text: String?) {
            this.text = text
            this.visibility = View.VISIBLE
        }
    }

    /**
     * For a null or empty list the method returns early, and the rows shown before stay in place.
     */
    fun setItems(items: ArrayList<GameLeadersGroup>?) {
        if (items.isNullOrEmpty()) return

        val teamOrder = TeamOrderHelper.order
        val sport = sportInterface.getSport()
        // isTeamOrderSport can return null, so only an explicit true counts, and the order is
        // flipped only when away teams are listed first.
        if (TeamOrderHelper.isTeamOrderSport(sport) == true && teamOrder == TeamOrder.FIRST_AWAY) {
                // The caller's list is reversed in place, so the caller also sees the new order.
                items.reverse()
            }
        // Three groups become five rows: header, three content rows, spacer.
        this.items = ArrayList<AdapterItem>().apply {
            add(AdapterItem(ViewType.VIEW_TYPE_HEADER, null))
            items.forEach {
                add(AdapterItem(ViewType.VIEW_TYPE_CONTENT, it))
            }
            add(AdapterItem(ViewType.VIEW_TYPE_SPACER, null))
        }

        // The whole list is redrawn, because every row position may have changed.
        notifyDataSetChanged()
    }
}
