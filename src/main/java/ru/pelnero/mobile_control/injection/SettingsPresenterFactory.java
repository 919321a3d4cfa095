package ru.pelnero.mobile_control.injection;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.ObjectListViewModel;

final class SettingsPresenterFactory extends d.f.b.k<ObjectListViewModel> implements d.f.a.l<g.a.c.c.a_2, ObjectListViewModel> {
   final g.a.d.a.a_2 scope;

   SettingsPresenterFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ObjectListViewModel a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // SettingsPresenter needs only the AppDataManager, resolved from the scope under an empty
      // name with no parameters.
      AppDataManager dataManager = (AppDataManager)scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(AppDataManager.class), null, parameters));
      return new ObjectListViewModel(dataManager);
   }
}
