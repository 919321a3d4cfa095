package pub.devrel.easypermissions.a;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Helper for an AppCompatActivity host. Requests go through ActivityCompat, and rationale dialogs
 * use the activity's support FragmentManager.
 */
class AppCompatActivityPermissionsHelper extends BaseSupportPermissionsHelper<AppCompatActivity> {

    public AppCompatActivityPermissionsHelper(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
    }

    @Override
    public void directRequestPermissions(int requestCode, String... perms) {
        // Results go to the activity, not to any of its fragments.
        ActivityCompat.requestPermissions(getHost(), perms, requestCode);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // The activity's own manager, so the rationale dialog sits at activity level.
        return getHost().getSupportFragmentManager();
    }

    @Override
    public Context getContext() {
        return getHost();
    }
}
