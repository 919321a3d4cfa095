package ru.pelnero.mobile_control.services;

import android.content.ComponentCallbacks;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelnero.mobile_control.components.notifications.NotificationsHelper;

/**
 * Lazy provider that resolves a NotificationTextReader for the owner each time invoke runs,
 * passing the stored qualifier, scope and parameters so the lookup matches the binding they name.
 */
public final class InjectAppInfoRepository extends Lambda implements Function0 {
    final ComponentCallbacks owner;
    final Function0 parameters;
    final g.a.c.f.b_2 scope;
    final String qualifier;

    @Override
    public final Object invoke() {
        ComponentCallbacks obj = this.owner;
        return g.a.a.a.a.a_2.a(obj).a().a(new g.a.c.b.k(this.qualifier, Reflection.getOrCreateKotlinClass(NotificationsHelper.class), this.scope, this.parameters));
    }

    /**
     * The super(0) argument is the arity: invoke takes no arguments.
     */
    public InjectAppInfoRepository(ComponentCallbacks owner, String qualifier, g.a.c.f.b_2 scope, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
