package ru.pelnero.mobile_control;

import androidx.multidex.MultiDexApplication;

import kotlin.collections.CollectionsKt;

import c.a.a.d_2;

import ru.pelnero.mobile_control.injection.KoinLogger;
import ru.pelnero.mobile_control.injection.ModuleHolder;
import ru.pelnero.mobile_control.utils.PrefixedFormatter;

public final class App extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        c.a.a.a_2.Builder builder = new c.a.a.a_2.Builder();
        builder.a(Integer.MAX_VALUE);
        builder.a("MobileControl");
        builder.b(2);
        builder.a();
        builder.a((c.a.a.a.a.a_2) new PrefixedFormatter());
        d_2.a(builder.b(), (c.a.a.d.b_2) new c.a.a.d.a_2());
        g.a.a.a.a.a_2.a(this, this, CollectionsKt.listOf(ModuleHolder.getModule()), null, false, new KoinLogger(false), 12, null);
    }
}
