package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParameterList;

import ru.pelnero.mobile_control.components.notifications.NotificationsHelper;

/**
 * Koin definition body for NotificationsHelper. Each invoke returns a new helper, though the
 * factory itself is shared through INSTANCE.
 */
final class NotificationsHelperFactory extends Lambda<NotificationsHelper> implements Function1<ParameterList, NotificationsHelper> {
   public static final NotificationsHelperFactory INSTANCE = new NotificationsHelperFactory();

   NotificationsHelperFactory() {
      super(1);
   }

   @Override
   public final NotificationsHelper invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Takes no dependencies, so one static instance of this factory is enough.
      return new NotificationsHelper();
   }
}
