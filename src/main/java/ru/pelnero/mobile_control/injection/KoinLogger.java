package ru.pelnero.mobile_control.injection;

import com.elvishew.xlog.XLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KoinLogger implements g.a.g.b_2 {

   public static final KoinLogger.Companion Companion = new KoinLogger.Companion(null);
   private final boolean showDebug;

   public KoinLogger(boolean showDebug) {
      this.showDebug = showDebug;
   }

   @Override
   public void a(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      XLog.tag("KOIN").e("[ERROR] - %s", msg);
   }

   @Override
   public void b(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      // debug output only when enabled
      if (this.showDebug) {
         XLog.tag("KOIN").d(msg);
      }
   }

   @Override
   public void c(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      XLog.tag("KOIN").i(msg);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
