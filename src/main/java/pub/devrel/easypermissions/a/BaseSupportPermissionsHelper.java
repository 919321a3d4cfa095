package pub.devrel.easypermissions.a;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

/**
 * Base for hosts that show the rationale as a dialog fragment. Subclasses supply the
 * FragmentManager it is added to.
 */
public abstract class BaseSupportPermissionsHelper<T> extends PermissionHelper<T> {
    /**
     * The manager that the rationale dialog is added to and looked up in.
     */
    public abstract FragmentManager getSupportFragmentManager();

    public BaseSupportPermissionsHelper(T host) {
        super(host);
    }

    @Override
    public void showRequestPermissionRationale(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        // Subclasses choose the manager: the activity's own, or a fragment's child manager.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // This tag must match the one passed when adding the dialog below. Otherwise the duplicate
        // check never finds it.
        Fragment existing = fragmentManager.findFragmentByTag(RationaleDialogFragmentCompat.TAG);
        // Avoid stacking a second rationale dialog on top of one already shown
        if (existing instanceof RationaleDialogFragmentCompat) {
            // The dialog already showing keeps its own request code and permissions. The arguments
            // of this call are dropped.
            Log.d("BSPermissionsHelper", "Found existing fragment, not showing rationale.");
        } else {
            RationaleDialogFragmentCompat.newInstance(rationale, positiveButton, negativeButton, theme, requestCode, perms).showAllowingStateLoss(fragmentManager, RationaleDialogFragmentCompat.TAG);
        }
    }
}
