/*
 * Builds simple error alert dialogs with a title, a message and one positive button. The $default
 * variant fills in omitted arguments from a bitmask and then calls the full builder.
 */
package ru.pelnero.mobile_control.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import ru.pelnero.mobile_control.R;

public final class DialogUtils {
    /**
     * Bit 1 replaces the title with the title_error string, bit 4 replaces the button label with
     * button_ok, and bit 8 clears the handler. The message (bit 2) has no default. For example,
     * mask 13 (1+4+8) keeps only the message that was passed in.
     */
    public static AlertDialog createErrorDialog$default(Context context, String title, String message, String buttonTitle, DialogInterface.OnClickListener handler, int mask, Object unused) {
        if ((mask & 1) != 0) {
            title = context.getString(R.string.title_error);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.title_error)");
        }
        if ((mask & 4) != 0) {
            buttonTitle = context.getString(R.string.button_ok);
            Intrinsics.checkExpressionValueIsNotNull(buttonTitle, "getString(R.string.button_ok)");
        }
        if ((mask & 8) != 0) {
            handler = null;
        }
        return createErrorDialog(context, title, message, buttonTitle, handler);
    }

    public static final AlertDialog createErrorDialog(Context context, String title, String message, String buttonTitle, DialogInterface.OnClickListener handler) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(buttonTitle, "buttonTitle");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // With a null handler the button is still added, and clicking it only closes the dialog.
        builder.setPositiveButton(buttonTitle, handler);
        // create returns the dialog without showing it, so the caller must call show.
        return builder.create();
    }
}
