/*
 * Drains the channel returned by sendMessages and posts each item to commandResult until the
 * channel ends. Any exception is logged and posted to errorEvent, and finally always cancels the
 * channel.
 */
package ru.pelnero.mobile_control.apps

import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope

internal class SendMessagesLambda(private val viewModel: MainViewModel): suspend (CoroutineScope) -> Unit {
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    val channel = viewModel.appDataManager.sendMessages()
    try {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            viewModel.commandResult.postValue(iterator.next())
        }
    } catch (e:Exception) {
        XLog.e("startSending Error", e)
        viewModel.errorEvent.post(e)
    } finally {
        channel.cancel()
    }
  }
}
