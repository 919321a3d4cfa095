/*
 * Backs up the app's settings and its database file through Android's key/value backup. onCreate
 * registers one helper for two preference files and one for the database file, and requestBackup
 * asks BackupManager to schedule a backup after data changes; the helpers run only when the backup
 * framework calls the agent.
 */
package ru.pelnero.mobile_control.components.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupManager;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;

import com.elvishew.xlog.XLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class OldBackupAgent extends BackupAgentHelper {

    public static final Companion Companion = new Companion(null);

    /** Companion.notifyDataChanged for Kotlin callers, which read OldBackupAgent.Companion as the class. */
    public static void requestBackup(Context context) {
        Companion.notifyDataChanged(context);
    }

    @Override
    public void onCreate() {
        Context context = this;
        // The settings are the default preferences; "Mobile_control" is the older versions' file.
        SharedPreferencesBackupHelper sharedPrefsHelper = new SharedPreferencesBackupHelper(context, "Mobile_control", context.getPackageName() + "_preferences");
        File dataBaseFile = getDatabasePath("data2.db");
        Intrinsics.checkExpressionValueIsNotNull(dataBaseFile, "getDatabasePath(ConstDB.DB_NAME)");
        String bdPath = dataBaseFile.getPath();
        XLog.d("bdPath >> %s", bdPath);
        FileBackupHelper bdHelper = new FileBackupHelper(context, bdPath);
        // The keys "prefs" and "bd_backup" label each helper's data in the backup set, so renaming
        // one leaves data from earlier backups under the old key unrestored.
        addHelper("prefs", sharedPrefsHelper);
        addHelper("bd_backup", bdHelper);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void notifyDataChanged(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // dataChanged only marks the package as changed; the framework decides when the agent
            // runs, and several calls before then lead to one backup.
            new BackupManager(context).dataChanged();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
