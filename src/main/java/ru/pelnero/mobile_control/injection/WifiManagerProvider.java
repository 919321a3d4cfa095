package ru.pelnero.mobile_control.injection;

import android.net.wifi.WifiManager;

final class WifiManagerProvider extends d.f.b.k<WifiManager> implements d.f.a.a_2<WifiManager> {
  final ProcessorFactory factory;

  WifiManagerProvider(ProcessorFactory factory) {
    super(0);
    this.factory = factory;
  }

  @Override
  public final WifiManager invoke() {
    d.f.a.a_2 parameters = g.a.c.c.c_2.a();
    // Resolves the unnamed WifiManager definition from the factory's scope, with no parameters.
    return (WifiManager)factory.scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(WifiManager.class), null, parameters));
  }
}
