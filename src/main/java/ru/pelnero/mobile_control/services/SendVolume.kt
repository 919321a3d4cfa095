package ru.pelnero.mobile_control.services

import com.elvishew.xlog.XLog
import ru.pelnero.mobile_control.model.VolumeCommand
import ru.pelnero.mobile_control.network.ConnectManager

/**
 * Sends one volume command; outside debug mode it holds the power wake lock, plus the Wi-Fi lock
 * when Wi-Fi is on, and releases both on every exit path.
 */
internal suspend fun KkNotifListenerService.sendVolume(command: VolumeCommand) {
    // In debug mode the locks and the Wi-Fi wake-up are skipped
    if (!ConnectManager.isDebug) {
        // The power lock is taken first. On every path the Wi-Fi lock is released before the power
        // lock.
        connectManager.powerWakeLock()
        var haveWifi = false

        if (connectManager.isWifiEnabled) {
            connectManager.wifiWakeLock()
            // This result alone decides whether the command is sent. False means no usable
            // connection.
            haveWifi = connectManager.wifiWakeUp()
        }

        // With Wi-Fi off, haveWifi stays false, so the command is dropped without any send
        // attempt.
        if (!haveWifi) {
            connectManager.wifiWakeLockRelease()
            connectManager.powerWakeLockRelease()

            XLog.d("No connection!")
            return
        }
    }

    // Errors are only logged; the locks below are released even when the send throws.
    try {
        // A kittinunf Result: component1 is the reply text and component2 the error, and exactly
        // one of them is non-null.
        val result = appDataManager.requestVolume(command)
        val text = result.component1()
        if (text != null) XLog.i("NetService result >> %s", text)
        val error = result.component2()
        if (error != null) {
            XLog.i("NetService error >> %s", error.exception.message)
        }
    } catch (err: Throwable) {
        XLog.e("sendVolume error", err)
    }
    connectManager.wifiWakeLockRelease()
    connectManager.powerWakeLockRelease()
}
