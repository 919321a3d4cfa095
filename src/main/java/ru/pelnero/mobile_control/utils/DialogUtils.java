package ru.pelnero.mobile_control.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import ru.pelnero.mobile_control.R;

public final class DialogUtils {
    /**
     * Fills in defaults for the arguments whose bit is set in the mask: bit 1 the title, bit 4 the
     * button text, bit 8 the click handler. The message, bit 2, has no default and must always be
     * passed.
     */
    public static AlertDialog createErrorDialog$default(Context context, String str, String str2, String str3, DialogInterface.OnClickListener onClickListener, int i, Object obj) {
        if ((i & 1) != 0) {
            str = context.getString(R.string.title_error);
            Intrinsics.checkExpressionValueIsNotNull(str, "getString(R.string.title_error)");
        }
        if ((i & 4) != 0) {
            str3 = context.getString(R.string.button_ok);
            Intrinsics.checkExpressionValueIsNotNull(str3, "getString(R.string.button_ok)");
        }
        if ((i & 8) != 0) {
            onClickListener = null;
        }
        return createErrorDialog(context, str, str2, str3, onClickListener);
    }

    /**
     * Builds the dialog but does not show it; the caller must call show(). A null handler just
     * dismisses the dialog on click.
     */
    public static final AlertDialog createErrorDialog(Context context, String title, String message, String buttonTitle, DialogInterface.OnClickListener handler) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(buttonTitle, "buttonTitle");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle((CharSequence) title);
        builder.setMessage((CharSequence) message);
        builder.setPositiveButton((CharSequence) buttonTitle, handler);
        return builder.create();
    }
}
