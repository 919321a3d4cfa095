/*
 * Defers a Koin lookup of ConnectManager for an Android component. The stored owner, qualifier,
 * scope and parameters are reused as they are each time invoke is called.
 */
package ru.pelnero.mobile_control.services;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbacksExtKt;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.scope.Scope;

import ru.pelnero.mobile_control.network.ConnectManager;

public final class InjectSettingsRepository extends Lambda implements Function0 {
    final ComponentCallbacks owner;
    final Function0 parameters;
    final Scope scope;
    final String qualifier;

    @Override
    public final Object invoke() {
        // The owner's Koin container is fetched, and its instance registry resolves a request for
        // ConnectManager made from the stored qualifier, scope and parameters.
        return ComponentCallbacksExtKt.getKoin(this.owner).getInstanceRegistry().resolve(new InstanceRequest(this.qualifier, Reflection.getOrCreateKotlinClass(ConnectManager.class), this.scope, this.parameters));
    }

    public InjectSettingsRepository(ComponentCallbacks owner, String qualifier, Scope scope, Function0 parameters) {
        // Zero arity, since invoke takes nothing.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
