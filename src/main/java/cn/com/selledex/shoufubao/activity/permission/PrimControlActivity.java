/*
 * Shows a permissions screen with five rows (storage, phone state, location, camera,
 * notifications), each with a status label. Every row opens PrimCotrolDetailActivity with a "type"
 * code from "01" to "05". The view fields are filled by PrimControlActivity_ViewBinding when
 * ButterKnife.bind runs, which must happen before initView touches them. Status is read only
 * during onCreate, so a change made in system settings shows only once the activity is created
 * again.
 */
package cn.com.selledex.shoufubao.activity.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;

/**
 * 权限管理
 */
public class PrimControlActivity extends BaseActivity {

    // Bound by PrimControlActivity_ViewBinding
    TextView tv_is_open_save;
    TextView tv_is_open_phonestate;
    TextView tv_is_open_address;
    TextView tv_is_open_photo;
    TextView tv_is_open_message;
    /**
     * Tappable rows; each one launches the detail screen with its own type code.
     */
    RelativeLayout layoutsave;
    RelativeLayout layoutphonestate;
    RelativeLayout layoutaddress;
    RelativeLayout layoutphoto;
    RelativeLayout layoutmessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prim_control);
        // Runs after setContentView because the binding looks each id up in the inflated layout,
        // and before initView because initView uses the bound fields.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "权限管理");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    private void initView() {

        // Codes map as 01 storage, 02 phone state, 03 location, 04 camera, 05 notifications, the
        // same values the detail screen's initData branches on.
        layoutsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toDetail = new Intent(PrimControlActivity.this, PrimCotrolDetailActivity.class);
                toDetail.putExtra("type", "01");
                startActivity(toDetail);
            }
        });
        layoutphonestate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toDetail = new Intent(PrimControlActivity.this, PrimCotrolDetailActivity.class);
                toDetail.putExtra("type", "02");
                startActivity(toDetail);
            }
        });
        layoutaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toDetail = new Intent(PrimControlActivity.this, PrimCotrolDetailActivity.class);
                toDetail.putExtra("type", "03");
                startActivity(toDetail);
            }
        });
        layoutphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toDetail = new Intent(PrimControlActivity.this, PrimCotrolDetailActivity.class);
                toDetail.putExtra("type", "04");
                startActivity(toDetail);
            }
        });
        layoutmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toDetail = new Intent(PrimControlActivity.this, PrimCotrolDetailActivity.class);
                toDetail.putExtra("type", "05");
                startActivity(toDetail);
            }
        });

        // Storage counts as granted only when both write and read are granted; if either is denied
        // the row shows the red "not granted" text.
        if (hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") && hasPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            tv_is_open_save.setText("已授权");
            // Blue text marks a granted row and red (#E64239) marks a denied one, the same pairing
            // used by every row below.
            tv_is_open_save.setTextColor(Color.parseColor("#3096FF"));
        } else {
            tv_is_open_save.setText("未授权");
            tv_is_open_save.setTextColor(Color.parseColor("#E64239"));
        }

        if (hasPermission(this, "android.permission.READ_PHONE_STATE")) {
            tv_is_open_phonestate.setText("已授权");
            tv_is_open_phonestate.setTextColor(Color.parseColor("#3096FF"));
        } else {
            tv_is_open_phonestate.setText("未授权");
            tv_is_open_phonestate.setTextColor(Color.parseColor("#E64239"));
        }
        if (hasPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            tv_is_open_address.setText("已授权");
            tv_is_open_address.setTextColor(Color.parseColor("#3096FF"));
        } else {
            tv_is_open_address.setText("未授权");
            tv_is_open_address.setTextColor(Color.parseColor("#E64239"));
        }
        if (hasPermission(this, "android.permission.CAMERA")) {
            tv_is_open_photo.setText("已授权");
            tv_is_open_photo.setTextColor(Color.parseColor("#3096FF"));
        } else {
            tv_is_open_photo.setText("未授权");
            tv_is_open_photo.setTextColor(Color.parseColor("#E64239"));
        }
        // Notifications are not a runtime permission, so they are checked through
        // NotificationManagerCompat and labelled "on/off" rather than "granted/not granted".
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            tv_is_open_message.setText("已开启");
            tv_is_open_message.setTextColor(Color.parseColor("#3096FF"));
        } else {
            tv_is_open_message.setText("未开启");
            tv_is_open_message.setTextColor(Color.parseColor("#E64239"));
        }
    }

    /**
     * Returns true only when the check yields PERMISSION_GRANTED; a denied result
     * (PERMISSION_DENIED, -1) gives false. checkCallingOrSelfPermission also answers for this
     * app's own process when no IPC call is in progress.
     */
    public static boolean hasPermission(Context context, String permission) {
        int perm = context.checkCallingOrSelfPermission(permission);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

}
