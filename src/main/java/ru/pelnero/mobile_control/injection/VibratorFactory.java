package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.os.Vibrator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ContextExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

/**
 * Koin definition body for Vibrator. The cast holds because VIBRATOR_SERVICE yields a Vibrator.
 */
final class VibratorFactory extends Lambda<Vibrator> implements Function1<ParameterList, Vibrator> {
   final ModuleDefinition scope;

   VibratorFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final Vibrator invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The system service of the context the scope holds.
      return (Vibrator) ContextExtKt.androidContext(scope).getSystemService(Context.VIBRATOR_SERVICE);
   }
}
