package ru.pelnero.mobile_control.apps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.pelnero.mobile_control.network.ConnectManager;
import ru.pelnero.mobile_control.network.NetBroadcast;

/**
 * Builds the broadcast helper from the lazy connection manager, so that manager is created only
 * when the broadcast helper is first used.
 */
final class NetBroadcastProvider extends Lambda<NetBroadcast> implements Function0<NetBroadcast> {
    final ConnectViewModel viewModel;

    NetBroadcastProvider(ConnectViewModel connectViewModel) {
        super(0);
        this.viewModel = connectViewModel;
    }

    @Override
    public final NetBroadcast invoke() {
        // Reading the lazy creates the ConnectManager on first use. Every later read returns that
        // same instance.
        return new NetBroadcast((ConnectManager) ConnectViewModel.getConnectManager(this.viewModel).getValue());
    }
}
