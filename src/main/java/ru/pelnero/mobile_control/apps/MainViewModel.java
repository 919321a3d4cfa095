package ru.pelnero.mobile_control.apps;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.lifecycle.MutableLiveData;

import com.github.kittinunf.fuel.core.FuelError;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import ru.pelnero.mobile_control.components.database.LegacyDatabaseMigrator;
import ru.pelnero.mobile_control.components.database.dao.ActiveAppDataDao;
import ru.pelnero.mobile_control.components.database.dao.HistoryDao;
import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.model.MessageData;
import ru.pelnero.mobile_control.model.PlayerControl;
import ru.pelnero.mobile_control.model.VolumeCommand;
import ru.pelnero.mobile_control.models.db.ApplicationItem;
import ru.pelnero.mobile_control.utils.ErrorEvent;

/**
 * View model for the main screen: history and applications tables, sending messages, commands and
 * volume, and the one-off migration of the old database.
 */
public final class MainViewModel extends BaseViewModel {
    private final MutableLiveData<com.github.kittinunf.result.Result<String, FuelError>> commandResult;
    private final Lazy<LegacyDatabaseMigrator> oldDataBase;
    /**
     * The current message sender. It is null until the first message is sent.
     */
    private Job pendingJob;
    private final Lazy<MutableLiveData<Boolean>> oldDbMigrated;
    private final Lazy<Vibrator> vibrator;

    /**
     * Static accessor to the private field.
     */
    public static final Lazy getOldDataBase(MainViewModel viewModel) {
        return viewModel.oldDataBase;
    }

    /**
     * Moves the old database into the current one, for MigrateOldDbLambda.
     */
    static void migrateOldDb(MainViewModel viewModel) {
        // Runs on the caller's thread. MigrateOldDbLambda calls it from its coroutine after the
        // delay.
        viewModel.oldDataBase.getValue().migrateDb(viewModel.getDatabase());
    }

    /**
     * The vibrator and the legacy migrator are lazy, so neither is created until it is first used.
     */
    public MainViewModel(AppDataManager appDataManager, Lazy<? extends Vibrator> vibrator, Lazy<LegacyDatabaseMigrator> oldDataBase) {
        super(appDataManager);
        Intrinsics.checkParameterIsNotNull(appDataManager, "appDataManager");
        Intrinsics.checkParameterIsNotNull(vibrator, "vibrator");
        Intrinsics.checkParameterIsNotNull(oldDataBase, "oldDataBase");
        this.oldDataBase = oldDataBase;
        // Unchecked cast that only narrows the wildcard. Callers of getValue need nothing more
        // than a Vibrator.
        this.vibrator = (Lazy<Vibrator>) vibrator;
        // The LiveData is created on first read. It starts empty and is set to true once the
        // migration finishes.
        this.oldDbMigrated = LazyKt.lazy(OldDbMigratedProvider.INSTANCE);
        this.commandResult = new MutableLiveData<>();
    }

    private final ActiveAppDataDao getApplicationDao() {
        return getAppDataManager().getDatabase().applicationDao();
    }

    private final HistoryDao getHistoryDao() {
        return getAppDataManager().getDatabase().historyDao();
    }

    private final boolean isDisconnected() {
        return !getAppDataManager().isConnected();
    }

    public final void deleteHistoryItem(long id) {
        getHistoryDao().deleteById(id);
    }

    public final ApplicationItem getApplicationItem(long id) {
        return getApplicationDao().loadById(id);
    }

    public final void vibrate() {
        // API 26 and later need a VibrationEffect at the default amplitude. Older devices
        // use the deprecated duration-only call. Both vibrate for 50 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.vibrator.getValue().vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            this.vibrator.getValue().vibrate(50);
        }
    }

    public final void clearHistory() {
        getHistoryDao().deleteAll();
    }

    public final ErrorEvent<Throwable> getErrorEvent() {
        return getAppDataManager().getErrors();
    }

    public final Lazy<MutableLiveData<Boolean>> getOldDbMigrated() {
        // Returns the Lazy itself. Reading its value is what creates the LiveData.
        return this.oldDbMigrated;
    }

    public final MutableLiveData<com.github.kittinunf.result.Result<String, FuelError>> getCommandResult() {
        return this.commandResult;
    }

    public final void startOldDbMigration() {
        // Launched without keeping the Job, so repeated calls can run at the same time.
        BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MigrateOldDbLambda(this));
    }

    public final void deleteApplicationItem(long id) {
        getApplicationDao().delete(id);
    }

    public final void saveApplicationItem(ApplicationItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        getApplicationDao().update(item);
    }

    public final void setTrigger(long id, boolean isTrigger) {
        getApplicationDao().updTriggerData(id, isTrigger);
    }

    /**
     * Messages are queued first, so while a sender is still running it picks up new messages and
     * no second sender is started. When disconnected the message is dropped and never
     * queued.
     */
    public final void sendMessage(MessageData msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // The connection is checked only here, before the message is queued.
        if (!isDisconnected()) {
            getAppDataManager().enqueue(msg);
            // Read into a local so the null check and isCompleted act on the same job.
            Job job = this.pendingJob;
            // Start a new sender only when none exists or the previous one has finished
            if (job != null ? job.isCompleted() : true) {
                // The stored job is touched only on the main thread, which the scope dispatches
                // to, so the check and the assignment do not race.
                this.pendingJob = BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendMessagesLambda(this));
            }
        }
    }

    public final void sendCommand(PlayerControl playerControl) {
        Intrinsics.checkParameterIsNotNull(playerControl, "playerControl");
        if (!isDisconnected()) {
            // Commands and volume changes are silently ignored while disconnected.
            BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendPlayersLambda(this, playerControl));
        }
    }

    public final void sendVolume(VolumeCommand volumeCommand) {
        Intrinsics.checkParameterIsNotNull(volumeCommand, "volumeCommand");
        // Each command and volume change gets its own coroutine. None of them is stored or
        // cancelled here.
        if (!isDisconnected()) {
            BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendVolumeLambda(this, volumeCommand));
        }
    }
}
