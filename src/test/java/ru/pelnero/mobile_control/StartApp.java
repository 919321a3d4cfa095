package ru.pelnero.mobile_control;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWifiInfo;
import org.koin.core.context.GlobalContext;

import ru.pelnero.mobile_control.apps.ConnectViewModel;
import ru.pelnero.mobile_control.continuations.AppDataManager;

import ru.pelnero.mobile_control.ui.activity.MainActivity;

/**
 * The start (README): launches App and MainActivity against a running PC program at
 * -Dpc.address / -Dpc.port (or, with -Dpc.wifi=<the phone's Wi-Fi address>, the address its
 * network search finds), saves the screen to target/screen.png and presses play/pause once,
 * so the PC prints a players action. Not part of the normal test run (the pom excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String address = System.getProperty("pc.address", "127.0.0.1");
        String wifi = System.getProperty("pc.wifi");
        if (wifi != null) { // the phone's Wi-Fi address: find the PC with the app's own search
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Robolectric's WifiManager has no address of its own; the given one is installed as
            // the connection info.
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setInetAddress(InetAddress.getByName(wifi));
            shadowOf(wifiManager).setConnectionInfo(info);
            // Taken from Koin's root scope, the same container the app injects from.
            ConnectViewModel search = GlobalContext.get().getKoin().getRootScope().get(ConnectViewModel.class);
            search.searchServers();
            // Waits up to 500 × 20 ms = 10 s for the search to publish its result.
            for (int i = 0; i < 500 && search.getFoundAddresses().getValue() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("Search found " + search.getFoundAddresses().getValue());
            // The first address found is used.
            address = search.getFoundAddresses().getValue().get(0);
            // as the settings screen does with a found address
            ((AppDataManager) GlobalContext.get().getKoin().getRootScope().get(AppDataManager.class))
                    .updateServerUrl(address, System.getProperty("pc.port", "9999"));
        }
        // Stored before the activity is built, so it reads the address at creation.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_ip_adress), address)
                .putString(context.getString(R.string.key_port), System.getProperty("pc.port", "9999")).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time lets the first screen lay out before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = activity.getWindow().getDecorView();
        // The qualifiers give 360 × 640 dp at xhdpi (2×), so 720 × 1280 px; NATIVE graphics mode
        // makes the draw produce real pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless; the quality 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());

        activity.findViewById(R.id.button_play_pause).performClick();
        // About 50 × 20 ms = 1 s of looper turns and real time for the request to go out.
        for (int i = 0; i < 50; i++) { // lets the command reach the PC
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
