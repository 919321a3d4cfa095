package pub.devrel.easypermissions;

import androidx.fragment.app.FragmentManager;

// Stand-in for the obfuscated name of easypermissions' RationaleDialogFragmentCompat
// (a = newInstance, b = showAllowingStateLoss); hands on to the served easypermissions 3.0.0.
public class k extends RationaleDialogFragmentCompat {

    public static k a(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        k dialog = new k();
        dialog.setArguments(newInstance(rationale, positiveButton, negativeButton, theme, requestCode, perms).getArguments());
        return dialog;
    }

    public void b(FragmentManager manager, String tag) {
        showAllowingStateLoss(manager, tag);
    }
}
