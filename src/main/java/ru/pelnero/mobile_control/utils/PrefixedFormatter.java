package ru.pelnero.mobile_control.utils;

import kotlin.jvm.internal.Intrinsics;

public final class PrefixedFormatter extends c.a.a.a.a.b_2 {
    @Override
    public String a(String[] content) {
        String formatted = super.a(content);
        Intrinsics.checkExpressionValueIsNotNull(formatted, "formatted");
        CharSequence $receiver = formatted;
        if (($receiver.length() > 0 ? 1 : null) != null) {
            formatted = "|" + c.a.a.c.c_2.a + formatted;
        }
        Intrinsics.checkExpressionValueIsNotNull(formatted, "formatted");
        return formatted;
    }
}
