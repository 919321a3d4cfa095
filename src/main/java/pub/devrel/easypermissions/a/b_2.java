package pub.devrel.easypermissions.a;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Helper for an AppCompatActivity host. Requests go through ActivityCompat, and rationale dialogs
 * use the activity's support FragmentManager.
 */
class b_2 extends c_2<AppCompatActivity> {

    public b_2(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public boolean b(String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(b(), perm);
    }

    @Override
    public void a(int requestCode, String... perms) {
        ActivityCompat.requestPermissions(b(), perms, requestCode);
    }

    @Override
    public FragmentManager c() {
        return b().getSupportFragmentManager();
    }

    @Override
    public Context a() {
        return b();
    }
}
