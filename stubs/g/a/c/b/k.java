// Stands for the obfuscated Koin 1.0 name org.koin.core.instance.InstanceRequest (name, clazz, scope, parameters);
// hands on to Koin 2.0.1: g.a.c.b.i resolves it with org.koin.core.scope.Scope.get(Class, Qualifier, params).
package g.a.c.b;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import java.lang.reflect.Method;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

public final class k {
    final String name;
    final Class<?> type;
    final g.a.c.f.b_2 scope;
    final Function0<?> parameters;

    public k(String name, Object clazz, g.a.c.f.b_2 scope, Function0<?> parameters) {
        this.name = name;
        this.type = javaClass(clazz);
        this.scope = scope;
        this.parameters = parameters;
    }

    /** The Java class behind what Reflection.getOrCreateKotlinClass(X.class) gave: a KClass, or a holder with a getter returning one. */
    public static Class<?> javaClass(Object clazz) {
        if (clazz instanceof Class) {
            return (Class<?>) clazz;
        }
        if (clazz instanceof ClassBasedDeclarationContainer) {
            return ((ClassBasedDeclarationContainer) clazz).getJClass();
        }
        if (clazz instanceof KClass) {
            return JvmClassMappingKt.getJavaClass((KClass<?>) clazz);
        }
        if (clazz != null) {
            for (Method getter : clazz.getClass().getMethods()) {
                if (getter.getParameterTypes().length == 0 && getter.getDeclaringClass() != Object.class
                        && (KClass.class.isAssignableFrom(getter.getReturnType()) || getter.getReturnType() == Class.class)) {
                    try {
                        return javaClass(getter.invoke(clazz));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("No class in " + clazz, e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("No class in " + clazz);
    }
}
