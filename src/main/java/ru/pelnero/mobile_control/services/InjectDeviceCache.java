package ru.pelnero.mobile_control.services;

import android.content.ComponentCallbacks;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelnero.mobile_control.continuations.AppDataManager;

/**
 * Lazy provider that resolves an AppDataManager for the owner on invoke, with the stored
 * qualifier, scope and parameters forwarded unchanged to the lookup.
 */
public final class InjectDeviceCache extends Lambda implements Function0 {
    final ComponentCallbacks owner;
    final Function0 parameters;
    final g.a.c.f.b_2 scope;
    final String qualifier;

    @Override
    public final Object invoke() {
        ComponentCallbacks obj = this.owner;
        return g.a.a.a.a.a_2.a(obj).a().a(new g.a.c.b.k(this.qualifier, Reflection.getOrCreateKotlinClass(AppDataManager.class), this.scope, this.parameters));
    }

    /**
     * super(0) marks this as a zero-argument function.
     */
    public InjectDeviceCache(ComponentCallbacks owner, String qualifier, g.a.c.f.b_2 scope, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
