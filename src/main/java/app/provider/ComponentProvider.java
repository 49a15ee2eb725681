/*
 * Supplies one of four objects held by module, chosen by the type given at construction. A value
 * of 0 returns d as a StatsItemClickListener, and 1 returns e as a ButtonClickListener. A value of
 * 2 returns f, and any other value returns g, both as ComponentHandle. Each value goes through
 * ResourceUtils.requireNonNull before being returned, and a field holding a different type fails
 * its cast with ClassCastException.
 */
package app.provider;

import com.google.firebase.messaging.p_2;

import app.util3.ResourceUtils;

import components.ComponentHandle;

import controls.ButtonClickListener;

import app.support.StatsItemClickListener;

import inject.InstanceProvider;

public final class ComponentProvider implements InstanceProvider {
    public final int type;
    public final p_2 module;

    public ComponentProvider(p_2 module, int i) {
        this.type = i;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                StatsItemClickListener statsListener = (StatsItemClickListener) module.d;
                ResourceUtils.requireNonNull(statsListener);
                return statsListener;
            case 1:
                ButtonClickListener buttonListener = (ButtonClickListener) module.e;
                ResourceUtils.requireNonNull(buttonListener);
                return buttonListener;
            case 2:
                ComponentHandle first = (ComponentHandle) module.f;
                ResourceUtils.requireNonNull(first);
                return first;
            default:
                ComponentHandle second = (ComponentHandle) module.g;
                ResourceUtils.requireNonNull(second);
                return second;
        }
    }
}
