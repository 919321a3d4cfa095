package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ContextExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

import ru.pelnero.mobile_control.components.database.LegacyDatabaseMigrator;

/**
 * Koin definition body for LegacyDatabaseMigrator, giving a new migrator per call.
 * androidApplication needs the Koin context to hold an Application, not just a Context.
 */
final class LegacyDatabaseMigratorFactory extends Lambda<LegacyDatabaseMigrator> implements Function1<ParameterList, LegacyDatabaseMigrator> {
   final ModuleDefinition scope;

   LegacyDatabaseMigratorFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final LegacyDatabaseMigrator invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Built from the scope's context.
      return new LegacyDatabaseMigrator(ContextExtKt.androidApplication(scope));
   }
}
