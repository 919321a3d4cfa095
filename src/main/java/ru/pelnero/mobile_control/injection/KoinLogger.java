package ru.pelnero.mobile_control.injection;

@d.m(
   bv = {1, 0, 3},
   k = 1,
   mv = {1, 1, 13},
   d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\0 \r2\u00020\u0001:\u0001\rB\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016J\u0010\u0010\u000b\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016J\u0010\u0010\f\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u000e",
   d2 = {"Lru/pelnero/mobile_control/di/XLogKoin;", "Lorg/koin/log/Logger;", "showDebug", "", "(Z)V", "getShowDebug", "()Z", "debug", "", "msg", "", "err", "info", "Companion", "Mobile_control_client_freeRelease"}
)
public final class KoinLogger implements g.a.g.b_2 {

   public static final KoinLogger.Companion Companion = new KoinLogger.Companion(null);
   private final boolean showDebug;

   public KoinLogger(boolean showDebug) {
      this.showDebug = showDebug;
   }

   @Override
   public void a(String msg) {
      d.f.b.j.b(msg, "msg");
      c.a.a.d_2.e("KOIN").b("[ERROR] - %s", msg);
   }

   @Override
   public void b(String msg) {
      d.f.b.j.b(msg, "msg");
      // debug output only when enabled
      if (this.showDebug) {
         c.a.a.d_2.e("KOIN").a(msg);
      }
   }

   @Override
   public void c(String msg) {
      d.f.b.j.b(msg, "msg");
      c.a.a.d_2.e("KOIN").b(msg);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(d.f.b.g_2 marker) {
         this();
      }
   }
}
