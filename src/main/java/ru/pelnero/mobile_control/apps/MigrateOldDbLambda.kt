package ru.pelnero.mobile_control.apps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MigrateOldDbLambda(private val viewModel: MainViewModel): suspend (CoroutineScope) -> Unit {
  public override suspend fun `invoke`(scope: CoroutineScope): Unit {
    // Waits half a second, then migrates the old database into the current one before signalling
    // oldDbMigrated.
    delay(500)
    MainViewModel.migrateOldDb(viewModel)
    // postValue, since this coroutine need not run on the main thread. Reading value creates the
    // LiveData if nothing has read it yet.
    viewModel.oldDbMigrated.value.postValue(true) 
  }
}
