package ru.pelnero.mobile_control.ui.fragments;

// Function reference to FragmentNotifications.showErrorDialog
final class NotificationsErrorDialogRef extends d.f.b.i implements d.f.a.l {

    /**
     * Casts to Throwable and calls the fragment's error dialog.
     */
    @Override
    public Object a(Object o) {
        showErrorDialog((Throwable) o);
        return d.z.a;
    }

    public final void showErrorDialog(Throwable p1) {
        ((FragmentNotifications) c).showErrorDialog(p1);
    }

    /**
     * Binds the notifications fragment as receiver.
     */
    NotificationsErrorDialogRef(FragmentNotifications receiver) {
        super(1, receiver);
    }

    @Override
    public final d.i.e_2 d() {
        return d.f.b.w.a(FragmentNotifications.class);
    }

    /**
     * Name and descriptor describe the target method and must stay in step with it.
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
