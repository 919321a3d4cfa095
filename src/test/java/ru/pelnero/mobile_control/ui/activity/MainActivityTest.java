package ru.pelnero.mobile_control.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.pelnero.mobile_control.PcListener;
import ru.pelnero.mobile_control.R;
import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.services.KkNotifListenerService;
import ru.pelnero.mobile_control.ui.fragments.FragmentNotifications;
import ru.pelnero.mobile_control.ui.fragments.HistoryNotifFragment;
import ru.pelnero.mobile_control.ui.fragments.PlayerControlFragment;
import ru.pelnero.mobile_control.ui.fragments.Text2CompFragment;
import ru.pelnero.mobile_control.ui.fragments.VolumeFragment;
import ru.pelnero.mobile_control.utils.ErrorEvent;

/** The start and the main screen's jobs, with an HTTP listener standing for the PC. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private PcListener pc;
    private Context context;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // before the app's data manager reads the settings
        pc = new PcListener(context);
    }

    @After
    public void stop() {
        pc.stop();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The next request the PC gets, running the main looper meanwhile; null after 10 s. */
    private String nextRequest() throws InterruptedException {
        for (int i = 0; i < 500 && pc.requests.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return pc.requests.poll();
    }

    @Test
    public void startsOnThePlayerScreenWith15Players() {
        MainActivity activity = launch();
        assertTrue(shown(activity) instanceof PlayerControlFragment);
        // The player list holds 15 entries.
        assertEquals(15, ((Spinner) activity.findViewById(R.id.spinner_players)).getCount());
        // the first start turns the notification listener on
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, KkNotifListenerService.class)));
    }

    @Test
    public void playPauseSendsTheSelectedPlayer() throws Exception {
        MainActivity activity = launch();
        ((Spinner) activity.findViewById(R.id.spinner_players)).setSelection(14);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.button_play_pause).performClick();
        // The expected body fixes that player's keys, app name and id.
        assertEquals("/?action=players {\"keys\":[17,80],\"playerapp\":\"wmplayer\",\"playerid\":208}", nextRequest());
    }

    @Test
    public void volumeUpSends110() throws Exception {
        MainActivity activity = launch();
        // Screen index 1 is the volume screen, which owns button_up.
        activity.selectFragment(1, null);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.button_up).performClick();
        // Volume up is sent as command 110.
        assertEquals("/?action=volume_up_down {\"command\":110}", nextRequest());
    }

    @Test
    public void drawerOpensEveryScreen() {
        MainActivity activity = launch();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        int[] items = {R.id.volume_item, R.id.notifications_item, R.id.history_item, R.id.text2comp_item, R.id.player_control_item};
        Class<?>[] screens = {VolumeFragment.class, FragmentNotifications.class, HistoryNotifFragment.class, Text2CompFragment.class, PlayerControlFragment.class};
        for (int i = 0; i < items.length; i++) {
            // Each menu item must be handled (true), and its screen must appear after the
            // transaction runs on the looper.
            assertTrue(activity.onNavigationItemSelected(menu.findItem(items[i])));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shown(activity).getClass());
        }
    }

    @Test
    public void rateAnswerStopsThePrompt() {
        MainActivity activity = launch();
        // On a first launch the rating prompt is shown.
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive answer opens the app's market page.
        assertEquals("market://details?id=ru.pelnero.mobile_control",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // It also stores rate_me = false, so the prompt is not shown again.
        assertFalse(prefs().getBoolean("rate_me", true));
        launch();
        // The second launch shows no new dialog, so the latest is still the first one.
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void oldDatabaseMovesOnlyOnce() {
        MainActivity activity = launch();
        // On a first start the old database is moved while a wait dialog shows.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("WAITE_DIALOG_FRAGMENT_TAG"));
        // idleFor moves the looper clock 1 s ahead, running delayed work. By then the move must be
        // over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WAITE_DIALOG_FRAGMENT_TAG"));
        // migrate_old_db records the move, so the next launch skips it.
        assertTrue(prefs().getBoolean("migrate_old_db", false));
        activity = launch();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WAITE_DIALOG_FRAGMENT_TAG"));
    }

    @Test
    public void oldDatabaseMoveEndsAfterARotation() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating during the move must not strand the wait dialog. The new activity still sees
        // the move end and the flag set.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("WAITE_DIALOG_FRAGMENT_TAG"));
        assertTrue(prefs().getBoolean("migrate_old_db", false));
    }

    @Test
    public void aScreenWhoseViewIsGoneStopsWatchingErrors() {
        MainActivity activity = launch();
        AppDataManager manager = GlobalContext.get().getKoin().getRootScope().get(AppDataManager.class);
        ErrorEvent<Throwable> errors = manager.getErrors();
        // Screens 0 to 3 each observe errors only while their view exists.
        for (int screen = 0; screen < 4; screen++) {
            activity.selectFragment(screen, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(errors.hasObservers());
            // the view goes, the screen stays (as on a back stack)
            activity.getSupportFragmentManager().beginTransaction().detach(shown(activity)).commitNow();
            // Detaching destroys the view but keeps the fragment. A leftover observer here means
            // the screen bound errors to itself, not to its view.
            assertFalse("screen " + screen, errors.hasObservers());
        }
    }
}
