package ru.pelnero.mobile_control.ui.fragments;

// Function reference to HistoryNotifFragment.showErrorDialog
final class HistoryErrorDialogRef extends d.f.b.i implements d.f.a.l {

    /**
     * Forwards a Throwable to the history fragment's error dialog and returns the unit value.
     */
    @Override
    public Object a(Object o) {
        showErrorDialog((Throwable) o);
        return d.z.a;
    }

    public final void showErrorDialog(Throwable p1) {
        ((HistoryNotifFragment) c).showErrorDialog(p1);
    }

    /**
     * Binds the history fragment as receiver.
     */
    HistoryErrorDialogRef(HistoryNotifFragment receiver) {
        super(1, receiver);
    }

    @Override
    public final d.i.e_2 d() {
        return d.f.b.w.a(HistoryNotifFragment.class);
    }

    /**
     * Reflection metadata; must match the showErrorDialog signature.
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
