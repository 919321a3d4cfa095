package ru.pelnero.mobile_control.apps

import kotlinx.coroutines.CoroutineScope
import ru.pelnero.mobile_control.network.NetBroadcast

internal class SearchServersLambda(private val viewModel: ConnectViewModel): suspend (CoroutineScope) -> Unit {
  /**
   * receiveIps runs inside this coroutine. postValue publishes its result from any thread.
   */
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    // Posts the addresses from receiveIps to foundAddresses.
    viewModel.foundAddresses.postValue((ConnectViewModel.getNetBroadcast(viewModel).value as NetBroadcast).receiveIps()) 
  }
}
