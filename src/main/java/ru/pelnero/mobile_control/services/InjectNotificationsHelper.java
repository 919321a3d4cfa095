package ru.pelnero.mobile_control.services;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbacksExtKt;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.scope.Scope;

import ru.pelnero.mobile_control.components.notifications.NotificationsHelper;

/**
 * Lazy provider that resolves a NotificationsHelper for the owner each time invoke runs,
 * passing the stored qualifier, scope and parameters so the lookup matches the binding they name.
 */
public final class InjectNotificationsHelper extends Lambda implements Function0 {
    /**
     * Used only to reach the owner's Koin instance.
     */
    final ComponentCallbacks owner;
    final Function0 parameters;
    final Scope scope;
    final String qualifier;

    @Override
    public final Object invoke() {
        // Nothing is cached here and resolve runs on every invoke. A caller wanting a single
        // instance must wrap this in a Lazy.
        return ComponentCallbacksExtKt.getKoin(this.owner).getInstanceRegistry().resolve(new InstanceRequest(this.qualifier, Reflection.getOrCreateKotlinClass(NotificationsHelper.class), this.scope, this.parameters));
    }

    /**
     * The super(0) argument is the arity: invoke takes no arguments.
     */
    public InjectNotificationsHelper(ComponentCallbacks owner, String qualifier, Scope scope, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
