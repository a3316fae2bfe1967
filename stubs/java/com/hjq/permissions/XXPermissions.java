/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves. Written from the
 * app's calls: with(context).permission(..).request(callback) checks each permission with
 * Android; what is granted already is reported at once, the rest is asked of Android
 * (Activity.requestPermissions, through a headless fragment that receives the answer) and then
 * reported as granted or denied. startPermissionActivity opens the app's settings page.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        Activity activity = findActivity(context);
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
        } else if (activity == null) {
            // Runtime permissions can only be requested through an Activity. When the context's
            // wrapper chain holds none, this stub asks Android for nothing and reports the missing
            // permissions as denied, with never false.
            report(null, permissions, missing, callback);
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.asked = new ArrayList<>(permissions);
            fragment.missing = missing;
            fragment.callback = callback;
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }
    }

    /** Opens the settings page of this app, where the user can grant the permissions. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void report(Activity activity, List<String> asked, List<String> denied, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(asked);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String permission : denied) {
                never |= activity != null && !activity.shouldShowRequestPermissionRationale(permission);
            }
            callback.onDenied(denied, never);
        }
    }

    /** Asks Android for the missing permissions and reports its answer. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x4850;
        List<String> asked;
        List<String> missing;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (String permission : asked) {
                if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            OnPermissionCallback answer = callback;
            callback = null;
            report(getActivity(), asked, denied, answer);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
