/*
 * Routes many callback interfaces through one class whose behavior is picked by a numeric type
 * code and an untyped target fixed at construction. Each callback casts the target to the class it
 * expects and forwards to it. Methods that branch on the type (onFailure, onResponse, build,
 * perform, construct, toString) choose a path from it. The constructors also set up the state some
 * types need: a decryptor chosen from a stored resource value, a JSON parameter object, or an
 * EnumMap of consent sources that setSource, setSourceCode and toString then read and write. A
 * caller must pair a type and target that match the callbacks it will invoke, or the casts throw
 * ClassCastException.
 */
package app.dispatch

import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand

import android.app.Service
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import menu.MenuDelegate
import menu.ActionMenuCallbacks as ActionMenuView
import widgets.MenuToolbar as Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2

import kotlin.coroutines.Continuation as ResponseContinuation

import crash.CrashControllerHolder
import measure.EventListenerWrapper
import measure.MeasurementSdk
import measure.RegisterListenerTask
import measure.LogLevel
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.JsonIOException

import config.ConfigEntry
import config.ConfigHolder

import connector.AnalyticsConnection

import crash.CrashController

import app.rx.disposables.Disposable as Handle

import disposal.DisposableSlots

import encoding.Base64Codec

import events.EventReceiver

import http.HttpResponse
import http.RemoteCall
import http.ResponseCallback
import http.ResponseFuture

import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet

import listeners.MeasurementEventListener

import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.LocalUriLoader
import loader.ModelKeyCache
import loader.ResourceIdLoader
import loader.UnitLoader
import loader.UriFetcherFactory

import measure.ConsentSource
import measure.ConsentType
import measure.EventLog
import measure.MeasureRuntime
import measure.MeasureService

import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as OptionsMenu
import androidx.appcompat.view.menu.MenuPresenter.Callback as PresenterCallback

import netloader.UrlStreamLoader

import observe.ValueObserver

import options.ClientOptions

import org.json.JSONException
import org.json.JSONObject

import pager.PagerHolder

import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback as InstallCallback

import provide.InstanceSource

import com.google.gson.internal.reflect.ReflectionHelper as ReflectionSupport

import reflection.InstanceFactory
import com.google.gson.internal.UnsafeAllocator as RawAllocator

import androidx.emoji2.viewsintegration.EmojiEditTextHelper as EditTextHelper
import secure.FixedKeyDecryptor
import secure.ResourceValues
import secure.StoredKeyDecryptor

import settings.AppSettings

import sorting.EntryComparator

import taskflow.CompletedTask
import taskflow.SuccessStep

import com.google.android.gms.tasks.Tasks as TaskResults

import app.function.Transform

import app.network.api.ResponseListener as ResultSink
import apilisteners.ApiResponseListener

import widgets.ToolbarHolder

import wrappers.ObserverRelay

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.google.android.material.behavior.SwipeDirections

// Shared callback implementation; what each callback does depends on [type].
class DispatchAdapter : ValueObserver, Transform, EventReceiver, SuccessStep, LoaderFactory, UriFetcherFactory,
    InstanceSource, InstallCallback, ViewCommand, ResponseCallback, InstanceFactory, PresenterCallback, MenuCallback {
    /**
     * Stores the type code and target exactly as given; nothing here checks that they belong
     * together, so a mismatch only shows up as a failed cast in a later callback.
     */
    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Always produces a type-2 adapter whose target is a decryptor chosen from the value
     * ResourceValues.find returns for the name and the two fixed strings.
     */
    constructor(context: Context, name: String) {
        this.type = 2
        val encoded = ResourceValues.find(context, name, "agc_plugin_", "crypto")
        val decoded: String? = if (encoded != null) {
            try {
                // Decodes the stored value from Base64 and reads it as UTF-8; bad Base64
                // (IllegalArgumentException) or a charset error leaves decoded null, which falls
                // through to the fixed-key path instead of failing construction.
                String(Base64Codec.decode(encoded), charset("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.message)
                null
            } catch (e: IllegalArgumentException) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.message)
                null
            }
        } else {
            null
        }
        val reader: Any
        // StoredKeyDecryptor is used only when the decoded text is non-empty and the device runs
        // API 26 or later; a missing value, empty text, decode failure or older device all get
        // FixedKeyDecryptor, e.g. non-empty text on API 25 still takes the fixed path.
        if (!TextUtils.isEmpty(decoded) && Build.VERSION.SDK_INT >= 26) {
            reader = StoredKeyDecryptor(context, name)
        } else {
            val fixedReader = FixedKeyDecryptor()
            reader = fixedReader
            Log.d("AGC_FixedDecrypt", "init")
            // The fixed reader receives context and name by assignment after construction, whereas
            // the stored reader takes them in its constructor.
            fixedReader.context = context
            fixedReader.name = name
        }
        this.target = reader
    }

    /**
     * Builds the target from the type alone: 13 gets a ModelKeyCache with 500, 17 a nested type-13
     * adapter, 20 a JSONObject of parameters, and every other code an empty consent-source
     * EnumMap.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            13 -> target = ModelKeyCache(500L)
            // The nested adapter holds the ModelKeyCache, so a type-17 target has the
            // DispatchAdapter shape that build's last branch casts to.
            17 -> target = DispatchAdapter(13)
            20 -> {
                val params = JSONObject()
                // target must be set before the putInt calls below, because putInt casts target to
                // JSONObject.
                target = params
                // Parameters are stored as JSON integers, not booleans, so 0 and 1 serialize as
                // numbers.
                putInt(0, "autoplay")
                putInt(0, "mute")
                putInt(0, "controls")
                putInt(1, "enablejsapi")
                putInt(0, "fs")
                // origin is the only string entry; its JSONException is rethrown unchecked, as
                // putInt does for the integer entries.
                try {
                    params.put("origin", "https://www.youtube.com")
                } catch (e: JSONException) {
                    throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                }
                putInt(0, "rel")
                putInt(3, "iv_load_policy")
                putInt(0, "cc_load_policy")
            }
            else -> target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        }
    }

    /**
     * Copies the given map into a fresh EnumMap, so later setSource or setSourceCode calls change
     * only this adapter's copy and not the caller's map.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        type = 8
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        target = copy
        copy.putAll(map)
    }

    /**
     * Type 0, with the target an EditTextHelper built around the given field.
     */
    constructor(text: EditText) {
        type = 0
        target = EditTextHelper(text)
    }

    /**
     * Selects the path only in the callbacks that branch on it; the other callbacks ignore it and
     * rely solely on the target's class.
     */
    @JvmField
    val type: Int

    /**
     * The one receiver every callback casts to its expected class; it is a val, so it never
     * changes after construction.
     */
    @JvmField
    val target: Any?

    override fun onSuccess(value: Any?) {
        (target as ObserverRelay).downstream.onSuccess(value)
    }

    /**
     * Passes the error unchanged to the ObserverRelay's downstream, as onSuccess and onComplete do
     * with their events.
     */
    override fun onError(e: Throwable?) {
        (target as ObserverRelay).downstream.onError(e)
    }

    /**
     * The handle goes to the relay itself through DisposableSlots.setOnce, not to the downstream.
     */
    override fun onSubscribe(handle: Handle) {
        DisposableSlots.setOnce(target as ObserverRelay, handle)
    }

    override fun onComplete() {
        (target as ObserverRelay).downstream.onComplete()
    }

    /**
     * Type 22 resumes a coroutine continuation with a failure result and type 21 completes a
     * future exceptionally; any other type logs the throwable and hands null to the
     * ApiResponseListener, so that listener sees a failure as a null result.
     */
    override fun onFailure(call: RemoteCall, t: Throwable) {
        when (type) {
            22 -> (target as ResponseContinuation<Any?>).resumeWith(Result.failure(t))
            21 -> (target as ResponseFuture).completeExceptionally(t)
            else -> {
                Log.e("#UserRetrofitApi#", "onFailure: ", t)
                (target as ApiResponseListener).onResult(null)
            }
        }
    }

    /**
     * Uses the same type split as onFailure: types 22 and 21 receive the whole HttpResponse, while
     * the listener gets only response.body().
     */
    override fun onResponse(call: RemoteCall, response: HttpResponse) {
        when (type) {
            22 -> (target as ResponseContinuation<Any?>).resumeWith(Result.success(response))
            21 -> (target as ResponseFuture).complete(response)
            else -> (target as ApiResponseListener).onResult(response.body())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any {
        // Sorts the list in place and returns the same list object; input must be a MutableList,
        // and a null comparator target falls back to natural ordering, which needs Comparable
        // elements.
        val list = input as MutableList<Any?>
        Collections.sort(list, target as EntryComparator?)
        return list
    }

    /**
     * The holder's reader must be a FixedKeyDecryptor; a holder carrying the StoredKeyDecryptor
     * chosen in the name constructor fails this cast.
     */
    override fun get(): Any {
        val holder = target as ConfigHolder
        return ConfigEntry(holder.options as ClientOptions, holder.reader as FixedKeyDecryptor)
    }

    /**
     * Picks a loader by type: 15 wraps this adapter in LocalUriLoader, 14 builds a
     * ResourceIdLoader over the target Resources, and any other type passes the target, cast to
     * DispatchAdapter, to UrlStreamLoader; the registry argument is not used.
     */
    override fun build(registry: LoaderRegistry?): Loader {
        if (type == 15) {
            return LocalUriLoader(this)
        } else {
            if (type == 14) {
                val unitLoader = UnitLoader.INSTANCE
                val resources = target as Resources
                return ResourceIdLoader(resources, unitLoader)
            } else {
                return UrlStreamLoader(target as DispatchAdapter)
            }
        }
    }

    /**
     * A null AppSettings only logs a warning; otherwise the holder's controller is prepared, its
     * reporter sends reports on the background worker's executor, and the report action result is
     * set; both paths return a task already completed with null, so the next step cannot tell them
     * apart.
     */
    override fun then(value: Any?): Task<Any?> {
        val result: CompletedTask
        if ((value as AppSettings?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            result = TaskResults.forResult(null)
        } else {
            val holder = target as CrashControllerHolder
            CrashController.prepare(holder.f as CrashController)
            val controller = holder.f
            controller.reporter.sendReports(controller.backgroundWorker.executor, null)
            controller.reportAction.trySetResult(null)
            result = TaskResults.forResult(null)
        }
        return result
    }

    /**
     * The menu mode change is forwarded only when the target's x callback is set; otherwise it is
     * dropped.
     */
    override fun onMenuModeChange(menu: OptionsMenu) {
        val callback = (target as ActionMenuView).x
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun perform(view: View, arguments: ViewCommand.CommandArguments?): Boolean {
        var isRtl = false
        val receiver = target
        when (type) {
            // Returns false only when the behavior refuses to swipe-dismiss the view; otherwise
            // the view is moved its full width sideways, made fully transparent, and the dismiss
            // listener is told if one is set.
            19 -> {
                val behavior = receiver as SwipeDismissBehavior<*>
                if (behavior.canSwipeDismissView(view)) {
                    // Layout direction 1 is right-to-left.
                    if (view!!.layoutDirection == 1) {
                        isRtl = true
                    }
                    val direction = SwipeDirections.of(behavior)
                    // Tracing the condition: with width 300, direction 1 in left-to-right gives
                    // -300, direction 0 in right-to-left also gives -300, and every other
                    // combination gives +300.
                    view.offsetLeftAndRight(if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) -view.width else view.width)
                    view.alpha = 0.0f
                    val listener = behavior.listener
                    listener?.onDismiss(view)
                    return true
                }
                return false
            }

            else -> {
                // The next index comes from the view passed in, but the page is set on the
                // holder's pager, and only if it accepts user input; e.g. current item 2
                // smooth-scrolls to 3, and the command returns true either way.
                val nextItem = (view as ViewPager2).currentItem + 1
                val pager = (receiver as PagerHolder).pager as ViewPager2
                if (pager.isUserInputEnabled) {
                    pager.setCurrentItem(nextItem, true)
                }
            }
        }
        return true
    }

    /**
     * Always reports the submenu as handled, even when the delegate's o.callback is null and
     * nothing is notified.
     */
    override fun onOpenSubMenu(menu: OptionsMenu): Boolean {
        val callback = (target as MenuDelegate).o.callback
        if (callback != null) {
            // 108 is the support action bar window feature.
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Passes the menu to the delegate's u method; allMenusAreClosing is not used.
     */
    override fun onCloseMenu(menu: OptionsMenu, allMenusAreClosing: Boolean) {
        (target as MenuDelegate).u(menu)
    }

    /**
     * Returns false when the target's C listener is absent; otherwise the result comes from the J
     * handler of the toolbar that owns that listener.
     */
    override fun onMenuItemSelected(menu: OptionsMenu, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).C
        return listener != null && ((listener as ToolbarHolder).owner as Toolbar).J.onMenuItemSelected(item)
    }

    /**
     * Maps the known diagnostic codes to their constant names for a debug log; an unrecognised
     * code logs an empty message, and data is not used.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        val s = when (code) {
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_EXISTS -> "DIAGNOSTIC_CURRENT_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_EXISTS -> "DIAGNOSTIC_REF_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED -> "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
            else -> ""
        }
        Log.d("ProfileInstaller", s)
    }

    /**
     * Code 9 and any other unlisted code map to an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val s = when (code) {
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 log at error level with data as the throwable, so for these data must
        // be a Throwable or null; the code is then set on the ProfileInstallReceiver whatever the
        // log level.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", s, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", s)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Passes the bundle, which may be null, to logEvent together with the two fixed strings as
     * given.
     */
    override fun onEvent(params: Bundle?) {
        (target as AnalyticsConnection).logEvent("clx", "_ae", params)
    }

    /**
     * Builds a new StreamLocalUriFetcher for each call, over the target ContentResolver.
     */
    override fun fetcherFor(uri: Uri): DataFetcher<*> {
        return StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    /**
     * Type 23 allocates the class through RawAllocator without running any constructor, so
     * constructor bodies and field initializers do not run; any failure is rethrown as a
     * RuntimeException that suggests registering a creator or adapter.
     */
    override fun construct(): Any? {
        val receiver = target
        when (type) {
            23 -> {
                val instanceClass = receiver as Class<*>
                try {
                    return RawAllocator.INSTANCE.newInstance(instanceClass)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + instanceClass +
                                ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }

            // Needs a parameterized type whose first argument is a Class: e.g. EnumSet<Color>
            // yields an empty EnumSet of Color, while a raw EnumSet or a type-variable or wildcard
            // argument throws JsonIOException.
            24 -> {
                val setType = receiver as Type
                if (setType !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: " + setType.toString())
                }
                val elementType = setType.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: " + setType.toString())
                }
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }

            else -> {
                // Calls the stored no-arg constructor; an InvocationTargetException is unwrapped
                // so the constructor's own exception becomes the cause, while the other reflection
                // failures keep the original exception as the cause.
                val constructor = receiver as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor) +
                                "' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor) +
                                "' with no args", e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Needs the JSONObject target set up for type 20; a JSONException is rethrown unchecked with
     * the key and value in the message.
     */
    fun putInt(value: Int, key: String) {
        try {
            (target as JSONObject).put(key, value)
        } catch (e: JSONException) {
            throw RuntimeException("Illegal JSON value " + key + ": " + value)
        }
    }

    /**
     * The duplicate check and the insertion both run while holding the lock on sdk.e, so two
     * threads cannot both add the same listener; a listener already present, compared by equality
     * with each pair's first element, only logs a warning and returns.
     */
    fun registerListener(listener: MeasurementEventListener) {
        val sdk = target as MeasurementSdk
        val wrapper = synchronized(sdk.e) {
            for (i in 0 until sdk.e.size) {
                if (listener == (sdk.e[i] as Pair<*, *>).first) {
                    Log.w(sdk.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = EventListenerWrapper(listener)
            sdk.e.add(Pair(listener, created))
            created
        }
        // When sdk.h is set, registration is first tried on the calling thread; the listed
        // exception types fall through to the task below, and any other exception propagates.
        if (sdk.h != null) {
            try {
                sdk.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException, is NullPointerException,
                    is SecurityException, is UnsupportedOperationException ->
                        Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")

                    else -> throw e
                }
            }
        }
        // Reached when sdk.h is null or the direct attempt failed; the task receives the same
        // wrapper that was stored in the list, so both refer to one object.
        sdk.e(RegisterListenerTask(sdk, wrapper, 3))
    }

    // Maps a stored numeric source code to its consent source.
    @Suppress("UNCHECKED_CAST")
    fun setSourceCode(consentType: ConsentType, code: Int) {
        // Tracing the codes: -30 gives TCF, -10 MANIFEST, 30 INITIALIZATION, both -20 and 0 give
        // API, and an unlisted code such as 5 gives UNSET.
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (target as EnumMap<ConsentType, ConsentSource>).put(consentType, source)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        // For type 8, returns "1" followed by one ConsentSource.toCode value per ConsentType, with
        // a missing entry counted as UNSET; every other type uses the default Object string.
        when (type) {
            8 -> {
                val builder = StringBuilder("1")
                // values() returns the enum in declaration order, which keeps each type's code at
                // a fixed position in the string.
                for (consentType in ConsentType.values()) {
                    var source = (target as EnumMap<ConsentType, ConsentSource>)[consentType]
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(ConsentSource.toCode(source))
                }
                return builder.toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Replaces any earlier source for the type; the target must be a consent EnumMap, as built by
     * the type-8 constructor or the default branch of the Int constructor.
     */
    @Suppress("UNCHECKED_CAST")
    fun setSource(consentType: ConsentType, source: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>).put(consentType, source)
    }

    /**
     * Chooses a channel from level.ordinal: 0 is debug, 3 verbose, 1 and 4 pick an error or
     * warning channel, and any other ordinal goes to info; for 1 and 4, internal takes precedence
     * over fromService, e.g. ordinal 1 with internal false and fromService true writes to
     * serviceError; reordering LogLevel changes this routing.
     */
    fun logMessage(level: LogLevel, message: String, args: List<*>, internal: Boolean, fromService: Boolean) {
        val service = target as MeasureService
        val channel = when (level.ordinal) {
            0 -> service.logger().debug
            1 -> if (internal) {
                service.logger().internalError
            } else if (!fromService) {
                service.logger().error
            } else {
                service.logger().serviceError
            }
            4 -> if (internal) {
                service.logger().internalWarning
            } else if (!fromService) {
                service.logger().warning
            } else {
                service.logger().serviceWarning
            }
            3 -> service.logger().verbose
            else -> service.logger().info
        }
        // The message always comes first, followed by the args. With no args or
        // more than three, only the message is written and the args are not passed on.
        when (args.size) {
            1 -> channel.write(message, args[0])
            2 -> channel.write(message, args[0], args[1])
            3 -> channel.write(message, args[0], args[1], args[2])
            else -> channel.write(message)
        }
    }

    /**
     * Looks up the MeasureRuntime for the target Service with null for both other arguments, and
     * runs checkInitialized on its log before returning it.
     */
    fun serviceLog(): EventLog {
        val log = MeasureRuntime.getInstance(target as Service, null, null).log
        MeasureRuntime.checkInitialized(log)
        return log
    }
}
