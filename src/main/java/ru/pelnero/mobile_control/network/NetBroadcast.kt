/*
 * Discovers devices on the local subnet over UDP broadcast. receiveIps gets the local address from
 * ConnectManager, runs getDatagramPackets on the IO dispatcher, then takes an IPv4 address
 * following "mcs_" from each reply. getDatagramPackets sends one broadcast from a socket bound to
 * port 9999, then collects replies until a 3-second receive timeout ends the loop. The run flag is
 * set for the duration of a scan.
 */
package ru.pelnero.mobile_control.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.elvishew.xlog.XLog
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.regex.Pattern

internal class NetBroadcast(private val connectManager: ConnectManager) {
    /**
     * Volatile so other threads can poll it while the scan runs on the IO dispatcher.
     */
    @Volatile
    var run: Boolean = false
        private set
    private var port = 9999
    suspend fun receiveIps(): List<String>? {
        // Null means no local address and no scan; an empty list means the scan ran but no reply
        // matched.
        val localHostIp = connectManager.getLocalIpAddress() ?: return null

        this.run = true
        val datagramPackets = withContext(Dispatchers.IO) { getDatagramPackets(localHostIp) }
        val result = ArrayList<String>()
        for (datagramPacket in datagramPackets) {
            val reply = packetToString(datagramPacket)
            XLog.d("receive2 >> %s", reply)
            val matcher =
                Pattern.compile("mcs_([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3})")
                    .matcher(reply)
            if (matcher.find()) {
                result.add(matcher.group(1))
            }
        }
        this.run = false
        return result
    }

    suspend fun getDatagramPackets(ip: ByteArray): MutableList<DatagramPacket> {
        var receiveSocket: DatagramSocket? = null
        val receiveDatagramPackets = ArrayList<DatagramPacket>()
        try {
            // Broadcast address of the local subnet: last octet set to 255
            val broadcastAddress =
                if (ConnectManager.isDebug) {
                    InetAddress.getByName("192.168.1.255")
                } else {
                    ip[3] = 255.toByte()
                    InetAddress.getByAddress(ip)
                }
            val buffSend = "Mobile_control".toByteArray()
            val buffReceive = ByteArray(1024)
            // Bound to the destination port, so this socket can also receive its own broadcast.
            receiveSocket = DatagramSocket(port)
            receiveSocket.broadcast = true

            var datagramPacket = DatagramPacket(
                buffSend, buffSend.size, broadcastAddress, port
            )

            receiveSocket.send(datagramPacket)

            delay(100)

            datagramPacket = DatagramPacket(buffReceive, buffReceive.size)
            receiveSocket.broadcast = true
            receiveSocket.soTimeout = 3000
            // This first reply is only logged, not added to the returned list.
            receiveSocket.receive(datagramPacket)

            XLog.d("receive >> %s", packetToString(datagramPacket))
            // Collect replies until the socket times out
            while (true) {
                // A fresh buffer per packet, because stored packets keep references to their data
                // arrays.
                datagramPacket = DatagramPacket(ByteArray(buffReceive.size), buffReceive.size)
                receiveSocket.receive(datagramPacket)
                receiveDatagramPackets.add(datagramPacket)
            }
        } catch (e: SocketTimeoutException) {
            XLog.w("time out")
        } catch (e: SocketException) {
            e.printStackTrace()
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closing frees port 9999 so the next scan can bind it.
            receiveSocket?.close()
        }
        return receiveDatagramPackets
    }

    companion object {
        /**
         * Little-endian: 0x0100A8C0 gives bytes C0 A8 00 01, i.e. 192.168.0.1.
         */
        fun intToBytes(value: Int): ByteArray = byteArrayOf(
            value.toByte(), (value ushr 8).toByte(), (value ushr 16).toByte(),
            (value ushr 24).toByte()
        )

        fun packetToString(datagramPacket: DatagramPacket): String {
            // Decodes only the received length with the platform default charset.
            return String(datagramPacket.data, 0, datagramPacket.length)
        }
    }
}
