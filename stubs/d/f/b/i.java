package d.f.b;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.jvm.internal.FunctionReference
// (c = the bound receiver, d = getOwner, f = getSignature).
public abstract class i extends kotlin.jvm.internal.FunctionReference {
    protected final Object c;

    public i(int arity, Object receiver) {
        super(arity, receiver);
        c = receiver;
    }

    public abstract d.i.e_2 d();

    public abstract String f();

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return d();
    }

    @Override
    public String getSignature() {
        return f();
    }
}
