package d;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: the kotlin.Metadata annotation
// that the decompiler left on Java classes; it carries no meaning here.
@Retention(RetentionPolicy.SOURCE)
public @interface m {
    int[] bv() default {};

    String[] d1() default {};

    String[] d2() default {};

    int k() default 1;

    int[] mv() default {};
}
