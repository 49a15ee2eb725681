/*
 * Opens the search page and moves its pager to the last tab. It then types two queries, one after
 * the other, into search_input. After each query it waits until SearchViewModel holds an answer
 * and reads the ids of searchMatches. The second result drops m5 and gains m4, which shows that
 * the list is replaced rather than kept from the first query.
 */
package com.taltanix.bw.ui.fragment.search

import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.core.MatchNavigator
import app.viewmodel.SearchViewModel
import com.taltanix.bw.R
import com.taltanix.bw.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/** The search page's Matches tab shows the latest query's matches, not the first query's. */
@RunWith(RobolectricTestRunner::class)
class SearchMatchesTest {

    @Test
    fun aSecondQueryReplacesTheMatchesTabsResults() {
        BackendStandIn.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        MatchNavigator.navigate(R.id.searchFragment, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val search = host.childFragmentManager.primaryNavigationFragment as SearchParentFragment
        val pager = search.requireView().requireViewById<ViewPager2>(R.id.include_viewpager)
        // The matches tab is taken as the pager's last page, at index itemCount - 1.
        pager.currentItem = pager.adapter!!.itemCount - 1
        shadowOf(Looper.getMainLooper()).idle()
        // ViewModelProvider(search) returns the search fragment's own SearchViewModel, whose
        // fields the query helper reads.
        val viewModel = ViewModelProvider(search)[SearchViewModel::class.java]
        val input = search.requireView().requireViewById<EditText>(R.id.search_input)

        // Clears search so an earlier answer is not taken for this one, then sets the text and
        // polls for up to 15 seconds. Each round advances the looper's clock by 200 ms, so delayed
        // work posted after typing runs. Once an answer is in, it returns the match ids, and !!
        // fails if searchMatches is still null.
        fun query(text: String): List<String?> {
            viewModel.search = null
            input.setText(text)
            val until = System.currentTimeMillis() + 15_000
            while (viewModel.search == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.searchMatches!!.map { it.id }
        }

        // The ids are sorted, so only the set of matches is compared, not their order.
        assertEquals(listOf("m1", "m11", "m5", "m8"), query("Northbridge").sortedBy { it })
        assertEquals(listOf("m1", "m11", "m4", "m8"), query("Harbour").sortedBy { it })
    }
}
