/*
 * Runs the contextual action bar for selected rows of the history fragment. Creating the mode
 * inflates the history context menu and locks the main activity's menu. Both menu actions open a
 * confirmation dialog stored on the fragment: delete all starts the empty-view animation, delete
 * removes the selected rows, and each finishes the mode once confirmed. Destroying the mode
 * unlocks the menu, drops the fragment's stored mode and clears the selection 500 ms later.
 */
package ru.pelnero.mobile_control.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;

import kotlin.jvm.internal.Intrinsics;

import ru.pelnero.mobile_control.R;
import ru.pelnero.mobile_control.ui.activity.MainActivity;

public final class HistoryActionCallback implements ActionMode.Callback {
    HistoryActionCallback(HistoryNotifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        mode.getMenuInflater().inflate(R.menu.hist_context_menu, menu);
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
        // The context is checked before the switch, so without one every item, even an unknown id,
        // is reported as unhandled.
        Context context = fragment.getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context ?: return false");
        } else
            return false;
        switch (item.getItemId()) {
            case R.id.menu_delete_all:
                // Cancelling this dialog leaves the history, the selection and the mode untouched.
                HistoryNotifFragment.setDialog(fragment, MainActivity.Companion.createConfirmDialog(context, R.string.dl_delete_all, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        // Confirming runs the empty-view animation, which in turn clears the
                        // whole history; then the mode is closed.
                        HistoryNotifFragment.animateEmptyView(fragment);
                        mode.finish();
                    }
                }));
                AlertDialog deleteAllDialog = HistoryNotifFragment.getDialog(fragment);
                if (deleteAllDialog != null)
                    deleteAllDialog.show();
                else {
                    // If the stored dialog reads back as null, a NullPointerException is thrown
                    // rather than silently showing nothing.
                    Intrinsics.throwNpe();
                    throw null;
                }

                return true;
            case R.id.menu_delete:
                // Same flow as delete all, but confirming removes only the selected rows and skips
                // the empty-view animation.
                HistoryNotifFragment.setDialog(fragment, MainActivity.Companion.createConfirmDialog(context, R.string.dl_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        HistoryNotifFragment.deleteSelected(fragment);
                        mode.finish();
                    }
                }));
                AlertDialog deleteDialog = HistoryNotifFragment.getDialog(fragment);
                if (deleteDialog != null)
                    deleteDialog.show();
                else {
                    Intrinsics.throwNpe();
                    throw null;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        // A null list throws NullPointerException here, before the menu is unlocked or the stored
        // mode is reset.
        ViewGroup notifList = HistoryNotifFragment.getNotifList(fragment);
        if (notifList != null)
            notifList.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    HistoryNotifFragment.clearSelection(fragment);
                }
            }, 500L);
        else {
            Intrinsics.throwNpe();
            throw null;
        }

        MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity != null)
            activity.setLockMenu(false);
        // Resetting the stored mode lets the selection observer start a fresh mode on the next
        // selection.
        HistoryNotifFragment.setActionMode(fragment, null);
        fragment.onActionModeDestroyed();
    }

    final HistoryNotifFragment fragment;
}
