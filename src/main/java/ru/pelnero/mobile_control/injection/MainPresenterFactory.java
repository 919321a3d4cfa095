package ru.pelnero.mobile_control.injection;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.PlayerPagingViewModel;

final class MainPresenterFactory extends d.f.b.k<PlayerPagingViewModel> implements d.f.a.l<g.a.c.c.a_2, PlayerPagingViewModel> {
   final g.a.d.a.a_2 scope;

   MainPresenterFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final PlayerPagingViewModel a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // Resolves the shared AppDataManager definition under an empty name with empty parameters,
      // the one dependency MainPresenter takes.
      AppDataManager dataManager = (AppDataManager)scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(AppDataManager.class), null, parameters));
      return new PlayerPagingViewModel(dataManager);
   }
}
