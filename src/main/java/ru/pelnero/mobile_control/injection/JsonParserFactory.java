/*
 * Koin definition function that creates a Moshi JSON parser able to handle Kotlin classes.
 */
package ru.pelnero.mobile_control.injection;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParameterList;

final class JsonParserFactory extends Lambda<Moshi> implements Function1<ParameterList, Moshi> {
   /**
    * One shared instance holds no state; each invoke still builds a new Moshi.
    */
   public static final JsonParserFactory INSTANCE = new JsonParserFactory();

   JsonParserFactory() {
      super(1);
   }

   @Override
   public final Moshi invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Moshi.Builder builder = new Moshi.Builder();
      // Adds reflection-based adapters so Moshi can read and write Kotlin classes, including their
      // constructor parameters.
      builder.add(new KotlinJsonAdapterFactory());
      return builder.build();
   }
}
