package ru.pelnero.mobile_control.injection;

import d.i_2;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.ConnectViewModel;

final class ConnectPresenterFactory extends d.f.b.k<ConnectViewModel> implements d.f.a.l<g.a.c.c.a_2, ConnectViewModel> {
   final g.a.d.a.a_2 scope;

   ConnectPresenterFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ConnectViewModel a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      AppDataManager dataManager = (AppDataManager)scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(AppDataManager.class), null, parameters));
      // ConnectManager is deferred, while the data manager is resolved right away.
      d.g_2 connectManager = i_2.a((d.f.a.a_2) new ConnectManagerProvider(this));
      return new ConnectViewModel(dataManager, connectManager);
   }
}
