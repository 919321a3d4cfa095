package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.PlayerPagingViewModel;

final class MainPresenterFactory extends Lambda<PlayerPagingViewModel> implements Function1<g.a.c.c.a_2, PlayerPagingViewModel> {
   final g.a.d.a.a_2 scope;

   MainPresenterFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final PlayerPagingViewModel invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Function0 parameters = g.a.c.c.c_2.a();
      // Resolves the shared AppDataManager definition under an empty name with empty parameters,
      // the one dependency MainPresenter takes.
      AppDataManager dataManager = (AppDataManager)scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(AppDataManager.class), null, parameters));
      return new PlayerPagingViewModel(dataManager);
   }
}
