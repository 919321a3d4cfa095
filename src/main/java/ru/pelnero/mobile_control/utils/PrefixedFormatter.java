package ru.pelnero.mobile_control.utils;

import com.elvishew.xlog.formatter.border.DefaultBorderFormatter;
import com.elvishew.xlog.internal.SystemCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PrefixedFormatter extends DefaultBorderFormatter {
    @Override
    public String format(String[] content) {
        String formatted = super.format(content);
        Intrinsics.checkExpressionValueIsNotNull(formatted, "formatted");
        CharSequence $receiver = formatted;
        if (($receiver.length() > 0 ? 1 : null) != null) {
            formatted = "|" + SystemCompat.lineSeparator + formatted;
        }
        Intrinsics.checkExpressionValueIsNotNull(formatted, "formatted");
        return formatted;
    }
}
