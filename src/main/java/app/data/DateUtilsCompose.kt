// Left out of the build (see build/excluded-sources.txt): functions moved here unchanged from
// DateUtils.kt. composeButtonLabel and composeIconBox are decompiled Compose bodies (Material 3 Text
// and Card) that call composables with an explicit composer, which Kotlin source cannot do;
// createDataStore needs androidx.datastore, which is not a dependency; collectSemanticNodes is
// Compose UI 1.7 scroll-capture code whose SemanticsNode members are private in Compose UI 1.6.5.
package app.data

import app.ui2.ViewHelpers
import app.util3.ResourceUtils
import app.support.ColorValue
import app.support.ComposableBlock
import app.support.ComposableBlocks
import app.support.ComposeContent
import app.support.ComposeRuntime
import app.support.ComposeSession
import app.support.ComposeSlots
import app.support.CoroutineScopes
import app.support.DataStoreDelegate
import app.support.DpValue
import app.support.ElementModifier
import app.support.ElevationLocals
import app.support.IconColors
import app.support.IconContent
import app.support.IconSize
import app.support.IconSurface
import app.support.IoDispatcher
import app.support.LabelText
import app.support.MutableValueHolder
import app.support.OutlineShape
import app.support.PlainShapes
import app.support.ProvidedLocal
import app.support.SlotMarker
import app.support.TextStyles
import app.support.ThemeColors
import app.support.ThemeLocals
import app.support.TintLocals
import app.support.CoordinateUtils
import app.support.ErrorReporter
import app.support.IntBounds
import app.support.MutableNodeList
import app.support.NodeActions
import app.support.NodeCandidate
import app.support.NodeProperties
import app.support.ScrollRange
import app.support.SemanticsCallback
import app.support.UiNode
import app.support.AppConfig
import com.mivenix.favourites.R

/**
 * Four helpers that share no state. createDataStore hands a DataStoreDelegate a coroutine scope
 * built on the I/O dispatcher. composeButtonLabel and composeIconBox draw, through a
 * ComposeSession passed in as content, a text label on a dark gray rectangle and an icon surface.
 * Each opens a restart group, skips its body when its inputs are unchanged and the composer is
 * skipping, and registers an update scope that calls the function again. collectSemanticNodes
 * walks a semantics tree and reports its scrollable nodes.
 */
object DateUtilsCompose {

        @JvmStatic
        fun createDataStore(name: String, handler: com.facebook.login.q): DataStoreDelegate {
            // A new scope is built on each call from CoroutineScopes.supervisorJob() and
            // IoDispatcher.instance; only the delegate keeps it.
            val scope = CoroutineScopes.scopeOf(CoroutineScopes.supervisorJob() + IoDispatcher.instance)
            return DataStoreDelegate(name, handler, scope)
        }

        @JvmStatic
        fun composeButtonLabel(text: String?, content: ComposeContent, changed: Int) {
            val composer = content as ComposeSession
            composer.startRestartGroup(359009409)
            // With changed 0 and an unchanged text, (2 or 0) and 3 is 2, so a skipping composer
            // skips. A changed text gives 4 and 3 = 0. A restart passes changed or 1, giving 3. In
            // both of those cases the label is drawn.
            if ((((if (composer.changed(text)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                LabelText.render(
                    text ?: "",
                    androidx.compose.foundation.layout.b.d(
                        androidx.compose.foundation.layout.a_2.d(
                            androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.b.a(androidx.compose.foundation.layout.b.a, 50),
                                ResourceUtils.loadColor(composer, R.color.dark_gray),
                                PlainShapes.rectangle
                            ),
                            ViewHelpers.loadDimension(composer, 2131165372),
                            0.0f,
                            0.0f,
                            14
                        ),
                        2
                    ),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyles.label(composer), composer, 0, 0, 65532
                )
            }
            val result = composer.endRestartGroup()
            if (result != null) {
                // The update scope draws the label again with the same text and the low bit of
                // changed set.
                result.updateScope = { c, _ -> composeButtonLabel(text, c, changed or 1) }
            }
        }

        @JvmStatic
        fun composeIconBox(
            modifier: ElementModifier,
            shape: OutlineShape,
            colors: IconColors?,
            size: IconSize,
            body: ComposableBlock,
            content: ComposeContent,
            changed: Int,
            changed2: Int,
        ) {
            val composer = content as ComposeSession
            composer.startRestartGroup(1179621553)
            // 4 or 32 marks modifier or shape as changed, and 2 or 16 as unchanged. Both are ORed
            // with the caller's changed bits.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(shape)) 32 else 16)
            var iconColors = colors
            // When bit 4 of changed2 is set, colors was left to its default, so its own change is
            // not tested and 128 is used.
            val colorsDirty = if ((changed2 and 4) == 0) {
                if (composer.changed(colors)) 256 else 128
            } else {
                128
            }
            if (((dirty or colorsDirty or (if (composer.changed(size)) 2048 else 1024) or 0x6000) and 0x12493) == 74898 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults(-127, 0, null, null)
                // If bit 1 of changed is set and the defaults are still valid, resolving them is
                // skipped. Otherwise a defaulted colors is taken from the theme colors through
                // AppConfig.iconColors.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else if ((changed2 and 4) != 0) {
                    iconColors = AppConfig.iconColors(composer.consume(ThemeLocals.colors) as ThemeColors)
                }
                composer.endDefaults()
                val background = iconColors!!.background
                composer.startReplaceGroup(-1763481333)
                composer.startReplaceGroup(-734838460)
                val empty = ComposeSlots.empty
                var slot = composer.rememberedValue()
                // The state is created only while the slot is empty, on the first composition. So
                // initialSize keeps the first size even if later calls pass another one; nothing
                // here writes state.value.
                if (slot === empty) {
                    slot = ComposeRuntime.mutableValueOf(DpValue(size.value), SlotMarker.structuralPolicy)
                    composer.updateRememberedValue(slot)
                }
                val state = slot as MutableValueHolder
                composer.endReplaceGroup(false)
                composer.endReplaceGroup(false)
                val initialSize = (state.value as DpValue).value
                val inner = ComposableBlocks.create(664103990, IconContent(body), composer)
                val provided = arrayOfNulls<ProvidedLocal>(2)
                val elevationLocal = ElevationLocals.elevation
                // The elevation local is read and provided again unchanged (plus 0), together with
                // the foreground color as the tint, for everything inside the surface.
                val elevation = (composer.consume(elevationLocal) as DpValue).value + 0
                provided[0] = TintLocals.tint.provides(ColorValue(iconColors.foreground))
                provided[1] = elevationLocal.provides(DpValue(elevation))
                ComposeRuntime.provideValues(
                    provided,
                    ComposableBlocks.create(
                        -70914509,
                        IconSurface(modifier, shape, background, elevation, initialSize, inner),
                        composer
                    ),
                    composer,
                    56
                )
            }
            val result = composer.endRestartGroup()
            if (result != null) {
                // The restart passes iconColors as resolved in this pass, with the low bit of
                // changed set.
                result.updateScope = { c, _ ->
                    composeIconBox(modifier, shape, iconColors, size, body, c, changed or 1, changed2)
                }
            }
        }

        /**
         * Walks the children of [node] and reports every visible node that has a scroll action
         * and a positive scroll range, then searches inside that node one level deeper.
         */
        @JvmStatic
        fun collectSemanticNodes(node: UiNode, depth: Int, callback: SemanticsCallback) {
            // The list is used as a stack: children are appended at the end and taken from the
            // end. The last child listed is therefore examined first, depth-first.
            val unprocessed = MutableNodeList(arrayOfNulls<UiNode>(16))
            var children = node.children(false, false)
            outer@ while (true) {
                unprocessed.insertAll(children, unprocessed.size)
                while (unprocessed.isNotEmpty()) {
                    val current = unprocessed.removeAt(unprocessed.size - 1) as UiNode
                    val layoutNode = current.coordinator()
                    // A node with a deactivated layout, or one marked hidden or invisible, is
                    // dropped with its whole subtree, because its children are never pushed.
                    if (layoutNode != null && layoutNode.isDeactivated()) continue

                    val props = current.config.props
                    if (props.containsKey(NodeProperties.hidden) || props.containsKey(NodeProperties.invisible)) {
                        continue
                    }

                    val layoutNode1 = current.coordinator()
                        ?: ErrorReporter.fail("Expected semantics node to have a coordinator.")
                    val localRect = CoordinateUtils.boundsOf(layoutNode1)
                    // Bounds are rounded to whole pixels. For example, left 10.2 and right 10.4
                    // both round to 10, so left >= right and the node is skipped even though its
                    // width is 0.2.
                    val left = Math.round(localRect.left)
                    val top = Math.round(localRect.top)
                    val right = Math.round(localRect.right)
                    val bottom = Math.round(localRect.bottom)
                    val rect = IntBounds(left, top, right, bottom)
                    if (left >= right || top >= bottom) {
                        // Zero sized node: neither it nor its children are visited.
                        continue
                    }

                    val action = props[NodeActions.scrollBy] as Function2<*, *, *>?
                    val range = props[NodeProperties.scrollRange] as ScrollRange?

                    if (action != null && range != null && (range.maxValue.invoke() as Number).toFloat() > 0.0f) {
                        val childDepth = depth + 1
                        callback.invoke(NodeCandidate(current, childDepth, rect, layoutNode1))
                        // The recursion reports scrollable descendants one level deeper. The
                        // continue keeps this node's children off the stack, so they are not
                        // visited twice.
                        collectSemanticNodes(current, childDepth, callback)
                        continue
                    }
                    // For a node that does not scroll, continue@outer pushes its children on top
                    // of the remaining stack. The return is reached only once the stack is empty.
                    children = current.children(false, false)
                    continue@outer
                }
                return
            }
        }

}
