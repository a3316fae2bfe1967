/*
 * Main tabbed screen whose tabs depend on the signed-in user's role code. init reads the role from
 * SfbApplication.mUser and picks the title arrays and the ordered fragment list for that role. It
 * feeds the list to a CustomViewPager that cannot be swiped, and builds a bottom bar through
 * ToolBarUtils. Every tab change goes through onToolBar, which moves the pager and sets the header
 * title, buttons and shadow for that role and position. The header's right icon has one shared
 * ImageRightOnClick, whose mCurrentItem decides between opening BackLogActivity and confirming a
 * re-login; re-login sends a "deleteAuroraIosHandler" request that onSuccess answers by logging
 * out.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.BackLogActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.fragment.HomeFragmentNew;
import cn.com.selledex.shoufubao.fragment.MineFragment;
import cn.com.selledex.shoufubao.fragment.MoreFragment;
import cn.com.selledex.shoufubao.fragment.OpenFragment;
import cn.com.selledex.shoufubao.fragment.RunMercharFragment;
import cn.com.selledex.shoufubao.fragment.YeJiFenxiFragment;
import cn.com.selledex.shoufubao.utils.AppManager;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.ToolBarUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.CustomViewPager;

import com.heytap.mcssdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class TabHomeActivityNew extends AbstractBaseActivity implements BaseFragment.OnTabSelectedListener {

    public static final String LOGIN_USER = "user";
    /**
     * Pager whose pages come from fragmentLists through MyPageAdapter; only setCurrentItem in
     * onToolBar changes its page, because init blocks touch.
     */
    private CustomViewPager mViewPager;
    private LinearLayout ll_bottom;
    /**
     * Ordered pages for the current role: index i here is tab position i in the bottom bar and in
     * mActionTitles.
     */
    private List<Fragment> fragmentLists = new ArrayList<>();
    private HomeFragmentNew frg_home;
    private RunMercharFragment frg_run;
    private MineFragment frg_mine;
    private MoreFragment frg_more;
    private YeJiFenxiFragment frg_service;
    private OpenFragment frg_oepn;
    /**
     * One transaction opened in init and shared by hideAllFragment and every onToolBar branch,
     * which queue hide and show operations on it.
     */
    private FragmentTransaction transaction;

    /**
     * Tab index as a string; some onToolBar branches write "0" to "3" here, and the rest leave the
     * previous value in place.
     */
    private String flag = "0";

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Queues a hide on the shared transaction for each of the listed fragment fields that is not
     * null. onToolBar calls it before queuing the show for the chosen tab.
     */
    private void hideAllFragment() {
        if (frg_home != null) {
            transaction.hide(frg_home);
        }
        if (frg_mine != null) {
            transaction.hide(frg_mine);
        }
        if (frg_more != null) {
            transaction.hide(frg_more);
        }
        if (frg_run != null) {
            transaction.hide(frg_run);
        }
        if (frg_oepn != null) {
            transaction.hide(frg_oepn);
        }
    }

    /**
     * Header titles indexed by tab position; init fills it from a role-specific string array.
     */
    private String[] mActionTitles;
    /**
     * Bottom bar labels; init fills it only for roles "03", "17" and "16".
     */
    private String[] mTabTitles;

    protected ToolBarUtils toolBarUtils;

    /**
     * Handles every tab change, both the one init makes directly for position 0 and later bar
     * clicks. It first sets the bar color, title and pager page, which are the same for every
     * role. It then picks the header setup from roleFlag and position. Clearing the shadow goes
     * with the tabs that show the power-off icon; the message icon goes with mCurrentItem 0.
     */
    ToolBarUtils.OnToolBarClickListener onToolBar = new ToolBarUtils.OnToolBarClickListener() {
        @Override
        public void onToobBarClick(int position) {
            LogUtil.e("tabdebug", "==mActionTitles[position]==" + mActionTitles[position] + "===" + position + "=roleFlag=" + roleFlag);
            // mActionTitles must have at least position + 1 entries, or the title lookup below
            // throws.
            toolBarUtils.changeColor(position);

            tv_title.setText(mActionTitles[position]);
            mViewPager.setCurrentItem(position);
            hideAllFragment();
            if (roleFlag.equals("03")) {
                if (position == 2) {
                    setFlag("2");
                    setLeftPreShow(false);
                    setIvRightShow(false);
                    setTvRightShow(true);
                    setActionBarShadow(true);
                    setMineFragmentShow(false);
                    if (frg_home != null) {
                        transaction.show(frg_service);
                    }
                    // setCompoundDrawables draws the drawable only within bounds it already has,
                    // so the bounds are set to the drawable's minimum size first.
                    Drawable nav_up = getResources().getDrawable(R.drawable.white_down_arrow);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tv_right.setCompoundDrawables(null, null, nav_up, null);
                    // Right-side text with a down arrow, shown only on tab 2 for role "03".
                    tv_right.setText("最近七天");

                } else if (position == 3) {

                    setFlag("3");

                    setMineFragmentShow(true);
                    setLeftPreShow(false);
                    setTvRightShow(false);
                    setIvRightShow(true);
                    setRightIconDrawable(R.drawable.icon_power_off);
                    // Item 1 makes the power-off icon ask for a re-login instead of opening
                    // BackLogActivity.
                    mIVRightClick.setmCurrentItem(1);
                    iv_right.setOnClickListener(mIVRightClick);

                    setActionBarShadow(false);
                    if (frg_mine != null) {
                        transaction.show(frg_mine);
                    }

                } else if (position == 0) {

                    setFlag("0");
                    setIvRightShow(false);
                    setTvRightShow(false);
                    setMineFragmentShow(false);
                    if ("03".equals(SfbApplication.mUser.getRoleType())) {
                        setActionBarShadow(true);
                        setRightIconDrawable(R.drawable.icon_message);
                        setLeftPreShow(false);
                        // Item 0 makes the message icon open BackLogActivity.
                        mIVRightClick.setmCurrentItem(0);
                        iv_right.setOnClickListener(mIVRightClick);
                    } else if ("17".equals(SfbApplication.mUser.getRoleType())) {
                        setActionBarShadow(true);
                        setRightIconDrawable(R.drawable.icon_message);
                        setLeftPreShow(false);
                        mIVRightClick.setmCurrentItem(0);
                        iv_right.setOnClickListener(mIVRightClick);
                    }

                    if (frg_more != null) {
                        transaction.show(frg_more);
                    }
                } else if (position == 1) {
                    setFlag("1");
                    setLeftPreShow(false);
                    setIvRightShow(false);
                    setTvRightShow(false);
                    setMineFragmentShow(false);
                    setActionBarShadow(true);
                    if (frg_oepn != null) {
                        transaction.show(frg_oepn);
                    }
                }
            } else if (roleFlag.equals("17")) {
                if (position == 0) {
                    setFlag("0");
                    setLeftPreShow(false);
                    setIvRightShow(true);
                    setRightIconDrawable(R.drawable.icon_power_off);
                    mIVRightClick.setmCurrentItem(1);
                    iv_right.setOnClickListener(mIVRightClick);
                    setActionBarShadow(false);
                    if (frg_home != null) {
                        transaction.show(frg_home);
                    }
                } else if (position == 1) {
                    // Role "17" tab 1 only shows a toast; it does not change flag, the header
                    // buttons or the shown fragment.
                    Toast.makeText(TabHomeActivityNew.this, "zhiying", Toast.LENGTH_SHORT).show();
                } else if (position == 2) {
                    setFlag("2");
                    setLeftPreShow(false);
                    setIvRightShow(false);
                    setActionBarShadow(true);
                    if (frg_mine != null) {
                        transaction.show(frg_mine);
                    }
                } else {
                    // Last tab for role "17" (position 3): the message icon is set only when the
                    // user's role type is "03" or "17".
                    if ("03".equals(SfbApplication.mUser.getRoleType())) {
                        setIvRightShow(false);
                        setActionBarShadow(true);
                        setRightIconDrawable(R.drawable.icon_message);
                        setLeftPreShow(false);
                        mIVRightClick.setmCurrentItem(0);
                        iv_right.setOnClickListener(mIVRightClick);
                    } else if ("17".equals(SfbApplication.mUser.getRoleType())) {
                        setIvRightShow(false);
                        setActionBarShadow(true);
                        setRightIconDrawable(R.drawable.icon_message);
                        setLeftPreShow(false);
                        mIVRightClick.setmCurrentItem(0);
                        iv_right.setOnClickListener(mIVRightClick);
                    }

                    if (frg_more != null) {
                        transaction.show(frg_more);
                    }
                }
            } else if (roleFlag.equals("16")) {
                // Role "16" has three tabs, so positions 0 to 2 are the only ones handled here.
                if (position == 2) {
                    setFlag("2");
                    setLeftPreShow(false);
                    setIvRightShow(true);
                    setRightIconDrawable(R.drawable.icon_power_off);
                    mIVRightClick.setmCurrentItem(1);
                    iv_right.setOnClickListener(mIVRightClick);
                    setActionBarShadow(false);
                    if (frg_mine != null) {
                        transaction.show(frg_mine);
                    }
                } else if (position == 0) {
                    if ("03".equals(SfbApplication.mUser.getRoleType())) {
                        setIvRightShow(false);
                        setActionBarShadow(true);
                        setRightIconDrawable(R.drawable.icon_message);
                        setLeftPreShow(false);
                        mIVRightClick.setmCurrentItem(0);
                        iv_right.setOnClickListener(mIVRightClick);
                    } else if ("17".equals(SfbApplication.mUser.getRoleType())) {
                        setIvRightShow(false);
                        setActionBarShadow(true);
                        setRightIconDrawable(R.drawable.icon_message);
                        setLeftPreShow(false);
                        mIVRightClick.setmCurrentItem(0);
                        iv_right.setOnClickListener(mIVRightClick);
                    } else if ("16".equals(SfbApplication.mUser.getRoleType())) {
                        setIvRightShow(false);
                        setActionBarShadow(true);
                        setRightIconDrawable(R.drawable.icon_message);
                        setLeftPreShow(false);
                        mIVRightClick.setmCurrentItem(0);
                        iv_right.setOnClickListener(mIVRightClick);
                    }

                    if (frg_more != null) {
                        transaction.show(frg_more);
                    }
                } else if (position == 1) {
                    setLeftPreShow(false);
                    setIvRightShow(false);
                    setActionBarShadow(true);
                    if (frg_oepn != null) {
                        transaction.show(frg_oepn);
                    }
                }
            }
        }
    };
    private String TAG = "TabHomeActivity";

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Serves pages straight from fragmentLists, so init must fill the list before setAdapter.
     * getItem keeps the list order, which is what ties pager pages to bar positions.
     */
    private class MyPageAdapter extends FragmentPagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentLists.get(position);
        }

        @Override
        public int getCount() {
            return fragmentLists.size();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Runs after the base handling. It reacts only to the re-login request tag, and only when the
     * reply has both "code" and "desc".
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("deleteAuroraIosHandler".equals(tag) && jsonData.has("code") && jsonData.has("desc")) {
            // Compares the inherited code value: anything other than "0000" shows the reply's desc
            // in a toast and keeps the user logged in.
            if (!code.equals("0000")) {
                try {
                    showToast("删除设备号失败：" + jsonData.getString("desc"), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                //退出程序，重启进入
                Utils.logout(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_home);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Click handler shared by the header's right icon; onToolBar changes its mode as the tab
     * changes. Mode 0 opens BackLogActivity, mode 1 asks the user to confirm a re-login, and any
     * other value does nothing besides logging.
     */
    private class ImageRightOnClick implements View.OnClickListener {
        private int mCurrentItem;
        private String TAG = "ImageRightOnClick";

        public int getmCurrentItem() {
            return mCurrentItem;
        }

        public void setmCurrentItem(int mCurrentItem) {
            this.mCurrentItem = mCurrentItem;
        }

        @Override
        public void onClick(View v) {
            Logger.i(TAG, "onClick: " + mCurrentItem);
            if (mCurrentItem == 0) {
                startActivity(BackLogActivity.class);
            } else if (mCurrentItem == 1) {
                // The callback must be registered before the dialog is shown. Only its confirm
                // path sends the re-login request.
                setDialogCallback(new BaseActivity.DialogCallback() {
                    @Override
                    public void onDialogClick() {
                        Logger.e(TAG, "postCode:" + SfbApplication.APP_INFO.getString("postCode", ""));
                        cancleDevideId();
                    }
                });
                showDialogStrMsg("是否退出重新登录？");
            }


        }
    }

    /**
     * Created in init before the first onToolBar call, because every branch that sets an icon mode
     * goes through this instance.
     */
    private ImageRightOnClick mIVRightClick;

    /**
     * Sends the user id as "customerId"; the "" + prefix turns the id into a string. The tag
     * passed here is the one onSuccess matches, so changing it on one side alone stops the logout.
     */
    private void cancleDevideId() {
        addParams("customerId", "" + SfbApplication.mUser.getId());
        sendRequestForCallback("deleteAuroraIosHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Setup that must run after setContentView, because it looks up views in
     * R.layout.activity_tab_home. With no user loaded it calls Utils.reloadApk and stops before
     * touching any view.
     */
    public void init() {
        if (SfbApplication.mUser == null) {
            Utils.reloadApk(this);
            return;
        }

        if (SfbApplication.mUser != null)
            roleFlag = SfbApplication.mUser.getRoleType();
        // Role "15" gets header titles but no bar titles or pages. A role code outside "03", "15",
        // "16" and "17" leaves mActionTitles null, so the title lookup below expects one of these
        // codes.
        if (roleFlag.equals("17")) {
            mActionTitles = getResources().getStringArray(R.array.actb_titles0);
        } else if (roleFlag.equals("03")) {
            mActionTitles = getResources().getStringArray(R.array.actb_titles1_new);
        } else if (roleFlag.equals("15")) {
            mActionTitles = getResources().getStringArray(R.array.actb_titles2);
        } else if (roleFlag.equals("16")) {
            mActionTitles = getResources().getStringArray(R.array.actb_titles3);
        }
        if (roleFlag.equals("03")) {
            mTabTitles = getResources().getStringArray(R.array.tabs_titles_dls_new);
        } else if (roleFlag.equals("17")) {
            mTabTitles = getResources().getStringArray(R.array.tabs_titles);
        } else if (roleFlag.equals("16")) {
            mTabTitles = getResources().getStringArray(R.array.tabs_titles_salesman);
        }
        // The custom header has to exist before iv_right and the other header views are used below
        // and in onToolBar.
        initCustomActionBar(R.layout.include_header_right_tv_iv, mActionTitles[0]);
        mActionbar.hide();

        mIVRightClick = new ImageRightOnClick();
        mIVRightClick.setmCurrentItem(0);
        iv_right.setOnClickListener(mIVRightClick);

        mViewPager = (CustomViewPager) findViewById(R.id.view_pager);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);

        // Each fragment field is null the first time through, so all six fragments are created
        // whatever the role, even though only some go into fragmentLists.
        if (frg_home == null) {

            frg_home = new HomeFragmentNew();

            // getStringExtra returns null for an extra that is absent, so the home fragment can
            // receive null values under these keys.
            String isshowdialog = getIntent().getStringExtra("isshowdialog");
            String showPgdialog = getIntent().getStringExtra("showPgdialog");
            String showPgGasDialig = getIntent().getStringExtra("showPgGasDialig");
            Bundle bundle = new Bundle();
            bundle.putString("isshowdialog", isshowdialog);
            bundle.putString("showPgdialog", showPgdialog);
            bundle.putString("showPgGasDialig", showPgGasDialig);
            frg_home.setArguments(bundle);

        }
        if (frg_run == null) {
            frg_run = new RunMercharFragment();
        }
        if (frg_mine == null) {
            frg_mine = new MineFragment();
        }
        if (frg_more == null) {
            frg_more = new MoreFragment();
        }
        if (frg_service == null) {
            frg_service = new YeJiFenxiFragment();
        }
        if (frg_oepn == null) {
            frg_oepn = new OpenFragment();
        }

        // The order of these adds sets the tab positions that onToolBar's branches expect; for
        // example, role "03" puts the analysis page at position 2.
        if (roleFlag.equals("03")) {
            fragmentLists.add(frg_home);
            fragmentLists.add(frg_oepn);
            fragmentLists.add(frg_service);
            fragmentLists.add(frg_mine);
        } else if (roleFlag.equals("17")) {
            fragmentLists.add(frg_home);
            fragmentLists.add(frg_run);
            fragmentLists.add(frg_mine);
            fragmentLists.add(frg_more);
        } else if (roleFlag.equals("16")) {
            fragmentLists.add(frg_home);
            fragmentLists.add(frg_oepn);
            fragmentLists.add(frg_mine);
        }
        FragmentManager manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // The limit matches each role's page count (4, 4 and 3), which keeps all the other pages'
        // fragments alive instead of recreating them on a switch.
        if (roleFlag.equals("03")) {
            mViewPager.setOffscreenPageLimit(4);
        } else if (roleFlag.equals("17")) {
            mViewPager.setOffscreenPageLimit(4);
        } else if (roleFlag.equals("16")) {
            mViewPager.setOffscreenPageLimit(3);
        }
        mViewPager.setAdapter(new MyPageAdapter(getSupportFragmentManager()));

        // Returning true consumes every touch event, so the pager cannot be swiped and pages
        // change only through the bottom bar.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //拦截触摸，禁止滑动切换页面
                return true;
            }
        });

        //底部导航栏布局初始化
        toolBarUtils = new ToolBarUtils();
        // Icons must line up one-to-one with mTabTitles. The else branch also covers role "15",
        // which has no bar titles.
        int[] icons;
        if (roleFlag.equals("03")) {
            icons = new int[]{R.drawable.selector_home, R.drawable.selector_open, R.drawable.selector_service, R.drawable.selector_mine};
        } else if (roleFlag.equals("17")) {
            icons = new int[]{R.drawable.selector_home, R.drawable.selector_merchar, R.drawable.selector_mine, R.drawable.selector_more};
        }
        //业务员
        else {
            icons = new int[]{R.drawable.selector_home, R.drawable.selector_open, R.drawable.selector_mine};
        }

        toolBarUtils.createToolBar(ll_bottom, mTabTitles, icons);
        // Position 0 is applied directly through onToolBar so that the first tab's header setup
        // happens without a click. The listener is attached only afterwards, for later clicks.
        int index = 0;
        toolBarUtils.changeColor(index);
        onToolBar.onToobBarClick(index);
        toolBarUtils.setOnToobBarListener(onToolBar);
    }

    /**
     * Role code copied from the user in init, and read by every tab and layout decision.
     */
    String roleFlag = "";

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long mExitTime;

    @Override
    public void onTabSelected(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
            }

            // Returning true consumes the back key, so the default back behavior never runs here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
