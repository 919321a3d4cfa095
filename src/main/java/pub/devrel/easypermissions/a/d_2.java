package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Variant used below API 23. It never asks for a rationale, and any attempt to request or show one
 * throws.
 */
class d_2<T> extends e_2<T> {
    public d_2(T host) {
        super(host);
    }

    @Override
    public boolean b(String perm) {
        return false;
    }

    @Override
    public void a(int requestCode, String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public void b(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public Context a() {
        if (b() instanceof Activity) {
            return (Context) b();
        } else if (b() instanceof Fragment) {
            return ((Fragment) b()).getContext();
        } else {
            // Only Activity and Fragment hosts are supported. Any other host type fails here
            // instead of returning a null Context.
            throw new IllegalStateException("Unknown host: " + b());
        }
    }
}
