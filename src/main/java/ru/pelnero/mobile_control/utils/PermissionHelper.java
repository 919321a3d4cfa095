/*
 * A singleton that checks for and requests the phone-state runtime permission through
 * EasyPermissions. It passes copies of its static permission arrays, so the library never gets the
 * shared arrays themselves.
 */
package ru.pelnero.mobile_control.utils;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

import ru.pelnero.mobile_control.R;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    private static final String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private static final String[] phoneStatePermissions = new String[]{Manifest.permission.READ_PHONE_STATE};

    private PermissionHelper() {
    }

    public final boolean hasPhoneStatePermission(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // hasPermissions is true only when every permission in the array is granted.
        return EasyPermissions.hasPermissions(context, Arrays.copyOf(phoneStatePermissions, phoneStatePermissions.length));
    }

    public final void requestPhoneStatePermission(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // Request code 25 identifies this request in the permission-result callback.
        // EasyPermissions shows the rationale string when the user has denied the permission
        // before.
        EasyPermissions.requestPermissions(fragment, fragment.getString(R.string.permission_phone_state), 25, Arrays.copyOf(phoneStatePermissions, phoneStatePermissions.length));
    }
}
