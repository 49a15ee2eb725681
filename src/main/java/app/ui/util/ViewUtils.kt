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
import androidx.compose.foundation.b
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.I_2
import anim.InterpolatorFactory
import app.R
import app.crash.ErrorTracker
import callbacks.FileCallback
import colors.ColorHelper
import common.PathParser
import errors.ErrorReporter
import executors.TaskExecutor
import remoteconfig.RemoteConfigFetcher
import fonts.FontResolver
import futures.Completer
import futures.CompleterFuture
import futures.FutureResolver
import futures.SettableFuture
import intrinsics.TextIntrinsics
import models.ModelAsset
import models.ModelRegistry
import models.ModelStorage
import nodes.DelegatableNode
import nodes.DelegatingNode
import nodes.LayoutModifierNode
import nodes.LayoutNode2
import nodes.NodeKinds
import nodes.NodeOwner
import nodes.TeamRow
import org.json.JSONException
import org.json.JSONObject
import paragraph.TextParagraph
import paragraph.TextStyling
import platform.InspectorDefaults
import app.http.ReflectionAction
import reporting.AnalyticsTracker
import app.util3.ResourceUtils
import app.rules.RuleFileLoader
import shared.SharedInstance
import styles.ChildStatsTabsBinding
import app.util.CommonUtils
import support.Tracer
import ui.Modifier
import ui.ModifierNode
import ui.WrappedModifier
import units.ScreenDensity
import vectors.MutableNodeList
import widgets.paddedLayout
import java.io.File
import java.lang.reflect.Field
import java.security.AccessController
import java.util.ArrayList

object ViewUtils {

    private const val FUNCTION_CUBIC_BEZIER = "cubic-bezier"
    private const val FUNCTION_PATH = "path"
    private const val LOG_TAG_PREFIX = "TRuntime."

    fun shareText(context: Context, text: String?) {
        // Nothing happens while launches are blocked; a failed start, such as no app handling the
        // intent, is recorded rather than thrown.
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
                AnalyticsTracker.getInstance().recordException(e)
            }
        }
    }

    @Composable
    fun showIndicator(verticalPadding: Dp = 15.dp) {
        paddedLayout(
            color = ResourceUtils.colorResource(R.color.blue_60),
            verticalPadding = verticalPadding,
        )
    }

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
            constraints,
        )
    }

    fun collectChildren(destination: MutableNodeList<ModifierNode>, element: ModifierNode) {
        val layoutNodeWrapper = element.requireCoordinator()
        layoutNodeWrapper.children().let { c ->
            // Children are added from last to first.
            for (i in c.size - 1 downTo 0) {
                // Every child must be a TeamRow or the cast throws. Adding in reverse lets
                // lastChild, which pops from the end, return the first child first.
                destination.add((c.content[i] as TeamRow).nodes.head)
            }
        }
    }

    /**
     * Pops the last element; a null or empty list gives null.
     */
    fun MutableNodeList<ModifierNode>?.lastChild(): ModifierNode? =
        if (this == null || this.isEmpty()) null else this.removeAt(this.size - 1)

    fun ModifierNode.findDelegateNode(): LayoutModifierNode? {
        // Only nodes with the 2 bit of kindSet are searched. Delegates are followed while they
        // keep that bit; otherwise the walk moves to child and ends at null.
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

    fun makeAccessible(field: Field) {
        // doPrivileged runs only when the field is not already accessible.
        if (!field.isAccessible) {
            AccessController.doPrivileged(ReflectionAction(field, 0))
        }
    }

    fun isLargeFontScale(context: Context): Boolean {
        val fontScale = context.resources.configuration.fontScale

        // The 1.3 threshold is inclusive.
        return fontScale >= 1.3f
    }

    /** Obtains the `int` [Attr] value from the [context]'s theme. */
    fun getIntAttr(context: Context, @AttrRes attr: Int, level: Int): Int {
        // Falls back to level when the attribute is unresolved or is not a decimal int, such as a
        // hex int.
        return CommonUtils.resolveAttribute(context, attr)?.run { if (type == TypedValue.TYPE_INT_DEC) data else level }
            ?: level
    }

    fun openUrl(context: Context, url: String?) {
        // Same rules as shareText: a blocked launch returns early and failures, including a URL no
        // app can open, are recorded.
        if (CommonUtils.isLaunchBlocked()) {
            return
        }

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            AnalyticsTracker.getInstance().recordException(e)
        }
    }

    @Volatile
    var sharedInstance: SharedInstance? = null

    fun isFunctionCall(value: String, functionName: String): Boolean {
        // The name must be followed directly by "(": "path(M0,0)" matches "path", "path (M0,0)"
        // does not.
        return value.startsWith("$functionName(") && value.endsWith(")")
    }

    fun getMotionEasing(
        context: Context,
        attrResId: Int,
        fallback: Interpolator?
    ): TimeInterpolator? {
        val typedValue = TypedValue()
        // An unresolved attribute yields the fallback; a resolved one must be a string, else
        // IllegalArgumentException is thrown.
        if (!context.theme.resolveAttribute(attrResId, typedValue, true)) {
            return fallback
        }
        require(typedValue.type == TypedValue.TYPE_STRING) {
            "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
        }
        val easing = typedValue.string.toString()
        // Anything that is not a path(...) or cubic-bezier(...) call is loaded as an interpolator
        // resource from the resolved resource id.
        if (!isFunctionCall(easing, FUNCTION_PATH) && !isFunctionCall(easing, FUNCTION_CUBIC_BEZIER)) {
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
        }
        require(isFunctionCall(easing, FUNCTION_CUBIC_BEZIER) || isFunctionCall(easing, FUNCTION_PATH)) {
            "Invalid motion easing type: $easing"
        }
        val isCubicBezier = isFunctionCall(easing, FUNCTION_CUBIC_BEZIER)
        // Drops "name(" and the closing ")": "cubic-bezier(0.4,0,0.2,1)" starts at index 13 and
        // yields "0.4,0,0.2,1".
        val innerContent =
            easing.substring(
                if (isCubicBezier) FUNCTION_CUBIC_BEZIER.length + 1 else FUNCTION_PATH.length + 1,
                easing.length - 1
            )
        if (isCubicBezier) {
            val cubicBezierParts = innerContent.split(",").toTypedArray()
            // Exactly four comma-separated values are required, and each must parse as a float
            // between 0 and 1 inclusive.
            require(cubicBezierParts.size == 4) {
                "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${cubicBezierParts.size}"
            }
            return InterpolatorFactory.cubic(
                parseControlPoint(cubicBezierParts, 0), parseControlPoint(cubicBezierParts, 1),
                parseControlPoint(cubicBezierParts, 2), parseControlPoint(cubicBezierParts, 3)
            )
        } else {
            val path = Path()
            val nodes = PathParser.createNodes(innerContent)
            try {
                PathParser.toPath(nodes, path)
            } catch (pathParserException: RuntimeException) {
                throw RuntimeException("Error in parsing $innerContent", pathParserException)
            }
            return InterpolatorFactory.fromPath(path)
        }
    }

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

    private fun makeLogTag(str: String) =
        if (Build.VERSION.SDK_INT < 26) {
            (LOG_TAG_PREFIX + str).let {
                // Before API 26 Android rejects log tags longer than 23 characters, so the tag is
                // cut; "TRuntime." takes 9, leaving 14 for the category.
                if (it.length > 23) {
                    it.substring(0, 23)
                } else {
                    it
                }
            }
        } else {
            LOG_TAG_PREFIX + str
        }

    fun logDebug(category: String, format: String, arg: Any?) {
        val tag = makeLogTag(category)
        // Formatting is done only when the tag is loggable at this level.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg))
        }
    }

    fun logError(category: String, format: String, e: Exception?) {
        val tag = makeLogTag(category)
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, format, e)
        }
    }

    /** Returns the five-bit segment of [value] that starts at bit [shift]. */
    fun levelIndex(value: Int, shift: Int): Int = value shr shift and 0x1f

    fun traceAsync(
        tracer: Tracer,
        label: String,
        executor: TaskExecutor,
        block: () -> Unit
    ): Tracer {
        val state = I_2(Tracer.initialState)
        toFuture(RemoteConfigFetcher(executor, tracer, label, block, state))
        return Tracer(0)
    }

    fun parseAssetConfig(assetConfig: JSONObject?): ModelAsset? {
        assetConfig?.run {
            try {
                // A missing use_case, asset_uri, version_id or thresholds key throws JSONException
                // and the method returns null; only rules_uri may be absent.
                val useCase = getString("use_case")
                val assetUri = getString("asset_uri")
                val rulesUri = optString("rules_uri", null)
                val versionId = getInt("version_id")
                val jsonArray = getJSONArray("thresholds")
                var thresholds: FloatArray? = null
                if (!ErrorTracker.isCrashing(ModelRegistry::class.java)) {
                    try {
                        if (!ErrorTracker.isCrashing(ModelRegistry) && jsonArray != null) {
                            try {
                                // A JSONException on one entry leaves that slot 0, but a string
                                // that is not a number throws NumberFormatException, which ends
                                // the loop and leaves thresholds null.
                                val values = FloatArray(jsonArray.length())
                                val length = jsonArray.length()
                                for (i in 0 until length) {
                                    // Entries that cannot be read stay 0.
                                    try {
                                        values[i] = jsonArray.getString(i).toFloat()
                                    } catch (e: JSONException) {
                                    }
                                }
                                thresholds = values
                            } catch (e: Throwable) {
                                ErrorTracker.handleThrowable(e, ModelRegistry)
                            }
                        }
                    } catch (e: Throwable) {
                        ErrorTracker.handleThrowable(e, ModelRegistry::class.java)
                    }
                }
                return ModelAsset(useCase, assetUri, rulesUri, versionId, thresholds)
            } catch (e: Exception) {
            }
        }
        return null
    }

    fun updateModelFiles(master: ModelAsset, slaves: ArrayList<*>) {
        // We need to delete old versions of this model, if we have them.
        val useCase = master.tag
        val rootDir = ModelStorage.getDirectory()
        val versionIdToDownload = master.versionToDownload

        if (rootDir != null) {
            rootDir.listFiles()?.takeIf { it.isNotEmpty() }?.run {
                val currentModelDirName = "${useCase}_$versionIdToDownload"

                // Iterate through all the files and delete any model files that match the use
                // case but don't match the model version.
                forEach { file ->
                    val fileName = file.name
                    // With useCase "foo" and version 3 the kept name is "foo_3", while "foo_2" is
                    // deleted.
                    if (fileName.contains(useCase) && !fileName.contains(currentModelDirName)) {
                        file.delete()
                    }
                }
            }
        }

        val downloadDirName = "${master.tag}_$versionIdToDownload"
        val callback = FileCallback(7, slaves)
        val assetUri = master.assetTag
        val modelFile = File(ModelStorage.getDirectory(), downloadDirName)

        // Download the model.
        if (assetUri != null && !modelFile.exists()) {
            // Downloads only when an asset URI exists and the file is absent; otherwise the
            // callback gets the file directly, even if it does not exist.
            RuleFileLoader(assetUri, modelFile, callback).execute()
        } else {
            callback.onFile(modelFile)
        }
    }


    fun TypedArray.getColorStateList(c: Context, index: Int): ColorStateList? {
        if (hasValue(index)) {
            // A resource id is tried first; with no id or a null result it falls back to the
            // array's own value.
            val resourceId = getResourceId(index, Resources.ID_NULL)

            if (resourceId != Resources.ID_NULL) {
                ColorHelper.getColorStateList(c, resourceId)
                    ?.let { asColors -> return asColors }
            }
        }
        return getColorStateList(index)
    }

    fun ChildStatsTabsBinding.getColorStateList(c: Context, index: Int): ColorStateList? {
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, Resources.ID_NULL)

            if (resourceId != Resources.ID_NULL) {
                ColorHelper.getColorStateList(c, resourceId)
                    ?.let { asColors -> return asColors }
            }
        }
        return getColorStateList(index)
    }

    fun TypedArray.getDrawable(c: Context, index: Int): Drawable? {
        if (hasValue(index)) {
            // A resource id is tried first through ResourceUtils; with no id or a null drawable it
            // falls back to the array's own value.
            val resourceId = getResourceId(index, Resources.ID_NULL)

            if (resourceId != Resources.ID_NULL) {
                ResourceUtils.getDrawable(c, resourceId)
                    ?.let { asDrawable -> return asDrawable }
            }
        }
        return getDrawable(index)
    }

    fun Modifier.modifierWithCallback(callback: () -> Unit): Modifier =
        this.then(WrappedModifier(InspectorDefaults.EMPTY, b(callback)))

    fun DelegatableNode.getCoordinatesFor(type: Int): LayoutNode2 {
        var coordinator = node.coordinator!!
        // When this node is the coordinator's tail and type includes itself, the wrapped
        // coordinator is used instead.
        if (coordinator.tail() === this && NodeKinds.includesSelf(type)) {
            coordinator = coordinator.wrapped!!
        }
        return coordinator
    }

    fun DelegatableNode.requireLayoutCoordinates(): LayoutNode2 {
        if (!node.isAttached) {
            ErrorReporter.throwStateError("Cannot get LayoutCoordinates, Modifier.Node is not attached.")
        }
        val coordinator = getCoordinatesFor(2)
        if (!coordinator.tail().isAttached) {
            ErrorReporter.throwStateError("LayoutCoordinates is not attached.")
        }
        return coordinator
    }

    fun toFuture(func: FutureResolver): CompleterFuture {
        val completer = Completer()
        completer.cancellationFuture = SettableFuture()
        val future = CompleterFuture(completer)
        completer.future = future
        completer.tag = func.javaClass
        // The completer is fully wired before attachCompleter so the resolver can complete it. An
        // exception from attachCompleter fails the returned future instead of propagating, and the
        // tag stays the resolver class unless a non-null tag is returned.
        try {
            val tag = func.attachCompleter(completer)
            if (tag != null) {
                completer.tag = tag
            }
        } catch (e: Exception) {
            future.delegate.setException(e)
        }
        return future
    }

    fun DelegatableNode.requireCoordinator(): TeamRow {
        val coordinator = node.coordinator
            ?: ErrorReporter.throwMissingError("Cannot obtain node coordinator. Is the Modifier.Node attached?")
        return coordinator.layoutNode
    }

    fun DelegatableNode.requireOwner(): NodeOwner =
        requireCoordinator().owner ?: ErrorReporter.throwMissingError("This node does not have an owner.")

    /**
     * Every DelegatableNode passed here must be a ModifierNode, or the cast throws.
     */
    private inline val DelegatableNode.node: ModifierNode
        get() = (this as ModifierNode).node
}
