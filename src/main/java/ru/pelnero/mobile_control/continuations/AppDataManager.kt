package ru.pelnero.mobile_control.continuations

import android.content.Context
import android.os.Build
import androidx.preference.PreferenceManager
import com.elvishew.xlog.XLog
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import com.squareup.moshi.Moshi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.components.database.AppDatabase
import ru.pelnero.mobile_control.network.ApiRepository
import ru.pelnero.mobile_control.model.MessageData
import ru.pelnero.mobile_control.model.PlayerControl
import ru.pelnero.mobile_control.model.VolumeCommand
import ru.pelnero.mobile_control.utils.ErrorEvent
import java.io.UnsupportedEncodingException
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holds the outgoing message queue and builds the requests sent to the server.
 */
class AppDataManager(
    private val serverApi: ApiRepository,
    private val moshi: Moshi,
    private val db: AppDatabase,
    context: Context
) {
    @Volatile
    private var sending = false

    private val pendingMessages = ConcurrentLinkedQueue<MessageData>()
    private val errors = ErrorEvent<Throwable>()
    private var wifiName: String?
    private var serverIp = ""
    private var serverPort = "9999"

    init {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val resources = context.resources
        val ipPrefKey = resources.getString(R.string.key_ip_adress)
        val portPrefKey = resources.getString(R.string.key_port)
        wifiName = preferences.getString(resources.getString(R.string.key_wifi_name), "")
        // The port falls back to "9999" but the ip falls back to "", so no base URL is set until
        // an ip is stored.
        updateServerUrl(
            preferences.getString(ipPrefKey, ""),
            preferences.getString(portPrefKey, "9999")
        )
    }

    fun updateServerUrl(ip: String?, port: String?) {
        if(!ip.isNullOrBlank() && !port.isNullOrBlank()) {
            serverApi.setBaseUrl("http://$ip:$port/")
            serverIp = ip
            serverPort = port
        }
    }

    /** The server ip in use (ConnectViewModel.getCurrentAddress). */
    fun getServerAddress(): String = serverIp

    /** Keeps the Wi-Fi name and sends to [serverIp] on the port in use (ConnectViewModel.saveConnection). */
    fun saveConnection(wifiName: String?, serverIp: String?) {
        this.wifiName = wifiName
        updateServerUrl(serverIp, serverPort)
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Manufacturer "abc" with model "abc 1" gives "Abc 1". With model "Z2" it gives "Abc Z2".
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            "${capitalize(manufacturer)} $model"
        }
    }

    private fun capitalize(text: String?): String {
        // Returns "" for null or empty input, so text[0] never runs on an empty string.
        if (text == null || text.isEmpty()) {
            return ""
        }
        val first = text[0]
        return if (Character.isUpperCase(first)) {
            text
        } else {
            Character.toUpperCase(first) + text.substring(1)
        }
    }

    fun getErrors(): ErrorEvent<Throwable> {
        return errors
    }

    fun isConnected(): Boolean = serverApi.isConnected()

    fun getDatabase(): AppDatabase = db

    /**
     * Sends every queued message and puts each server response into the returned channel,
     * which is closed when the queue is empty or a post fails, or closed with the error that
     * stopped sending.
     */
    suspend fun sendMessages(): Channel<Result<String, FuelError>> {
        val result = Channel<Result<String, FuelError>>(Channel.UNLIMITED)
        // sending is true only while the loop runs. The finally clears it after an error or
        // cancellation too.
        sending = true
        try {
            while (true) {
                // poll() returns null on an empty queue, which ends the loop. Messages added
                // during sending go out in the same run.
                val message = pendingMessages.poll() ?: break
                val moshiMessage = moshi.adapter(MessageData::class.java).toJson(message)
                XLog.json(moshiMessage)
                val response = serverApi.postJson(moshiMessage, "/?action=messages")
                delay(100)
                result.offer(response)
                // A failed post puts its message back and ends the run.
                if (response is Result.Failure) { pendingMessages.add(message); break }
            }
            // After a failed post, its message and the later ones wait for the next run.
            result.close()
        } catch (error: Throwable) {
            XLog.e("sendingMessage error", error)
            result.close(error)
        } finally {
            sending = false
        }
        return result
    }

    fun enqueue(msg: MessageData) {
        // ConcurrentLinkedQueue lets other threads add messages while sendMessages drains the
        // queue.
        pendingMessages.add(msg)
    }

    @Throws(UnsupportedEncodingException::class)
    suspend fun requestPlayers(playerControl: PlayerControl): Result<String, FuelError> {
        val messageString = moshi.adapter(PlayerControl::class.java).toJson(playerControl)
        XLog.json(messageString)
        return serverApi.postJson(messageString, "/?action=players")
    }

    @Throws(UnsupportedEncodingException::class)
    suspend fun requestVolume(volumeCommand: VolumeCommand): Result<String, FuelError> {
        val messageString = moshi.adapter(VolumeCommand::class.java).toJson(volumeCommand)
        XLog.json(messageString)
        return serverApi.postJson(messageString, "/?action=volume_up_down")
    }

    /** Text typed or shared on the phone (Text2CompFragment), posted as {"text": ...}. */
    suspend fun requestText(text: String): Result<String, FuelError> {
        val messageString = org.json.JSONObject().put("text", text).toString()
        XLog.json(messageString)
        return serverApi.postJson(messageString, "/?action=text")
    }

}
