package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.net.wifi.WifiManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ContextExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

/**
 * Koin definition body for WifiManager. The cast holds because WIFI_SERVICE yields a WifiManager.
 */
final class WifiManagerFactory extends Lambda<WifiManager> implements Function1<ParameterList, WifiManager> {
   final ModuleDefinition scope;

   WifiManagerFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final WifiManager invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The system service of the context the scope holds.
      return (WifiManager) ContextExtKt.androidContext(scope).getSystemService(Context.WIFI_SERVICE);
   }
}
