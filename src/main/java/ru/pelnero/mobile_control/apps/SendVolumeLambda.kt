/*
 * Sends a volume command and posts its result to commandResult. Because get() is called on the
 * result first, any Throwable it raises goes to the log and errorEvent, and nothing is posted.
 */
package ru.pelnero.mobile_control.apps

import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import ru.pelnero.mobile_control.model.VolumeCommand

internal class SendVolumeLambda(private val viewModel: MainViewModel,
    private val volumeCommand: VolumeCommand): suspend (CoroutineScope) -> Unit {
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    try {
        viewModel.commandResult.postValue(viewModel.appDataManager.requestVolume(volumeCommand).also { it.get() })
    } catch (e:Throwable) {
        XLog.e("sendVolumeUpDown error", e)
        viewModel.errorEvent.post(e)
    }
  }
}
