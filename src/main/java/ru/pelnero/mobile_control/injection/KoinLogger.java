/*
 * Routes Koin's log output to XLog under the KOIN tag. Errors and info messages are always
 * written; debug messages are written only when the constructor flag is true. The companion object
 * carries no members.
 */
package ru.pelnero.mobile_control.injection;

import com.elvishew.xlog.XLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.koin.log.Logger;

public final class KoinLogger implements Logger {

   public static final KoinLogger.Companion Companion = new KoinLogger.Companion(null);
   /**
    * Fixed at construction; it gates only debug.
    */
   private final boolean showDebug;

   public KoinLogger(boolean showDebug) {
      this.showDebug = showDebug;
   }

   @Override
   public void err(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      // The message goes in as an argument to a %s pattern rather than as the pattern itself.
      XLog.tag("KOIN").e("[ERROR] - %s", msg);
   }

   @Override
   public void debug(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      // debug output only when enabled
      if (this.showDebug) {
         XLog.tag("KOIN").d(msg);
      }
   }

   @Override
   public void info(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      XLog.tag("KOIN").i(msg);
   }

   /**
    * Has no state or methods; its public constructor, which takes the marker, only delegates to
    * the private one and is used for the static Companion field.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
