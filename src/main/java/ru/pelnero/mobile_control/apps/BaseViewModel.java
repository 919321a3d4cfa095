/*
 * Gives view models a shared data manager and a coroutine scope that runs on the main dispatcher
 * under a supervisor job. The scope is cancelled when the view model is cleared, so coroutines
 * launched through getScope stop with it. Subclasses reach storage through getAppDataManager or
 * getDatabase.
 */
package ru.pelnero.mobile_control.apps;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

import ru.pelnero.mobile_control.components.database.AppDatabase;
import ru.pelnero.mobile_control.continuations.AppDataManager;

public abstract class BaseViewModel extends ViewModel {
    private final AppDataManager appDataManager;
    private final Job job;
    private final CoroutineScope scope;

    public BaseViewModel(AppDataManager appDataManager) {
        super();
        Intrinsics.checkParameterIsNotNull(appDataManager, "appDataManager");
        this.appDataManager = appDataManager;
        // A supervisor job keeps one failed child coroutine from cancelling the other coroutines
        // launched in the same scope.
        this.job = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
    }

    @Override
    protected void onCleared() {
        // Cancelling the scope's context cancels every coroutine started in it before the base
        // class finishes its own cleanup.
        JobKt.cancel(this.scope.getCoroutineContext(), null);
        super.onCleared();
    }

    protected final AppDataManager getAppDataManager() {
        return this.appDataManager;
    }

    protected final AppDatabase getDatabase() {
        return this.appDataManager.getDatabase();
    }

    protected final CoroutineScope getScope() {
        return this.scope;
    }
}
