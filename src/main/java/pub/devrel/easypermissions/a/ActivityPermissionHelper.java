package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Helper for a plain Activity host. Requests go through ActivityCompat; a plain Activity has no
 * support FragmentManager, so the rationale is shown as a framework dialog.
 */
class ActivityPermissionHelper extends PermissionHelper<Activity> {

    public ActivityPermissionHelper(Activity activity) {
        super(activity);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
    }

    @Override
    public void directRequestPermissions(int requestCode, String... perms) {
        // Results come back through the host activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(getHost(), perms, requestCode);
    }

    @Override
    public void showRequestPermissionRationale(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        // The dialog can't be dismissed by back or an outside touch, so the user has to press a
        // button. Only the positive button starts the request; the negative button just closes the
        // dialog.
        new android.app.AlertDialog.Builder(getHost(), theme)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> directRequestPermissions(requestCode, perms))
                .setNegativeButton(negativeButton, null)
                .show();
    }

    @Override
    public Context getContext() {
        return getHost();
    }
}
