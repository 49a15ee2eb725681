/*
 * A Compose content lambda that draws a sport filter card: a header and divider, then a column
 * with one clickable row per sport category. It emits the column and each row by hand, creating a
 * node when the composer is inserting and reusing it otherwise, then updating policy, locals, key
 * hash and modifier. A row counts as selected when selectedIds contains its sport's id; the
 * remembered ToggleSelection handler is the row's click action, and a selected sport expands into
 * its category list, which is handed onSelect.
 */
package app.ui.filter

import androidx.compose.foundation.layout.FillElement
import app.functions.TripleCallback
import com.taltanix.bw.data.models.SportCategory
import components.AppUtils
import app.ui2.ViewHelpers
import keys.KeyHashes
import layout.Arrangements
import layout.CardScope
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.VerticalArrangement
import modifiers.ClickHandlers
import node.ComposeNodeFactory
import node.ComposeNodeKeys
import node.ComposeSetter
import rows.ClassNameResolver
import runtime.ComposeContent
import runtime.Composer
import runtime.LocalMap
import runtime.NodeUpdater
import runtime.SlotValues
import selection.ToggleSelection
import state.StateList
import ui.Alignments
import ui.HorizontalAlignment
import ui.ModifierMaterializer
import ui.UiModifier
import app.data.DateUtils
import viewmodel.SearchViewModel
import app.events.DatabaseUtils

/**
 * Unlike the category card there is no compact mode, so the header and divider always come before
 * the column.
 */
class SportCategoryContent(
    val sportCategories: List<SportCategory>,
    val selectedIds: StateList?,
    val onSelect: SearchViewModel
) : TripleCallback<CardScope, ComposeContent, Int, Unit> {
    override fun invoke(
        scope: CardScope,
        content: ComposeContent,
        changed: Int
    ) {
        // When the changed flags pass this check and the composer may skip, the body is skipped
        // and earlier output kept.
        if ((changed and 17) == 16 && (content as Composer).isSkipping()) {
            (content as Composer).skipToGroupEnd()
        } else {
            DateUtils.header(
                ViewHelpers.stringRes(content, 2131951765),
                content,
                0)
            DatabaseUtils.divider(0.0F, content, 0)
            // The column uses the base modifier alone, with no compact variant chained on.
            val modifier: UiModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.a, 3)
            val arrangement: VerticalArrangement = Arrangements.TOP
            val alignment: HorizontalAlignment = Alignments.START
            // Column node holding all sport rows
            val columnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(arrangement, alignment, content, 0)
            val composer = content as Composer
            val keyHash = composer.compoundKeyHash
            val locals: LocalMap = composer.currentLocals()
            val materialized: UiModifier = ModifierMaterializer.materialize(content, modifier)
            val factory: ComposeNodeFactory = ComposeNodeKeys.factory
            composer.startNode()
            // First composition creates the node from the factory; later passes reuse it and only
            // push updates.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(content, columnPolicy, ComposeNodeKeys.setPolicy)
            NodeUpdater.update(content, locals, ComposeNodeKeys.setLocals)
            val setKeyHash: ComposeSetter = ComposeNodeKeys.setKeyHash
            // Writes the key hash only on insertion or when the remembered value differs from it.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.update(content, materialized, ComposeNodeKeys.setModifier)
            composer.startGroup(-790289695)
            val sportCategories = this.sportCategories
            // An empty list emits the header, divider and an empty column.
            sportCategories.forEachIndexed { index, sportCategory ->
                val selectedIds = this.selectedIds
                // Null when selectedIds is null; the == true checks below treat that as
                // unselected.
                val selected: Boolean? = selectedIds?.contains(sportCategory.sport.id)
                val fill: FillElement = androidx.compose.foundation.layout.b.a
                // Remembered click handler that toggles the sport's selection
                composer.startGroup(-995742181)
                // Uses or rather than ||, so all three changed calls run and consume their slots
                // every pass.
                val invalid = composer.changed(selected) or composer.changed(selectedIds) or composer.changedInstance(sportCategory)
                var onClick = composer.rememberedValue()
                // Rebuilds the handler when the selection, the list or the sport category changed,
                // or when nothing is stored yet.
                if (invalid || onClick === SlotValues.EMPTY) {
                    onClick = ToggleSelection(selected, selectedIds, sportCategory, 4)
                    composer.updateRememberedValue(onClick)
                }
                composer.endGroup(false)
                // The remembered value is cast back to a click lambda and becomes the row's
                // modifier on the fill element.
                val rowModifier: UiModifier = ClickHandlers.onClick(fill, onClick as Function0<Unit>)
                val rowPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, alignment, content, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals: LocalMap = composer.currentLocals()
                val rowMaterialized: UiModifier = ModifierMaterializer.materialize(content, rowModifier)
                val rowFactory: ComposeNodeFactory = ComposeNodeKeys.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(content, rowPolicy, ComposeNodeKeys.setPolicy)
                NodeUpdater.update(content, rowLocals, ComposeNodeKeys.setLocals)
                val rowSetKeyHash: ComposeSetter = ComposeNodeKeys.setKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashes.update(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                NodeUpdater.update(content, rowMaterialized, ComposeNodeKeys.setModifier)
                // Drawn inside the row node just emitted, with null selection passed as false.
                ClassNameResolver.sportRow(
                    sportCategory,
                    selected == true,
                    content,
                    0)
                composer.startGroup(-244044)
                // Example: with two sports only index 0 gets a divider, so none follows the last
                // row.
                if (index < sportCategories.size - 1) {
                    DatabaseUtils.divider(0.0F, content, 0)
                }
                composer.endGroup(false)
                composer.startGroup(-239917)
                if (selected == true) {
                    // Expands the selected sport into its categories, passing onSelect through to
                    // that list.
                    AppUtils.categoryList(sportCategory.categories, onSelect, true, content, 384)
                }
                composer.endGroup(false)
                // Closes the row node opened by the startNode above.
                composer.endGroup(true)
            }
            composer.endGroup(false)
            // Closes the column node after the rows group ended.
            composer.endGroup(true)
        }
    }
}
