/*
 * Supplies a single outer list row that presents featured matches in one of four layouts, chosen
 * by how many matches there are. setItems stores the list, and the adapter reports one row
 * whenever that list is non-empty. onBindViewHolder hands the whole list to the nested ViewHolder,
 * which switches on its size. One to three matches fill fixed cards, while four or more go into a
 * horizontal child RecyclerView driven by one MatchFeaturedChildAdapter owned by the parent. The
 * parent also keeps a Bundle with the child list's layout state, which saveChildAdapterState fills
 * and the view holder restores on every bind of the scrolling layout.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.nested

import app.ui2.ViewHelpers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.config.FeaturedMatchConfig
import com.taltanix.bw.root.data.interfaces.SportInterface
import databinding.FeaturedMatchBinding
import app.ui.decor.SpacingItemDecoration
import app.match.view.MatchViewHolder
import app.core.TeamOrderHelper

/**
 * Adapter showing the featured matches.
 */
class MatchFeaturedParentAdapter(sportInterface: SportInterface) : SportViewHolder() {

    /**
     * Read once when the adapter is built, this may be null and is passed unchanged to the child
     * adapter and to every view holder.
     */
    private val featuredMatchConfig: List<FeaturedMatchConfig>? = FeaturedMatchConfig.getList()
    /**
     * The home and away positions depend on the sport of the given interface, so both indexes stay
     * fixed for the adapter's lifetime and are passed down to the child adapter and view holders.
     */
    private val homeIndex = TeamOrderHelper.getHomeIndex(sportInterface.getSport())
    private val awayIndex = TeamOrderHelper.getAwayIndex(sportInterface.getSport())
    private val sportInterface: SportInterface = sportInterface

    // This Bundle is to store the state of the child recyclerview.
    private var bundle: Bundle

    // This RecyclerView is to hold the horizontal matches.
    private var childRecyclerView: RecyclerView? = null

    // This Adapter is for the horizontal matches.
    private var childAdapter: MatchFeaturedChildAdapter

    // These are the items for this row.
    private var items: ArrayList<Match>

    /**
     * The child adapter is created once here and reused across binds, so the horizontal list gets
     * the same adapter instance whenever a holder shows the scrolling layout.
     */
    init {
        bundle = Bundle()
        childAdapter = MatchFeaturedChildAdapter(homeIndex, awayIndex, featuredMatchConfig, sportInterface)
        items = ArrayList()
    }

    /**
     * All matches share one row, and an empty list removes that row, so setBinding is never
     * reached with zero items.
     */
    override fun getItemCount(): Int {
        // This item is only present if there are featured matches.
        return if (items.isNotEmpty()) 1 else 0
    }

    /**
     * The position is ignored because there is at most one row, and the cast holds because
     * onCreateViewHolder only makes this ViewHolder type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(items)
    }

    /**
     * Restores the state of the child RecyclerView
     */
    fun restoreChildAdapterState() {
        // Local copies of the var fields make sure the calls below all use one bundle and one
        // view.
        val bundle = this.bundle
        val childRecyclerView = this.childRecyclerView
        FirebaseCrashlytics.getInstance().log("RecyclerViewUtils.restoreState()")
        // This reads what saveChildAdapterState stored under the same key, and before any save it
        // finds nothing. If no child list has been attached, the safe calls skip the restore.
        val parcelable = bundle.getParcelable<Parcelable>("RECYCLER_VIEW_STATE")
        childRecyclerView?.layoutManager?.onRestoreInstanceState(parcelable)
    }

    /**
     * Saves the state of the child RecyclerView
     */
    fun saveChildAdapterState() {
        val bundle = this.bundle
        val childRecyclerView = this.childRecyclerView
        FirebaseCrashlytics.getInstance().log("RecyclerViewUtils.saveState()")
        // With no child list attached this yields null, and that null overwrites any state saved
        // earlier under the key.
        val parcelable = childRecyclerView?.layoutManager?.onSaveInstanceState()
        bundle.putParcelable("RECYCLER_VIEW_STATE", parcelable)
    }

    /**
     * Set the featured match items in the outer recyclerview.
     */
    fun setItems(items: ArrayList<Match>?) {
        // A null list is ignored and the previous items stay shown. A non-null list is kept by
        // reference, not copied, and the whole row is rebound.
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    /**
     * Each holder gets the parent itself, so it can reach the shared child adapter, the child list
     * reference and the saved state.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = FeaturedMatchBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding, this, featuredMatchConfig, homeIndex, awayIndex, sportInterface)
    }

    /**
     * ViewHolder showing one, two or three match cards, or a scrollable list of matches.
     */
    class ViewHolder(
        binding: FeaturedMatchBinding,
        adapter: MatchFeaturedParentAdapter,
        featuredMatchConfig: List<FeaturedMatchConfig>?,
        homeIndex: Int,
        awayIndex: Int,
        sportInterface: SportInterface
    ) : MatchViewHolder(binding.getRoot(), homeIndex, awayIndex, sportInterface) {

        private val featuredMatchConfig: List<FeaturedMatchConfig>?
        private val binding: FeaturedMatchBinding
        /**
         * This is exposed so the holder's bind code can hand its child list to the parent and
         * attach the parent's child adapter.
         */
        val adapter: MatchFeaturedParentAdapter
        private val sportInterface: SportInterface

        init {
            this.featuredMatchConfig = featuredMatchConfig
            this.binding = binding
            this.adapter = adapter
            this.sportInterface = sportInterface
        }

        /**
         * Sets the data on its binding.
         */
        fun setBinding(items: ArrayList<Match>) {
            // Sizes one to three map to fixed card layouts, and everything else goes to the
            // scrolling list. For example, five matches use setFor4AndMore, while exactly three
            // fill footer1 to footer3.
            when (items.size) {
                1 -> setFor1Only(items)
                2 -> setFor2Only(items)
                3 -> setFor3Only(items)
                else -> setFor4AndMore(items)
            }
        }

        /**
         * Displays the match card in the for1Only mode.
         */
        private fun setFor1Only(items: ArrayList<Match>) {
            // Every mode sets all four groups, so a recycled holder that switches from, say, the
            // scrolling layout to a single match ends with exactly one group visible.
            binding.header.root.setVisibility(View.VISIBLE)
            binding.for2Only.setVisibility(View.GONE)
            binding.for3Only.setVisibility(View.GONE)
            binding.for4AndMore.setVisibility(View.GONE)

            // Load the background image from the config.
            setBackground(
                binding.header.layout,
                getBackgroundImageUrl(
                    items[0],
                    featuredMatchConfig,
                    "https://assets.example/images/background_featured_match_1.png"
                )
            )

            // Set the data.
            setMatch(
                items[0], binding.header.root, binding.header.secondIcon,
                binding.header.icon, binding.header.titleText, binding.header.subtitleText
            )
        }

        /**
         * Displays the match card in the for2 only mode.
         */
        private fun setFor2Only(items: ArrayList<Match>) {
            binding.header.root.setVisibility(View.GONE)
            binding.for2Only.setVisibility(View.VISIBLE)
            binding.for3Only.setVisibility(View.GONE)
            binding.for4AndMore.setVisibility(View.GONE)

            // Load the background images from the config.
            setBackground(
                binding.header2a.layout,
                getBackgroundImageUrl(
                    items[0],
                    featuredMatchConfig,
                    "https://assets.example/images/background_featured_match_1.png"
                )
            )
            // The second card passes the same fixed image address as the first and differs only in
            // the match handed in.
            setBackground(
                binding.header2b.layout,
                getBackgroundImageUrl(
                    items[1],
                    featuredMatchConfig,
                    "https://assets.example/images/background_featured_match_1.png"
                )
            )

            // Set the data.
            setMatch(
                items[0], binding.header2a.root, binding.header2a.secondIcon, binding.header2a.icon,
                binding.header2a.titleText, binding.header2a.subtitleText
            )
            setMatch(
                items[1], binding.header2b.root, binding.header2b.secondIcon, binding.header2b.icon,
                binding.header2b.titleText, binding.header2b.subtitleText
            )
        }

        /**
         * Displays the match card in the for3 only mode.
         */
        private fun setFor3Only(items: ArrayList<Match>) {
            // The three-card mode passes a different fixed image address from the one used by the
            // one- and two-card modes.
            binding.header.root.setVisibility(View.GONE)
            binding.for2Only.setVisibility(View.GONE)
            binding.for3Only.setVisibility(View.VISIBLE)
            binding.for4AndMore.setVisibility(View.GONE)

            // Load the background images from the config.
            setBackground(
                binding.footer1.layout,
                getBackgroundImageUrl(
                    items[0],
                    featuredMatchConfig,
                    "https://assets.example/images/background_featured_match_4.png"
                )
            )
            setBackground(
                binding.footer2.layout,
                getBackgroundImageUrl(
                    items[1],
                    featuredMatchConfig,
                    "https://assets.example/images/background_featured_match_4.png"
                )
            )
            setBackground(
                binding.footer3.layout,
                getBackgroundImageUrl(
                    items[2],
                    featuredMatchConfig,
                    "https://assets.example/images/background_featured_match_4.png"
                )
            )

            // Set the data.
            setMatch(
                items[0], binding.footer1.root, binding.footer1.secondIcon, binding.footer1.icon,
                binding.footer1.titleText, binding.footer1.subtitleText
            )
            setMatch(
                items[1], binding.footer2.root, binding.footer2.secondIcon, binding.footer2.icon,
                binding.footer2.titleText, binding.footer2.subtitleText
            )
            setMatch(
                items[2], binding.footer3.root, binding.footer3.secondIcon, binding.footer3.icon,
                binding.footer3.titleText, binding.footer3.subtitleText
            )
        }

        /**
         * Displays the match card in the for4AndMore mode.
         */
        private fun setFor4AndMore(items: ArrayList<Match>) {
            binding.header.root.setVisibility(View.GONE)
            binding.for2Only.setVisibility(View.GONE)
            binding.for3Only.setVisibility(View.GONE)
            binding.for4AndMore.setVisibility(View.VISIBLE)

            // Set up the list view.
            with(binding.for4AndMore) {
                // A fresh horizontal layout manager is attached on each bind, so the scroll
                // position comes only from the saved state restored at the end of this method.
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                setHasFixedSize(true)
                setLayoutManager(layoutManager)
                setAdapter(this@ViewHolder.adapter.childAdapter)

                // The count check stops repeated binds of the same holder from stacking another
                // spacing decoration, which would widen the gaps each time.
                if (itemDecorationCount <= 0) {
                    val spacing = ViewHelpers.dpToPx(this, 10f)
                    addItemDecoration(SpacingItemDecoration(spacing))
                }
            }

            // Set the data.
            adapter.childAdapter.setItems(items)
            // The parent must point at this list before restoring, because
            // restoreChildAdapterState reaches the layout manager through that field. Swapping
            // these two lines would restore onto the previous list or onto none at all.
            adapter.childRecyclerView = binding.for4AndMore
            adapter.restoreChildAdapterState()
        }
    }
}
