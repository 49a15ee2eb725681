/*
 * A single class implements many unrelated callback interfaces, and each instance serves only the
 * ones that match what its constructor put in data. Every method casts data to the type it needs,
 * so calling a method on an instance built for another purpose fails at that cast. Only
 * defaultData, logAppEvent and build look at kind; the other methods rely on data alone.
 * registerReceiver replaces data at run time, and recordBreadcrumb then reads it, so breadcrumbs
 * are dropped until a receiver has been registered. The companion holds a shared volatile instance
 * and the JSON helper that recordBreadcrumb uses.
 */
package app.bridge

import D7.d_2
import L2.y_2
import Xa.x_2 as XaCompleter
import cache.ImageCache
import config.CacheConfig
import app.http.Converter
import conversion.TypeProvider
import crashes.BreadcrumbReceiver
import crashes.BreadcrumbTask
import crashes.FileUtils
import crashes.NotificationItemListener
import crashes.ReportController
import encoding.ButtonClickListener
import encoding.EncodeOptions
import fonts.LogListener
import futures.ContinuationResult
import futures.FeedbackClickListener
import jsonwriting.JsonConfig
import jsonwriting.JsonOutput
import legacypools.LegacyPool
import loading.ObjectPool
import loading.PhoneNumberComponent
import loading.ResourceStreamLoader
import logging.ThrowableLogger
import measurement.AnalyticsClientImpl
import measurement.AnalyticsService
import measurement.EventDispatcher
import measurement.EventTask
import menus.ColorSpaceUtils
import menus.MenuModel
import menus.SubMenuItem
import menus.TeamMarketAdapter
import parsing.Exceptions
import pools.PlatformPool
import receivers.AnalyticsReceiverListener
import reflection.ClassNameResolver
import reporting.ErrorReporter
import settings.AppSettings
import sheets.SheetDialog
import sheets.WindowInsetsListener
import storage.ChannelItemBinding
import tasks.FunctionObserver
import tasks.TaskResultProvider
import transport.ByteArrayPool
import transport.HttpResponseBody
import viewmodel.ModelExtras
import viewmodel.ModelInitializer
import views.FavouriteSportViewHolder
import views.NavigationListener
import views.WindowInsetsData

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.x_2
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.f1_2
import androidx.appcompat.widget.l_2
import androidx.collection.C_2
import androidx.collection.z_2
import androidx.fragment.app.T_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2

import com.google.android.gms.tasks.Task

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONException
import org.json.JSONObject

/** Shared implementation whose meaning of [data] depends on [kind]. */
class AppBridge(val kind: Int, var data: Any?) : ThrowableLogger, AnalyticsReceiverListener, e0_2,
    FunctionObserver, TypeProvider, PhoneNumberComponent, ButtonClickListener,
    Converter, TaskResultProvider, FavouriteSportViewHolder, FeedbackClickListener,
    ColorSpaceUtils, TeamMarketAdapter, LogListener {

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(tasks: List<*>) : this(18, tasks)

    /**
     * Copies config.values into a new HashMap before wrapping it read-only, so later changes to
     * config.values do not show through data.
     */
    constructor(config: CacheConfig) : this(
        27,
        Collections.unmodifiableMap(HashMap(config.values))
    )

    constructor(context: Context) : this(
        6,
        ImageCache(context, 1)
    )

    /**
     * Lets kind alone choose the starting collaborator through defaultData.
     */
    constructor(kind: Int) : this(kind, defaultData(kind))

    /**
     * Points data at a settings file in the binding's directory, which readCachedSettings later
     * reads.
     */
    constructor(paths: ChannelItemBinding) : this(
        19,
        File(paths.directory as File, "com.crashlytics.settings.json")
    )

    constructor(initializers: Array<ModelInitializer>) : this(5, initializers)

    constructor(listener: NotificationItemListener, tag: String) : this(
        10,
        listener
    )

    companion object {
        // Volatile, so a value written on one thread is seen by readers on other threads.
        @Volatile
        @JvmField
        var instance: AppBridge? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, eventType: String?): String {
            // Each bundle key becomes a parameter, with Bundle.get keeping the value's own type.
            // For example, a bundle {a=1} with type "x" gives name x and parameters {a:1}. A null
            // eventType leaves name out, because org.json drops keys put with null.
            val json = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            json.put("name", eventType)
            json.put("parameters", parameters)
            return json.toString()
        }

        private fun defaultData(kind: Int): Any? {
            // Kind 3 gets a pool of 5, with the class chosen by API level 28. Kind 12 gets
            // ObjectPool(7), kind 16 a new z_2, and any other kind an empty HashSet.
            when (kind) {
                3 -> {
                    return if (Build.VERSION.SDK_INT >= 28) PlatformPool(5) else LegacyPool(5)
                }
                12 -> return ObjectPool(7)
                16 -> return z_2<Any?, Any?>()
                else -> return HashSet<Any?>()
            }
        }
    }

    /**
     * Calls E() before reading r, as the other action-bar methods do. When r is null, nothing
     * changes.
     */
    fun applyNavigationIcon(icon: Drawable?, resId: Int) {
        val delegate = data as x_2
        delegate.E()
        val actionBar = delegate.r
        if (actionBar != null) {
            val wrapper = actionBar.f as f1_2
            wrapper.f = icon
            val toolbar = wrapper.a
            // Bit 4 of b decides the result. When it is set, the toolbar shows icon, or o if icon
            // is null. When it is clear, no navigation icon is shown, though f still stores icon.
            if ((wrapper.b and 4) != 0) {
                toolbar.setNavigationIcon(icon ?: wrapper.o)
            } else {
                toolbar.setNavigationIcon(null)
            }
            val titleWrapper = actionBar.f as f1_2
            // A resId of 0 clears j instead of looking up a string.
            titleWrapper.j = if (resId != 0) titleWrapper.a.context.getString(resId) else null
            titleWrapper.b()
        }
    }

    fun logAppEvent(appId: String?, name: String?, bundle: Bundle?) {
        // Kind 8 treats data as an analytics client. Every other kind treats it as an
        // EventDispatcher.
        when (kind) {
            8 -> {
                val empty = TextUtils.isEmpty(appId)
                val client = data as AnalyticsClientImpl
                if (!empty) {
                    // On the kind 8 path, only calls without an app id are accepted.
                    throw IllegalStateException("Unexpected call on client side")
                }
                // The name argument is not used here: the event is logged as _err, stamped with
                // the current time.
                client.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
            }
            else -> {
                val empty = TextUtils.isEmpty(appId)
                val dispatcher = data as EventDispatcher
                // Without an app id, the event is dropped. A warning is written only when the
                // dispatcher has a service.
                if (empty) {
                    val service = dispatcher.service
                    if (service != null) {
                        val log = service.log
                        AnalyticsService.requireInitialized(log)
                        log.warn.log(name, "AppId not known when logging event")
                    }
                } else {
                    // The event is posted to the scheduler, carrying this bridge and the
                    // arguments, instead of being logged inline.
                    dispatcher.scheduler().post(EventTask(this, appId, name, bundle))
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun convert(responseBody: Any?): Any? {
        // Any failure, including a null body, surfaces as IOException, so callers handle a single
        // exception type.
        val body = responseBody as HttpResponseBody?
        if (body == null) {
            throw IOException("responseBody is null")
        }
        val text = body.text()
        return try {
            // data must hold the target Class; the whole body text is parsed into it.
            Exceptions.parse(text, data as Class<*>)
        } catch (e: JSONException) {
            throw IOException("the response is not json")
        } catch (e: IllegalAccessException) {
            throw IOException("IllegalAccessException:", e)
        } catch (e: InstantiationException) {
            throw IOException("InstantiationException", e)
        }
    }

    override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        // Closing a submenu first closes its whole root menu with close(false). Callback h is then
        // told about the original menu.
        if (menu is SubMenuItem) {
            menu.parent.root().close(false)
        }
        val callback = (data as l_2).h
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing)
        }
    }

    override fun registerReceiver(receiver: BreadcrumbReceiver?) {
        // Swapping data turns this instance into the breadcrumb source that recordBreadcrumb
        // reads. A null receiver makes later breadcrumbs do nothing.
        data = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun encode(source: Any?, targetFile: File, options: EncodeOptions): Boolean {
        val inputStream = source as InputStream
        val pool = data as ByteArrayPool
        // Borrows a 64 KiB buffer from the pool held in data. The finally block returns it on
        // every path.
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(targetFile)
            while (true) {
                val read = inputStream.read(buffer)
                // read returns -1 at end of stream. Any other count is written as is, so short
                // reads are fine.
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            outputStream.close()
            // success becomes true only after the copy and the close both finish without
            // IOException. The input stream is left open for the caller.
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // After a failure, the output is closed here, and any error from that close is ignored
            // so it cannot change the returned result.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (_: IOException) {
                }
            }
            pool.put(buffer)
        }
        return success
    }

    override fun toFuture(completer: XaCompleter<*>): Any {
        // Registers d_2(18, result) on completer through x and returns result at once, without
        // waiting.
        val result = ContinuationResult(completer)
        completer.x(d_2(18, result))
        return result
    }

    override fun getType(): Type {
        return data as Type
    }

    override fun onSubMenuSelected(menu: MenuModel): Boolean {
        val presenter = data as l_2
        // Reselecting the presenter's own menu f returns false and changes nothing.
        if (menu === presenter.f) {
            return false
        }
        // Records the submenu item's id in B before consulting callback h. A menu that is not a
        // SubMenuItem fails at this cast.
        presenter.B = (menu as SubMenuItem).menuItem.id
        val callback = presenter.h
        return if (callback != null) {
            callback.onSubMenuSelected(menu)
        } else {
            false
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        // The cast only requires data to be a Toolbar; the method always returns false.
        data as Toolbar
        return false
    }

    override fun onMenuOpened(menu: MenuModel) {
        val toolbar = data as Toolbar
        val presenter = toolbar.d.w
        // Listeners are notified only when w is null or w.f() is false.
        if (presenter == null || !presenter.f()) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during the loop do not disturb it.
            for (provider in toolbar.J.b as CopyOnWriteArrayList<NavigationListener>) {
                (provider as T_2).a.s(menu)
            }
        }
    }

    override fun m(modelClass: Class<*>, extras: ModelExtras): c0_2 {
        val kClass = modelClass.kotlin
        val initializers = data as Array<ModelInitializer>
        // Searches a copy of the array, and the first matching entry wins. For example, with [A,
        // B] and class B, index 0 fails and index 1 matches.
        val copyOf = initializers.copyOf()
        val length = copyOf.size
        var initializer: ModelInitializer? = null
        var i = 0
        while (true) {
            if (i >= length) {
                break
            }
            val candidate = copyOf[i]
            if (candidate.modelClass == kClass) {
                initializer = candidate
                break
            }
            i++
        }
        var model: c0_2? = null
        if (initializer != null) {
            model = initializer.initializer.invoke(extras) as c0_2?
        }
        // IllegalArgumentException covers two cases: no initializer matches, or the matching one
        // returns null.
        if (model == null) {
            throw IllegalArgumentException("No initializer set for given class " + ClassNameResolver.nameOf(kClass))
        }
        return model
    }

    override fun collectTasks(task: Task<*>): Any? {
        // Copies the list held in data into a new ArrayList and passes it to
        // ErrorReporter.completed, so the stored list is never handed out directly.
        val arrayList = ArrayList<Any?>()
        arrayList.addAll(data as List<*>)
        return ErrorReporter.completed(arrayList)
    }

    override fun createTask(value: Any?): Task<*> {
        val appSettings = value as AppSettings?
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return ErrorReporter.completed(null)
        }
        val controller = (data as NotificationItemListener).controller
        // Combines ReportController.awaitPending and the sender's send for the identity id into
        // one task through ErrorReporter.allOf.
        return ErrorReporter.allOf(Arrays.asList<Task<*>>(
            ReportController.awaitPending(controller),
            controller.sender.send(controller.identity.id, null)
        ))
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData {
        // Each inset pass replaces the dialog's callback. The old one is removed from behavior.Z,
        // and a new one is built for these insets, applied to the window, then added back. The
        // contains check keeps repeated passes from stacking duplicates.
        val dialog = data as SheetDialog
        val previousCallback = dialog.insetsCallback
        if (previousCallback != null) {
            dialog.behavior.Z.remove(previousCallback)
        }
        val insetsCallback = WindowInsetsListener(dialog.sheetView, insets)
        dialog.insetsCallback = insetsCallback
        insetsCallback.applyTo(dialog.window)
        val behavior = dialog.behavior
        val callback = dialog.insetsCallback
        val callbacks = behavior.Z
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        // The insets are returned unchanged.
        return insets
    }

    override fun build(factory: y_2): L2.s_2<*, *> {
        val loader: L2.s_2<*, *>
        // Kind 12 pairs with the ObjectPool from defaultData(12). Any other kind wraps the
        // Resources in data around a Uri-to-InputStream loader taken from the factory.
        when (kind) {
            12 -> {
                loader = L2.c_2(1, data as ObjectPool)
            }
            else -> {
                val streamLoader = factory.a(Uri::class.java, InputStream::class.java)
                loader = ResourceStreamLoader(data as Resources, streamLoader)
            }
        }
        return loader
    }

    override fun recordBreadcrumb(eventType: String?, bundle: Bundle?) {
        val breadcrumbReceiver = data as BreadcrumbReceiver?
        if (breadcrumbReceiver != null) {
            try {
                // A null bundle throws at bundle!!, which the JSONException catch below does not
                // cover.
                val message = "\$A\$:" + buildEventJson(bundle!!, eventType)
                val handler = breadcrumbReceiver.core
                // The time is sent relative to the handler's startTime. For example, a startTime
                // of 1000 and a current time of 1500 give 500.
                val elapsed = System.currentTimeMillis() - handler.startTime
                handler.worker.queue.submit(BreadcrumbTask(handler, elapsed, message, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun onTypefaceResolved(typeface: Typeface) {
        val textHelper = data as com.google.android.material.internal.b
        // i(false) runs only when o accepts the typeface.
        if (textHelper.o(typeface)) {
            textHelper.i(false)
        }
    }

    /** Adds [value] under [key]; a second distinct value turns the entry into a set. */
    fun putMultiValue(key: Any?, value: Any?) {
        val map = data as z_2<Any?, Any?>
        // A negative index means the key is absent. Its bitwise inverse is the slot to fill, for
        // example -4 becomes slot 3.
        val index = map.d(key)
        val absent = index < 0
        val existing = if (absent) null else map.c[index]
        var newValue = value
        // Examples: an absent or null entry stores value itself; a then b gives the set {a, b}; an
        // existing set gains value; the same instance again keeps the entry unchanged.
        if (existing != null) {
            if (existing is C_2<*>) {
                (existing as C_2<Any?>).a(value)
                newValue = existing
            } else if (existing !== value) {
                val set = C_2<Any?>()
                set.a(existing)
                set.a(value)
                newValue = set
            } else {
                newValue = existing
            }
        }
        if (absent) {
            val slot = index.inv()
            map.b[slot] = key
            map.c[slot] = newValue
        } else {
            map.c[index] = newValue
        }
    }

    fun serializeToString(tree: Any?): String {
        val stringWriter = StringWriter()
        try {
            // The JsonConfig flags decide indent, HTML escaping, leniency and whether nulls are
            // written.
            val config = data as JsonConfig
            val output = JsonOutput(
                stringWriter,
                config.indent,
                config.htmlSafe,
                config.lenient,
                config.serializeNulls
            )
            output.write(tree)
            output.finish()
            output.writer.flush()
        } catch (_: IOException) {
        }
        // An IOException stops writing, and whatever already reached the StringWriter is returned.
        return stringWriter.toString()
    }

    fun isNavigationIconEnabled(): Boolean {
        val delegate = data as x_2
        delegate.E()
        val actionBar = delegate.r
        // Checks the same bit 4 of b that applyNavigationIcon uses, and is false when r is null.
        return actionBar != null && ((actionBar.f as f1_2).b and 4) != 0
    }

    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fileInputStream: FileInputStream? = null
        // Returns null when the file is missing or when reading or parsing throws. closeQuietly
        // runs on every path and receives null when no stream was opened.
        return try {
            val settingsFile = data as File
            if (settingsFile.exists()) {
                fileInputStream = FileInputStream(settingsFile)
                JSONObject(FileUtils.readText(fileInputStream))
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                null
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            FileUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.")
        }
    }

    fun removeValue(key: Any?, value: Any?): Boolean {
        val map = data as z_2<Any?, Any?>
        // A missing key, or one stored with null, gives false.
        val existing = map.e(key) ?: return false
        if (existing is C_2<*>) {
            val set = existing as C_2<Any?>
            val removed = set.j(value)
            // The key is dropped once g() reports true after the value leaves the set.
            if (removed && set.g()) {
                map.g(key)
            }
            return removed
        }
        // A single value is matched with equals here, while putMultiValue compares by identity.
        if (existing == value) {
            map.g(key)
            return true
        }
        return false
    }

    /** Removes [value] from every entry, walking the map's metadata in groups of eight slots. */
    fun removeScope(value: Any?) {
        val map = data as z_2<Any?, Any?>
        val metadata = map.a
        // The walk stops at index size - 2, so the final metadata word is never read.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var i = 0
            while (true) {
                var group = metadata[i]
                // Groups that produce the full constant under this mask are skipped without
                // visiting their slots.
                if ((((group.inv() shl 7) and group) and -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 slots for every group before lastGroup. At i == lastGroup, (0).inv()
                    // ushr 31 is 1, which gives 7.
                    val slotCount = 8 - ((i - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // Only slots whose current low byte is below 128 are read. Shifting group
                        // right by 8 at the end of each step brings the next slot's byte down.
                        if ((group and 0xffL) < 128L) {
                            // Slot index is the group number times 8 plus the slot, so group 2,
                            // slot 3 is index 19.
                            val index = (i shl 3) + slot
                            val key = map.b[index]
                            val scopes = map.c[index]
                            val remove: Boolean
                            // A set entry loses value and is removed once g() reports true. A
                            // single value is removed only when it is the same instance.
                            if (scopes is C_2<*>) {
                                val set = scopes as C_2<Any?>
                                set.j(value)
                                remove = set.g()
                            } else {
                                remove = scopes === value
                            }
                            if (remove) {
                                map.h(index)
                            }
                        }
                        group = group shr 8
                    }
                    // A group of fewer than 8 slots can only be the last one, so the walk ends
                    // right after it.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (i == lastGroup) {
                    return
                }
                i++
            }
        }
    }

    fun setTitleResource(resId: Int) {
        val delegate = data as x_2
        // Follows the same path as the title step in applyNavigationIcon: resId 0 clears j, and
        // b() then runs.
        delegate.E()
        val actionBar = delegate.r
        if (actionBar != null) {
            val wrapper = actionBar.f as f1_2
            wrapper.j = if (resId == 0) null else wrapper.a.context.getString(resId)
            wrapper.b()
        }
    }
}
