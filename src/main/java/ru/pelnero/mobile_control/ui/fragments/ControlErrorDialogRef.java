package ru.pelnero.mobile_control.ui.fragments;

// Function reference to PlayerControlFragment.showErrorDialog
final class ControlErrorDialogRef extends d.f.b.i implements d.f.a.l {

    /**
     * Function-reference entry point: the argument must be a Throwable or the cast fails, and the
     * return is always the unit value.
     */
    @Override
    public Object a(Object o) {
        showErrorDialog((Throwable) o);
        return d.z.a;
    }

    public final void showErrorDialog(Throwable p1) {
        ((PlayerControlFragment) c).showErrorDialog(p1);
    }

    /**
     * Arity 1 with the fragment as bound receiver; the receiver is held in the inherited field
     * read as c.
     */
    ControlErrorDialogRef(PlayerControlFragment receiver) {
        super(1, receiver);
    }

    @Override
    public final d.i.e_2 d() {
        return d.f.b.w.a(PlayerControlFragment.class);
    }

    /**
     * Descriptor and name must match the target method, since reflection over the reference reads
     * them.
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
