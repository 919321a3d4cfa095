package ru.pelnero.mobile_control.apps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedUpdateLambda(private val viewModel: PlayerControlViewModel): suspend (CoroutineScope) -> Unit {
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    // Waits half a second, then migrates the old database into the current one before signalling
    // the toast event.
    delay(500)
    PlayerControlViewModel.migrateOldDb(viewModel)
    val _this = viewModel.toastEvent.value
    _this.postValue(true) 
  }
}
