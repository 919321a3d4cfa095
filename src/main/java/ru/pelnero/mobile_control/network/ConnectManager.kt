/*
 * Reads the device's Wi-Fi IP address and network name from Android's connectivity and Wi-Fi
 * services, holds partial wake and Wi-Fi locks, and tries to bring Wi-Fi back up. Each system
 * service arrives as a Lazy wrapper and is resolved only when a method first reads it. Each
 * acquire method stores its lock in a field, and the matching release method acts on that field,
 * so acquiring twice replaces the stored reference. wifiWakeUp suspends and is meant to be polled:
 * false tells the caller to try again later.
 */
package ru.pelnero.mobile_control.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.delay
import ru.pelnero.mobile_control.continuations.AppDataManager
import timber.log.Timber.d

class ConnectManager(private val connManager      : Lazy<ConnectivityManager>,
                     private val wifiManager      : Lazy<WifiManager>,
                     private val powerManager     : Lazy<PowerManager>) {
    /**
     * Stays null until wifiWakeLock runs, and wifiWakeLockRelease does nothing while it is null.
     */
    private var wifiLock    : WifiManager.WifiLock?        = null
    private var powerWakeLock : PowerManager.WakeLock?     = null

    /**
     * Converts WifiInfo's integer ipAddress with NetBroadcast.intToBytes. Returns null when there
     * is no active network, it is not connected, or Wi-Fi is not enabled.
     */
    fun getLocalIpAddress(): ByteArray? {
        if (isDebug) {
            // address of the host machine as seen from the emulator
            var inetAddress: InetAddress? = null
            try {
                // An UnknownHostException is swallowed and leaves inetAddress null, so the method
                // then returns null.
                inetAddress = InetAddress.getByName("10.0.2.2")
            } catch (e: UnknownHostException) {
            }

            return inetAddress?.address
        }

        val manager = connManager.value
        // From API 23 this checks whichever network is active, which need not be Wi-Fi. Earlier
        // versions query the Wi-Fi network type directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val activeNetwork = manager.activeNetwork ?: return null
            val networkInfo   = manager.getNetworkInfo(activeNetwork)
            return if (networkInfo != null && networkInfo.isConnected) {
                val wm = wifiManager.value
                // In any state but WIFI_STATE_ENABLED the whole method returns null rather than an
                // address.
                val localip = if (wm.wifiState == WifiManager.WIFI_STATE_ENABLED)
                    wm.connectionInfo.ipAddress
                else
                    return null
                d("active wifi connection\n" + "Ip Address %d", localip)

                NetBroadcast.intToBytes(localip)
            } else {
                d("no active connection")
                null
            }
        } else {
            val networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            return if (networkInfo != null && networkInfo.isConnected) {
                val wm = wifiManager.value
                val localip = if (wm.wifiState == WifiManager.WIFI_STATE_ENABLED)
                    wm.connectionInfo.ipAddress
                else
                    return null
                d("active wifi connection\n" + "Ip Address %d", localip)

                NetBroadcast.intToBytes(localip)
            } else {
                d("no active connection")
                null
            }
        }
    }

    /**
     * Returns an empty string when there is no active network, the network is not connected, or no
     * configured network matches the current network id.
     */
    fun getWiFiName(): String {
        var wifiName = ""
        if (isDebug)
            return "WiFiNameDebug"

        val manager = connManager.value
        val wm      = wifiManager.value
        val networkInfo : NetworkInfo

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = manager.activeNetwork ?: return wifiName
            networkInfo = manager.getNetworkInfo(activeNetwork)
        } else
            networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        if (networkInfo.isConnected) {
            if (wm.wifiState == WifiManager.WIFI_STATE_ENABLED) {
                val wifiInfo   = wm.connectionInfo
                val configList = wm.configuredNetworks
                // Every configuration is visited, so if several share the current networkId, the
                // last one's SSID wins.
                for (config in configList) {
                    if (config.networkId == wifiInfo.networkId)
                        wifiName = config.SSID
                }

                // From API 17 the SSID is wrapped in quotes, strip them
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && wifiName.length >= 2)
                    // Drops the first and last characters whatever they are. For example, a
                    // 6-character "\"Home\"" becomes "Home".
                    wifiName = wifiName.substring(1, wifiName.length - 1)

                d("active wifi connection\nwifi name %s", wifiName)
            }
        } else
            d("no active connection")

        d("WiFi SSID: %s", wifiName)
        return wifiName
    }

    val isWifiEnabled: Boolean
        get() = wifiManager.value.isWifiEnabled

    //-WakeLock------------------------------------////////////////////////////////////////////////
    fun powerWakeLock() {
        val manager = powerManager.value
        // The 30000 ms timeout releases the lock by itself after 30 seconds, even if
        // powerWakeLockRelease is never called.
        powerWakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, partialLockTag).apply {
            acquire(30000L)
        }
        d("***PowerManager PARTIAL_WAKE_LOCK")
    }

    fun powerWakeLockRelease() {
        powerWakeLock?.release()
        d("LockRelease")
    }
    //-Lock----------------------------------------////////////////////////////////////////////////
    fun wifiWakeLock() {
        val manager = wifiManager.value
        // This lock has no timeout and keeps the Wi-Fi radio active until wifiWakeLockRelease
        // runs.
        wifiLock = manager.createWifiLock(WifiManager.WIFI_MODE_FULL, wifiLockTag).apply { acquire() }
        d("wifi wake lock")
    }

    fun wifiWakeLockRelease() {
        wifiLock?.release()
        d("wifi wake lock release")
    }


    suspend fun wifiWakeUp(delayMs: Long = 5000L): Boolean {
        var networkInfo   : NetworkInfo? = null
        val connManager   = connManager.value
        val wifiManager   = wifiManager.value

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Takes the first network with Wi-Fi transport. If none has it, networkInfo stays null
            // and the reconnect step below is skipped.
            for (network in connManager.allNetworks) {
                val capabilities = connManager.getNetworkCapabilities(network)
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkInfo   = connManager.getNetworkInfo(network)
                    break
                }
            }
        } else
            networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        val wifiState = wifiManager.wifiState

        // While wifi is disabling, disabled or off, this only asks for wifi to be turned on and
        // returns false without waiting, so the caller decides when to try again.
        if (!wifiManager.isWifiEnabled || wifiState == WifiManager.WIFI_STATE_DISABLED || wifiState == WifiManager.WIFI_STATE_DISABLING) {
            d("!_wifiManager.isWifiEnabled()")
            wifiManager.isWifiEnabled = true
            return false
        }

        // Wifi is NOT Connected Or Connecting - wake it up and wait till is up
        if (networkInfo != null && !networkInfo.isConnected) {
            d("Wifi is NOT Connected Or Connecting - wake it up and wait till is up")
            // Turning Wi-Fi off and straight back on forces it to reconnect. A SecurityException
            // is only logged, and the wait still happens.
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                try {
                    wifiManager.isWifiEnabled = false
                    wifiManager.isWifiEnabled = true
                } catch (e: SecurityException) {
                    d("Security Exception", e)
                }
            }
            // Suspends the coroutine without blocking its thread. After the wait the method
            // returns true whether or not Wi-Fi actually connected.
            delay(delayMs)
        }

        return true
    }

    companion object {
        /**
         * Because this is false, the debug branches in getLocalIpAddress and getWiFiName never
         * run.
         */
        val isDebug = false

        /**
         * Both lock tags are built from AppDataManager's simple class name plus a fixed suffix.
         */
        private val partialLockTag = AppDataManager::class.java.simpleName + ".PARTIAL_LOCK"
        private val wifiLockTag    = AppDataManager::class.java.simpleName + ".WIFI_LOCK"
    }
}
