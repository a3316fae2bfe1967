/*
 * Runs a one-shot permission request for a calling activity and hands back a result code. The
 * caller starts it through startActivityForResult with the permissions in an extra. onCreate
 * either asks the system or, when nothing is lacking, returns at once. onRequestPermissionsResult
 * turns the system's answer into the code and closes the activity.
 */
package cn.com.selledex.shoufubao.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import cn.com.selledex.shoufubao.utils.PermissionsChecker;

/**
 * Asks for the permissions it is given; the caller gets PERMISSIONS_GRANTED (0) when all are
 * granted, else PERMISSIONS_DENIED (1).
 */
public class PermissionsActivity extends Activity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int PERMISSION_REQUEST_CODE = 0;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // The request code is chosen by the caller and comes back with the result;
        // PERMISSION_REQUEST_CODE is used only for the system request made inside this activity.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // Skips the system dialog entirely when every requested permission is already held.
        if (new PermissionsChecker(this).lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            setResult(PERMISSIONS_GRANTED);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults counts as denied. Otherwise every entry must equal
        // PERMISSION_GRANTED, so results of {GRANTED, DENIED} give PERMISSIONS_DENIED.
        int result = grantResults.length == 0 ? PERMISSIONS_DENIED : PERMISSIONS_GRANTED;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                result = PERMISSIONS_DENIED;
            }
        }
        setResult(result);
        finish();
    }
}
