package ru.pelnero.mobile_control.injection;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class SharedPreferencesFactory extends d.f.b.k<SharedPreferences> implements d.f.a.l<g.a.c.c.a_2, SharedPreferences> {
   final g.a.d.a.a_2 scope;

   SharedPreferencesFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final SharedPreferences a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      // Uses the default preferences file of the context the scope holds.
      return PreferenceManager.getDefaultSharedPreferences(g.a.a.a.b.a_2.b(scope));
   }
}
