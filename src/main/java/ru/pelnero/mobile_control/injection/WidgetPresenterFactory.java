package ru.pelnero.mobile_control.injection;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.AppsViewModel;

final class WidgetPresenterFactory extends Lambda<AppsViewModel> implements Function1<g.a.c.c.a_2, AppsViewModel> {
   final g.a.d.a.a_2 scope;

   WidgetPresenterFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final AppsViewModel invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Function0 parameters = g.a.c.c.c_2.a();
      AppDataManager dataManager = (AppDataManager)scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(AppDataManager.class), null, parameters));
      // The context comes from the scope directly, next to the AppDataManager resolved from the
      // registry.
      Context context = (Context)g.a.a.a.b.a_2.a(scope);
      return new AppsViewModel(dataManager, context);
   }
}
