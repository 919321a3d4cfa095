package ru.pelnero.mobile_control.injection;

import ru.pelnero.mobile_control.data.local.LocalStore;

final class LocalStoreFactory extends d.f.b.k<LocalStore> implements d.f.a.l<g.a.c.c.a_2, LocalStore> {
   public static final LocalStoreFactory INSTANCE = new LocalStoreFactory();

   LocalStoreFactory() {
      super(1);
   }

   @Override
   public final LocalStore a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      // Takes no dependencies, so one static instance of this factory is enough.
      return new LocalStore();
   }
}
