package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment

/**
 * The pages of a parent screen's ViewPager2: one child fragment per tab, in the order the parent
 * added them (BaseParentFragment.addFragment).
 */
class ChildPagerAdapter(parent: Fragment, val fragments: List<BaseChildFragment<*>>) :
    FragmentStateAdapter(parent) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
