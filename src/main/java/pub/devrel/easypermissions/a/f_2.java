package pub.devrel.easypermissions.a;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment host. Requests go through the Fragment itself, so results are delivered to it rather
 * than to its activity.
 */
class f_2 extends c_2<Fragment> {

    public f_2(Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean b(String perm) {
        return b().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public void a(int requestCode, String... perms) {
        b().requestPermissions(perms, requestCode);
    }

    @Override
    public FragmentManager c() {
        return b().getChildFragmentManager();
    }

    @Override
    public Context a() {
        return b().getActivity();
    }
}
