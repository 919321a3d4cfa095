package ru.pelnero.mobile_control.apps

import c.a.a.d_2
import kotlinx.coroutines.CoroutineScope
import ru.pelnero.mobile_control.model.VolumeCommand

internal class SendVolumeLambda(private val viewModel: PlayerControlViewModel,
    private val volumeCommand: VolumeCommand): suspend (CoroutineScope) -> Unit {
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    try {
        val _this = viewModel.commandResult
        // Any failure is logged and forwarded to errorEvent instead of updating commandResult.
        _this.postValue(viewModel.appDataManager.requestVolume(volumeCommand).also { it.get() })
    } catch (e:Throwable) {
        d_2.a("sendVolumeUpDown error",e)
        viewModel.errorEvent.a(e)
    }
  }
}
