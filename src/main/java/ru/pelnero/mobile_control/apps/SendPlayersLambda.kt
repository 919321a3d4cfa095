package ru.pelnero.mobile_control.apps

import c.a.a.d_2
import kotlinx.coroutines.CoroutineScope
import ru.pelnero.mobile_control.model.PlayerControl

internal class SendPlayersLambda(private val viewModel: PlayerControlViewModel,
    private val playerControl: PlayerControl): suspend (CoroutineScope) -> Unit {
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    try {
        val _this = viewModel.commandResult
        // Any failure is logged and forwarded to errorEvent, so commandResult gets no value for
        // it.
        _this.postValue(viewModel.appDataManager.requestPlayers(playerControl).also { it.get() })
    } catch (e:Throwable) {
        d_2.a("sendPlayersCommand error",e)
        viewModel.errorEvent.a(e)
    }
  }
}
