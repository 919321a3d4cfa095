package ru.pelnero.mobile_control.ui.activity;

import d.f.a.l;
import d.f.b.i;
import d.f.b.w;
import d.z;

/**
 * Function reference to onMigratedOldDb, bound to a MainActivity and taking one argument.
 */
final class MigrationFlagReference extends i implements l {
    MigrationFlagReference(MainActivity activity) {
        super(1, activity);
    }

    @Override
    public final String getName() {
        return "onMigratedOldDb";
    }

    @Override
    public final d.i.e_2 d() {
        return w.a(MainActivity.class);
    }

    @Override
    public final String f() {
        // The JVM signature: one boolean parameter and a void return.
        return "onMigratedOldDb(Z)V";
    }

    public final void onMigratedOldDb(boolean migrated) {
        MainActivity.dispatchMigratedOldDb((MainActivity) this.c, migrated);
    }

    @Override
    public Object a(Object obj) {
        // Unboxes the argument, so a non-Boolean argument throws ClassCastException, and returns
        // the unit value.
        onMigratedOldDb(((Boolean) obj).booleanValue());
        return z.a;
    }
}
