package ru.pelnero.mobile_control.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.elvishew.xlog.XLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class LocalNetworkTest {
    private WifiManager wifi;
    private WifiInfo info;
    private ConnectManager connectManager;

    @Before
    public void setUp() {
        XLog.init();
        Context context = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The tests change this WifiInfo later, setting the network id or the address through its
        // shadow.
        info = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setConnectionInfo(info);
        // ConnectManager takes its services as Kotlin Lazy values. lazyOf wraps ones that are
        // already resolved.
        connectManager = new ConnectManager(
                LazyKt.lazyOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)),
                LazyKt.lazyOf(wifi), LazyKt.lazyOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)));
    }

    @SuppressWarnings("unchecked")
    private List<String> receiveIps() throws InterruptedException {
        NetBroadcast broadcast = new NetBroadcast(connectManager);
        // runBlocking drives the suspend function from Java by passing the continuation in. The
        // cast is unchecked because Java sees an Object result.
        return (List<String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> broadcast.receiveIps(cont));
    }

    @Test
    public void wifiNameWithoutQuotes() {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"Home net\"";
        // addNetwork returns the id that ties the configuration to the current connection. The
        // SSID is stored quoted, and getWiFiName must strip the quotes.
        shadowOf(info).setNetworkId(wifi.addNetwork(config));
        assertEquals("Home net", connectManager.getWiFiName());
    }

    @Test
    public void repliesGiveTheirAddresses() throws Exception {
        // the phone is 127.0.0.1, so the probe goes to 127.0.0.255: loopback only
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        // Stands for PCs on loopback. It sends 10 rounds, 100 ms apart, to port 9999, so replies
        // arrive whenever the listener starts. "hello" lacks the mcs_ prefix and must be dropped.
        Thread pcs = new Thread(() -> {
            try (DatagramSocket pc = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
                for (int i = 0; i < 10; i++) {
                    Thread.sleep(100);
                    for (String reply : new String[]{"mcs_10.0.0.7", "hello", "mcs_10.0.0.8"}) {
                        byte[] data = reply.getBytes(UTF_8);
                        pc.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 9999));
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        pcs.start();
        List<String> ips = receiveIps();
        pcs.join();
        // Every reply is repeated 10 times. Comparing as sets ignores repeats and order, and
        // checks that the prefix is stripped.
        assertEquals(new HashSet<>(Arrays.asList("10.0.0.7", "10.0.0.8")), new HashSet<>(ips));
    }

    @Test
    public void noLocalAddressWithoutWifi() throws Exception {
        // With Wi-Fi disabled there is no local address, and receiveIps must return null rather
        // than an empty list.
        shadowOf(wifi).setWifiState(WifiManager.WIFI_STATE_DISABLED);
        assertNull(receiveIps());
    }
}
