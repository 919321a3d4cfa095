package d.c.b.a;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.coroutines.jvm.internal.ContinuationImpl
// (c = invokeSuspend).
public abstract class d_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings("unchecked")
    public d_2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    public abstract Object c(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return c(result);
    }
}
