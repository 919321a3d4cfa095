/*
 * Zero-argument function that fetches the unnamed Vibrator definition from the Koin context of the
 * scope held by a MainViewModelFactory.
 */
package ru.pelnero.mobile_control.injection;

import android.os.Vibrator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;

final class VibratorProvider extends Lambda<Vibrator> implements Function0<Vibrator> {
   /**
    * The enclosing factory's scope field is dereferenced on every invoke, so it must be set before
    * the first call.
    */
   final MainViewModelFactory factory;

   VibratorProvider(MainViewModelFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final Vibrator invoke() {
      // Resolves Vibrator from the scope only when MainViewModel first asks for it.
      return (Vibrator)factory.scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Vibrator.class), null, ParameterListKt.emptyParameterDefinition()));
   }
}
