/*
 * A log border formatter that puts a lone "|" line in front of any non-empty output from the
 * default border formatter, so the bordered block starts on its own line.
 */
package ru.pelnero.mobile_control.utils;

import com.elvishew.xlog.formatter.border.DefaultBorderFormatter;
import com.elvishew.xlog.internal.SystemCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PrefixedFormatter extends DefaultBorderFormatter {
    @Override
    public String format(String[] content) {
        String formatted = super.format(content);
        Intrinsics.checkExpressionValueIsNotNull(formatted, "formatted");
        // Empty output is returned unchanged, so nothing is prefixed when the base formatter
        // produces nothing.
        if (formatted.length() > 0) {
            formatted = "|" + SystemCompat.lineSeparator + formatted;
        }
        Intrinsics.checkExpressionValueIsNotNull(formatted, "formatted");
        return formatted;
    }
}
