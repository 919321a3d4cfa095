package ru.pelnero.mobile_control;

import androidx.multidex.MultiDexApplication;

import c.a.a.d_2;

import d.a.o;
import d.m;

import ru.pelnero.mobile_control.injection.KoinLogger;
import ru.pelnero.mobile_control.injection.ModuleHolder;
import ru.pelnero.mobile_control.utils.PrefixedFormatter;

@m(bv = {1, 0, 3}, d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016¨\u0006\u0005"}, d2 = {"Lru/pelnero/mobile_control/App;", "Landroidx/multidex/MultiDexApplication;", "()V", "onCreate", "", "Mobile_control_client_freeRelease"}, k = 1, mv = {1, 1, 13})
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
        g.a.a.a.a.a_2.a(this, this, o.a(ModuleHolder.getModule()), null, false, new KoinLogger(false), 12, null);
    }
}
