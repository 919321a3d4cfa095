/*
 * Sends a player-control request and posts its result to commandResult. get() is called on the
 * result first, so anything it throws is logged and posted to errorEvent, and no result is posted.
 */
package ru.pelnero.mobile_control.apps

import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import ru.pelnero.mobile_control.model.PlayerControl

internal class SendPlayersLambda(private val viewModel: MainViewModel,
    private val playerControl: PlayerControl): suspend (CoroutineScope) -> Unit {
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    try {
        viewModel.commandResult.postValue(viewModel.appDataManager.requestPlayers(playerControl).also { it.get() })
    } catch (e:Throwable) {
        XLog.e("sendPlayersCommand error", e)
        viewModel.errorEvent.post(e)
    }
  }
}
