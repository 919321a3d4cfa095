package ru.pelnero.mobile_control.injection;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SharedPreferencesFactory extends Lambda<SharedPreferences> implements Function1<g.a.c.c.a_2, SharedPreferences> {
   final g.a.d.a.a_2 scope;

   SharedPreferencesFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final SharedPreferences invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Uses the default preferences file of the context the scope holds.
      return PreferenceManager.getDefaultSharedPreferences(g.a.a.a.b.a_2.b(scope));
   }
}
