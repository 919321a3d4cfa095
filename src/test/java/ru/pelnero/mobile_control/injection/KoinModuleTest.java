package ru.pelnero.mobile_control.injection;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.os.Vibrator;

import androidx.fragment.app.FragmentActivity;

import com.github.kittinunf.fuel.core.FuelManager;
import com.squareup.moshi.Moshi;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelnero.mobile_control.apps.AppsViewModel;
import ru.pelnero.mobile_control.apps.ConnectViewModel;
import ru.pelnero.mobile_control.apps.NotificationsFrViewModel;
import ru.pelnero.mobile_control.apps.MainViewModel;
import ru.pelnero.mobile_control.apps.HistoryFrViewModel;
import ru.pelnero.mobile_control.components.database.AppDatabase;
import ru.pelnero.mobile_control.components.database.LegacyDatabaseMigrator;
import ru.pelnero.mobile_control.components.notifications.NotificationsHelper;
import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.network.ApiRepository;
import ru.pelnero.mobile_control.network.ConnectManager;

/** App.onCreate (run by Robolectric from the manifest) has started Koin with ModuleHolder's module. */
@RunWith(RobolectricTestRunner.class)
public class KoinModuleTest {
    /**
     * Checks each definition's lifetime (single or factory) and that everything resolves from the
     * graph App.onCreate started.
     */
    @Test
    public void everyDefinitionResolves() {
        Scope koin = GlobalContext.get().getKoin().getRootScope();
        // Singles: two lookups must return the same instance. If a definition becomes a factory,
        // this loop fails.
        for (Class<?> single : new Class<?>[]{AppDatabase.class, Moshi.class, FuelManager.class, ApiRepository.class,
                AppDataManager.class}) {
            assertSame(single.getName(), koin.get(single), koin.get(single));
        }
        // Factories: each lookup builds a new object, so the two results must differ. If one
        // becomes a single, this loop fails.
        for (Class<?> factory : new Class<?>[]{NotificationsHelper.class, LegacyDatabaseMigrator.class, ConnectManager.class,
                MainViewModel.class, HistoryFrViewModel.class, NotificationsFrViewModel.class, AppsViewModel.class,
                ConnectViewModel.class}) {
            assertNotSame(factory.getName(), koin.get(factory), koin.get(factory));
        }
        // Services and preferences are checked only for their type, not for identity.
        for (Class<?> service : new Class<?>[]{ConnectivityManager.class, WifiManager.class, PowerManager.class,
                Vibrator.class, SharedPreferences.class}) {
            assertTrue(service.getName(), service.isInstance(koin.get(service)));
        }

        // what the screens' `by viewModel()` does; the vibrator comes through the lazy resolver
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The qualifier and parameters are null, as in a plain `by viewModel()`.
        MainViewModel vm = LifecycleOwnerExtKt.getViewModel(activity,
                JvmClassMappingKt.getKotlinClass(MainViewModel.class), null, null);
        // A second request from the same activity must return the stored view model, not a new
        // one.
        assertSame(vm, LifecycleOwnerExtKt.getViewModel(activity, JvmClassMappingKt.getKotlinClass(MainViewModel.class), null, null));
        vm.vibrate();
        // This passes only if the view model's vibrator is the same Vibrator that Koin hands out.
        assertTrue(shadowOf((Vibrator) koin.get(Vibrator.class)).isVibrating());
    }
}
