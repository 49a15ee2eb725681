/*
 * Gathers unrelated helpers in one object: share and view intents, theme attributes and styled
 * resources, motion easing strings turned into interpolators, tagged logging, text paragraphs, and
 * walks over Compose modifier and layout nodes. The suppressions let the node helpers reach
 * library-internal members such as _children, kindSet and nodes.head. collectChildren pushes each
 * child's head node and lastChild pops them, which gives a stack for visiting children in order.
 * The object keeps no state beyond three string constants.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.ui.util

import android.animation.TimeInterpolator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.animation.PathInterpolatorCompat as InterpolatorFactory
import com.taltanix.bw.R
import androidx.core.content.ContextCompat
import androidx.core.graphics.PathParser
import errors.ErrorReporter
import androidx.compose.ui.text.font.FontFamily.Resolver as FontResolver
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics as TextIntrinsics
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.NodeCoordinator as LayoutNode2
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.includeSelfInTraversal
import androidx.compose.ui.node.Owner as NodeOwner
import androidx.compose.ui.node.LayoutNode as TeamRow
import androidx.compose.ui.text.AndroidParagraph as TextParagraph
import androidx.compose.ui.text.TextStyle as TextStyling
import app.http.ReflectionAction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util3.ResourceUtils
import androidx.appcompat.widget.TintTypedArray as ChildStatsTabsBinding
import app.util.CommonUtils
import androidx.compose.ui.Modifier.Node as ModifierNode
import androidx.compose.ui.unit.Density as ScreenDensity
import androidx.compose.runtime.collection.MutableVector as MutableNodeList
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Constraints
import widgets.paddedLayout
import java.lang.reflect.Field
import java.security.AccessController

object ViewUtils {

    /**
     * Function names recognized by getMotionEasing; adding one to a name's length skips its
     * opening parenthesis.
     */
    private const val FUNCTION_CUBIC_BEZIER = "cubic-bezier"
    private const val FUNCTION_PATH = "path"
    private const val LOG_TAG_PREFIX = "TRuntime."

    /**
     * Opens the system chooser with a plain-text send intent, doing nothing while
     * CommonUtils.isLaunchBlocked() is true. Any launch exception is recorded to Crashlytics
     * rather than thrown.
     */
    fun shareText(context: Context, text: String?) {
        if ((!CommonUtils.isLaunchBlocked())) {
            try {
                context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, text)
                        },
                        null,
                    ),
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Draws a paddedLayout in the blue_60 color, passing verticalPadding through, 15 dp unless
     * given.
     */
    @Composable
    fun showIndicator(verticalPadding: Dp = 15.dp) {
        paddedLayout(
            color = colorResource(R.color.blue_60),
            verticalPadding = verticalPadding,
        )
    }

    /**
     * Builds a paragraph straight from intrinsics with no span or placeholder styles. constraints
     * is the packed Long form of a Constraints, unwrapped here.
     */
    fun createParagraph(
        text: String,
        style: TextStyling,
        constraints: Long,
        density: ScreenDensity,
        fontFamilyResolver: FontResolver,
        maxLines: Int,
    ): TextParagraph {
        return TextParagraph(
            TextIntrinsics(
                text,
                style,
                emptyList(),
                emptyList(),
                fontFamilyResolver,
                density,
            ),
            maxLines,
            false,
            Constraints(constraints),
        )
    }

    /**
     * element must have a coordinator or requireCoordinator throws; the head modifier node of each
     * child TeamRow is appended to destination.
     */
    fun collectChildren(destination: MutableNodeList<ModifierNode>, element: ModifierNode) {
        val layoutNodeWrapper: TeamRow = element.requireCoordinator()
        layoutNodeWrapper._children.let { c ->
            // Children are added from last to first.
            for (i in c.size - 1 downTo 0) {
                destination.add((c.content[i] as TeamRow).nodes.head)
            }
        }
    }

    /**
     * Pops the last element; a null or empty list gives null, and each non-null result shrinks the
     * list by one.
     */
    fun MutableNodeList<ModifierNode>?.lastChild(): ModifierNode? =
        if (this == null || this.isEmpty()) null else this.removeAt(this.size - 1)

    /**
     * Returns the first LayoutModifierNode reachable from this node, or null when the 2 bit of
     * kindSet is clear or the node is neither kind. Inside the loop, the search moves to delegate
     * only while a DelegatingNode also has that bit; otherwise it steps to child, until a null
     * link ends it.
     */
    fun ModifierNode.findDelegateNode(): LayoutModifierNode? {
        if ((this.kindSet and 2) != 0) {
            if (this is LayoutModifierNode) {
                return this
            } else if (this is DelegatingNode) {
                var layoutModifierNode: ModifierNode? = this.delegate
                while (layoutModifierNode != null) {
                    if (layoutModifierNode is LayoutModifierNode) return layoutModifierNode
                    if (layoutModifierNode is DelegatingNode && (layoutModifierNode.kindSet and 2) != 0) {
                        layoutModifierNode = layoutModifierNode.delegate
                    } else {
                        layoutModifierNode = layoutModifierNode.child
                    }
                }
            }
        }
        return null
    }

    /**
     * Skips the privileged ReflectionAction when field already reports isAccessible true.
     */
    fun makeAccessible(field: Field) {
        if (!field.isAccessible) {
            AccessController.doPrivileged(ReflectionAction(field, 0))
        }
    }

    /**
     * The threshold is inclusive: a scale of 1.3 counts as large, 1.15 does not.
     */
    fun isLargeFontScale(context: Context): Boolean {
        val fontScale = context.resources.configuration.fontScale

        return fontScale >= 1.3f
    }

    /** Obtains the `int` [Attr] value from the [context]'s theme. */
    fun getIntAttr(context: Context, @AttrRes attr: Int, level: Int): Int {
        // level is the fallback, returned when the attribute does not resolve or resolves to any
        // type other than decimal int, such as a hex int.
        return CommonUtils.resolveAttribute(context, attr)?.run { if (type == TypedValue.TYPE_INT_DEC) data else level }
            ?: level
    }

    /**
     * Any exception from parsing url or launching the view intent is recorded to Crashlytics
     * instead of thrown.
     */
    fun openUrl(context: Context, url: String?) {
        if (CommonUtils.isLaunchBlocked()) {
            return
        }

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * "path(M 0,0)" matches "path", but "path (x)" with a space, or a value lacking the final ")",
     * does not.
     */
    fun isFunctionCall(value: String, functionName: String): Boolean {
        return value.startsWith("$functionName(") && value.endsWith(")")
    }

    /**
     * An unresolved attribute gives fallback, and a non-string value fails require with
     * IllegalArgumentException. A string that is neither cubic-bezier(...) nor path(...) is loaded
     * as an interpolator resource by its resourceId.
     */
    fun getMotionEasing(
        context: Context,
        attrResId: Int,
        fallback: Interpolator?
    ): TimeInterpolator? {
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attrResId, typedValue, true)) {
            return fallback
        }
        require(typedValue.type == TypedValue.TYPE_STRING) {
            "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
        }
        val easing = typedValue.string.toString()
        if (!isFunctionCall(easing, FUNCTION_PATH) && !isFunctionCall(easing, FUNCTION_CUBIC_BEZIER)) {
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
        }
        require(isFunctionCall(easing, FUNCTION_CUBIC_BEZIER) || isFunctionCall(easing, FUNCTION_PATH)) {
            "Invalid motion easing type: $easing"
        }
        val isCubicBezier = isFunctionCall(easing, FUNCTION_CUBIC_BEZIER)
        // For "cubic-bezier(0.4,0,0.2,1)" the start index is 13 and innerContent is "0.4,0,0.2,1".
        val innerContent =
            easing.substring(
                if (isCubicBezier) FUNCTION_CUBIC_BEZIER.length + 1 else FUNCTION_PATH.length + 1,
                easing.length - 1
            )
        if (isCubicBezier) {
            // "0.4,0,0.2,1" gives four parts; three or five parts fail the require.
            val cubicBezierParts = innerContent.split(",").toTypedArray()
            require(cubicBezierParts.size == 4) {
                "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${cubicBezierParts.size}"
            }
            // The four values are passed in order as the control points x1, y1, x2, y2.
            return InterpolatorFactory.create(
                parseControlPoint(cubicBezierParts, 0), parseControlPoint(cubicBezierParts, 1),
                parseControlPoint(cubicBezierParts, 2), parseControlPoint(cubicBezierParts, 3)
            )
        } else {
            val path = Path()
            // Only errors from turning nodes into the Path are rewrapped with the offending text;
            // errors from createNodesFromPathData propagate unchanged.
            val nodes = PathParser.createNodesFromPathData(innerContent)
            try {
                PathParser.PathDataNode.nodesToPath(nodes, path)
            } catch (pathParserException: RuntimeException) {
                throw RuntimeException("Error in parsing $innerContent", pathParserException)
            }
            return InterpolatorFactory.create(path)
        }
    }

    /**
     * Bounds are inclusive, so "0" and "1" pass while "1.2" fails with IllegalArgumentException.
     * Non-numeric text fails earlier in toFloat with NumberFormatException.
     */
    fun parseControlPoint(
        cubicBezierControlPoints: Array<String>,
        controlPointIndex: Int
    ): Float {
        val controlPointValue = cubicBezierControlPoints[controlPointIndex].toFloat()
        require(!(controlPointValue < 0.0f || controlPointValue > 1.0f)) {
            "Motion easing control point value must be between 0 and 1; instead got: $controlPointValue"
        }
        return controlPointValue
    }

    /**
     * Below API 26 tags are cut to 23 characters, since Log.isLoggable rejects longer tags there.
     * The prefix takes 9, leaving 14 for the category, so "NetworkScheduler" becomes
     * "TRuntime.NetworkSchedul".
     */
    private fun makeLogTag(str: String) =
        if (Build.VERSION.SDK_INT < 26) {
            (LOG_TAG_PREFIX + str).let {
                if (it.length > 23) {
                    it.substring(0, 23)
                } else {
                    it
                }
            }
        } else {
            LOG_TAG_PREFIX + str
        }

    /**
     * String.format runs only when DEBUG is loggable for the tag. arg fills one slot, and a format
     * with two placeholders throws MissingFormatArgumentException.
     */
    fun logDebug(category: String, format: String, arg: Any?) {
        val tag = makeLogTag(category)
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg))
        }
    }

    /**
     * format is logged as the message without formatting, with e attached.
     */
    fun logError(category: String, format: String, e: Exception?) {
        val tag = makeLogTag(category)
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, format, e)
        }
    }

    /** Returns the five-bit segment of [value] that starts at bit [shift]. */
    fun levelIndex(value: Int, shift: Int): Int = value shr shift and 0x1f


    /**
     * Prefers ContextCompat's lookup of the referenced id, which resolves through c's theme. It
     * falls back to the one-argument member getColorStateList when the index is empty, has no
     * resource id, or the lookup yields null.
     */
    fun TypedArray.getColorStateList(c: Context, index: Int): ColorStateList? {
        if (hasValue(index)) {
            val resourceId = getResourceId(index, Resources.ID_NULL)

            if (resourceId != Resources.ID_NULL) {
                ContextCompat.getColorStateList(c, resourceId)
                    ?.let { asColors -> return asColors }
            }
        }
        return getColorStateList(index)
    }

    /**
     * Checks wrappedTypeArray for the value, but the final fallback calls the one-argument
     * getColorStateList on the receiver itself.
     */
    fun ChildStatsTabsBinding.getColorStateList(c: Context, index: Int): ColorStateList? {
        if (wrappedTypeArray.hasValue(index)) {
            val resourceId = wrappedTypeArray.getResourceId(index, Resources.ID_NULL)

            if (resourceId != Resources.ID_NULL) {
                ContextCompat.getColorStateList(c, resourceId)
                    ?.let { asColors -> return asColors }
            }
        }
        return getColorStateList(index)
    }

    /**
     * Same order as getColorStateList, using ResourceUtils.getDrawable for the id and the member
     * getDrawable as fallback.
     */
    fun TypedArray.getDrawable(c: Context, index: Int): Drawable? {
        if (hasValue(index)) {
            val resourceId = getResourceId(index, Resources.ID_NULL)

            if (resourceId != Resources.ID_NULL) {
                ResourceUtils.getDrawable(c, resourceId)
                    ?.let { asDrawable -> return asDrawable }
            }
        }
        return getDrawable(index)
    }

    /**
     * Moves past the node's own coordinator to the wrapped one when this node is its tail and the
     * given kind includes itself in traversal. Either !! throws NullPointerException if that link
     * is missing.
     */
    fun DelegatableNode.getCoordinatesFor(type: Int): LayoutNode2 {
        var coordinator = node.coordinator!!
        if (coordinator.tail === this && NodeKind<Any>(type).includeSelfInTraversal) {
            coordinator = coordinator.wrapped!!
        }
        return coordinator
    }

    /**
     * The node must be attached before the lookup, and the coordinator found for kind 2 must have
     * an attached tail after it. Each failure goes to ErrorReporter.throwStateError.
     */
    fun DelegatableNode.requireLayoutCoordinates(): LayoutNode2 {
        if (!node.isAttached) {
            ErrorReporter.throwStateError("Cannot get LayoutCoordinates, Modifier.Node is not attached.")
        }
        val coordinator: LayoutNode2 = getCoordinatesFor(2)
        if (!coordinator.tail.isAttached) {
            ErrorReporter.throwStateError("LayoutCoordinates is not attached.")
        }
        return coordinator
    }

    /**
     * Returns the TeamRow of the coordinator, not the coordinator; a missing coordinator goes to
     * throwMissingError.
     */
    fun DelegatableNode.requireCoordinator(): TeamRow {
        val coordinator = node.coordinator
            ?: ErrorReporter.throwMissingError("Cannot obtain node coordinator. Is the Modifier.Node attached?")
        return coordinator.layoutNode
    }

    /**
     * Fails first in requireCoordinator if there is no coordinator, then here if the TeamRow has
     * no owner.
     */
    fun DelegatableNode.requireOwner(): NodeOwner =
        (requireCoordinator() as TeamRow).owner ?: ErrorReporter.throwMissingError("This node does not have an owner.")

    private inline val DelegatableNode.node: ModifierNode
        get() = (this as ModifierNode).node
}
