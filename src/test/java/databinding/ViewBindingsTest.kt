package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.taltanix.bw.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bindings written for the screens find every view they look up in their layouts, the names
 * one binding stands under reach the same views, and a missing view is refused by its name.
 */
@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyInflatedBindingFindsItsViews() {
        val parent = LinearLayout(context)
        listOf(
            BetSlipItemBinding.inflate(inflater, parent, false),
            FavouritesStageBinding.inflate(inflater, parent, false),
            OddsMenuItemBinding.inflate(inflater, parent),
            WidgetBettingToolsMarketsBinding.inflate(inflater, parent, false),
            WidgetH2HBinding.inflate(inflater, parent, false),
            ChatActionBottomSheetBinding.inflate(inflater, parent, false),
            StatsScopeBinding.inflate(inflater, parent, false),
            StageRowBinding.inflate(inflater, parent, false),
            DateOfBirthBinding.inflate(inflater, parent, false),
            app.binding.MatchRowBinding.inflate(inflater, parent, false),
            app.binding.AdapterStatsGroupSpinnerBinding.inflate(inflater, parent),
            channelbinding.ChannelItemBinding.inflate(inflater, parent, false),
        ).forEach { assertEquals(0, parent.childCount); assertTrue(it.root.parent == null) }

        val odds = OddsItemBinding.bind(inflater.inflate(R.layout.odds_item, parent, false))
        assertSame(odds.odds2b, odds.odds2.getChildAt(1))
    }

    @Test
    fun theScoresStageRowUnderEachNameHoldsTheSameViews() {
        val root = inflater.inflate(R.layout.stage_row, null)
        val row = app.stage.StageRowBinding.bind(root)
        // The matches list binds it as app.stage, the holders take it as rowbinding, the shared
        // stage code as databinding.
        val shared: StageRowBinding = row
        assertSame(root, shared.root)
        assertSame(root.findViewById(R.id.stageArrow), (row as rowbinding.StageRowBinding).stageArrow)
    }

    @Test
    fun thePasswordFieldOfEachFormIsTheValidatorsFieldAndNamesAMissingView() {
        val field = inflater.inflate(R.layout.password_field, null) as LinearLayout
        val forReset: app.rows.StageRowBinding = forms.StageRowBinding.bind(field)
        val forChange: app.rows.StageRowBinding = rows.StageRowBinding.bind(field)
        assertSame(field, forReset.container)
        assertSame(forReset.input, forChange.input)

        val toggle = field.findViewById<android.view.View>(R.id.visibilityToggle)!!
        (toggle.parent as LinearLayout).removeView(toggle)
        val error = runCatching { stagerow.StageRowBinding.bind(field) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertEquals("Missing required view with ID: " + context.resources.getResourceName(R.id.visibilityToggle), error!!.message)
    }
}
