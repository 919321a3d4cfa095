package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Variant used below API 23. It never asks for a rationale, and any attempt to request or show one
 * throws.
 */
class LowApiPermissionsHelper<T> extends PermissionHelper<T> {
    public LowApiPermissionsHelper(T host) {
        super(host);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        // Always false, so requestPermissions goes straight to directRequestPermissions and
        // throws. Callers must not request below API 23. This also makes
        // permissionPermanentlyDenied report true for every permission.
        return false;
    }

    @Override
    public void directRequestPermissions(int requestCode, String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public void showRequestPermissionRationale(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public Context getContext() {
        if (getHost() instanceof Activity) {
            return (Context) getHost();
        } else if (getHost() instanceof Fragment) {
            // A Fragment's context is null while it is not attached.
            return ((Fragment) getHost()).getContext();
        } else {
            // Only Activity and Fragment hosts are supported. Any other host type fails here
            // instead of returning a null Context.
            throw new IllegalStateException("Unknown host: " + getHost());
        }
    }
}
