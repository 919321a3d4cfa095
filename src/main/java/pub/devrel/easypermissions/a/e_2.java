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
public abstract class e_2<T> {
    private T a;

    public e_2(T host) {
        this.a = host;
    }

    // Whether a rationale should be shown before requesting the permission
    public abstract boolean b(String perm);

    public abstract void a(int requestCode, String... perms);

    public abstract void b(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms);

    public abstract Context a();

    public static e_2<? extends Activity> a(Activity activity) {
        // Below API 23 every host gets d_2, whatever its type.
        if (Build.VERSION.SDK_INT < 23) {
            return new d_2(activity);
        }
        // This is tested before the plain Activity fallback, since an AppCompatActivity would also
        // match that.
        if (activity instanceof AppCompatActivity) {
            return new b_2((AppCompatActivity) activity);
        }
        return new a_2(activity);
    }

    public static e_2<Fragment> a(Fragment fragment) {
        if (Build.VERSION.SDK_INT < 23) {
            return new d_2(fragment);
        }
        return new f_2(fragment);
    }

    public T b() {
        return this.a;
    }

    /**
     * Stops at the first permission that needs a rationale. An empty array gives false.
     */
    private boolean a(String... perms) {
        for (String perm : perms) {
            if (b(perm)) {
                return true;
            }
        }
        return false;
    }

    // Shows the rationale first if any permission needs it, otherwise requests directly
    public void a(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        if (a(perms)) {
            b(rationale, positiveButton, negativeButton, theme, requestCode, perms);
        } else {
            a(requestCode, perms);
        }
    }

    /**
     * An empty list gives false.
     */
    public boolean a(List<String> perms) {
        for (String perm : perms) {
            if (a(perm)) {
                return true;
            }
        }
        return false;
    }

    public boolean a(String perm) {
        return !b(perm);
    }
}
