package ru.pelnero.mobile_control.apps

import kotlinx.coroutines.CoroutineScope
import ru.pelnero.mobile_control.network.NetBroadcast

internal class PostAppListLambda(private val viewModel: ConnectViewModel): suspend (CoroutineScope) -> Unit {
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    val _this = viewModel.addressHistory
    // Posts the addresses from receiveIps to addressHistory.
    _this.postValue((ConnectViewModel.getConnector(viewModel).value as NetBroadcast).receiveIps()) 
  }
}
