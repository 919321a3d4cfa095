package ru.pelnero.mobile_control.ui.fragments;

// Function reference to PlayerControlFragment.showErrorDialog
final class PlayerErrorDialogRef extends d.f.b.i implements d.f.a.l {

    /**
     * Casts the value to Throwable and forwards it to the player fragment.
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
     * Binds the player fragment as receiver with arity 1.
     */
    PlayerErrorDialogRef(PlayerControlFragment receiver) {
        super(1, receiver);
    }

    @Override
    public final d.i.e_2 d() {
        return d.f.b.w.a(PlayerControlFragment.class);
    }

    /**
     * Reflection metadata; must match showErrorDialog taking a Throwable.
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
