/*
 * Describes Kotlin's javaClass extension as a read-only property bound to one receiver: get
 * returns that receiver's Java Class, while the owner, signature and name tell Kotlin reflection
 * which declaration it refers to.
 */
package ru.pelnero.mobile_control.models.db;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class JavaClassProperty extends PropertyReference0 {
    @Override
    public final Object get() {
        return JvmClassMappingKt.getJavaClass(receiver);
    }

    JavaClassProperty(Object receiver) {
        super(receiver);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(JvmClassMappingKt.class, "Mobile_control_client_freeRelease");
    }

    @Override
    public final String getSignature() {
        return "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;";
    }

    @Override
    public final String getName() {
        return "javaClass";
    }
}
