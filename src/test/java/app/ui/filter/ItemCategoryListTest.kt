/*
 * Renders the ItemCategoryList composable in a real ComponentActivity and walks its Compose
 * semantics tree to read texts and click a node. A tap on the soccer row should select the sport
 * in SearchViewModel and reveal its country category. The main looper is idled after setContent
 * and again after the click, so that composition and recomposition run before each check.
 */
package app.ui.filter

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.viewmodel.SearchViewModel
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.R
import com.taltanix.bw.data.models.SportCategory
import com.taltanix.bw.data.models.api.main.Category
import com.taltanix.bw.data.models.api.main.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search tab's popular leagues: a tap on a sport opens it in the view model and shows its countries. */
@RunWith(RobolectricTestRunner::class)
class ItemCategoryListTest {

    @Test
    fun tappingASportOpensItsCategoriesThroughTheViewModel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = SearchViewModel(activity.application!!)
        // A single soccer category named England with one stage; its name stays hidden until the
        // sport is opened.
        val category = Category(cId = "c1", cName = "England", stages = arrayListOf(Stage(stageId = "s1")))
        val items = listOf(SportCategory(Sport.SOCCER, arrayListOf(category), 1, 1))
        activity.setContent { ItemCategoryList(items, viewModel) }
        shadowOf(Looper.getMainLooper()).idle()
        val content: ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // setContent puts a ComposeView as the content's first child, and that view's first child
        // is the owner view, which implements RootForTest.
        val composeView = content.getChildAt(0) as ViewGroup
        val root = composeView.getChildAt(0) as RootForTest

        // With merging enabled, texts of children merged into a clickable node are read on that
        // node.
        fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

        assertTrue(texts().contains(activity.getString(R.string.all_leagues)))
        assertFalse(texts().contains("England"))

        val sportName = activity.getString(R.string.sport_soccer)
        // Picks the first node showing the localized soccer name and invokes its click action
        // directly, without a touch event.
        nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == sportName } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // After one tap, selectedIds holds only the soccer id.
        assertEquals(listOf<Any>(Sport.SOCCER.id), viewModel.selectedIds.toList())
        assertTrue(texts().contains("England"))
    }
}
