package ru.pelnero.mobile_control.ui.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import static ru.pelnero.mobile_control.PcListener.await;
import ru.pelnero.mobile_control.PcListener;
import ru.pelnero.mobile_control.R;

/** The settings screen's jobs: the PC search, address and port, Wi-Fi name, language, status icon. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The default locale is saved so tearDown can undo the language test. Otherwise later tests
     * would run in Russian.
     */
    private final Locale locale = Locale.getDefault();
    private WifiManager wifi;
    private WifiInfo info;
    private PreferenceFragmentCompat screen;

    @Before
    public void setUp() {
        wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        info = ShadowWifiInfo.newInstance();
        // The tests change this WifiInfo later, setting the network id or the address.
        shadowOf(wifi).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private void openSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        // The settings screen sits in android.R.id.content.
        screen = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private Preference pref(int key) {
        return screen.findPreference(context.getString(key));
    }

    /** Clicks the preference and gives its dialog. */
    private Dialog openDialog(int key) {
        pref(key).performClick();
        idle();
        // androidx.preference shows preference dialogs under this tag.
        return ((DialogFragment) screen.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Presses the search button while PCs on loopback answer the probe; gives the address box. */
    private EditText search(String... replies) throws Exception {
        // the phone is 127.0.0.1, so the probe goes to 127.0.0.255: loopback only
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        Dialog dialog = openDialog(R.string.key_ip_adress);
        // Sends 10 rounds, 100 ms apart, to port 9999, so some replies land while the search
        // listens.
        Thread pcs = new Thread(() -> {
            try (DatagramSocket pc = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
                for (int i = 0; i < 10; i++) {
                    Thread.sleep(100);
                    for (String reply : replies) {
                        byte[] data = reply.getBytes(UTF_8);
                        pc.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 9999));
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        pcs.start();
        dialog.findViewById(R.id.btnIpAdress).performClick();
        View progress = dialog.findViewById(R.id.progressBar);
        // The progress bar shows at once and is hidden only when the search ends.
        assertEquals(View.VISIBLE, progress.getVisibility());
        await(() -> progress.getVisibility() == View.GONE);
        // Joined so the sender is done before the address box is read.
        pcs.join();
        return dialog.findViewById(R.id.ipAdress);
    }

    @Test
    public void oneAnsweringPcFillsTheAddress() throws Exception {
        openSettings();
        // "hello" is ignored. A single answer goes straight into the box, with no chooser.
        assertEquals("10.0.0.7", search("mcs_10.0.0.7", "hello").getText().toString());
    }

    @Test
    public void severalAnsweringPcsGiveAChooser() throws Exception {
        openSettings();
        EditText address = search("mcs_10.0.0.7", "mcs_10.0.0.8");
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(chooser).getItems();
        // The reply order is not fixed, so the items are compared sorted.
        assertEquals(Arrays.asList("10.0.0.7", "10.0.0.8"), Arrays.stream(items).map(Object::toString).sorted().collect(Collectors.toList()));
        shadowOf(chooser).clickOnItem(1);
        idle();
        // Choosing an item writes that address into the box.
        assertEquals(items[1].toString(), address.getText().toString());
    }

    @Test
    public void searchWithoutWifiEnds() throws Exception {
        // Even with Wi-Fi off, the search must end and hide the progress bar.
        shadowOf(wifi).setWifiState(WifiManager.WIFI_STATE_DISABLED);
        openSettings();
        Dialog dialog = openDialog(R.string.key_ip_adress);
        dialog.findViewById(R.id.btnIpAdress).performClick();
        View progress = dialog.findViewById(R.id.progressBar);
        await(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void savedAddressAndPortTakeTheNextPlayerCommand() throws Exception {
        PcListener pc = new PcListener(context);
        // The port is read before clear(), then set back through the port preference.
        String port = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.key_port), null);
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        try {
            // the app is running, with no server yet
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            openSettings();
            Dialog dialog = openDialog(R.string.key_ip_adress);
            ((EditText) dialog.findViewById(R.id.ipAdress)).setText("127.0.0.1");
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            ((EditTextPreference) pref(R.string.key_port)).setText(port);
            // The activity built before the change must send to the new address and port without a
            // restart.
            main.findViewById(R.id.button_play_pause).performClick();
            await(() -> !pc.requests.isEmpty());
            assertTrue(pc.requests.poll().startsWith("/?action=players "));
        } finally {
            // Stops the listener even if an assertion fails.
            pc.stop();
        }
    }

    @Test
    public void wifiPasteWritesTheCurrentNetwork() {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"Home net\"";
        shadowOf(info).setNetworkId(wifi.addNetwork(config));
        openSettings();
        Dialog dialog = openDialog(R.string.key_wifi_name);
        // The paste button fills in the current SSID without its quotes.
        dialog.findViewById(R.id.Button_pasteWF).performClick();
        assertEquals("Home net", ((EditText) dialog.findViewById(R.id.editText_wfname)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button saves the pasted name under the Wi-Fi name key.
        assertEquals("Home net", PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.key_wifi_name), null));
    }

    @Test
    public void languageChoiceSwitchesTheLocale() {
        openSettings();
        ((ListPreference) pref(R.string.key_language)).setValueIndex(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // By the time a new MainActivity is set up, the default locale is Russian.
        assertEquals("ru", Locale.getDefault().getLanguage());
        idle();
        // The play/pause button then takes its text from the Russian resources.
        assertEquals("Пуск / Пауза", ((TextView) main.findViewById(R.id.button_play_pause)).getText().toString());
    }

    @Test
    public void statusIconSettingTellsTheService() {
        List<Intent> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("ru.pelnero.mobile_control.action_service_icon"));
        openSettings();
        // The click flips the icon switch off, and the change goes to the service by a local
        // broadcast.
        pref(R.string.key_notif_ico).performClick();
        idle();
        assertEquals(1, sent.size());
        // The default of true means a missing extra fails this check.
        assertFalse(sent.get(0).getBooleanExtra("service_icon", true));
    }
}
