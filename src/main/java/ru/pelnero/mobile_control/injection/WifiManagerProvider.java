/*
 * Zero-argument function that resolves the unnamed WifiManager definition from the Koin context of
 * the scope held by a ConnectManagerFactory.
 */
package ru.pelnero.mobile_control.injection;

import android.net.wifi.WifiManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;

final class WifiManagerProvider extends Lambda<WifiManager> implements Function0<WifiManager> {
  /**
   * Factory whose scope field is read only when invoke runs.
   */
  final ConnectManagerFactory factory;

  WifiManagerProvider(ConnectManagerFactory factory) {
    super(0);
    this.factory = factory;
  }

  @Override
  public final WifiManager invoke() {
    // An empty name and empty parameter definition select the unnamed WifiManager definition; the
    // result is cast without a check.
    return (WifiManager)factory.scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(WifiManager.class), null, ParameterListKt.emptyParameterDefinition()));
  }
}
