/*
 * Wraps the two table copies so they can run as a single Room transaction: applications first,
 * then history, using the migrator, database and old helper given when it is built.
 */
package ru.pelnero.mobile_control.components.database;

import ru.pelnero.mobile_control.components.database.LegacyDatabaseMigrator.DataBaseHelper;

final class MigrationRunnable implements Runnable {
    final LegacyDatabaseMigrator migrator;
    final AppDatabase appDatabase;
    final DataBaseHelper dbHelper;

    @Override
    public final void run() {
        migrator.migrateApplications(appDatabase, dbHelper);
        migrator.migrateHistory(appDatabase, dbHelper);
    }

    MigrationRunnable(LegacyDatabaseMigrator migrator, AppDatabase appDatabase, DataBaseHelper dbHelper) {
        this.migrator = migrator;
        this.appDatabase = appDatabase;
        this.dbHelper = dbHelper;
    }
}
