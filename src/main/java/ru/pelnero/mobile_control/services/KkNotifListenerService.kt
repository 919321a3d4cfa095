/*
 * Listens for notifications posted on the device, turns those from apps the database marks active
 * into messages, records each in history and sends it on when the phone is on the configured Wi-Fi
 * network. onNotificationPosted filters, de-duplicates and stores each notification, then
 * sendMessage queues it through AppDataManager and runs the send on an IO coroutine that holds
 * wake locks. When the system binds or unbinds the listener, a foreground notification is shown or
 * removed if the icon preference is on, and a local broadcast receiver can switch it as well.
 * onCreate must run before notifications arrive, because it sets up the preferences and keys they
 * read.
 */
package ru.pelnero.mobile_control.services

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.IBinder
import android.preference.PreferenceManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.continuations.AppDataManager
import ru.pelnero.mobile_control.components.database.AppDatabase
import ru.pelnero.mobile_control.network.ConnectManager
import ru.pelnero.mobile_control.components.notifications.NotificationsHelper
import ru.pelnero.mobile_control.model.MessageData
import ru.pelnero.mobile_control.models.db.HistoryEntry
import ru.pelnero.mobile_control.ui.activity.MainActivity

@TargetApi(Build.VERSION_CODES.KITKAT)
class KkNotifListenerService : NotificationListenerService() {

    /**
     * A SupervisorJob keeps one failed send from cancelling the scope, and cancelling it in
     * onDestroy stops all work launched in scopeIO.
     */
    private val supervisorJob = SupervisorJob()
    private val scopeIO = CoroutineScope(Dispatchers.IO + supervisorJob)

    private lateinit var sPref: SharedPreferences
    /**
     * Loaded in onCreate with a default of true; decides whether bind and unbind toggle the
     * foreground notification.
     */
    private var notifIco = false
    private var notificationManager: NotificationManager? = null
    /**
     * The latest send coroutine; sendMessage checks it so a new one is launched only when this one
     * is no longer active.
     */
    private var jobSendingMessage: Job? = null

    private val notifHelper: NotificationsHelper by inject()
    internal val appDataManager: AppDataManager by inject()
    internal val connectManager: ConnectManager by inject()

    private lateinit var prefKeyWiFiName: String
    private lateinit var prefKeyDevName: String

    private lateinit var localBroadcastManager: LocalBroadcastManager

    // Switches the foreground service icon on or off
    private val serviceIconReceiver = ServiceIconReceiver(this)

    /**
     * The last message accepted, kept to drop an identical one posted right after it.
     */
    private var msgLast: MessageData? = null

    companion object {
        /**
         * Held in the companion, so it is shared by every instance; set to true in onBind and to
         * false in onUnbind.
         */
        private var serviceBound: Boolean = false

        /**
         * These helpers let outside code read or change the icon flag and show or hide the
         * foreground notification of a given instance.
         */
        @JvmStatic fun setShowServiceIcon(service: KkNotifListenerService, flag: Boolean) { service.notifIco = flag }
        @JvmStatic fun isShowServiceIcon(service: KkNotifListenerService): Boolean = service.notifIco
        @JvmStatic fun updateForeground(service: KkNotifListenerService, flag: Boolean) = service.showServiceIcon(flag)
    }

    /*** MAIN FUNC ***/

    override fun onCreate() {
        super.onCreate()
        XLog.d("NLService_KK onCreate")

        sPref = PreferenceManager.getDefaultSharedPreferences(this)
        prefKeyDevName = getString(R.string.key_devname)
        notifIco = sPref.getBoolean(getString(R.string.key_notif_ico), true)
        prefKeyWiFiName = getString(R.string.key_wifi_name)

        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // The action string must match the one the sender broadcasts; the receiver is unregistered
        // again in onDestroy.
        IntentFilter("ru.pelnero.mobile_control.action_service_icon").also {
            localBroadcastManager.registerReceiver(serviceIconReceiver, it)
        }
    }

    override fun onDestroy() {
        localBroadcastManager.unregisterReceiver(serviceIconReceiver)
        // Cancelling the context cancels the supervisor job, which stops any send still in flight;
        // the job's finally still releases its locks.
        scopeIO.coroutineContext.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        XLog.d("NLService_KK onBind")
        serviceBound = true

        // The flag is read only when binding, so a later change needs updateForeground or the next
        // bind or unbind to show.
        if (notifIco) {
            showServiceIcon(true)
        }

        return super.onBind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        XLog.d("NLService_KK onUnbind")
        serviceBound = false

        if (notifIco) {
            showServiceIcon(false)
        }

        return super.onUnbind(intent)
    }

    /*** FUNC ***/

    private fun showServiceIcon(flag: Boolean) {
        return if (flag) {
            // Must be assigned before configNotification, which skips channel creation while it is
            // null.
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            configNotification()
            // stopForeground(true) in the other branch also removes this notification.
            startForeground(34507, getServiceNotification())
        } else {
            stopForeground(true)
        }
    }

    private fun sendMessage(msg: MessageData) {
        // When not connected, the message is dropped rather than queued.
        if (!appDataManager.isConnected()) return

        appDataManager.enqueue(msg)

        // The message is already queued; if the previous send job is still active, no second job
        // is launched.
        jobSendingMessage?.let { if (it.isActive) return }

        jobSendingMessage = scopeIO.launch {
            // In debug mode no locks are taken and the Wi-Fi checks are skipped, yet the release
            // calls in the finally still run.
            try {
                if (!ConnectManager.isDebug) {
                    connectManager.powerWakeLock()

                    // If Wi-Fi is off or wifiWakeUp reports no connection, the coroutine ends
                    // without sending.
                    if (connectManager.isWifiEnabled) {
                        connectManager.wifiWakeLock()
                        val connected = connectManager.wifiWakeUp()
                        if (!connected) {
                            XLog.d("No connection!")
                            return@launch
                        }
                    } else {
                        XLog.d("No connection!")
                        return@launch
                    }
                }

                // Any exception while iterating the results is caught here.
                appDataManager.sendMessages().let {
                    try {
                        for (result in it) {
                            XLog.i("sendMessage result >> ", result)
                        }
                    } catch (e: Exception) {
                        XLog.e("startSending Error", e)
                    }
                }
            } finally {
                // Runs on every way out: an early return, an error, or the job cancelled in onDestroy.
                connectManager.wifiWakeLockRelease()
                connectManager.powerWakeLockRelease()
            }
        }
    }

    /*** NOTIFICATION ***/

    private fun getServiceNotification(): Notification {
        val intentActivity = Intent(this, MainActivity::class.java)

        // The channel id must equal the one created in configNotification, or the notification has
        // no channel on Android O and later.
        val builder = NotificationCompat.Builder(this, "ru.pelnero.mobile_control.channel")
            .setColor(Color.WHITE)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentTitle(getString(R.string.app_name))
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setContentIntent(PendingIntent.getActivity(this, 0, intentActivity, 0))

        (ResourcesCompat.getDrawable(resources, R.mipmap.ic_launcher, null) as BitmapDrawable?)?.let {
            builder.setLargeIcon(it.bitmap)
        }

        return builder.build()
    }

    private fun configNotification() {
        // Notification channels exist only from API 26; creating a channel with an existing id
        // again does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nc = NotificationChannel("ru.pelnero.mobile_control.channel", getString(R.string.channel_status), NotificationManager.IMPORTANCE_LOW).apply {
                setShowBadge(false)
            }
            notificationManager?.createNotificationChannel(nc)
        }
    }

    /*** OVERRIDE ***/

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        XLog.i("onNotificationPosted")

        if (sbn == null) {
            XLog.w("Notification = null")
            return
        }

        XLog.w("ID :%d\t%s\t%s", sbn.id, sbn.notification.tickerText, sbn.packageName)

        val notification = sbn.notification
        val pkgName = sbn.packageName
        val history: AppDatabase = appDataManager.getDatabase()

        // Only packages for which getActiveAppData returns a row go on; notifications from all
        // other packages are ignored.
        val activeApp = history.applicationDao().getActiveAppData(pkgName, true) ?: return

        val devName = sPref.getString(prefKeyDevName, "")!!
        val privateMode = sPref.getBoolean("private_mode", true)
        // toMessage can return null, and such notifications are skipped.
        val message = notifHelper.toMessage(notification, activeApp, devName)

        if (message == null) {
            XLog.d("Notification is null")
            return
        }

        // Compared with equals, so the same notification reposted with unchanged content is sent
        // only once.
        if (message == msgLast) {
            XLog.d("Notification double drop")
            return
        }

        msgLast = notifHelper.toMessage(notification, activeApp, devName) // a copy: private mode below hides the sent text only

        // History is written before the Wi-Fi and private-mode steps, so it keeps the full text
        // even when the message is not sent or is sent hidden.
        val historyEntry = HistoryEntry(appId = message.id, time = message.time, text = message.text)
        history.historyDao().insert(historyEntry)

        // For example, with "Home" configured, a current network "Home" passes, while null, empty
        // or "Guest" returns; an empty configured name never matches.
        val configuredWifiName = sPref.getString(prefKeyWiFiName, "")
        val currentWiFi = connectManager.getWiFiName()

        // Messages are sent only while connected to the configured Wi-Fi network
        if (currentWiFi.isNullOrEmpty() || currentWiFi != configuredWifiName) {
            XLog.d("wifi name error")
            return
        }

        // Private mode defaults to true when the key is unset, so the text is hidden unless turned
        // off.
        if (privateMode) {
            message.text = getString(R.string.hidden_text)
        }

        XLog.d("Notification send")
        sendMessage(message)
    }

    /**
     * Removals are only logged; nothing is sent or stored.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        XLog.i("**********  onNotificationRemoved")
    }

}
