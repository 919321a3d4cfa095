package ru.pelnero.mobile_control.apps

import c.a.a.d_2
import kotlinx.coroutines.CoroutineScope
import ru.pelnero.mobile_control.model.PlayerControl

internal class SendPlayersLambda(@JvmField private val viewModel: PlayerControlViewModel,
    @JvmField private val playerControl: PlayerControl): suspend (CoroutineScope) -> Unit {
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    try {
        val _this = viewModel.commandResult
        // Any failure is logged and forwarded to errorEvent, so commandResult gets no value for
        // it.
        _this.a(viewModel.appDataManager.sendPlayerCommand(playerControl))
    } catch (e:Throwable) {
        d_2.a("sendPlayersCommand error",e)
        viewModel.errorEvent.a(e)
    }
  }
}
