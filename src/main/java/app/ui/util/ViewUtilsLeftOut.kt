// Left out of the build (see build/excluded-sources.txt): members moved here unchanged from
// ViewUtils.kt, decompiled library code whose library is not in the build or not reachable:
// traceAsync is WorkManager 2.10's launchOperation (the app has WorkManager 2.9.1, without Tracer);
// parseAssetConfig and updateModelFiles are the Facebook SDK's model manager (not a dependency);
// toFuture is CallbackToFutureAdapter.getFuture, whose Completer fields are package-private;
// modifierWithCallback builds a Compose ComposedModifier through an unnamed foundation lambda
// (androidx.compose.foundation.b); sharedInstance's type (shared.SharedInstance) names no known class.
package app.ui.util

import androidx.compose.foundation.b
import androidx.lifecycle.I_2
import app.crash.ErrorTracker
import callbacks.FileCallback
import executors.TaskExecutor
import remoteconfig.RemoteConfigFetcher
import futures.Completer
import futures.CompleterFuture
import futures.FutureResolver
import futures.SettableFuture
import models.ModelAsset
import models.ModelRegistry
import models.ModelStorage
import org.json.JSONException
import org.json.JSONObject
import platform.InspectorDefaults
import app.rules.RuleFileLoader
import shared.SharedInstance
import support.Tracer
import ui.WrappedModifier
import java.io.File
import java.util.ArrayList
import ui.Modifier

object ViewUtilsLeftOut {

    @Volatile
    var sharedInstance: SharedInstance? = null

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

    fun Modifier.modifierWithCallback(callback: () -> Unit): Modifier =
        this.then(WrappedModifier(InspectorDefaults.EMPTY, b(callback)))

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

}
