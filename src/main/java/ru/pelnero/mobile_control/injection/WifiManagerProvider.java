package ru.pelnero.mobile_control.injection;

import android.net.wifi.WifiManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class WifiManagerProvider extends Lambda<WifiManager> implements Function0<WifiManager> {
  final ProcessorFactory factory;

  WifiManagerProvider(ProcessorFactory factory) {
    super(0);
    this.factory = factory;
  }

  @Override
  public final WifiManager invoke() {
    Function0 parameters = g.a.c.c.c_2.a();
    // Resolves the unnamed WifiManager definition from the factory's scope, with no parameters.
    return (WifiManager)factory.scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(WifiManager.class), null, parameters));
  }
}
