package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import c.d.a.E;

final class JsonParserFactory extends Lambda<E> implements Function1<g.a.c.c.a_2, E> {
   public static final JsonParserFactory INSTANCE = new JsonParserFactory();

   JsonParserFactory() {
      super(1);
   }

   @Override
   public final E invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      E.Builder builder = new E.Builder();
      // One adapter factory is registered before the parser is built.
      builder.a((c.d.a.p.Factory) new c.d.a.b.a.b_2());
      return builder.a();
   }
}
