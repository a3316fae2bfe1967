/*
 * Shows the name and purpose text of one permission category, chosen by the "type" extra, and a
 * button that opens this app's system settings page. Type "05" aims at the notification settings
 * screen, picking a version-specific intent. Every other type goes to the general app details
 * screen through getAppDetailSettingIntent. The click handler reads type only when the button is
 * pressed, after initData has set it.
 */
package cn.com.selledex.shoufubao.activity.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;

public class PrimCotrolDetailActivity extends BaseActivity {

    @BindView(R.id.tv_per_name)
    TextView tv_per_name;
    @BindView(R.id.tv_per_content)
    TextView tv_per_content;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Set by initData from the "type" extra; if the extra is missing it stays null, and initData's
     * equals call throws NullPointerException.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prim_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "权限管理");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initView();
        initData();
    }

    private void initView() {
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the notification category gets its own settings route; all other codes
                // share the app details page.
                if (type.equals("05")) {
                    // API 21 to 25: opens the app notification settings action and passes the
                    // package name and uid as the "app_package" and "app_uid" extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        //5.0
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                        startActivity(intent);
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        //4.4
                        Intent intent = new Intent();
                        // API 19 exactly: falls back to the app details screen, addressed by a
                        // "package:" URI.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    } else {
                        // All remaining versions land here, for example API 26 and above, or API
                        // 20; this opens app details in a new task.
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(localIntent);
                    }
                } else {
                    getAppDetailSettingIntent(PrimCotrolDetailActivity.this);
                }
            }
        });
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        // A code outside "01" to "05" matches no branch, so both labels keep whatever the layout
        // defines.
        if (type.equals("01")) {
            tv_per_name.setText("存储");
            tv_per_content.setText("存储权限用于读写文件系统业务，如数据文件缓存、主要App功能的访问与使用");
        } else if (type.equals("02")) {
            tv_per_name.setText("手机状态与身份");
            tv_per_content.setText("手机状态与身份权限用于记录登录设备、注册量与App装机量");
        } else if (type.equals("03")) {
            tv_per_name.setText("位置");
            tv_per_content.setText("位置权限用于根据位置信息确认服务位置提供更安全的风控服务");
        } else if (type.equals("04")) {
            tv_per_name.setText("相机");
            tv_per_content.setText("相机权限用于在App中使用扫码、拍照、人脸识别等需要使用相机的功能");
        } else if (type.equals("05")) {
            tv_per_name.setText("通知");
            tv_per_content.setText("通知权限用于交易提醒、实名认证结果通知等等");
        }
    }

    /**
     * Builds the settings intent from the activity's own package name. The two version branches
     * cover every level between them.
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // GINGERBREAD is 9 and FROYO is 8, so one branch always sets the action; for example, SDK
        // 30 takes this branch and opens the standard app details screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // API 8 and below: targets the Settings app's InstalledAppDetails class directly and
            // passes the package name as an extra.
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }
}
