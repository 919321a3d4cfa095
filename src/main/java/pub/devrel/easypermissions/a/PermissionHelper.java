package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * T is the Activity or Fragment that requests are made through. Obtain instances from the static
 * factories.
 */
public abstract class PermissionHelper<T> {
    private T mHost;

    public PermissionHelper(T host) {
        // Set once here. Nothing in this class reassigns it.
        this.mHost = host;
    }

    // Whether a rationale should be shown before requesting the permission
    public abstract boolean shouldShowRequestPermissionRationale(String perm);

    public abstract void directRequestPermissions(int requestCode, String... perms);

    public abstract void showRequestPermissionRationale(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms);

    public abstract Context getContext();

    public static PermissionHelper<? extends Activity> newInstance(Activity activity) {
        // Below API 23 every host gets LowApiPermissionsHelper, whatever its type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 permissions are granted at install time, so there is no runtime request
            // to make.
            return new LowApiPermissionsHelper(activity);
        }
        // This is tested before the plain Activity fallback, since an AppCompatActivity would also
        // match that.
        if (activity instanceof AppCompatActivity) {
            return new AppCompatActivityPermissionsHelper((AppCompatActivity) activity);
        }
        return new ActivityPermissionHelper(activity);
    }

    public static PermissionHelper<Fragment> newInstance(Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LowApiPermissionsHelper(fragment);
        }
        // On API 23 and later every Fragment gets this helper. Its rationale uses the fragment's
        // child FragmentManager.
        return new SupportFragmentPermissionHelper(fragment);
    }

    public T getHost() {
        return this.mHost;
    }

    /**
     * Stops at the first permission that needs a rationale. An empty array gives false.
     */
    private boolean shouldShowRationale(String... perms) {
        for (String perm : perms) {
            if (shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    // Shows the rationale first if any permission needs it, otherwise requests directly
    public void requestPermissions(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        // One permission that needs a rationale is enough to show it for the whole set, with the
        // same requestCode and all of perms.
        if (shouldShowRationale(perms)) {
            showRequestPermissionRationale(rationale, positiveButton, negativeButton, theme, requestCode, perms);
        } else {
            directRequestPermissions(requestCode, perms);
        }
    }

    /**
     * An empty list gives false.
     */
    public boolean somePermissionPermanentlyDenied(List<String> perms) {
        // Stops at the first permanently denied permission.
        for (String perm : perms) {
            if (permissionPermanentlyDenied(perm)) {
                return true;
            }
        }
        return false;
    }

    public boolean permissionPermanentlyDenied(String perm) {
        // Only meaningful after a denial. The system also reports no rationale for a permission
        // that was never requested, so before any request this gives true.
        return !shouldShowRequestPermissionRationale(perm);
    }
}
