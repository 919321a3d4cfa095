package ru.pelnero.mobile_control.injection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.PlayerControlViewModel;

final class ControlPresenterFactory extends Lambda<PlayerControlViewModel> implements Function1<g.a.c.c.a_2, PlayerControlViewModel> {
   final g.a.d.a.a_2 scope;

   ControlPresenterFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final PlayerControlViewModel invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Function0 parameters = g.a.c.c.c_2.a();
      // The data manager is resolved now, while the vibrator and database manager are wrapped
      // lazily and resolved only when first used.
      AppDataManager dataManager = (AppDataManager)scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(AppDataManager.class), null, parameters));
      Lazy vibrator = LazyKt.lazy((Function0) new VibratorProvider(this));
      Lazy databaseManager = LazyKt.lazy((Function0) new DatabaseManagerProvider(this));
      return new PlayerControlViewModel(dataManager, vibrator, databaseManager);
   }
}
