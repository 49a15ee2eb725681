/*
 * Hosts a set of child fragments in a ViewPager2 with a matching TabLayout. A subclass fills the
 * pager through initFragments, calling addFragment once per child, and then calls initViewpager2,
 * which builds the adapter from the shared fragments list and links the tabs. The list and
 * viewPagerPosition are shared by every method: tab selection updates the position, notifies the
 * old and new children, and then restarts duration tracking so only the current child is timed.
 * Tab labels use an inflated custom_tab view whose text colour and weight show which tab is
 * selected.
 */
package com.taltanix.bw.ui.fragment.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.taltanix.bw.R
import com.mivenix.favourites.data.enums.Screen
import androidx.viewbinding.ViewBinding
import adapter.ChildPagerAdapter
import annotations.ApiStatusMarker
import app.core.SportUtils
import app.notification.AnalyticsWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

abstract class BaseParentFragment<VB : ViewBinding> : ExtendedCoreFragment<VB>() {

    /**
     * Kept in tab order; addFragment appends to it, and initViewpager2 hands this same list to the
     * adapter, so children must be added before the pager is set up.
     */
    var fragments: MutableList<BaseChildFragment<*>> = ArrayList()
    /**
     * Index of the current page. It is read once to pick the starting page, overwritten by the tab
     * listener, and read by trackDuration.
     */
    var viewPagerPosition: Int = 0

    /**
     * ViewPager offscreen page limit, applied when the pager is set up.
     */
    var viewPagerOffscreenPageLimit: Int = 10

    override fun getScreen(): Screen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation of the fragment, reporting the sport that is selected at that
        // moment.
        AnalyticsWrapper.trackSport(SportUtils.getSelectedSport())
    }

    override fun subscribeViewModels() {}

    override fun setViewsOnDataChange() {}

    abstract fun initFragments()

    @ApiStatusMarker
    fun addFragment(tabLayout: TabLayout?, fragment: BaseChildFragment<*>?) {
        if (tabLayout != null && fragment != null) {
            // The second argument selects the new tab only when the layout has no tabs yet, so the
            // first added tab starts selected.
            tabLayout.addTab(
                tabLayout.newTab(), tabLayout.tabCount == 0
            )
            fragments.add(fragment)
        }
    }

    /**
     * The detail pages pass whether their tabs are few (fewer than five): few tabs share the width
     * (TabLayout.MODE_FIXED), more scroll (TabLayout.MODE_SCROLLABLE), as the stage page picks 1 or 0.
     */
    fun initViewpager2(viewPager2: ViewPager2?, tabLayout: TabLayout?, fixedTabs: Boolean) =
        initViewpager2(viewPager2, tabLayout, if (fixedTabs) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE)

    fun initViewpager2(
        viewPager2: ViewPager2?, tabLayout: TabLayout?,
        tabMode: Int, scrollable: Boolean = true
    ) {
        if (viewPager2 != null && tabLayout != null) {
            // A non-scrolling pager gets its offscreen limit at once; a scrolling one gets it one
            // second later (below).
            if (!scrollable) {
                viewPager2.offscreenPageLimit = viewPagerOffscreenPageLimit
            }
            val adapter = ChildPagerAdapter(this, fragments)
            viewPager2.adapter = adapter
            // Passing false jumps straight to the saved page with no scroll animation.
            viewPager2.setCurrentItem(viewPagerPosition, false)
            TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                tab.text = adapter.fragments[position].getTabTitle()
            }.attach()
            tabLayout.tabMode = tabMode
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabPosition = tab.position
                    // The old index is saved before being overwritten so the unselected callback
                    // still gets it. For example, going from tab 0 to tab 2 calls
                    // onTabUnselected(0), then onTabSelected(2), then onTabPreload(0, 2).
                    val previousPosition = viewPagerPosition
                    viewPagerPosition = tabPosition
                    onTabUnselected(previousPosition)
                    // viewPagerPosition is already updated here, so the trackDuration call inside
                    // onTabSelected times the new tab.
                    onTabSelected(tabPosition)
                    onTabPreload(previousPosition, tabPosition)
                    setTabTypeFace(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabTypeFace(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // Sets the first look: only the tab at viewPagerPosition is bold.
            for (i in 0 until fragments.size)
                setTabTypeFace(tabLayout, i, i == viewPagerPosition)

            if (scrollable) {
                // Apply the offscreen page limit only after a short delay
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    viewPager2.offscreenPageLimit = viewPagerOffscreenPageLimit
                }
            }
        }
    }

    fun setTabTypeFace(tab: TabLayout.Tab, bold: Boolean) {
        // The custom view is inflated only on the first call; later calls restyle the same view.
        if (tab.customView == null) tab.setCustomView(R.layout.custom_tab)
        val tabView = tab.customView!!
        val tabText = tabView.findViewById<TextView>(android.R.id.text1)!!

        tabText.run {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            typeface = if (bold) typefaceBold else typefaceRegular
            setTabWidthAsWrapContent(this)
        }
    }

    fun setTabText(tab: TabLayout.Tab?, text: String) {
        tab?.text = text
    }

    fun setTabTypeFace(tabLayout: TabLayout?, pos: Int?, bold: Boolean) {
        if (tabLayout != null && pos != null) {
            val t = tabLayout.getTabAt(pos)
            // Same lazy inflation as above, but the tab is looked up by index and a missing tab is
            // skipped.
            if (t?.customView == null && t != null) t.setCustomView(R.layout.custom_tab)
            val tabText = t?.customView?.findViewById<TextView>(android.R.id.text1)
            tabText?.run {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                typeface = if (bold) typefaceBold else typefaceRegular
            }
            setTabWidthAsWrapContent(tabText)
        }
    }

    fun setTabCustomView(tab: TabLayout.Tab?, isVisible: Boolean) {
        if (tab?.customView == null && tab != null) tab.setCustomView(R.layout.custom_tab)
        val tabView = tab?.customView!!
        val v = tabView.findViewById<View>(R.id.tab_under_line)!!
        // GONE rather than INVISIBLE, so a hidden underline takes up no space.
        v.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTabCustomView(tab: TabLayout?, pos: Int?) {
        if (tab != null && pos != null) {
            val tabChild = tab.getTabAt(pos)
            if (tabChild?.customView == null && tabChild != null) tabChild.setCustomView(R.layout.custom_tab)
            val tabView = tabChild?.customView
            val v = tabView?.findViewById<ImageView>(R.id.tab_under_line)
            // This overload can only show the underline, never hide it.
            v?.visibility = View.VISIBLE
        }
    }

    open fun onTabSelected(position: Int) {
        // Positions past the end of the list skip the child callback, but duration tracking still
        // runs.
        if (fragments.size > position)
            fragments[position].onTabSelected()
        trackDuration()
    }

    open fun onTabUnselected(position: Int) {
        if (fragments.size > position)
            fragments[position].onTabUnselected()
    }

    /**
     * No-op by default; subclasses get the old and new indices after the select and unselect
     * callbacks have run.
     */
    open fun onTabPreload(position: Int, newTabPosition: Int) {}

    private fun setTabWidthAsWrapContent(textView: TextView?) {
        val tabLayoutParams = textView?.layoutParams as LinearLayout.LayoutParams
        // Weight 1 with wrap-content width: the text view is sized by its content but still gets a
        // share of any spare width.
        tabLayoutParams.weight = 1f
        tabLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        textView?.layoutParams = tabLayoutParams
    }

    private fun setTabWidthAsWrapContent(tab: Int, tabs: TabLayout) {
        val tabStrip = tabs.getChildAt(0) as LinearLayout

        val tabView = tabStrip.getChildAt(tab) as LinearLayout
        val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 1f
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        tabView.layoutParams = layoutParams
    }

    private fun trackDuration() {
        // With three children and position 1, child 1 starts timing if it is not already, and
        // children 0 and 2 stop if they are running.
        if (fragments.isNotEmpty()) {
            for (i in 0 until fragments.size) {
                if (i == viewPagerPosition) {
                    if (!fragments[i].isDurationStarted())
                        fragments[i].startDuration()
                } else {
                    if (fragments[i].isDurationStarted())
                        fragments[i].stopDuration()
                }
            }
        }
    }
}
