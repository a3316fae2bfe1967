/*
 * Builds the main tabbed screen, choosing its pages, tab titles and tab icons from the logged-in
 * user's role type. Fragments go into `fragmentLists` in tab order, and `MyPageAdapter` serves
 * that list to a pager that ignores swipes, so the bottom toolbar listener is the only thing that
 * changes pages. After the tabs are built, the screen asks once for a phone-state or phone-number
 * permission and then refreshes the location if it is stale. Network callbacks handle the status
 * query and the device-id deletion that ends in logout, and two back presses within two seconds
 * close every activity.
 */
package cn.com.selledex.shoufubao.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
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
import cn.com.selledex.shoufubao.fragment.LifeFragment;
import cn.com.selledex.shoufubao.fragment.MineFragment;
import cn.com.selledex.shoufubao.fragment.MoreFragment;
import cn.com.selledex.shoufubao.fragment.OpenFragment;
import cn.com.selledex.shoufubao.fragment.YeJiFenxiFragment;
import cn.com.selledex.shoufubao.utils.AppManager;
import cn.com.selledex.shoufubao.utils.LocationManager;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.ToolBarUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.RspUtils;
import cn.com.selledex.shoufubao.views.CustomViewPager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabHomeActivity extends AbstractBaseActivity implements BaseFragment.OnTabSelectedListener {
  public static final String LOGIN_USER = "user";

  @Override
  protected void onResume() {
    super.onResume();

  }

  @Override
  public void onSimpleBack(JSONObject jsonData, String tag) {
    super.onSimpleBack(jsonData, tag);
    // For the QueryStatus response, `code` and `desc` are stored in inherited fields. Any code
    // other than "0000" is shown as a toast. Missing keys only print a stack trace.
    if (ReqName.QueryStatus.getName().equals(tag)) {
      try {
        code = jsonData.getString("code");
        desc = jsonData.getString("desc");

        if (!code.equals("0000")) {
          showToast(desc, false);
          return;
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void onBack(JSONObject resultBean, String tag) {
    // QueryStatus results are handed entirely to `RspUtils`; no other tag is handled here.
    if (ReqName.QueryStatus.getName().equals(tag)) {
      RspUtils.getInstance(this).QueryStatus(resultBean);
    }
  }

  @Override
  public void onSuccess(JSONObject jsonData, String tag) {
    super.onSuccess(jsonData, tag);
    // This is the reply to `cancleDevideId`. It is acted on only when both `code` and `desc` are
    // present: a failure shows the error text, and success logs the user out.
    if ("deleteAuroraIosHandler".equals(tag)) {
      if (jsonData.has("code") && jsonData.has("desc")) {
        if (!code.equals("0000")) {
          try {
            showToast("删除设备号失败：" + jsonData.getString("desc"), false);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          return;
        } else {
          Utils.logout(TabHomeActivity.this);
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tab_home);

    // `init` runs before the permission request because it can send the user away to `reloadApk`
    // when no user is loaded.
    init();//初始化界面

    requestPhoneStatePermission();

  }

  private String TAG = "TabHomeActivity";
  String roleFlag = "";

  private void requestPhoneStatePermission() {
    // The stored flag is true only after an earlier denial. The request goes ahead when the
    // permission is already granted or was never denied. Example: on first launch the flag is
    // false, so the user is asked; after a denial the flag becomes true, so on the next launch
    // (still not granted) nothing is requested and the location step is skipped too.
    boolean isRequest = SfbApplication.APP_INFO.getBoolean("home_phone_state_permission", false);
    String permission = Manifest.permission.READ_PHONE_STATE;
    // From API level R (30) on, the phone-number permission is requested instead of the
    // phone-state one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      permission = Manifest.permission.READ_PHONE_NUMBERS;
    }
    int perm = context.checkCallingOrSelfPermission(permission);
    boolean isGranted = perm == PackageManager.PERMISSION_GRANTED;

    if (isGranted || !isRequest) {
      XXPermissions.with(this)
              .permission(permission)// 申请单个权限
              .request(new OnPermissionCallback() {

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                  // Granting resets the flag so the request keeps running on later launches. Both
                  // outcomes continue to `requestLocation`.
                  SfbApplication.APP_INFO_EDIT.putBoolean("home_phone_state_permission", false).commit();
                  requestLocation();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                  SfbApplication.APP_INFO_EDIT.putBoolean("home_phone_state_permission", true).commit();
                  requestLocation();
                }
              });
    }
  }

  private void requestLocation() {
    postCode = SfbApplication.APP_INFO.getString("postCode", "");
    // The timestamp defaults to 0, so with no stored time the elapsed time always exceeds 600000
    // ms (10 × 60 × 1000) and a new fix is taken.
    long lastLocationTimeStamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp", 0L);
    // 没有邮编或距上次定位超过10分钟时重新定位
    if (TextUtils.isEmpty(postCode) || (System.currentTimeMillis() - lastLocationTimeStamp) > 10 * 60 * 1000L) {
      // The callback result is ignored; `location` is relied on to update the stored values
      // itself.
      location(new LocationManager.LocationCallback() {
        @Override
        public void callback(boolean isOk) {
        }
      }, false);
    }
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
   * Highlights the tapped tab and moves the pager to it. `init` also calls this with 0 so the
   * first page and first tab start in step.
   */
  ToolBarUtils.OnToolBarClickListener onToolBar = new ToolBarUtils.OnToolBarClickListener() {
    @Override
    public void onToobBarClick(int position) {
      toolBarUtils.changeColor(position);
      mViewPager.setCurrentItem(position);
    }
  };

  protected ToolBarUtils toolBarUtils;
  private CustomViewPager mViewPager;
  /**
   * Filled only in `init`. Its order defines the tab order and must match the order of the title
   * and icon arrays.
   */
  private List<Fragment> fragmentLists = new ArrayList<>();
  private HomeFragmentNew frg_home;
  private MineFragment frg_mine;
  private OpenFragment frg_oepn;
  private MoreFragment frg_more;
  private YeJiFenxiFragment frg_service;
  private LinearLayout ll_bottom;
  private LifeFragment frg_life;
  private String[] mTabTitles;
  /**
   * Time of the last back press. It starts at 0, so the first press always shows the exit hint.
   */
  private long mExitTime;

  /**
   * Sends the current customer id for device-id deletion. The reply arrives in `onSuccess` under
   * the same tag string, and a successful reply logs the user out.
   */
  private void cancleDevideId() {
    addParams("customerId", "" + SfbApplication.mUser.getId());
    sendRequestForCallback("deleteAuroraIosHandler", R.string.progress_dialog_text_loading);
  }

  public void init() {
    // Every later step reads `mUser`, so without a user the app is reloaded and building stops
    // here.
    if (SfbApplication.mUser == null) {
      Utils.reloadApk(TabHomeActivity.this);
      return;
    }

    if (SfbApplication.mUser != null) {
      roleFlag = SfbApplication.mUser.getRoleType();
    }
    // For a role type other than "03", "17" or "16", `mTabTitles` stays null and no fragments are
    // added, while the icon array falls through to the three-icon branch.
    if (roleFlag.equals("03")) {
      mTabTitles = getResources().getStringArray(R.array.tabs_titles_dls_new);
    } else if (roleFlag.equals("17")) {
      mTabTitles = getResources().getStringArray(R.array.tabs_titles);
    } else if (roleFlag.equals("16")) {
      mTabTitles = getResources().getStringArray(R.array.tabs_titles_salesman);
    }


    initCustomActionBar(R.layout.include_header_right_tv_iv, "");
    // The action bar is created and then hidden, so the layout's own bottom bar does the
    // navigation.
    mActionbar.hide();

    mViewPager = (CustomViewPager) findViewById(R.id.view_pager);
    ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
    // Each fragment is created once. The home fragment also receives the three dialog flags from
    // the launching intent as arguments.
    if (frg_home == null) {
      frg_home = new HomeFragmentNew();
      String isshowdialog = getIntent().getStringExtra("isshowdialog");
      String showPgdialog = getIntent().getStringExtra("showPgdialog");
      String showPgGasDialig = getIntent().getStringExtra("showPgGasDialig");
      Bundle bundle = new Bundle();
      bundle.putString("isshowdialog", isshowdialog);
      bundle.putString("showPgdialog", showPgdialog);
      bundle.putString("showPgGasDialig", showPgGasDialig);
      frg_home.setArguments(bundle);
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

    if (frg_life == null) {
      frg_life = new LifeFragment();
    }

    if (roleFlag.equals("03")) {
      fragmentLists.add(frg_home);
      fragmentLists.add(frg_oepn);
      fragmentLists.add(frg_service);
      fragmentLists.add(frg_mine);
    } else if (roleFlag.equals("17")) {
      fragmentLists.add(frg_home);
      fragmentLists.add(frg_life);
      fragmentLists.add(frg_mine);
      fragmentLists.add(frg_more);
    } else if (roleFlag.equals("16")) {
      fragmentLists.add(frg_home);
      fragmentLists.add(frg_oepn);
      fragmentLists.add(frg_mine);
    }


    // Setting the limit to the list size keeps every page alive, so switching tabs does not
    // rebuild fragments.
    mViewPager.setOffscreenPageLimit(fragmentLists.size());
    mViewPager.setAdapter(new MyPageAdapter(getSupportFragmentManager()));

    // Returning true consumes every touch, which turns off swiping; only toolbar clicks change the
    // page.
    mViewPager.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });

    toolBarUtils = new ToolBarUtils();
    int[] icon;

    // Icons are listed in the same order as the fragments added above for each role.
    if (roleFlag.equals("03")) {
      icon = new int[]{R.drawable.selector_home, R.drawable.selector_open,
              R.drawable.selector_service, R.drawable.selector_mine};
    } else if (roleFlag.equals("17")) {
      icon = new int[]{R.drawable.selector_home, R.drawable.selector_life,
              R.drawable.selector_mine, R.drawable.selector_more};
    } else {
      icon = new int[]{R.drawable.selector_home, R.drawable.selector_open,
              R.drawable.selector_mine};
    }
    toolBarUtils.createToolBar(ll_bottom, mTabTitles, icon);
    // The first tab is selected before the listener is attached, so the initial selection does not
    // rely on a click.
    toolBarUtils.changeColor(0);
    onToolBar.onToobBarClick(0);
    toolBarUtils.setOnToobBarListener(onToolBar);
  }


  /**
   * Reads `fragmentLists` directly, so the page count and order always follow the list as `init`
   * built it.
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
  public void onTabSelected(Bundle bundle) {

  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Example: a press at t shows the hint. A second press at t+1500 ms closes all activities,
      // but one at t+2500 ms shows the hint again. The key is consumed either way.
      if ((System.currentTimeMillis() - mExitTime) > 2000) {
        Toast.makeText(TabHomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        mExitTime = System.currentTimeMillis();
      } else {
        AppManager.getAppManager().finishAllActivity();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Handles a right-image click according to `mCurrentItem`, which is set through the setter. Item
   * 0 opens `BackLogActivity`. Item 1 asks for confirmation and then starts device-id deletion,
   * leading to logout. Other values do nothing.
   */
  private class ImageRightOnClick implements View.OnClickListener {
    private String TAG = ImageRightOnClick.class.getSimpleName();
    private int mCurrentItem;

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
        TabHomeActivity.this.startActivity(BackLogActivity.class);
      } else if (mCurrentItem == 1) {
        TabHomeActivity.this.setDialogCallback(new BaseActivity.DialogCallback() {
          @Override
          public void onDialogClick() {
            Logger.e(TAG, "postCode:" + SfbApplication.APP_INFO.getString("postCode", ""));
            cancleDevideId();
          }
        });
        TabHomeActivity.this.showDialogStrMsg("是否退出重新登录？");
      }
    }
  }

}
