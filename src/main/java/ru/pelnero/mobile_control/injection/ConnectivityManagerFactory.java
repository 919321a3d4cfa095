package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ContextExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

/**
 * Koin definition body for ConnectivityManager. Its ParameterList must be non-null but is not
 * otherwise read.
 */
final class ConnectivityManagerFactory extends Lambda<ConnectivityManager> implements Function1<ParameterList, ConnectivityManager> {
   final ModuleDefinition scope;

   ConnectivityManagerFactory(ModuleDefinition scope) {
      // Arity 1, since invoke takes the single ParameterList.
      super(1);
      this.scope = scope;
   }

   @Override
   public final ConnectivityManager invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The system service of the context the scope holds.
      return (ConnectivityManager) ContextExtKt.androidContext(scope).getSystemService(Context.CONNECTIVITY_SERVICE);
   }
}
