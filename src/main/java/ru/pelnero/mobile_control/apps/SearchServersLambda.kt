package ru.pelnero.mobile_control.apps

import kotlinx.coroutines.CoroutineScope
import ru.pelnero.mobile_control.network.NetBroadcast

internal class SearchServersLambda(private val viewModel: ConnectViewModel): suspend (CoroutineScope) -> Unit {
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    val _this = viewModel.foundAddresses
    // Posts the addresses from receiveIps to foundAddresses.
    _this.postValue((ConnectViewModel.getNetBroadcast(viewModel).value as NetBroadcast).receiveIps()) 
  }
}
