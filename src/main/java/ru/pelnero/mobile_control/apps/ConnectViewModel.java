/*
 * Backs a connection screen. It reads the saved server address and the current Wi-Fi name, starts
 * a server search on the base class's coroutine scope, and stores a chosen Wi-Fi name and server
 * pair through the data manager. Found addresses are held as live data for the UI to observe. The
 * connection manager and the broadcast helper are both lazy, so neither is built until first used.
 * The static accessors return those lazy holders for a given view model.
 */
package ru.pelnero.mobile_control.apps;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import java.util.List;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.network.ConnectManager;
import ru.pelnero.mobile_control.network.NetBroadcast;

public final class ConnectViewModel extends BaseViewModel {
    private final MutableLiveData<List<String>> foundAddresses;
    private final Lazy<ConnectManager> connectManager;
    private final Lazy<NetBroadcast> netBroadcast;

    public ConnectViewModel(AppDataManager appDataManager, Lazy<ConnectManager> connectManager) {
        super(appDataManager);
        Intrinsics.checkParameterIsNotNull(appDataManager, "appDataManager");
        Intrinsics.checkParameterIsNotNull(connectManager, "connectManager");
        this.connectManager = connectManager;
        // The broadcast helper is created on first use, which also delays creation of the connection
        // manager.
        this.netBroadcast = LazyKt.lazy(new NetBroadcastProvider(this));
        this.foundAddresses = new MutableLiveData<>();
    }

    public static final Lazy getNetBroadcast(ConnectViewModel viewModel) {
        return viewModel.netBroadcast;
    }

    public static final Lazy getConnectManager(ConnectViewModel viewModel) {
        return viewModel.connectManager;
    }

    public final String getCurrentAddress() {
        return getAppDataManager().getServerAddress();
    }

    public final MutableLiveData<List<String>> getFoundAddresses() {
        return this.foundAddresses;
    }

    public final String getWifiName() {
        // getValue builds the connection manager on the first call, so the first Wi-Fi name lookup
        // also pays for its creation.
        return this.connectManager.getValue().getWiFiName();
    }

    public final void searchServers() {
        // The search runs in the main-dispatcher scope from the base class, so it is cancelled
        // when this view model is cleared.
        BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchServersLambda(this));
    }

    public final void saveConnection(String wifiName, String serverIp) {
        // Persisting the pair is left entirely to the data manager, and no check is made on either
        // string here.
        getAppDataManager().saveConnection(wifiName, serverIp);
    }
}
