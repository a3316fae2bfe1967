/*
 * Runs the sign-in screen. The user picks one of three roles and either enters an account and
 * password, or uses carrier one-tap login through the JVerification SDK; both paths post a request
 * through the inherited addParams/sendRequestForCallback pair. Password results come back in
 * onBack and one-tap results in onSuccess. Each stores the user in SfbApplication, shared
 * preferences and UserDaoOpt, binds a JPush tag and alias, and opens TabHomeActivity unless the
 * screen was opened for re-login. A SIM state receiver, registered in onResume and removed in
 * onPause, runs the SDK pre-login that decides whether the one-tap button appears, and past
 * accounts are kept as JSON under user_his_list for a drop-down popup.
 */
package cn.com.selledex.shoufubao.activity.UserManager;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.selledex.greendao.dao.UserDaoOpt;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.PermissionsActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.forgotpwd.MerchantForgotPwdActivity;
import cn.com.selledex.shoufubao.apicomm.Api;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.User;
import cn.com.selledex.shoufubao.bean.UserHistory;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.receiver.SimStateReceiver;
import cn.com.selledex.shoufubao.utils.AppManager;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.PermissionsChecker;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;
import cn.com.selledex.shoufubao.utils.RxTools.RxToast;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.epay.impay.base.BuildTypesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AbstractBaseActivity {
    private static final String TAG = "LoginActivity";
    /**
     * Read from the IS_RELOGIN extra in onCreate. When true, onResume skips auto-login, the back
     * key and close icon do not exit, and a successful login finishes this screen without opening
     * the home screen.
     */
    private boolean isRelogin;      // 重新登录标志位,true为重新登录,否则为正常进入
    public static final String IS_RELOGIN = "isRelogin";
    /**
     * Starts at 0, so the first back or close press always satisfies now - 0 > 2000 and shows the
     * exit toast instead of exiting.
     */
    private long mExitTime;     // 初始时间。
    private static final int REQUEST_CODE = 0; // 请求码
    /**
     * Filled once by the static block below and passed only to PermissionsActivity in
     * startPermissionsActivity.
     */
    static String[] PERMISSIONS;
    /**
     * True while the member role tab is selected; the pre-login callback and the member tab read
     * it to decide whether the one-tap button may show.
     */
    boolean isVIP = true;
    private TextView tv_forget_pwd;
    private Button btn_login;
    private TextView tv_register, tv_vip, tv_dls, tv_ywy;
    private EditText et_account, et_passwd;
    private ImageView iv_showpsd, iv_arrow;
    private boolean isHidePsd = true;
    private RxPermissions rxPermissions;
    private ImageView iv_finish;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Sent as roleType with a password login; the default "17" matches the initial isVIP = true
     * state.
     */
    private String type = "17";// 17为会员03为代理商16是业务员
    /**
     * Filled in initView in the order member, agent, salesman, so indexes 0, 1 and 2 match the
     * positions passed to changeTextColr.
     */
    private ArrayList<TextView> tv_list = new ArrayList<>();
    private int Screenheigth;
    Button btn_login_onekey;
    /**
     * Set true only when pre-login returns 7000; cleared when the SIM becomes invalid or pre-login
     * fails. The member tab reads it to restore the one-tap button.
     */
    boolean isshowOneKey = false;
    /**
     * Pre-login outcome: "0" before any result, "1" on code 7000, "3" on code 2003, "2" on any
     * other code, with that code's content kept in preLoginContentStr.
     */
    public String preLoginStr = "0";
    public String preLoginContentStr = "";
    private View popupView;
    private PopupWindow popupWindow = null;
    /**
     * Replaced in onCreate by the list parsed from preferences. The same instance is handed to the
     * popup adapter, so deletes in ListAdapter and inserts in saveUserToLocal act on what the
     * popup shows.
     */
    private List<UserHistory> localUserHisList = new ArrayList<>();
    /*本机缓存最大历史条数*/
    private int limitSize = 10; //最多10条历史
    /**
     * Tracks whether simStateReceiver is currently registered, so registerSimReceiver neither
     * registers twice nor unregisters a receiver that is not registered.
     */
    private boolean hasRegister = false;
    private SimStateReceiver simStateReceiver;
    public static final String USER_ROLE = "user";
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static LoginActivity mIntance;// 单例，代码里面的finish用

    static {
        // On API 30 (R) and above the list adds READ_PHONE_NUMBERS and CAMERA; older versions get
        // the other seven entries only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PERMISSIONS = new String[]{"android.permission.READ_PHONE_NUMBERS", "android.permission.READ_PHONE_STATE",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                    "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};
        } else {
            PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*原沉浸式样式*/
        RxBarTool.setStatusBarColor(LoginActivity.this, R.color.white);
        RxBarTool.StatusBarLightMode(LoginActivity.this);
        setContentView(R.layout.activity_login);
        mIntance = this;
        /*重新登录时为 true*/
        isRelogin = getIntent().getBooleanExtra(IS_RELOGIN, false);
        LogUtils.loge("LoginActivity onCreate isRelogin" + isRelogin);

        Screenheigth = Utils.getScreenHight(LoginActivity.this);
        // Must run before the listeners below, because those listeners are attached to the views
        // that initView looks up; otherwise these calls would hit null fields.
        initView();

        // Acts only when switching back from another role. It shows the one-tap button again if
        // pre-login had succeeded, and otherwise keeps it hidden.
        tv_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isVIP) {
                    isVIP = true;
                    if (isshowOneKey) {
                        if (btn_login_onekey.getVisibility() != View.VISIBLE) {
                            btn_login_onekey.setVisibility(View.VISIBLE);
                        }
                    } else {
                        btn_login_onekey.setVisibility(View.INVISIBLE);
                    }
                    changeTextColr(0);
                    type = "17";
                    LogUtils.loge("1类型=" + type);
                }
            }
        });
        // One-tap login always sends roleType "17", so the button is hidden as soon as the agent
        // role is chosen.
        tv_dls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_login_onekey.getVisibility() == View.VISIBLE) {
                    btn_login_onekey.setVisibility(View.INVISIBLE);
                }
                isVIP = false;
                changeTextColr(1);
                type = "03";
                LogUtils.loge("2类型=" + type);
            }
        });
        // Same as the agent tab: one-tap login is member-only, so the button is hidden for the
        // salesman role.
        tv_ywy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_login_onekey.getVisibility() == View.VISIBLE) {
                    btn_login_onekey.setVisibility(View.INVISIBLE);
                }
                changeTextColr(2);
                type = "16";
                LogUtils.loge("3类型=" + type);
                isVIP = false;
            }
        });
        /*注册*/
        tv_register.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });

        /*点击弹出下拉框*/
        iv_arrow.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (localUserHisList == null || localUserHisList.size() == 0) {
                    return;
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    iv_arrow.setRotation(180f);
                    showPopupWindow(localUserHisList);
                }
            }
        });

        /*登录*/
        btn_login.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                login();
            }
        });

        /*本机号码一键登录*/
        btn_login_onekey.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // 读取电话
                String readPhone =Manifest.permission.READ_PHONE_STATE;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    readPhone =Manifest.permission.READ_PHONE_NUMBERS;
                }
                XXPermissions.with(LoginActivity.this).permission(readPhone).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        onekeyLogin();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showActionDialog("请前往设置打开电话访问权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(LoginActivity.this, permissions);
                                }
                            }, null);
                            return;
                        }
                    }
                });
            }
        });

        // Flips isHidePsd and swaps the icon, then applies the matching transformation. The cursor
        // is moved to the end so it sits after the text once the display mode changes.
        iv_showpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHidePsd) {
                    isHidePsd = false;
                    iv_showpsd.setImageResource(R.drawable.login_psd_show);
                } else {
                    isHidePsd = true;
                    iv_showpsd.setImageResource(R.drawable.login_psd_hide);
                }
                et_passwd.setTransformationMethod(isHidePsd ?
                        PasswordTransformationMethod.getInstance() :
                        HideReturnsTransformationMethod.getInstance());
                et_passwd.setSelection(et_passwd.getText().length());
            }
        });

        //SIM 卡动态权限检测：检查是否缺少权限
        mPermissionsChecker = new PermissionsChecker(this);

        // On first launch the stored value is an empty string, and Gson returns null for empty
        // input, which the null check turns into an empty list.
        String localUserHisStr = SfbApplication.APP_INFO.getString("user_his_list", "");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<UserHistory>>() {
        }.getType();
        localUserHisList = gson.fromJson(localUserHisStr, listType);
        if (localUserHisList == null) {
            localUserHisList = new ArrayList<UserHistory>();
        }
    }

    /**
     * setui runs first so the SDK's authorization page uses this screen's custom layout. The page
     * closes itself (autoFinish) and gives up after 15000 ms.
     */
    private void onekeyLogin() {
        setui();
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);
        settings.setTimeout(15000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
            }
        });
        JVerificationInterface.loginAuth(getApplicationContext(), settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                String token = content;
                // Code 6000 carries the login token in content; an empty token ends silently. The
                // request is tagged userLoginByKeyHandler, so its reply is handled in onSuccess.
                if (code == 6000) {
                    // 成功
                    if (TextUtil.isEmpty(token)) {
                        return;
                    }
                    // Role is fixed to "17", which is why the one-tap button is hidden for the
                    // agent and salesman roles.
                    addParams("roleType", "17");
                    addParams("loginToken", token);
                    addParams("userIP", getIPAddress(getApplicationContext()));
                    addParams("version", Contants.APP_VERSION);
                    sendRequestForCallback("userLoginByKeyHandler", R.string.progress_dialog_text_loading);
                } else if (code != 6002) {
                    // 6002 不提示,其他失败提示
                    showToast("登录失败：" + content, false);
                }
            }
        });
    }


    /**
     * 设置一键登录授权页
     */
    private void setui() {
        // Offsets are derived from the screen height divided by density, then by 3. Example: 1920
        // px at density 3 gives 640, so the button is at 213, the number at 363, the slogan at 348
        // and the logo at 403.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int screenHeight = dm.heightPixels;
        int btnBottomOffsetY = (int) (screenHeight / density / 3);
        int numberBottomOffsetY = btnBottomOffsetY + 150;
        int sloganBottomOffsetY = numberBottomOffsetY - 15;
        int leftMargin = 0;
        int rightMargin = 0;
        int logoOffsetBottomY = numberBottomOffsetY + 40;
        // Two extra text views are laid over the authorization page 20 dp from the left, 30 dp and
        // 60 dp from the top; their click callbacks do nothing.
        TextView tv = new TextView(this);
        tv.setText("欢迎使用付临门云商宝");
        tv.setTextColor(Color.parseColor("#ff000000"));
        tv.setTextSize(24);
        RelativeLayout.LayoutParams navBtnParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes left, top, right, bottom; the two zero variables fill the right and
        // bottom slots.
        navBtnParam.setMargins(dp2Pix(this, 20), dp2Pix(this, 30), leftMargin, rightMargin);
        tv.setLayoutParams(navBtnParam);
        TextView tv1 = new TextView(this);
        tv1.setText("赶快加入我们吧");
        tv1.setTextColor(Color.parseColor("#ff999999"));
        tv1.setTextSize(16);
        RelativeLayout.LayoutParams navBtnParam1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        navBtnParam1.setMargins(dp2Pix(this, 20), dp2Pix(this, 60), leftMargin, rightMargin);
        tv1.setLayoutParams(navBtnParam1);

        //隐私协议
        List<PrivacyBean> appPrivacy = new ArrayList<>();
        // Two agreements are linked. The first has "、" as both separators so it reads as part of a
        // list before the second.
        appPrivacy.add(new PrivacyBean("《隐私政策》", Api.WEEKREPORT_URL + "privacy/init", "、", "、"));
        appPrivacy.add(new PrivacyBean("《付临门用户注册服务协议》", BuildTypesUtils.getWeekReportUrl() + "user/userRegisterAgreementTwo", "", ""));

        // 添加自定义按钮布局
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg")                     //设置背景图片
                .setStatusBarDarkMode(true)
                .setStatusBarHidden(false)
                .setStatusBarTransparent(false)
                .setStatusBarColorWithNav(true)
                .setNavColor(Color.WHITE)                        //导航栏背景色
                .setNavHidden(true)                              //隐藏导航栏
                .setLogoWidth(70)                                //logo宽度
                .setLogoHeight(70)                               //logo高度
                .setLogoOffsetBottomY(logoOffsetBottomY)
                .setLogoImgPath("icon_sim")                      //设置logo图片
                .setLogoHidden(false)                            //显示logo
                .setLogBtnText("本机号码一键注册或登录")      //设置登录按钮文字
                .setLogBtnTextColor(Color.WHITE)                 //设置登录按钮文字颜色
                .setLogBtnImgPath("umcsdk_login_btn_bg")         //设置登录按钮图片
                .setNumberColor(0xff333333)                       //设置号码栏字体颜色
                .setUncheckedImgPath("umcsdk_uncheck_image")      //取消打钩复选框图片
                .setCheckedImgPath("umcsdk_check_image")          //设置打钩复选框图片
                .setSloganTextColor(0xff999999)
                .setLogoOffsetY(50) //logo的y坐标
                .setNumberFieldOffsetBottomY(numberBottomOffsetY)//号码栏底部距离父布局
                .setSloganBottomOffsetY(sloganBottomOffsetY) //slogan距离底部的距离
                .setLogBtnBottomOffsetY(btnBottomOffsetY) //按钮距离底部的距离
                .setNumberSize(18) //手机号码字体大小
                .setPrivacyState(false) //默认不勾选
                .setPrivacyNameAndUrlBeanList(appPrivacy)
                .setPrivacyNavColor(Color.BLUE) //隐私页面导航栏颜色
                .setPrivacyStatusBarColorWithNav(true) //隐私页面状态栏颜色是否跟导航栏颜色一样
                .setAppPrivacyColor(0xff666666, 0xff0085D0) //设置隐私条款名称颜色, 第一个参数为基础文字颜色， 第二个参数为协议文字颜色
                .setPrivacyTextSize(14) //设置隐私条款字体大小 单位dp
                .addCustomView(tv, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(tv1, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .setPrivacyCheckboxSize(15) //设置隐私条款打钩图标大小  单位dp
                .setPrivacyOffsetY(30) //隐私条款到底部的偏移量
                .setPrivacyOffsetX(20) //隐私条款到边界的偏移量
                .build();
        // Stores the configuration in the SDK; it takes effect for the next loginAuth call, which
        // is why onekeyLogin calls setui before loginAuth.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }

    /**
     * 变换颜色
     *
     * @param position
     */
    private void changeTextColr(int position) {
        for (int i = 0; i < tv_list.size(); i++) {
            TextView tv = tv_list.get(i);
            if (i == position) {
                tv.setTextColor(Color.parseColor("#ffffffff"));
                tv.setBackgroundResource(R.drawable.login_juese_select);
            } else {
                tv.setTextColor(Color.parseColor("#ff3096ff"));
                tv.setBackgroundResource(R.drawable.login_juese_noselect);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 进入LoginActivity后，判断是主动进入还是重新登录
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isRelogin) {
            String accountNo = SfbApplication.APP_INFO.getString("accountNo", "");
            LogUtils.loge("accountNo=" + accountNo);
            if (!"".equals(accountNo)) {
                User user = UserDaoOpt.queryForId(this, accountNo);
                LogUtils.loge("user=" + user);
                if (user != null && user.getRoleType() != null) {
                    Logger.e(TAG, "onLogin:" + user.toString());
                    SfbApplication.mUser = user;
                    Intent intent = new Intent(this, TabHomeActivity.class);
                    intent.putExtra("isshowdialog", "0");
                    startActivity(intent);
                    finish();// 销毁登录Activity
                }
            }
        }
        // Registration still happens after the auto-login finish above; onPause removes it again.
        registerSimReceiver(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        registerSimReceiver(false);
    }

    /**
     * 注册sim卡状态广播
     */
    public void registerSimReceiver(boolean isOpen) {
        if (isOpen) { //注册
            simStateReceiver = new SimStateReceiver();
            // An invalid SIM hides the one-tap button. A valid SIM runs pre-login only after the
            // SDK reports it is initialized and verification is possible on this device.
            simStateReceiver.setOnSimSwitchListener(valid -> {
                if (!valid) {
                    //无效卡
                    if (isshowOneKey) {
                        isshowOneKey = false;
                        if (btn_login_onekey.getVisibility() == View.VISIBLE) {
                            btn_login_onekey.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    //有效卡
                    //极光认证是否初始化成功
                    boolean isSuccess = JVerificationInterface.isInitSuccess();
                    if (!isSuccess){
                        return;
                    }
                    boolean verifyEnable = JVerificationInterface.checkVerifyEnable(getApplicationContext());
                    if (!verifyEnable) {
                        //异常结束
                        return;
                    }
                    // Pre-login gets a 5000 ms timeout, and its result drives preLoginStr,
                    // isshowOneKey and the button's visibility.
                    JVerificationInterface.preLogin(getApplicationContext(), 5000, new PreLoginListener() {
                        @Override
                        public void onResult(final int code, final String content) {
                            if (code == 7000) {
                                //succ
                                preLoginStr = "1";//支持一键登陆
                                isshowOneKey = true;
                                // Even on success the button stays hidden unless the member role
                                // is currently selected.
                                if (isVIP) {
                                    btn_login_onekey.setVisibility(View.VISIBLE);
                                } else {
                                    btn_login_onekey.setVisibility(View.INVISIBLE);
                                }
                            } else if (code == 2003) {
                                preLoginStr = "3";
                            } else {
                                isshowOneKey = false;
                                preLoginStr = "2";
                                preLoginContentStr = content;
                            }
                        }
                    });
                }
            });
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SIM_STATE_CHANGED");
            if (!hasRegister) {
                hasRegister = true;
                // Listens for SIM_STATE_CHANGED through the inherited context field.
                context.registerReceiver(simStateReceiver, intentFilter);
            }
        } else {
            if (simStateReceiver == null || !hasRegister) {
                return;
            }
            hasRegister = false;
            context.unregisterReceiver(simStateReceiver);
            simStateReceiver = null;
        }
    }

    /**
     * 启动应用的设置
     */
    private void startPermissionsActivity() {
        // Opens PermissionsActivity for the PERMISSIONS list with REQUEST_CODE, so its result
        // returns to onActivityResult below.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 1 from the permission screen finishes this activity, which the comment
        // below says means permissions were refused.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            finish();//权限被拒绝后，退出应用
        }
    }

    // 初始化界面上的控件
    public void initView() {
        iv_arrow = findViewById(R.id.iv_arrow);
        et_account = findViewById(R.id.et_account);
        tv_forget_pwd = findViewById(R.id.tv_forget_pwd);
        tv_vip = findViewById(R.id.tv_vip);
        tv_dls = findViewById(R.id.tv_dls);
        tv_ywy = findViewById(R.id.tv_ywy);
        tv_list.add(tv_vip);
        tv_list.add(tv_dls);
        tv_list.add(tv_ywy);
        // Forgot-password routing depends on the selected role: "17" opens the mode chooser, "03"
        // opens the merchant reset flow, and any other role gets a toast.
        tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(type)) {
                    showToast(R.string.toast_check_role_type_is_null, false);
                    return;
                }
                if (type.equals("17")) {
                    startActivity(ForgetPwdChooseModeActivity.class);
                } else if (type.equals("03")) {
                    startActivity(new Intent(LoginActivity.this, MerchantForgotPwdActivity.class));
                } else {
                    showToast("业务员不支持忘记密码", false);
                }

            }
        });
        btn_login = findViewById(R.id.btn_login);
        tv_register = findViewById(R.id.tv_register);
        et_account = findViewById(R.id.et_account);
        et_passwd = findViewById(R.id.et_passwd);
        iv_showpsd = findViewById(R.id.iv_showpsd);
        final String account = SfbApplication.APP_INFO.getString("accountNo", "");
        et_account.setText(account);
        et_account.setSelection(et_account.getText().toString().length());

        iv_finish = findViewById(R.id.iv_finish);
        // Outside re-login mode, two taps within 2000 ms exit the whole app through AppManager; in
        // re-login mode the icon does nothing.
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRelogin) {
                    // 退出程序
                    if (System.currentTimeMillis() - mExitTime > 2000) {
                        Toast.makeText(LoginActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT)
                                .show();
                        mExitTime = System.currentTimeMillis();
                    } else {
                        AppManager.getAppManager().AppExit(LoginActivity.this);
                    }
                }
            }
        });

        btn_login_onekey = findViewById(R.id.btn_login_onekey);
    }

    /**
     * Sends nothing unless checkData passes. The account also goes into the inherited MOBILE_NO,
     * and the reply tagged userLoginHandler is handled in onBack.
     */
    public void login() {
        // 判断控件有数据
        boolean isNotNull = checkData();
        if (isNotNull) {    // 正常,提交
            MOBILE_NO = et_account.getText().toString();
            addParams("accountNo", MOBILE_NO);
            addParams("password", et_passwd.getText().toString());
            addParams("roleType", type);
            sendRequestForCallback("userLoginHandler", R.string.progress_dialog_text_loading);

        }
    }

    /**
     * 检查账号与密码是否输入正常
     *
     * @return true(都输入正常)或false(有未输入正常的项)
     */
    public boolean checkData() {
        String phone = et_account.getText().toString();
        String password = et_passwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号或账号", false);
            return false;
        } else if (TextUtils.isEmpty(password)) {
            showToast(R.string.toast_check_password_is_null, false);
            return false;
        } else if (TextUtils.isEmpty(type)) {
            showToast(R.string.toast_check_role_type_is_null, false);
            return false;
        } else if ("15".equals(type)) {
            showToast("商户角色短期维护中…", false);
            return false;
        }

        return true;
    }

    // 使用键盘上的back键。 2000ms 内再按一次退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isRelogin) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 成功响应
     *
     * @param jsonData
     * @param tag
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("userLoginByKeyHandler".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    // json转化为对象
                    SfbApplication.mUser = gson.fromJson(resultBean.toString(),
                            User.class);
                    // 将账号保存到SharedPreference
                    SfbApplication.APP_INFO_EDIT.putString("accountNo",
                            SfbApplication.mUser.getAccountNo());
                    // 返回的json串中包含Token，拿到Token。保存
                    TOKEN_VALUE = SfbApplication.mUser.getToken();
                    SfbApplication.APP_INFO_EDIT.putString("token", TOKEN_VALUE);
                    SfbApplication.APP_INFO_EDIT.commit();

                    // 把当前用户存在本地数据库.
                    UserDaoOpt.insertData(this, SfbApplication.mUser);
                    // The push identifier is the user id followed by the device id. It becomes the
                    // single JPush tag and the alias, and is also sent to the server by
                    // sendDeviceId.
                    String pushText = "";
                    pushText += SfbApplication.mUser == null ? "" : SfbApplication.mUser.getId();
                    pushText += getDeviceId(context);
                    // 使用极光推送的tag 将用户的id + 唯一的设备号 作为标识，一个tag指向一个靶子。集体推送。
                    HashSet<String> tags = new HashSet<>();
                    tags.add(pushText);
                    JPushInterface.setTags(this, 1, tags);
                    JPushInterface.setAlias(this, 1, pushText);
                    // The password field is cleared so it is not kept on screen after a successful
                    // login.
                    et_passwd.getText().clear();
                    if (!isRelogin) { // 跳转到主界面。
                        Intent intent = new Intent(this, TabHomeActivity.class);
                        intent.putExtra("isshowdialog", "1");
                        startActivity(intent);
                        sendDeviceId(pushText);
                    }

                    // The cached pre-login result is cleared and this screen finishes in both
                    // cases, so re-login returns to whatever screen is underneath.
                    JVerificationInterface.clearPreLoginCache();
                    finish();//销毁登录页面
                } else if ("7005".equals(jsonData.getString("code"))) {
                    JSONObject resultBean = jsonData.optJSONObject("resultBean");
                    if (resultBean != null && resultBean.has("accountNo")) {
                        String accountNo = resultBean.optString("accountNo");
                        OneKeyRegisterActivity.launch(this, accountNo);
                    } else {
                        showToast(jsonData.getString("desc"), false);
                    }
                } else if ("8048".equals(jsonData.getString("code"))) {
                    RxToast.normal(this,jsonData.getString("desc")).show();
                    Intent intent = new Intent(this, SecondRegisterActivity.class);
                    JSONObject resultBean = jsonData.optJSONObject("resultBean");
                    if (resultBean != null) {
                        String accountNo = resultBean.optString("accountNo");
                        intent.putExtra("accountNo", accountNo);
                    }
                    startActivity(intent);
                } else {
                    // 展示错误产出
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 登录接口的成功回调
     *
     * @param resultBean resultBean
     * @param tag        登录状态字符串（常量）
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if ("userLoginHandler".equals(tag)) {
            Gson gson = new Gson();
            // json转化为对象
            SfbApplication.mUser = gson.fromJson(resultBean.toString(),
                    User.class);
            // 将账号保存到SharedPreference
            SfbApplication.APP_INFO_EDIT.putString("accountNo",
                    SfbApplication.mUser.getAccountNo());
            // 返回的json串中包含Token，拿到Token。保存
            TOKEN_VALUE = SfbApplication.mUser.getToken();
            SfbApplication.APP_INFO_EDIT.putString("token", TOKEN_VALUE);

            SfbApplication.APP_INFO_EDIT.putBoolean("pgshow", SfbApplication.mUser.isPgShow());
            SfbApplication.APP_INFO_EDIT.putBoolean("pggasshow", SfbApplication.mUser.isShowHomeGasPopu());
            SfbApplication.APP_INFO_EDIT.commit();
            //记录本地历史登录
            saveUserToLocal(new UserHistory(SfbApplication.mUser.getAccountNo(), SfbApplication.mUser.getRoleType()));
            // 把当前用户存在本地数据库.
            UserDaoOpt.insertData(this, SfbApplication.mUser);

            // 设置七鱼用户信息
            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = SfbApplication.mUser.getId() + "";
            // For members, the real name is shown only when status is "00" and a placeholder
            // otherwise, and the mobile number is masked; other roles send only the account number
            // as the name.
            if (SfbApplication.mUser.getRoleType().equals("17")) {
                // 设置真实姓名和电话
                String realname = "未实名认证";
                if (SfbApplication.mUser.getStatus().equals("00")) {
                    realname = SfbApplication.mUser.getRealName();
                }
                userInfo.data = userInfoData(realname, SfbApplication.mUser == null ? "" : hideMobilePhone4(SfbApplication.mUser.getMobile()), "", "", "", "").toString();
            } else {
                // 设置名称
                userInfo.data = userInfoData(SfbApplication.mUser == null ? "" : SfbApplication.mUser.getAccountNo(), "", "", "", "", "").toString();
            }
            Unicorn.setUserInfo(userInfo);

            String pushText = "";
            pushText += SfbApplication.mUser == null ? "" : SfbApplication.mUser.getId();
            pushText += getDeviceId(context);
            // 使用极光推送的tag 将用户的id + 唯一的设备号 作为标识，一个tag指向一个靶子。集体推送。
            HashSet<String> tags = new HashSet<>();
            tags.add(pushText);
            JPushInterface.setTags(this, 1, tags);
            JPushInterface.setAlias(this, 1, pushText);
            et_passwd.getText().clear();
            // The home screen gets three "1" flags here; the auto-login path in onResume sends
            // isshowdialog "0" instead.
            if (!isRelogin) { // 跳转到主界面。
                Intent intent = new Intent(this, TabHomeActivity.class);
                intent.putExtra("isshowdialog", "1");
                intent.putExtra("showPgdialog", "1");
                intent.putExtra("showPgGasDialig", "1");
                startActivity(intent);
                sendDeviceId(pushText);
            }
            finish();
        }
    }

    /**
     * 本地用户操作记录
     *
     * @param userHistory
     */
    private void saveUserToLocal(UserHistory userHistory) {
        List<UserHistory> localUserHisListNew = new ArrayList<>();

        /*本地user历史有同一用户，先去除*/
        if (localUserHisList.size() > 0) {
            for (int i = 0; i < localUserHisList.size(); i++) {
                if (TextUtils.equals(userHistory.getAccountNo(), localUserHisList.get(i).getAccountNo())) {
                    localUserHisList.remove(i);
                }
            }
        }

        /*保持最后时间在第一位*/
        localUserHisListNew.add(userHistory);

        if (localUserHisListNew.size() + localUserHisList.size() < limitSize + 1) {//未超过限制条数
            if (localUserHisList.size() > 0) {
                localUserHisListNew.addAll(localUserHisList);
            }
            saveList(localUserHisListNew);
        } else { //超了
            if (localUserHisList.size() > 0) {
                localUserHisList.remove(localUserHisList.size() - 1);//去除最后一条继续执行新增
                localUserHisListNew.addAll(localUserHisList);
            }
            saveList(localUserHisListNew);
        }
    }

    /**
     * Replaces the whole stored list with the JSON of lastList and writes it synchronously through
     * commit.
     */
    void saveList(List<UserHistory> lastList) {
        Gson gsonHis = new Gson();
        String data = gsonHis.toJson(lastList);
        SfbApplication.APP_INFO_EDIT.putString("user_his_list", data);
        SfbApplication.APP_INFO_EDIT.commit();
    }

    /**
     * 弹出历史记录账号 面板
     */
    private void showPopupWindow(List<UserHistory> localUserHisList) {
        hideInputMethod();
        if (popupView == null) {
            popupView = getLayoutInflater().inflate(
                    R.layout.popup_window_login_hislist, null);
            RecyclerView rv = popupView.findViewById(R.id.rv);
            ListAdapter adapter = new ListAdapter();
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
            adapter.setNewData(localUserHisList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    UserHistory item = (UserHistory) adapter.getItem(position);
                    et_account.setText(item.getAccountNo());
                    popupWindow.dismiss();
                }
            });
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int mWidth = metrics.widthPixels;
            int mHeight = metrics.heightPixels;
            popupWindow.setWidth(mWidth);
            // The height is two thirds of the screen; for example, 1920 px gives 1280 px.
            popupWindow.setHeight((int) (mHeight / 1.5));
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.popuStyle);
        }
        // PopupWindow needs a background set for outside touches to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Any touch on the popup's root view closes it; row taps are handled by the item
        // listeners.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_arrow.setRotation(0);
            }
        });
        popupWindow.setFocusable(true);
        // 显示在账号输入框下方
        int[] location = new int[2];
        et_account.getLocationOnScreen(location);
        // Placed at the account field's screen x, and 120 px below the field's top.
        popupWindow.showAtLocation(et_account, Gravity.NO_GRAVITY, location[0], location[1] + 120);
    }

    /**
     * Masks only 11-character values: for example, "12345678901" becomes "123****8901". Empty
     * input gives "" and other lengths are returned unchanged.
     */
    public String hideMobilePhone4(String mobile_phone) {
        if (TextUtils.isEmpty(mobile_phone))
            return "";
        if (mobile_phone.length() != 11) {
            return mobile_phone;
        }
        return mobile_phone.substring(0, 3) + "****" + mobile_phone.substring(7, 11);
    }

    // 自定义的 UserInfo 数据, 为JSONArray, 内部为JSONObject
    private JSONArray userInfoData(String name, String mobile, String email, String auth, String card, String order) {
        JSONArray array = new JSONArray();

        array.put(userInfoDataItem("real_name", name, false, -1, null, null));
        array.put(userInfoDataItem("mobile_phone", mobile, false, -1, null, null));
        array.put(userInfoDataItem("email", email, false, -1, null, null));

        array.put(userInfoDataItem("app_name", "云商宝安卓", false, 0, "App名称", null));
        String roleType = getRoleType();

        array.put(userInfoDataItem("user_role", roleType, false, 1, "用户角色", null));
        return array;
    }

    /**
     * Maps the role tab currently selected, not the role returned by the server: "03" and "16"
     * have their own labels, and anything else, including "17", maps to member.
     */
    private String getRoleType() {
        if (TextUtils.equals(type, "03")) {
            return "代理商";
        } else if (TextUtils.equals(type, "16")) {
            return "业务员";
        } else {
            return "会员";
        }
    }

    // 用户信息的字段key, label为展示的中文说明
    // 参数hidden设置当前item是否隐藏
    // index表示当前item所在组的位置
    private JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject item = new JSONObject();
        try {
            item.put("key", key);
            item.put("value", value);
            if (hidden) {
                item.put("hidden", true);
            }
            if (index >= 0) {
                item.put("index", index);
            }
            if (!TextUtils.isEmpty(label)) {
                item.put("label", label);
            }
            if (!TextUtils.isEmpty(href)) {
                item.put("href", href);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 将推送标识绑定到后台
     *
     * @param pushText
     */

    private void sendDeviceId(String pushText) {
        addParams("customerId", SfbApplication.mUser.getId() + "");
        addParams("mobileSerialNum", pushText);
        sendRequestForCallback("saveAuroraAndroidHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * 简单响应
     *
     * @param jsonData
     * @param tag
     */
    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        try {
            if (jsonData.has("code") && !"0000".equals(jsonData.getString("code")) && jsonData.has("desc")) {
                // 展示错误产出
                if ("8048".equals(code)) {
                    RxToast.normal(this, desc).show();
                    startActivity(SecondRegisterActivity.class);
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static inner class, so each row's delete button can reach localUserHisList and saveList:
     * it removes the row at the holder's position, refreshes the list and persists the shorter
     * list.
     */
    public class ListAdapter extends BaseQuickAdapter<UserHistory, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_login_hislist_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserHistory item) {
            helper.setText(R.id.tv_account, item.getAccountNo());
            helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localUserHisList.remove(helper.getPosition());
                    notifyDataSetChanged();
                    saveList(localUserHisList);
                }
            });
            // Each row is kept out of RecyclerView recycling.
            helper.setIsRecyclable(false);
        }
    }

    /**
     * Rounds density × dp to the nearest pixel; for example, 20 dp at density 2.625 gives 52.5 +
     * 0.5 = 53. If reading the metrics throws, the dp value is returned as is.
     */
    private int dp2Pix(Context context, float dpVal) {
        try {
            return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5F);
        } catch (Exception e) {
            return (int) dpVal;
        }
    }
}
