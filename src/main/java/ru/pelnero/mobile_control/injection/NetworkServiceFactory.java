package ru.pelnero.mobile_control.injection;

import com.github.kittinunf.fuel.core.FuelManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelnero.mobile_control.network.ApiRepository;

final class NetworkServiceFactory extends Lambda<ApiRepository> implements Function1<g.a.c.c.a_2, ApiRepository> {
   final g.a.d.a.a_2 scope;

   NetworkServiceFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ApiRepository invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Function0 parameters = g.a.c.c.c_2.a();
      // The client comes from the registry, so NetworkService shares whatever definition the scope
      // supplies.
      FuelManager client = (FuelManager)scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(FuelManager.class), null, parameters));
      return new ApiRepository(client);
   }
}
