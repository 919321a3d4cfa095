package ru.pelnero.mobile_control.apps;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

public final class NotificationsFrViewModel extends BaseViewModel {
    private final LiveData<PagedList<ApplicationItem>> pagedApplications;

    public NotificationsFrViewModel(AppDataManager appDataManager) {
        super(appDataManager);
        Intrinsics.checkParameterIsNotNull(appDataManager, "appDataManager");
        // An explicit config with page size 20, in place of the size-only overload used for
        // history.
        PagedList.Config.Builder $receiver = new PagedList.Config.Builder();
        $receiver.setPageSize(20);
        PagedList.Config config = $receiver.build();
        Intrinsics.checkExpressionValueIsNotNull(config, "PagedList.Config.Builder\u2026(20)\n            .build()");
        LiveData build = new LivePagedListBuilder(appDataManager.getDatabase().applicationDao().getFactory(), config).build();
        Intrinsics.checkExpressionValueIsNotNull(build, "LivePagedListBuilder(\n  \u2026fig)\n            .build()");
        this.pagedApplications = build;
    }

    public final LiveData<PagedList<ApplicationItem>> getPagedApplications() {
        return this.pagedApplications;
    }
}
