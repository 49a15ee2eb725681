/*
 * Hands out one dependency per provider, picked by the type given at construction. Types 0 to 2
 * return existing instances from InstanceRegistry, the Firebase Performance RemoteConfigManager
 * and SessionManager, each passed through ResourceUtils.requireNonNull. Types 3 to 5, and any
 * other value, build a fresh object on every get call, so two callers never share one of those
 * instances.
 */
package app.provider;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import defaults.DefaultComponent;

import inject.InstanceProvider;

import limits.RateLimit;

import monitor.FunctionObserver;
import monitor.MatchClickListener;

import java.util.concurrent.TimeUnit;

import registry.InstanceRegistry;

import app.util3.ResourceUtils;

public final class ServiceProvider implements InstanceProvider {
    public final int type;

    public ServiceProvider(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                InstanceRegistry registry = InstanceRegistry.getInstance();
                ResourceUtils.requireNonNull(registry);
                return registry;
            case 1:
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                ResourceUtils.requireNonNull(remoteConfigManager);
                return remoteConfigManager;
            case 2:
                SessionManager sessionManager = SessionManager.getInstance();
                ResourceUtils.requireNonNull(sessionManager);
                return sessionManager;
            case 3:
                return new FunctionObserver();
            case 4:
                return new MatchClickListener();
            case 5:
                // The second argument is one day in milliseconds, which is 86,400,000.
                return new RateLimit(1L, TimeUnit.DAYS.toMillis(1L));
            default:
                return new DefaultComponent();
        }
    }

    /**
     * The extra argument is ignored; only the type is kept.
     */
    public ServiceProvider(int i, Object obj) {
        this(i);
    }
}
