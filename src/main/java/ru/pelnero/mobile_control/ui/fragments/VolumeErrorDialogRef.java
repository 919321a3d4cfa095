package ru.pelnero.mobile_control.ui.fragments;

// Function reference to VolumeFragment.showErrorDialog
final class VolumeErrorDialogRef extends d.f.b.i implements d.f.a.l {

    /**
     * Casts the observed value to Throwable and forwards it; a value of another type throws
     * ClassCastException.
     */
    @Override
    public Object a(Object o) {
        showErrorDialog((Throwable) o);
        return d.z.a;
    }

    public final void showErrorDialog(Throwable p1) {
        ((VolumeFragment) c).showErrorDialog(p1);
    }

    /**
     * Binds the volume fragment as receiver with arity 1.
     */
    VolumeErrorDialogRef(VolumeFragment receiver) {
        super(1, receiver);
    }

    @Override
    public final d.i.e_2 d() {
        return d.f.b.w.a(VolumeFragment.class);
    }

    /**
     * Descriptor and name must stay in step with the target method signature.
     */
    @Override
    public final String f() {
        return "showErrorDialog(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String getName() {
        return "showErrorDialog";
    }
}
