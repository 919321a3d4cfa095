package pub.devrel.easypermissions.a;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment host. Requests go through the Fragment itself, so results are delivered to it rather
 * than to its activity.
 */
class SupportFragmentPermissionHelper extends BaseSupportPermissionsHelper<Fragment> {

    public SupportFragmentPermissionHelper(Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        return getHost().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public void directRequestPermissions(int requestCode, String... perms) {
        getHost().requestPermissions(perms, requestCode);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // The child manager ties the rationale dialog to this fragment rather than to its
        // activity.
        return getHost().getChildFragmentManager();
    }

    @Override
    public Context getContext() {
        // The activity, which is null while the fragment is detached.
        return getHost().getActivity();
    }
}
