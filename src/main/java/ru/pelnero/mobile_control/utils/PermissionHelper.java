package ru.pelnero.mobile_control.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

import ru.pelnero.mobile_control.R;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    /**
     * Coarse and fine location are kept together so that both can be checked or requested in one
     * call.
     */
    private static final String[] locationPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] phoneStatePermissions = new String[]{"android.permission.READ_PHONE_STATE"};

    private PermissionHelper() {
    }

    public final boolean hasPhoneStatePermission(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Passes a copy of the array, so the library can never alter the shared static list.
        return EasyPermissions.hasPermissions(context, (String[]) Arrays.copyOf(phoneStatePermissions, phoneStatePermissions.length));
    }

    public final void requestPhoneStatePermission(Fragment context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Request code 25 must match the code checked when the permission result comes back to the
        // fragment.
        EasyPermissions.requestPermissions(context, context.getString(R.string.permission_phone_state), 25, (String[]) Arrays.copyOf(phoneStatePermissions, phoneStatePermissions.length));
    }
}
