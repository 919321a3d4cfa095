/*
 * Builds the app's Koin dependency graph: when Koin invokes this lambda with a ModuleDefinition,
 * defineBeans appends one BeanDefinition per provided type to that module's definition list,
 * eighteen in all. Each definition pairs a Kotlin class key with a provider function and a Kind.
 * Five are Single (the database, Moshi, FuelManager, ApiRepository and AppDataManager) and the
 * other thirteen are Factory. Providers either come from a shared INSTANCE or are built with the
 * module itself, so that when Koin later calls them they can look up other definitions.
 * ModuleHolder supplies this lambda to Koin's module builder.
 */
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

import ru.pelnero.mobile_control.components.database.AppDatabase;

/**
 * Kotlin-style one-argument lambda: it extends Lambda and implements Function1 so Koin can call it
 * like a closure that takes a ModuleDefinition.
 */
final class AppModuleDefinition extends Lambda implements Function1 {
    /**
     * Holds no fields, so this one object serves every invocation; ModuleHolder passes it to the
     * module builder.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    /**
     * Every definition here uses the same shape: empty-string name, type key from
     * getOrCreateKotlinClass, a kind, the provider, and 140 as the bit mask of defaulted
     * constructor arguments. Single kinds are marked so one instance is shared; Factory kinds are
     * marked so the provider runs per lookup.
     */
    public final void defineBeans(ModuleDefinition module) {
        // A null module throws here, before any provider or definition is created, so nothing is
        // left half-registered.
        Intrinsics.checkParameterIsNotNull(module, "module");
        // This provider and the other ones built with the module capture it so they can
        // resolve their own dependencies; those taken from an INSTANCE field capture nothing.
        Function1 appDatabaseProvider = new AppDatabaseFactory(module);
        Kind appDatabaseKind = Kind.Single;
        // getOrCreateKotlinClass turns the Java class into the KClass key under which consumers
        // look up AppDatabase.
        BeanDefinition appDatabaseDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null, appDatabaseKind, false, false, null, appDatabaseProvider, 140, null);
        module.getDefinitions().add(appDatabaseDefinition);
        // Moshi's provider object is shared rather than created on each call of defineBeans, as
        // are the FuelManager and NotificationsHelper providers.
        Function1 jsonParserProvider = JsonParserFactory.INSTANCE;
        Kind jsonParserKind = Kind.Single;
        BeanDefinition jsonParserDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Moshi.class), null, null, jsonParserKind, false, false, null, jsonParserProvider, 140, null);
        module.getDefinitions().add(jsonParserDefinition);
        Function1 apiClientProvider = NetworkClientFactory.INSTANCE;
        Kind apiClientKind = Kind.Single;
        BeanDefinition apiClientDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(com.github.kittinunf.fuel.core.FuelManager.class), null, null, apiClientKind, false, false, null, apiClientProvider, 140, null);
        module.getDefinitions().add(apiClientDefinition);
        // Each add appends to the module's definition list in the order written, so ApiRepository
        // is registered after the Moshi and FuelManager definitions that precede it.
        Function1 apiRepositoryFactory = new ApiRepositoryFactory(module);
        Kind apiRepositoryKind = Kind.Single;
        BeanDefinition apiRepositoryDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.network.ApiRepository.class), null, null, apiRepositoryKind, false, false, null, apiRepositoryFactory, 140, null);
        module.getDefinitions().add(apiRepositoryDefinition);
        Function1 notificationsHelperFactory = NotificationsHelperFactory.INSTANCE;
        // Switching this Kind to Single would make every consumer share one NotificationsHelper;
        // the same holds for each Factory line below.
        Kind notificationsHelperKind = Kind.Factory;
        BeanDefinition notificationsHelperDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.components.notifications.NotificationsHelper.class), null, null, notificationsHelperKind, false, false, null, notificationsHelperFactory, 140, null);
        module.getDefinitions().add(notificationsHelperDefinition);
        Function1 databaseMigratorFactory = new LegacyDatabaseMigratorFactory(module);
        Kind databaseMigratorKind = Kind.Factory;
        BeanDefinition databaseMigratorDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.components.database.LegacyDatabaseMigrator.class), null, null, databaseMigratorKind, false, false, null, databaseMigratorFactory, 140, null);
        module.getDefinitions().add(databaseMigratorDefinition);
        // The connectivity, Wi-Fi, power and vibrator definitions that follow are all Factory
        // kinds whose providers are built from the module.
        Function1 connectivityManagerProvider = new ConnectivityManagerFactory(module);
        Kind connectivityManagerKind = Kind.Factory;
        BeanDefinition connectivityManagerDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null, null, connectivityManagerKind, false, false, null, connectivityManagerProvider, 140, null);
        module.getDefinitions().add(connectivityManagerDefinition);
        Function1 wifiManagerProvider = new WifiManagerFactory(module);
        Kind wifiManagerKind = Kind.Factory;
        BeanDefinition wifiManagerDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(WifiManager.class), null, null, wifiManagerKind, false, false, null, wifiManagerProvider, 140, null);
        module.getDefinitions().add(wifiManagerDefinition);
        Function1 powerManagerProvider = new PowerManagerFactory(module);
        Kind powerManagerKind = Kind.Factory;
        BeanDefinition powerManagerDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(PowerManager.class), null, null, powerManagerKind, false, false, null, powerManagerProvider, 140, null);
        module.getDefinitions().add(powerManagerDefinition);
        Function1 vibratorProvider = new VibratorFactory(module);
        Kind vibratorKind = Kind.Factory;
        BeanDefinition vibratorDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Vibrator.class), null, null, vibratorKind, false, false, null, vibratorProvider, 140, null);
        module.getDefinitions().add(vibratorDefinition);
        // ConnectManager is a Factory, unlike ApiRepository, so each consumer gets its own
        // instance from the provider.
        Function1 connectManagerFactory = new ConnectManagerFactory(module);
        Kind connectManagerKind = Kind.Factory;
        BeanDefinition connectManagerDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.network.ConnectManager.class), null, null, connectManagerKind, false, false, null, connectManagerFactory, 140, null);
        module.getDefinitions().add(connectManagerDefinition);
        Function1 appDataManagerFactory = new AppDataManagerFactory(module);
        // Single, like the database, Moshi and API definitions above, so whatever state this
        // object holds is shared by all its consumers.
        Kind appDataManagerKind = Kind.Single;
        BeanDefinition appDataManagerDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.continuations.AppDataManager.class), null, null, appDataManagerKind, false, false, null, appDataManagerFactory, 140, null);
        module.getDefinitions().add(appDataManagerDefinition);
        // The five view model definitions from here to ConnectViewModel are Factory kinds, so Koin
        // keeps no view model instance between lookups.
        Function1 mainViewModelFactory = new MainViewModelFactory(module);
        Kind mainViewModelKind = Kind.Factory;
        BeanDefinition mainViewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.apps.MainViewModel.class), null, null, mainViewModelKind, false, false, null, mainViewModelFactory, 140, null);
        module.getDefinitions().add(mainViewModelDefinition);
        Function1 historyFrViewModelFactory = new HistoryFrViewModelFactory(module);
        Kind historyFrViewModelKind = Kind.Factory;
        BeanDefinition historyFrViewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.apps.HistoryFrViewModel.class), null, null, historyFrViewModelKind, false, false, null, historyFrViewModelFactory, 140, null);
        module.getDefinitions().add(historyFrViewModelDefinition);
        Function1 notificationsFrViewModelFactory = new NotificationsFrViewModelFactory(module);
        Kind notificationsFrViewModelKind = Kind.Factory;
        BeanDefinition notificationsFrViewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.apps.NotificationsFrViewModel.class), null, null, notificationsFrViewModelKind, false, false, null, notificationsFrViewModelFactory, 140, null);
        module.getDefinitions().add(notificationsFrViewModelDefinition);
        Function1 appsViewModelFactory = new AppsViewModelFactory(module);
        Kind appsViewModelKind = Kind.Factory;
        BeanDefinition appsViewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.apps.AppsViewModel.class), null, null, appsViewModelKind, false, false, null, appsViewModelFactory, 140, null);
        module.getDefinitions().add(appsViewModelDefinition);
        Function1 connectViewModelFactory = new ConnectViewModelFactory(module);
        Kind connectViewModelKind = Kind.Factory;
        BeanDefinition connectViewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelnero.mobile_control.apps.ConnectViewModel.class), null, null, connectViewModelKind, false, false, null, connectViewModelFactory, 140, null);
        module.getDefinitions().add(connectViewModelDefinition);
        // Added last, after all view models; its provider is built with the module like the
        // platform-service providers above.
        Function1 sharedPreferencesProvider = new SharedPreferencesFactory(module);
        Kind sharedPreferencesKind = Kind.Factory;
        BeanDefinition sharedPreferencesDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null, sharedPreferencesKind, false, false, null, sharedPreferencesProvider, 140, null);
        module.getDefinitions().add(sharedPreferencesDefinition);
    }

    /**
     * Passes arity 1 to Lambda, matching the single parameter that invoke takes.
     */
    AppModuleDefinition() {
        super(1);
    }

    /**
     * Entry point that Koin calls with the module being built.
     */
    @Override
    public Object invoke(Object module) {
        // The cast throws ClassCastException for any other argument type.
        defineBeans((ModuleDefinition) module);
        // Returns Unit, Kotlin's no-result value, because Function1 must return an object.
        return Unit.INSTANCE;
    }
}
