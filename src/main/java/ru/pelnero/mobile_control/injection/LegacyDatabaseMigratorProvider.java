package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;

import ru.pelnero.mobile_control.components.database.LegacyDatabaseMigrator;

/**
 * Arity-0 initializer behind the migrator Lazy given to MainViewModel. It reaches the Koin context
 * through the factory that created it.
 */
final class LegacyDatabaseMigratorProvider extends Lambda<LegacyDatabaseMigrator> implements Function0<LegacyDatabaseMigrator> {
   final MainViewModelFactory factory;

   LegacyDatabaseMigratorProvider(MainViewModelFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final LegacyDatabaseMigrator invoke() {
      // Resolves LegacyDatabaseMigrator lazily, on first use, from the enclosing factory's scope.
      return (LegacyDatabaseMigrator)factory.scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(LegacyDatabaseMigrator.class), null, ParameterListKt.emptyParameterDefinition()));
   }
}
