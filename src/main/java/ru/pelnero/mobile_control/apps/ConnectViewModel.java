package ru.pelnero.mobile_control.apps;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import java.util.List;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.network.ConnectManager;
import ru.pelnero.mobile_control.network.NetBroadcast;

public final class ConnectViewModel extends BaseViewModel {
    private final MutableLiveData<List<String>> addressHistory;
    private final Lazy<ConnectManager> connectManager;
    private final Lazy<NetBroadcast> connector;

    public ConnectViewModel(AppDataManager appDataManager, Lazy<ConnectManager> connectManager) {
        super(appDataManager);
        Intrinsics.checkParameterIsNotNull(appDataManager, "appDataManager");
        Intrinsics.checkParameterIsNotNull(connectManager, "connectManager");
        this.connectManager = connectManager;
        // The connector is created on first use, which also delays creation of the connection
        // manager.
        this.connector = LazyKt.lazy((Function0) new ConnectorProvider(this));
        this.addressHistory = new MutableLiveData<>();
    }

    /**
     * Static accessors give the coroutine lambdas access to the private lazy fields.
     */
    public static final Lazy getConnector(ConnectViewModel viewModel) {
        return viewModel.connector;
    }

    public static final Lazy getConnectManager(ConnectViewModel viewModel) {
        return viewModel.connectManager;
    }

    public final String getCurrentAddress() {
        return getAppDataManager().getServerAddress();
    }

    public final MutableLiveData<List<String>> getAddressHistory() {
        // Stays empty until a value is posted to it.
        return this.addressHistory;
    }

    public final String getConnectedName() {
        return ((ConnectManager) this.connectManager.getValue()).getWiFiName();
    }

    public final void reconnect() {
        // Each call starts a new coroutine; earlier calls are not cancelled.
        BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new PostAppListLambda(this));
    }

    public final void saveConnection(String wifiName, String serverIp) {
        // This passes the Wi-Fi name and server address straight through; no null or format check
        // is done here.
        getAppDataManager().saveConnection(wifiName, serverIp);
    }
}
