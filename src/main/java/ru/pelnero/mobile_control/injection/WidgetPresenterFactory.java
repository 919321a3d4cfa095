package ru.pelnero.mobile_control.injection;

import android.content.Context;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.AppsViewModel;

final class WidgetPresenterFactory extends d.f.b.k<AppsViewModel> implements d.f.a.l<g.a.c.c.a_2, AppsViewModel> {
   final g.a.d.a.a_2 scope;

   WidgetPresenterFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final AppsViewModel a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      AppDataManager dataManager = (AppDataManager)scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(AppDataManager.class), null, parameters));
      // The context comes from the scope directly, next to the AppDataManager resolved from the
      // registry.
      Context context = (Context)g.a.a.a.b.a_2.a(scope);
      return new AppsViewModel(dataManager, context);
   }
}
