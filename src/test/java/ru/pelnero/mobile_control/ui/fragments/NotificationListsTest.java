package ru.pelnero.mobile_control.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static ru.pelnero.mobile_control.PcListener.await;
import ru.pelnero.mobile_control.PcListener;
import ru.pelnero.mobile_control.R;
import ru.pelnero.mobile_control.components.database.AppDatabase;
import ru.pelnero.mobile_control.models.db.ApplicationItem;
import ru.pelnero.mobile_control.models.db.HistoryEntry;
import ru.pelnero.mobile_control.ui.activity.AddAppActivity;
import ru.pelnero.mobile_control.ui.activity.MainActivity;

/** The notification apps list, adding apps and the history, driven as a user drives them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NotificationListsTest {
    /**
     * The app's shared Context; a new PcListener is built on it for every test.
     */
    private Context context;
    private AppDatabase db;
    private PcListener pc;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        pc = new PcListener(context);
        // Written with commit(), so they are stored before any activity that may read them is
        // built.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("rate_me", false).putBoolean("migrate_old_db", true).commit();
        context.getSharedPreferences("pref2", 0).edit().putBoolean("help_notif", false).commit();
        // The database instance from Koin's root scope, so rows written here are the ones the
        // screens list.
        db = GlobalContext.get().getKoin().getRootScope().get(AppDatabase.class);
    }

    @After
    public void stop() {
        pc.stop();
    }


    /** Opens drawer screen 2 (notifications) or 3 (history) and returns its list. */
    private RecyclerView open(int screen) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Screen numbers follow the drawer: 2 is notifications and 3 is history.
        main.get().selectFragment(screen, null);
        // Runs the posted fragment transaction, so the new screen's views exist before the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // Both screens use this id for their list.
        return main.get().findViewById(R.id.list_notif);
    }

    private static View row(RecyclerView list, int position) {
        // Null for a row that is not laid out, so tests await the holder before touching it; the
        // tall screen in the class config keeps rows 0 to 3 laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** A touch in the middle of a row: a long press, or a tap. */
    private static void press(RecyclerView list, int position, boolean longPress) {
        View v = row(list, position);
        // getLeft and getTop are relative to the list, which is the view the events are sent to,
        // so this is the row's centre in the list's coordinates.
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving the looper clock on by 1000 ms lets the pending long-press callback run; 30 ms
        // ends the touch first, so it counts as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(longPress ? 1000 : 30));
        // The up event keeps the down time t and takes the advanced clock as its own time.
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the open action mode and confirms its dialog. */
    private static void confirm(ActionMode mode, int item) {
        mode.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog; this assumes the menu item opened one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private Fragment shown() {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private long app(String pkg, String name) {
        // The id is read back by package below, since the stored row's id is not known before the
        // insert.
        db.applicationDao().insertAll(java.util.Collections.singletonList(new ApplicationItem(0, false, pkg, name, "", "")));
        for (ApplicationItem a : db.applicationDao().getAll()) if (a.getPackageName().equals(pkg)) return a.getId();
        // No stored row with this package fails the test.
        throw new AssertionError(pkg);
    }

    private static void install(String pkg, CharSequence label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Setting a non-localized label makes this the label the package manager reports for the
        // app.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private AddAppActivity addApps() throws InterruptedException {
        install("com.example.one", "Alpha");
        install("com.example.two", new android.text.SpannableString("Beta"));  // a label that is no String
        AddAppActivity add = Robolectric.buildActivity(AddAppActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.list_content);
        // Positions 0 and 1 are taken below as Alpha and Beta; the count must also exceed the two
        // apps installed here, so at least one more row is listed.
        await(() -> list.getAdapter().getItemCount() >= 3 && list.findViewHolderForAdapterPosition(1) != null);
        return add;
    }

    @Test
    public void addingTwoAppsPutsTwoRowsInTheList() throws Exception {
        RecyclerView list = open(2);
        main.get().findViewById(R.id.button_add).performClick();
        // The main screen goes to the background while the add screen is in front, and comes back
        // at restart() after it finishes.
        main.pause().stop();
        AddAppActivity add = addApps();
        RecyclerView apps = add.findViewById(R.id.list_content);
        press(apps, 0, true);
        // With a selection already made, a tap adds the row to it instead of opening it.
        press(apps, 1, false);
        // The title shows how many apps are selected.
        assertEquals("2", add.getTitle().toString());
        shadowOf(add).clickMenuItem(R.id.menu_add);
        assertTrue(add.isFinishing());
        main.restart().resume();
        // Three rows: the header at 0 and the two added apps.
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Alpha", text(list, 1, R.id.textView_appName));
        assertEquals("Beta", text(list, 2, R.id.textView_appName));
    }

    @Test
    public void searchNarrowsTheInstalledAppsByLabelAndClearingBringsThemBack() throws Exception {
        AddAppActivity add = addApps();
        RecyclerView apps = add.findViewById(R.id.list_content);
        int all = apps.getAdapter().getItemCount();
        // "alp" matching "Alpha" needs a case-insensitive match on the label; only Alpha matches.
        add.onQueryTextChange("alp");
        await(() -> apps.getAdapter().getItemCount() == 1);
        add.onQueryTextChange("zzz");
        await(() -> apps.getAdapter().getItemCount() == 0);
        // An empty query lists every app again.
        add.onQueryTextChange("");
        await(() -> apps.getAdapter().getItemCount() == all);
    }

    @Test
    public void addAppsLoadsTheAppsWhenRecreatedWithNothingKept() throws Exception {
        install("com.example.one", "Alpha");
        // a saved state but a new view model, as after the process was ended
        AddAppActivity add = Robolectric.buildActivity(AddAppActivity.class).setup(new android.os.Bundle()).get();
        RecyclerView apps = add.findViewById(R.id.list_content);
        // The one installed app plus at least one other row.
        await(() -> apps.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void aSwitchWritesTheRowsFlag() throws Exception {
        RecyclerView list = open(2);
        // Inserted after the screen is open; the list is hidden while empty and shows once this
        // row arrives, at position 1 after the header.
        long id = app("com.example.one", "Alpha");  // the first row, into an empty list
        await(() -> list.getVisibility() == View.VISIBLE && list.findViewHolderForAdapterPosition(1) != null);
        row(list, 1).findViewById(R.id.switch_app).performClick();
        // Checked without waiting, so the flag must be stored by the time the click returns.
        assertTrue(db.applicationDao().loadById(id).isTrigger());
    }

    @Test
    public void selectedRowsAreDeletedOnConfirmation() throws Exception {
        app("a.one", "One");
        app("b.two", "Two");
        long kept = app("c.three", "Three");
        // Rows come ordered by name: One, Three, Two; deleting positions 1 and 3 therefore leaves
        // Three.
        RecyclerView list = open(2);
        await(() -> list.findViewHolderForAdapterPosition(3) != null);
        press(list, 1, true);
        // the row pressed is drawn selected, not the header
        assertTrue(row(list, 1).isSelected());
        assertFalse(row(list, 0).isSelected());
        press(list, 3, false);
        confirm(FragmentNotifications.getActionMode((FragmentNotifications) shown()), R.id.menu_delete);
        // The header and the one kept row.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(kept, db.applicationDao().getAll().get(0).getId());
        assertEquals("Three", text(list, 1, R.id.textView_appName));
    }

    @Test
    public void aSelectionComesBackWithItsActionModeAfterRecreation() throws Exception {
        app("a.one", "One");
        app("b.two", "Two");
        RecyclerView list = open(2);
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Rows are One, Two, so position 2 is Two.
        press(list, 2, true);
        // The selection must survive through saved state, with the action mode opened again.
        main.recreate();
        RecyclerView again = main.get().findViewById(R.id.list_notif);
        await(() -> again.findViewHolderForAdapterPosition(2) != null);
        assertTrue(row(again, 2).isSelected());
        // The action mode title is the number of selected rows.
        assertEquals("1", FragmentNotifications.getActionMode((FragmentNotifications) shown()).getTitle());
    }

    @Test
    public void editChangesTheRow() throws Exception {
        long id = app("a.one", "One");
        RecyclerView list = open(2);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        press(list, 1, true);
        FragmentNotifications f = (FragmentNotifications) shown();
        FragmentNotifications.getActionMode(f).getMenu().performIdentifierAction(R.id.menu_edit, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The edit dialog is looked up by its fragment tag.
        AlertDialog edit = (AlertDialog) ((DialogFragment) f.getFragmentManager().findFragmentByTag("editDialog")).getDialog();
        ((EditText) edit.findViewById(R.id.editText_app_name)).setText("Renamed");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Renamed", db.applicationDao().loadById(id).getAppName());
        // The list updates later than the database, so the row is awaited.
        await(() -> list.findViewHolderForAdapterPosition(1) != null && text(list, 1, R.id.textView_appName).equals("Renamed"));
    }

    @Test
    public void testButtonSendsTheHiddenTextInPrivateMode() throws Exception {
        open(2);
        main.get().findViewById(R.id.button_test).performClick();
        await(() -> !pc.requests.isEmpty());
        String request = pc.requests.poll();
        // What is sent is the app's hidden_text string inside the JSON body.
        assertTrue(request, request.startsWith("/?action=messages ")
                && request.contains("\"text\":\"" + context.getString(R.string.hidden_text) + "\""));
    }

    @Test
    public void historyShowsNewestFirstAndDeletesSelectedThenAll() throws Exception {
        long app = app("a.one", "One");
        // Times 1000, 2000 and 3000 ms; newest first puts text 3 at position 1 and text 1 at 3.
        for (int i = 1; i <= 3; i++) db.historyDao().insert(new HistoryEntry(0, app, i * 1000L, "text " + i));
        RecyclerView list = open(3);
        await(() -> list.findViewHolderForAdapterPosition(3) != null);
        assertEquals("text 3", text(list, 1, R.id.textView_text));
        assertEquals("text 1", text(list, 3, R.id.textView_text));
        press(list, 0, true);  // the header: nothing happens
        press(list, 1, true);
        HistoryNotifFragment f = (HistoryNotifFragment) shown();
        confirm(HistoryNotifFragment.getActionMode(f), R.id.menu_delete);
        // The header and the two entries left, with text 2 now on top.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("text 2", text(list, 1, R.id.textView_text));
        press(list, 1, true);
        confirm(HistoryNotifFragment.getActionMode(f), R.id.menu_delete_all);
        View empty = main.get().findViewById(R.id.view_empty);
        // After deleting all, the header goes too and the empty view shows.
        await(() -> empty.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aRecycledHistoryRowShowsNoIconOfAnotherApp() throws Exception {
        install("com.example.one", "Alpha");
        // Only com.example.one gets an icon; gone.app is never installed.
        shadowOf(context.getPackageManager()).setApplicationIcon("com.example.one", new android.graphics.drawable.ColorDrawable(0xff0000ff));
        db.historyDao().insert(new HistoryEntry(0, app("gone.app", "Gone"), 1000L, "old"));
        // Newer, so it is row 1 and its holder starts with an icon.
        db.historyDao().insert(new HistoryEntry(0, app("com.example.one", "Alpha"), 2000L, "new"));
        RecyclerView list = open(3);
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        android.widget.ImageView icon = holder.itemView.findViewById(R.id.image_app);
        assertTrue(icon.getDrawable() != null);
        list.getAdapter().bindViewHolder(holder, 2);  // the row now shows the uninstalled app's entry
        assertEquals("old", ((TextView) holder.itemView.findViewById(R.id.textView_text)).getText().toString());
        // Rebinding must clear the icon, not keep the one from the row before.
        assertTrue(icon.getDrawable() == null);
    }
}
