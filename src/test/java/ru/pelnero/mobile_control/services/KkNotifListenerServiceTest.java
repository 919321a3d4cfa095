package ru.pelnero.mobile_control.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import ru.pelnero.mobile_control.PcListener;
import ru.pelnero.mobile_control.R;
import ru.pelnero.mobile_control.components.database.AppDatabase;
import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.models.db.ApplicationItem;
import ru.pelnero.mobile_control.models.db.HistoryAppItem;

@RunWith(RobolectricTestRunner.class)
public class KkNotifListenerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PcListener pc;
    private AppDatabase db;
    private KkNotifListenerService service;

    @Before
    public void start() throws Exception {
        // Stands for the PC. It is stopped after each test.
        pc = new PcListener(app);
        // The saved Wi-Fi name must equal the SSID below without its quotes, or nothing is sent
        // (see otherWifiKeepsHistoryOnly).
        setPref(false, "HomeNet");
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration conf = new WifiConfiguration();
        conf.SSID = "\"HomeNet\"";
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(wm.addNetwork(conf));
        shadowOf(wm).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is set both as the active network info and under the active
        // Network. Lookups through either API then find it.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).addNetwork(cm.getActiveNetwork(), wifi);
        // The database comes from the app's Koin graph, so the service and these checks share it.
        db = GlobalContext.get().getKoin().getRootScope().<AppDataManager>get(AppDataManager.class).getDatabase();
        // org.chat is switched on and org.mute off. org.unknown is never inserted.
        db.applicationDao().insert(new ApplicationItem(0, true, "org.chat", "Chat", "", ""));
        db.applicationDao().insert(new ApplicationItem(0, false, "org.mute", "Mute", "", ""));
        // The service is created only after the preferences, Wi-Fi and rows are in place.
        service = Robolectric.buildService(KkNotifListenerService.class).create().get();
    }

    @After
    public void stop() {
        pc.stop();
    }

    /**
     * commit() writes synchronously, so the service reads the new values straight away.
     */
    private void setPref(boolean privateMode, String wifiName) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("private_mode", privateMode)
                .putString(app.getString(R.string.key_wifi_name), wifiName)
                .putString(app.getString(R.string.key_devname), "Phone").commit();
    }

    private void post(String pkg) {
        post(pkg, "See you at 7");
    }

    private void post(String pkg, String text) {
        // The fixed time, id and post time make two posts of the same text identical, which the
        // repeat check relies on.
        Notification n = new Notification.Builder(app, "c").setContentTitle("Anna").setContentText(text).setWhen(1000).build();
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 1000, 1, n, Process.myUserHandle(), null, 1000));
    }

    /** Polls (main looper idled) until the PC got a request, for at most polls * 20 ms; null if none came. */
    private String request(int polls) throws InterruptedException {
        // Idles the main looper so work posted there runs. The loop ends early once a request
        // arrives. request(15) waits about 300 ms, which is enough to claim nothing was sent.
        for (int i = 0; i < polls && pc.requests.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return pc.requests.poll();
    }

    @SuppressWarnings("unchecked")
    private List<HistoryAppItem> history() {
        // Reads the paged history straight from Room's data source. The first 100 rows cover every
        // test here.
        return ((androidx.room.paging.LimitOffsetDataSource<HistoryAppItem>) db.historyDao().getFactory().create()).loadRange(0, 100);
    }

    @Test
    public void notificationOfSwitchedOnAppGoesToHistoryAndPc() throws Exception {
        post("org.chat");
        String sent = request(100);
        // The body is the messages action followed by the JSON of the notification.
        assertTrue(sent, sent.startsWith("/?action=messages {") && sent.contains("\"title\":\"Anna\"")
                && sent.contains("\"text\":\"See you at 7\"") && sent.contains("\"devname\":\"Phone\""));
        assertEquals(1, history().size());
        assertEquals("See you at 7", history().get(0).getText());
        // Once the first send job has ended, the next notification starts a new one.
        Thread.sleep(500);
        post("org.chat", "Tomorrow 9:00");
        String next = request(100);
        assertTrue(String.valueOf(next), next != null && next.contains("\"text\":\"Tomorrow 9:00\""));
    }

    @Test
    public void privateModeHidesSentTextAndRepeatIsSentOnce() throws Exception {
        setPref(true, "HomeNet");
        post("org.chat");
        post("org.chat");
        // Private mode puts the hidden_text string in place of the text sent to the PC.
        assertTrue(request(100).contains("\"text\":\"" + app.getString(R.string.hidden_text) + "\""));
        // The identical second post must not produce a second request.
        assertNull(request(15));
        assertEquals(1, history().size());
        // History keeps the real text and a single row, even in private mode.
        assertEquals("See you at 7", history().get(0).getText());
    }

    @Test
    public void otherWifiKeepsHistoryOnly() throws Exception {
        setPref(false, "Office");
        post("org.chat");
        // On another Wi-Fi the notification is still written to history, but nothing is sent.
        assertEquals(1, history().size());
        assertNull(request(15));
    }

    @Test
    public void switchedOffOrUnknownAppIsIgnored() throws Exception {
        // A switched-off app and an app with no row are neither stored nor sent.
        post("org.mute");
        post("org.unknown");
        assertEquals(0, history().size());
        assertNull(request(15));
    }

    @Test
    public void iconBroadcastTurnsIconOnAndOff() {
        Intent intent = new Intent("ru.pelnero.mobile_control.action_service_icon").putExtra("service_icon", true);
        // sendBroadcastSync delivers before returning, so no looper idle is needed.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(intent);
        // The service must go to the foreground with this notification id.
        assertEquals(34507, shadowOf(service).getLastForegroundNotificationId());
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(intent.putExtra("service_icon", false));
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
