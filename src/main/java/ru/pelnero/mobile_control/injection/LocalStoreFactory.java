package ru.pelnero.mobile_control.injection;

import ru.pelnero.mobile_control.components.notifications.NotificationsHelper;

final class LocalStoreFactory extends d.f.b.k<NotificationsHelper> implements d.f.a.l<g.a.c.c.a_2, NotificationsHelper> {
   public static final LocalStoreFactory INSTANCE = new LocalStoreFactory();

   LocalStoreFactory() {
      super(1);
   }

   @Override
   public final NotificationsHelper a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      // Takes no dependencies, so one static instance of this factory is enough.
      return new NotificationsHelper();
   }
}
