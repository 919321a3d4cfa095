package ru.pelnero.mobile_control.components.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupManager;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;

import c.a.a.d_2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0 \u00052\u00020\u0001:\u0001\u0005B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016\u00a8\u0006\u0006", d2 = {"Lru/pelnero/mobile_control/components/backup/OldBackupAgent;",
        "Landroid/app/backup/BackupAgentHelper;", "()V", "onCreate", "", "Companion",
        "Mobile_control_client_freeRelease"}, k = 1, mv = {1, 1, 13})
public final class OldBackupAgent extends BackupAgentHelper {

    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate() {
        Context context = this;
        SharedPreferencesBackupHelper sharedPrefsHelper = new SharedPreferencesBackupHelper(context, "Mobile_control");
        File dataBaseFile = getDatabasePath("data2.db");
        Intrinsics.checkExpressionValueIsNotNull(dataBaseFile, "getDatabasePath(ConstDB.DB_NAME)");
        String bdPath = dataBaseFile.getPath();
        d_2.a("bdPath >> %s", bdPath);
        FileBackupHelper bdHelper = new FileBackupHelper(context, bdPath);
        addHelper("prefs", sharedPrefsHelper);
        addHelper("bd_backup", bdHelper);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void notifyDataChanged(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            new BackupManager(context).dataChanged();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
