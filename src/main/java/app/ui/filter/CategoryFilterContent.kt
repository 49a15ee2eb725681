/*
 * A Compose content lambda that draws a category filter card: an optional header and divider, then
 * a column holding one clickable row per category. Each row remembers a ToggleSelection click
 * handler built from the row's selection, the shared selectedIds list and the category, then draws
 * the category row, a divider except after the last row, and the category's stage list while it is
 * selected. Nodes are emitted by hand: start a node, create it when inserting or reuse it
 * otherwise, then push layout policy, locals, compound key hash and materialized modifier. Every
 * startGroup and startNode needs its matching endGroup to keep the composer balanced.
 */
package app.ui.filter

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import app.functions.TripleCallback
import com.taltanix.bw.data.models.api.main.Category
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
import runtime.ComposeContent
import runtime.Composer
import runtime.LocalMap
import runtime.NodeUpdater
import runtime.SlotValues
import selection.ToggleSelection
import state.StateList
import ui.Alignments
import ui.EmptyModifier
import ui.HorizontalAlignment
import ui.ModifierMaterializer
import ui.UiModifier
import app.data.DateUtils
import app.events.DatabaseUtils

/**
 * compact drops the header and changes the column modifier; a null selectedIds leaves every row
 * unselected.
 */
class CategoryFilterContent(
    val compact: Boolean,
    val categories: ArrayList<Category>,
    val selectedIds: StateList?,
    val context: Context,
) : TripleCallback<CardScope, ComposeContent, Int, Unit> {
    override fun invoke(
        scope: CardScope,
        content: ComposeContent,
        changed: Int
    ) {
        // When the changed flags pass this check and the composer reports it may skip, the whole
        // body is skipped and its earlier output kept.
        if ((changed and 17) == 16 && (content as Composer).isSkipping()) {
            (content as Composer).skipToGroupEnd()
        } else {
            val composer = content as Composer
            // Wrapping the optional header in a group keeps the slot layout stable whether or not
            // it is shown.
            composer.startGroup(-1876110640)
            // The header is only shown in the non-compact layout
            if (!this.compact) {
                DateUtils.header(ViewHelpers.stringRes(composer, 2131951765), composer, 0)
                DatabaseUtils.divider(0.0F, composer, 0)
            }
            composer.endGroup(false)
            val emptyModifier: UiModifier = EmptyModifier.INSTANCE
            // Only in compact mode is an extra modifier element chained after the base one;
            // otherwise the empty modifier adds nothing.
            val modifier: UiModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.a, 3)
                .then(if (this.compact) androidx.compose.foundation.layout.a_2.d(emptyModifier, 16.0F, 0.0F, 0.0F, 14) else emptyModifier)
            val arrangement: VerticalArrangement = Arrangements.TOP
            val alignment: HorizontalAlignment = Alignments.START
            // Column node holding all category rows
            val columnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(arrangement, alignment, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals: LocalMap = composer.currentLocals()
            val materialized: UiModifier = ModifierMaterializer.materialize(composer, modifier)
            val factory: ComposeNodeFactory = ComposeNodeKeys.factory
            composer.startNode()
            // On first composition the node is built from the factory; on recomposition the
            // existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, columnPolicy, ComposeNodeKeys.setPolicy)
            NodeUpdater.update(composer, locals, ComposeNodeKeys.setLocals)
            val setKeyHash: ComposeSetter = ComposeNodeKeys.setKeyHash
            // The key hash is written only on insertion or when the remembered value no longer
            // matches it.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.update(composer, materialized, ComposeNodeKeys.setModifier)
            composer.startGroup(-221196184)
            val categories = this.categories
            // An empty list still emits the column node, just with no rows.
            categories.forEachIndexed { index, category ->
                val selectedIds = this.selectedIds
                // Null when selectedIds is null; later compared with == true, so null counts as
                // unselected.
                val selected: Boolean? = selectedIds?.contains(category.cId)
                val fill: FillElement = androidx.compose.foundation.layout.b.a
                // Remembered click handler that toggles the category's selection
                composer.startGroup(-1306758931)
                // Uses or rather than ||, so every changed call runs and consumes its slot even
                // when an earlier one already returned true.
                val invalid = composer.changed(selected) or composer.changed(selectedIds) or composer.changedInstance(category)
                var onClick = composer.rememberedValue()
                // The handler is rebuilt when any input changed or nothing is stored yet, so a
                // click never acts on a stale selection or category.
                if (invalid || onClick === SlotValues.EMPTY) {
                    onClick = ToggleSelection(selected, selectedIds, category, 3)
                    composer.updateRememberedValue(onClick)
                }
                composer.endGroup(false)
                // The remembered value is cast back to a click lambda and attached to the fill
                // element as this row's modifier.
                val rowModifier: UiModifier = ClickHandlers.onClick(fill, onClick as Function0<Unit>)
                val rowPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, alignment, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals: LocalMap = composer.currentLocals()
                val rowMaterialized: UiModifier = ModifierMaterializer.materialize(composer, rowModifier)
                val rowFactory: ComposeNodeFactory = ComposeNodeKeys.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(composer, rowPolicy, ComposeNodeKeys.setPolicy)
                NodeUpdater.update(composer, rowLocals, ComposeNodeKeys.setLocals)
                val rowSetKeyHash: ComposeSetter = ComposeNodeKeys.setKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashes.update(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                NodeUpdater.update(composer, rowMaterialized, ComposeNodeKeys.setModifier)
                // Drawn inside the row node just emitted, with null selection passed as false.
                AppUtils.categoryRow(category, selected == true, composer, 0)
                composer.startGroup(-54157466)
                // Example: with three categories, indexes 0 and 1 get a divider and index 2 does
                // not.
                if (index < categories.size - 1) {
                    DatabaseUtils.divider(0.0F, composer, 0)
                }
                composer.endGroup(false)
                composer.startGroup(-54153328)
                if (selected == true) {
                    // Stages appear under the row only while the category is selected, labelled
                    // with the same string resource as the header.
                    StagesContent.stageList(category.stages, context.getString(2131951765), true, composer, 384, 0)
                }
                composer.endGroup(false)
                // Closes the row node opened by the startNode above.
                composer.endGroup(true)
            }
            composer.endGroup(false)
            // Closes the column node; the endGroup(false) before it closed the rows group.
            composer.endGroup(true)
        }
    }
}
