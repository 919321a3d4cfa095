package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Helper for a plain Activity host. Requests go through ActivityCompat; a plain Activity has no
 * support FragmentManager, so the rationale is shown as a framework dialog.
 */
class a_2 extends e_2<Activity> {

    public a_2(Activity activity) {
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
    public void b(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        new android.app.AlertDialog.Builder(b(), theme)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> a(requestCode, perms))
                .setNegativeButton(negativeButton, null)
                .show();
    }

    @Override
    public Context a() {
        return b();
    }
}
