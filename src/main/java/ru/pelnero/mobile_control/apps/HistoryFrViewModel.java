package ru.pelnero.mobile_control.apps;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.models.db.HistoryAppItem;

/**
 * Exposes the history table as paged LiveData. It is built once, in the constructor.
 */
public final class HistoryFrViewModel extends BaseViewModel {
    private final LiveData<PagedList<HistoryAppItem>> pagedHistory;

    public HistoryFrViewModel(AppDataManager appDataManager) {
        super(appDataManager);
        // The null check runs after super, so super has already received the argument.
        Intrinsics.checkParameterIsNotNull(appDataManager, "appDataManager");
        // History items are loaded in pages of 20 and reloaded when the data source becomes
        // invalid.
        this.pagedHistory = new LivePagedListBuilder<>(appDataManager.getDatabase().historyDao().getFactory(), 20).build();
    }

    public final LiveData<PagedList<HistoryAppItem>> getPagedHistory() {
        return this.pagedHistory;
    }
}
