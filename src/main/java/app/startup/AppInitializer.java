/*
 * Creates startup components from Initializer classes, each class at most once per AppInitializer
 * and only after its dependencies. discoverInitializers collects Initializer classes named as keys
 * of a metadata Bundle whose value equals a string resource, then initializes each.
 * initializeComponent recurses into dependencies, caches results in createdComponents and tracks
 * in-progress classes to catch cycles. getInstance lazily builds one shared instance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ui.TraceUtils;

public final class AppInitializer {
    /**
     * volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discoveredClasses;
    /**
     * Maps each Initializer class to the object its create returned; later requests reuse that
     * object instead of creating another.
     */
    public final HashMap createdComponents;

    public AppInitializer(Context context) {
        // Only the application context is kept, not whatever Activity or other context was passed
        // in.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.createdComponents = new HashMap();
    }

    public final void discoverInitializers(Bundle bundle) {
        String string = this.appContext.getString(2131951766);
        if (bundle != null) {
            try {
                // One in-progress set is shared across all top-level components of this scan; each
                // successful creation removes its class again.
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        // Keys naming classes that don't implement Initializer are skipped; a name
                        // that can't be loaded aborts the scan with StartupException.
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discoveredClasses.add(cls);
                        }
                    }
                }
                Iterator it = this.discoveredClasses.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class component, HashSet initializing) {
        // When tracing is enabled, each component's work is wrapped in a trace section named after
        // its simple class name.
        boolean tracing = TraceUtils.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(TraceUtils.sectionName(component.getSimpleName()));
            }
            // A component that is still being initialized further up the chain means a dependency cycle
            if (initializing.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            Object result;
            // Example: A lists B and B lists A. A enters the set, the recursion adds B, and B's
            // request for A finds A in progress and throws, which the outer frames wrap in
            // StartupException.
            if (!this.createdComponents.containsKey(component)) {
                initializing.add(component);
                try {
                    // The class needs an accessible no-argument constructor; reflection failures,
                    // like errors from dependencies or create, are rethrown as StartupException.
                    Initializer initializer = (Initializer) component.getDeclaredConstructor(null).newInstance(null);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!this.createdComponents.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    // Reached only after every listed dependency is in createdComponents, so
                    // dependencies are always created before the component itself.
                    result = initializer.create(this.appContext);
                    initializing.remove(component);
                    this.createdComponents.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = this.createdComponents.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * The context argument matters only on the first call; later calls return the existing
     * instance whatever context they pass.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }
}
