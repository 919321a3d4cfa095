package ru.pelnero.mobile_control.apps

import kotlinx.coroutines.CoroutineScope

internal class PostAppListLambda(@JvmField private val viewModel: ConnectViewModel): suspend (CoroutineScope) -> Unit {
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    val _this = viewModel.addressHistory
    // Posts the addresses from receiveIps to addressHistory.
    _this.a(viewModel.connector.receiveIps() ) 
  }
}
