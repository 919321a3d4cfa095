/*
 * Koin definition function that returns the default SharedPreferences of the application held by
 * the module definition.
 */
package ru.pelnero.mobile_control.injection;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ContextExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

final class SharedPreferencesFactory extends Lambda<SharedPreferences> implements Function1<ParameterList, SharedPreferences> {
   /**
    * Module definition that supplies the Android application.
    */
   final ModuleDefinition scope;

   SharedPreferencesFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final SharedPreferences invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Uses the application's default preferences file, so values are shared with any other code
      // that reads the default SharedPreferences.
      return PreferenceManager.getDefaultSharedPreferences(ContextExtKt.androidApplication(scope));
   }
}
