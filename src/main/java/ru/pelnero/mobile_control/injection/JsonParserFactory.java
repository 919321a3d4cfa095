package ru.pelnero.mobile_control.injection;

import c.d.a.E;

final class JsonParserFactory extends d.f.b.k<E> implements d.f.a.l<g.a.c.c.a_2, E> {
   public static final JsonParserFactory INSTANCE = new JsonParserFactory();

   JsonParserFactory() {
      super(1);
   }

   @Override
   public final E a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      E.Builder builder = new E.Builder();
      // One adapter factory is registered before the parser is built.
      builder.a((c.d.a.p.Factory) new c.d.a.b.a.b_2());
      return builder.a();
   }
}
