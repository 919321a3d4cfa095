package ru.pelnero.mobile_control.apps;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

/**
 * Exposes the applications table as paged LiveData, 20 rows per page.
 */
public final class NotificationsFrViewModel extends BaseViewModel {
    private final LiveData<PagedList<ApplicationItem>> pagedApplications;

    public NotificationsFrViewModel(AppDataManager appDataManager) {
        super(appDataManager);
        Intrinsics.checkParameterIsNotNull(appDataManager, "appDataManager");
        // An explicit config with page size 20, in place of the size-only overload used for
        // history.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(20).build();
        // Built once. The LiveData reloads whenever the DAO's data source is invalidated.
        this.pagedApplications = new LivePagedListBuilder<>(appDataManager.getDatabase().applicationDao().getFactory(), config).build();
    }

    public final LiveData<PagedList<ApplicationItem>> getPagedApplications() {
        return this.pagedApplications;
    }
}
