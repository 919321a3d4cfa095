package ru.pelnero.mobile_control.injection;

import d.i_2;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.PlayerControlViewModel;

final class ControlPresenterFactory extends d.f.b.k<PlayerControlViewModel> implements d.f.a.l<g.a.c.c.a_2, PlayerControlViewModel> {
   final g.a.d.a.a_2 scope;

   ControlPresenterFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final PlayerControlViewModel a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // The data manager is resolved now, while the vibrator and database manager are wrapped
      // lazily and resolved only when first used.
      AppDataManager dataManager = (AppDataManager)scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(AppDataManager.class), null, parameters));
      d.g_2 vibrator = i_2.a((d.f.a.a_2) new VibratorProvider(this));
      d.g_2 databaseManager = i_2.a((d.f.a.a_2) new DatabaseManagerProvider(this));
      return new PlayerControlViewModel(dataManager, vibrator, databaseManager);
   }
}
