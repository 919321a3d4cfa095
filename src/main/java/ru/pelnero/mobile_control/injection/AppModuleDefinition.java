package ru.pelnero.mobile_control.injection;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.os.Vibrator;

import com.squareup.moshi.Moshi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

import java.util.Collection;

import ru.pelnero.mobile_control.components.database.AppDatabase;

/**
 * Function object that fills a module receiver with bean definitions; the single shared INSTANCE
 * is handed to ModuleHolder, so it keeps no per-call state.
 */
final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    /**
     * Every definition here uses the same shape: empty-string name, type key from
     * getOrCreateKotlinClass, a kind, the provider, and 140 as the bit mask of defaulted
     * constructor arguments. Single kinds are marked so one instance is shared; Factory kinds are
     * marked so the provider runs per lookup.
     */
    public final void defineBeans(ModuleDefinition receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        // This provider and the other ones built with receiver$0 capture the module so they can
        // resolve their own dependencies; those taken from an INSTANCE field capture nothing.
        Function1 appDatabaseProvider = new AppDatabaseFactory(receiver$0);
        Kind appDatabaseKind = Kind.Single;
        BeanDefinition appDatabaseDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null, appDatabaseKind, false, false, null, appDatabaseProvider, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(appDatabaseDefinition);
        Function1 retrofitProvider = JsonParserFactory.INSTANCE;
        Kind retrofitKind = Kind.Single;
        BeanDefinition retrofitDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Moshi.class), null, null, retrofitKind, false, false, null, retrofitProvider, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(retrofitDefinition);
        Function1 apiClientProvider = NetworkClientFactory.INSTANCE;
        Kind apiClientKind = Kind.Single;
        BeanDefinition apiClientDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(com.github.kittinunf.fuel.core.FuelManager.class), null, null, apiClientKind, false, false, null, apiClientProvider, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(apiClientDefinition);
        Function1 apiRepositoryFactory = new ApiRepositoryFactory(receiver$0);
        Kind apiRepositoryKind = Kind.Single;
        BeanDefinition apiRepositoryDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.network.ApiRepository.class), null, null, apiRepositoryKind, false, false, null, apiRepositoryFactory, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(apiRepositoryDefinition);
        Function1 settingsFactory = NotificationsHelperFactory.INSTANCE;
        // Declared as Factory, so every request for this type calls the provider again instead of
        // reusing one object.
        Kind settingsKind = Kind.Factory;
        BeanDefinition settingsDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.components.notifications.NotificationsHelper.class), null, null, settingsKind, false, false, null, settingsFactory, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(settingsDefinition);
        Function1 daoFactory = new LegacyDatabaseMigratorFactory(receiver$0);
        Kind daoKind = Kind.Factory;
        BeanDefinition daoDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.components.database.LegacyDatabaseMigrator.class), null, null, daoKind, false, false, null, daoFactory, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(daoDefinition);
        Function1 connectivityManagerProvider = new ConnectivityManagerFactory(receiver$0);
        Kind connectivityManagerKind = Kind.Factory;
        BeanDefinition connectivityManagerDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null, null, connectivityManagerKind, false, false, null, connectivityManagerProvider, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(connectivityManagerDefinition);
        Function1 wifiManagerProvider = new WifiManagerFactory(receiver$0);
        Kind wifiManagerKind = Kind.Factory;
        BeanDefinition wifiManagerDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(WifiManager.class), null, null, wifiManagerKind, false, false, null, wifiManagerProvider, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(wifiManagerDefinition);
        Function1 powerManagerProvider = new PowerManagerFactory(receiver$0);
        Kind powerManagerKind = Kind.Factory;
        BeanDefinition powerManagerDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(PowerManager.class), null, null, powerManagerKind, false, false, null, powerManagerProvider, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(powerManagerDefinition);
        Function1 vibratorProvider = new VibratorFactory(receiver$0);
        Kind vibratorKind = Kind.Factory;
        BeanDefinition vibratorDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Vibrator.class), null, null, vibratorKind, false, false, null, vibratorProvider, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(vibratorDefinition);
        Function1 processorFactory = new ConnectManagerFactory(receiver$0);
        Kind processorKind = Kind.Factory;
        BeanDefinition processorDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.network.ConnectManager.class), null, null, processorKind, false, false, null, processorFactory, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(processorDefinition);
        Function1 repositoryFactory = new AppDataManagerFactory(receiver$0);
        // Single, like the database, Retrofit and API definitions above, so whatever state this
        // object holds is shared by all its consumers.
        Kind repositoryKind = Kind.Single;
        BeanDefinition repositoryDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.continuations.AppDataManager.class), null, null, repositoryKind, false, false, null, repositoryFactory, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(repositoryDefinition);
        Function1 servicesFactory = new MainViewModelFactory(receiver$0);
        Kind servicesKind = Kind.Factory;
        BeanDefinition servicesDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.apps.MainViewModel.class), null, null, servicesKind, false, false, null, servicesFactory, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(servicesDefinition);
        Function1 syncServiceFactory = new HistoryFrViewModelFactory(receiver$0);
        Kind syncServiceKind = Kind.Factory;
        BeanDefinition syncServiceDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.apps.HistoryFrViewModel.class), null, null, syncServiceKind, false, false, null, syncServiceFactory, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(syncServiceDefinition);
        Function1 statusServiceFactory = new NotificationsFrViewModelFactory(receiver$0);
        Kind statusServiceKind = Kind.Factory;
        BeanDefinition statusServiceDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.apps.NotificationsFrViewModel.class), null, null, statusServiceKind, false, false, null, statusServiceFactory, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(statusServiceDefinition);
        Function1 notificationServiceFactory = new AppsViewModelFactory(receiver$0);
        Kind notificationServiceKind = Kind.Factory;
        BeanDefinition notificationServiceDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.apps.AppsViewModel.class), null, null, notificationServiceKind, false, false, null, notificationServiceFactory, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(notificationServiceDefinition);
        Function1 deviceServiceFactory = new ConnectViewModelFactory(receiver$0);
        Kind deviceServiceKind = Kind.Factory;
        BeanDefinition deviceServiceDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.apps.ConnectViewModel.class), null, null, deviceServiceKind, false, false, null, deviceServiceFactory, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(deviceServiceDefinition);
        // Factory kind: each lookup calls the provider again rather than caching one
        // SharedPreferences reference here.
        Function1 sharedPreferencesProvider = new SharedPreferencesFactory(receiver$0);
        Kind sharedPreferencesKind = Kind.Factory;
        BeanDefinition sharedPreferencesDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null, sharedPreferencesKind, false, false, null, sharedPreferencesProvider, 140, null);
        ((Collection) receiver$0.getDefinitions()).add(sharedPreferencesDefinition);
    }

    AppModuleDefinition() {
        // Arity 1: the function takes the module receiver as its only argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        defineBeans((ModuleDefinition) obj);
        return Unit.INSTANCE;
    }
}
