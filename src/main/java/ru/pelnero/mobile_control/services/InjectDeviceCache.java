package ru.pelnero.mobile_control.services;

import android.content.ComponentCallbacks;

import d.f.b.k;
import d.f.b.w;

import ru.pelnero.mobile_control.continuations.AppDataManager;

/**
 * Lazy provider that resolves an AppDataManager for the owner on invoke, with the stored
 * qualifier, scope and parameters forwarded unchanged to the lookup.
 */
public final class InjectDeviceCache extends k implements d.f.a.a_2 {
    final ComponentCallbacks owner;
    final d.f.a.a_2 parameters;
    final g.a.c.f.b_2 scope;
    final String qualifier;

    @Override
    public final Object invoke() {
        ComponentCallbacks obj = this.owner;
        return g.a.a.a.a.a_2.a(obj).a().a(new g.a.c.b.k(this.qualifier, w.a(AppDataManager.class), this.scope, this.parameters));
    }

    /**
     * super(0) marks this as a zero-argument function.
     */
    public InjectDeviceCache(ComponentCallbacks owner, String qualifier, g.a.c.f.b_2 scope, d.f.a.a_2 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
