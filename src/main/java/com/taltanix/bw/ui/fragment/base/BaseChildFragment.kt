/*
 * Base for tab pages hosted inside a parent fragment: it reports itself as a child, requires a tab
 * title and offers empty selection hooks. setTabState selects a tab and recolors its title,
 * finding that TextView either in the tab's custom view or in the tab strip. setRecyclerView and
 * scrollOnTop are list helpers for subclasses.
 */
package com.taltanix.bw.ui.fragment.base

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.R
import com.taltanix.bw.ui.adapter.recyclerview.function.footer.FooterCountrySpainAdapter
import androidx.core.content.ContextCompat
import utils.DimensionUtils

abstract class BaseChildFragment<VB : ViewBinding> : ExtendedCoreFragment<VB>() {

    /**
     * Each fragment instance has its own footer adapter, and BaseChildTopScorersFragment appends
     * it after its list adapter in a ConcatAdapter.
     */
    val footerSpanishAdapter = FooterCountrySpainAdapter()

    abstract fun getTabTitle(): String

    override fun isChildFragment(): Boolean {
        return true
    }

    open fun onTabSelected() {

    }

    open fun onTabUnselected() {

    }

    open fun setTabsWithoutViewpager(tabLayout: TabLayout, height: Int): TabLayout {
        // The second argument becomes tabMode, and the indicator is made transparent so only the
        // colors set by setTabState mark the selected tab.
        tabLayout.tabMode = height
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))

        return tabLayout
    }

    open fun setTabState(tabLayout: TabLayout?, position: Int, isActive: Boolean, fillWidth: Boolean) {
        if (tabLayout == null) return
        val tabView = tabLayout.getTabAt(position)
        if (tabView != null) {
            if (isActive) {
                // A tab with no parent TabLayout throws here, while an out-of-range position makes
                // getTabAt return null and nothing is changed.
                val parent = tabView.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                parent.selectTab(tabView, true)
            }

            val textView = getTextView(tabLayout, tabView, tabView.customView)
            val layoutParams = textView.layoutParams
            // Filled tabs stretch to the parent, and otherwise each title is 100dp wide, converted
            // to pixels for the display density.
            layoutParams.width = if (fillWidth) {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            else {
                DimensionUtils.dpToPx(tabLayout.context, 100f)
            }
            textView.setTextColor(ContextCompat.getColor(textView.context, if (isActive) R.color.tabActiveText else R.color.tabInactiveText))
            textView.background = ContextCompat.getDrawable(textView.context,if (isActive) R.drawable.bg_tab_active else R.drawable.bg_tab_inactive)
        }
    }

    // Without a custom view, the title is the second child of the tab's own view inside the tab strip.
    private fun getTextView(tabLayout: TabLayout, tab: TabLayout.Tab, tabView: View?): TextView {
        val tabTextView: TextView = if (tabView != null) {
            tabView.findViewById<TextView>(R.id.title)!!
        }
        else {
            ((tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout).getChildAt(1) as TextView
        }
        return tabTextView
    }

    fun setRecyclerView(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<*>?): RecyclerView.Adapter<*>? {
        // Null views are skipped and the adapter is returned either way; item animations are
        // removed and a fixed size is declared for the list.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter)
        }
        if (recyclerView != null) {
            recyclerView.setAnimation(null)
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null)
        }
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true)
        }
        return adapter
    }

    open fun scrollOnTop(recyclerView: RecyclerView?) {
        recyclerView?.scrollToPosition(0)
    }
}
