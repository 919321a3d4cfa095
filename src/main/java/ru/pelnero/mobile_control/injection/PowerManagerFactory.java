package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.os.PowerManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ContextExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

/**
 * Koin definition body for PowerManager. The cast holds because POWER_SERVICE yields a
 * PowerManager.
 */
final class PowerManagerFactory extends Lambda<PowerManager> implements Function1<ParameterList, PowerManager> {
   final ModuleDefinition scope;

   PowerManagerFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final PowerManager invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The system service of the context the scope holds.
      return (PowerManager) ContextExtKt.androidContext(scope).getSystemService(Context.POWER_SERVICE);
   }
}
