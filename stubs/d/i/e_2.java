package d.i;

import java.util.Collection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: a kotlin.reflect.KClass seen as its
// KDeclarationContainer; a() gives the KClass.
public final class e_2 implements KDeclarationContainer {
    private final KClass<?> kotlinClass;

    public e_2(KClass<?> kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    public KClass<?> a() {
        return kotlinClass;
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        return kotlinClass.getMembers();
    }
}
