package ru.pelnero.mobile_control.injection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.ConnectViewModel;

final class ConnectPresenterFactory extends Lambda<ConnectViewModel> implements Function1<g.a.c.c.a_2, ConnectViewModel> {
   final g.a.d.a.a_2 scope;

   ConnectPresenterFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ConnectViewModel invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Function0 parameters = g.a.c.c.c_2.a();
      AppDataManager dataManager = (AppDataManager)scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(AppDataManager.class), null, parameters));
      // ConnectManager is deferred, while the data manager is resolved right away.
      Lazy connectManager = LazyKt.lazy((Function0) new ConnectManagerProvider(this));
      return new ConnectViewModel(dataManager, connectManager);
   }
}
