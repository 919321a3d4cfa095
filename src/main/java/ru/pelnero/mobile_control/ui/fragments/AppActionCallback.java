/*
 * Runs the contextual action bar while rows of the notifications fragment's app list are selected.
 * Creating the mode inflates the app context menu and locks the main activity's menu. Delete asks
 * for confirmation, then removes the selected rows and finishes the mode; edit opens the
 * fragment's dialog. Destroying the mode unlocks the menu, clears the fragment's stored mode and
 * clears the selection half a second later.
 */
package ru.pelnero.mobile_control.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import kotlin.jvm.internal.Intrinsics;

import ru.pelnero.mobile_control.R;
import ru.pelnero.mobile_control.ui.activity.MainActivity;

public final class AppActionCallback implements ActionMode.Callback {
    AppActionCallback(FragmentNotifications fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        mode.getMenuInflater().inflate(R.menu.app_context_menu, menu);
        // A detached fragment has no activity; the menu lock is then skipped, but the mode is
        // still created.
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity != null)
            activity.setLockMenu(true);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        fragment.onActionModePrepared();
        return true;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // True marks the click as handled; any other id returns false and is left to other
        // handlers.
        switch (item.getItemId()) {
            case R.id.menu_delete:
                Context context = fragment.getActivity();
                // Without an attached activity no dialog can be built, so the click is reported as
                // not handled.
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "activity ?: return false");
                } else
                    return false;

                // The dialog is stored on the fragment before it is shown. Only confirming deletes
                // and finishes the mode, so cancelling keeps both the selection and the action
                // bar.
                FragmentNotifications.setDialog(fragment, MainActivity.Companion.createConfirmDialog(context, R.string.dl_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        FragmentNotifications.deleteSelected(fragment);
                        mode.finish();
                    }
                }));
                AlertDialog dialog = FragmentNotifications.getDialog(fragment);
                if (dialog != null)
                    dialog.show();
                else {
                    Intrinsics.throwNpe();
                    throw null;
                }

                return true;
            case R.id.menu_edit:
                fragment.showDialog();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        // The clear is posted to the list with a 500 ms delay, so it runs after the rest of this
        // method has unlocked the menu and reset the stored mode.
        FragmentNotifications.getAppList(fragment).postDelayed(new Runnable() {
            @Override
            public final void run() {
                FragmentNotifications.clearSelection(fragment);
            }
        }, 500L);
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity != null)
            activity.setLockMenu(false);
        FragmentNotifications.setActionMode(fragment, null);
        fragment.onActionModeDestroyed();
    }

    final FragmentNotifications fragment;
}
