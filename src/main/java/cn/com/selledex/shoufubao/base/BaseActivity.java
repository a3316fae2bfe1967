/*
 * Base activity that other screens extend to get a custom action bar, left-to-right slide
 * navigation and a family of modal dialogs. onCreate prepares an RxManager, two CustomDialog
 * builders, the status-bar colour, a portrait lock and AppManager registration. onDestroy clears
 * the RxManager, drops the dialog builder and calls AppManager.finishActivity. One of the
 * initCustomActionBar overloads must run before the setLeftPreShow, setIvRightShow,
 * setTvRightShow, setRight* and setMineFragmentShow helpers, because those helpers only act on
 * view fields it fills and skip null ones. Most dialog helpers reconfigure the one shared builder,
 * and several report the confirm press through the single registered DialogCallback.
 */
package cn.com.selledex.shoufubao.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.utils.AppManager;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.RxManager;
import cn.com.selledex.shoufubao.utils.StatusBarCompat;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.CustomDialog;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag; it is used only when reLoginDialog logs the stored postCode before logout.
     */
    private String TAG_3 = BaseActivity.class.getSimpleName();




    protected static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * Back button from the custom action bar; it stays null until an initCustomActionBar overload
     * that inflates a layout has run.
     */
    protected ImageButton iv_left_prev;

    /**
     * Optional right-hand image button; it is assigned only when the inflated layout contains
     * R.id.iv_right, and it gets the icon_message background at that point.
     */
    protected ImageButton iv_right;
    /**
     * 商户
     */
    public static final String ROLE_COMMERCIAL_TENANT = "15";
    /**
     * 业务员
     */
    public static final String ROLE_SALESMAN = "16";

    /**
     * vip客户
     */
    public static final String ROLE_VIP = "17";

    /**
     * 平台
     */
    public static final String ROLE_COLLABORATE_PARTNER = "03";

    /**
     * Support action bar captured by initCustomActionBar; it is null until a call returns true, so
     * getActionBarHeight and setActionBarShadow depend on that call.
     */
    protected ActionBar mActionbar;

    /**
     * Optional right-hand text; it is assigned only when the layout has R.id.tv_right, and its
     * text colour is forced to white then.
     */
    protected TextView tv_right;


    /**
     * Extra key name shared by callers; it is a mutable static, not a constant.
     */
    public static String INTENT_JSON = "INTENT_JSON";

    protected TextView tv_title;

    /**
     * Created in onCreate and cleared in onDestroy, so its lifetime matches the activity's.
     */
    public RxManager mRxManager;
    /**
     * Builder shared by most dialog helpers; it is created in onCreate, set to null in onDestroy
     * and recreated only by showActionDialog.
     */
    public CustomDialog.Builder dialog;

    /**
     * Separate builder used only by showDialogStrMsgAndFinish and showDialogStrMsgCodeAndFinish,
     * kept apart from dialog; its message is blanked after each confirm.
     */
    public CustomDialog.Builder dialogshowToast;
    /**
     * These three views and the two layouts below are looked up only by initCustomActionBar(int,
     * String), and they stay null if the layout lacks their ids.
     */
    public TextView tv_account;//我的账户
    public ImageView iv_setting;//我的设置
    public ImageView iv_head;//头像

    private RelativeLayout rl_minefragment;//我的fragment

    private RelativeLayout rl_other;



    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Launches clz with no extras through the overload below, so the slide animation is applied as
     * well.
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * Builds an explicit intent for clz and copies the bundle only when one is given;
     * overridePendingTransition must follow startActivity directly to replace the default window
     * transition with push_left_in/push_left_out.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Static, so every activity sees one mobile number; onSaveInstanceState writes it and
     * onRestoreInstanceState reads it back when an activity is recreated.
     */
    public static String MOBILE_NO = "";

    /**
     * Builds the intent the same way as startActivity, but the result comes back to
     * onActivityResult under requestCode.
     */
    public void startActivityResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Fired by the confirm button of showDialogStrMsg, showDialogStrMsgAndReQuest, both
     * showDiyHeightDialog overloads and showDialogIntMsg.
     */
    public interface DialogCallback {
        void onDialogClick();
    }

    /**
     * One callback serves all those dialogs and is not cleared after firing, so it stays active
     * for later dialogs until it is replaced.
     */
    private DialogCallback mDialogCallback;

    public void setDialogCallback(DialogCallback callback) {
        this.mDialogCallback = callback;
    }

    /**
     * The builders must exist before any dialog helper runs, and addActivity here pairs with
     * finishActivity in onDestroy; every subclass is locked to portrait.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mRxManager = new RxManager();
        this.dialog = new CustomDialog.Builder(this);
        this.dialogshowToast = new CustomDialog.Builder(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.ac_title_bg));
        AppManager.getAppManager().addActivity(this);

        //设置activity始终为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * 获取ActionBar高度
     *
     * @return
     */
    public int getActionBarHeight() {
        // Reads the bar's live height; mActionbar must already be set by a successful
        // initCustomActionBar.
        return mActionbar.getHeight();
    }

    //扩展
    protected void setLeftPreShow(boolean show) {
        // Nothing happens when no layout-based initCustomActionBar has run. INVISIBLE keeps the
        // button's space in the bar, so the title does not shift.
        if (iv_left_prev != null) {
            iv_left_prev.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            // Each show call installs a fresh listener; hiding leaves the earlier listener on the
            // invisible button.
            if (show)
                iv_left_prev.setOnClickListener(new BaseOnClickListener(this) {
                    @Override
                    public void OnAnimClick(View v) {
                        BaseActivity.this.finish();
                    }
                });
        }
    }

    /**
     * 设置右边的icon是否显示
     * @param show
     */
    protected void setIvRightShow(boolean show) {
        // Clicks go to this activity's onClick, which only reacts to the back ids, so a subclass
        // overrides onClick to handle R.id.iv_right.
        if (iv_right != null) {
            iv_right.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            if (show) {
                iv_right.setOnClickListener(this);
            }
        }
    }

    //扩展
    protected void setTvRightShow(boolean show) {
        if (tv_right != null) {
            // GONE, unlike the INVISIBLE used for the image buttons, removes the text from the
            // layout entirely.
            tv_right.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }


    //扩展
    public void setActionBarShadow(boolean show) {
        // Both branches set the same title-colour background and zero elevation, so the result
        // does not depend on show.
        if (show) {
            mActionbar.setBackgroundDrawable(new ColorDrawable
                    (getResources().getColor(R.color.ac_title_bg)));
            mActionbar.setElevation(0);
        } else {
            mActionbar.setBackgroundDrawable(new ColorDrawable
                    (getResources().getColor(R.color.ac_title_bg)));
            mActionbar.setElevation(0);
        }
    }

    /**
     * 设置右边的图标
     * @param img
     */
    protected void setRightIconDrawable(int img) {
        if (iv_right != null) {
            // Sets the background rather than the image source, the same way initCustomActionBar
            // sets the default icon_message.
            iv_right.setBackgroundResource(img);
        }
    }

    /**
     * 设置右边的文字
     * @param img
     */
    protected void setRightTextCharacter(int img) {
        if (tv_right != null) {
            // Takes a string resource id, which TextView.setText(int) resolves to text.
            tv_right.setText(img);
        }
    }

    /**
     * 设置右边的文字
     * @param text
     */
    protected void setRightTextCharacter(String text) {
        if (tv_right != null) {
            tv_right.setText(text);
        }
    }

    /**
     * 设置右边的点击事件
     * @param action
     */
    protected void setRightTextAction(Runnable action) {
        if (tv_right != null) {
            // The action runs on each click through BaseOnClickListener's OnAnimClick; nothing is
            // attached if tv_right was never found.
            tv_right.setOnClickListener(new BaseOnClickListener(this) {
                @Override
                public void OnAnimClick(View v) {
                    action.run();
                }
            });
        }
    }



    //扩展//扩展//扩展  我的界面修改标题栏
    protected void setMineFragmentShow(boolean show) {
        // show=true reveals rl_minefragment and hides rl_other, and false does the reverse; a
        // layout that is absent is skipped.
        if (rl_minefragment != null)
            rl_minefragment.setVisibility(show ? View.VISIBLE : View.GONE);
        if (rl_other != null)
            rl_other.setVisibility(show ? View.GONE : View.VISIBLE);

    }


    //扩展
    protected boolean initCustomActionBar(int layoutID, String title) {
        // Returns false without touching any field when the theme supplies no support action bar,
        // so callers should check the result before using the bar helpers.
        mActionbar = getSupportActionBar();
        if (mActionbar == null) {
            return false;
        }
        mActionbar.setElevation(0);

        // Full width and content height with zero side margins, so the custom view spans the bar
        // from edge to edge once setCustomView applies these params.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = 0;
        mActionbar.show();
        setActionBarShadow(true);
        // Setting DISPLAY_SHOW_CUSTOM on its own clears the title, home and logo options, which
        // leaves only the custom view.
        mActionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionbar.setDisplayShowCustomEnabled(true);
        mActionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        // The layout root must be a RelativeLayout and must contain R.id.tv_title, otherwise the
        // cast or the setText below throws.
        RelativeLayout v = (RelativeLayout) getLayoutInflater().inflate(layoutID, null);
        mActionbar.setCustomView(v, params);
        tv_title = (TextView) mActionbar.getCustomView().findViewById(R.id.tv_title);
        tv_title.setText(title);


        // iv_right is optional, and only layouts that carry it get the default icon_message
        // background.
        View view = mActionbar.getCustomView().findViewById(R.id.iv_right);
        if (view != null) {
            iv_right = (ImageButton) mActionbar.getCustomView().findViewById(R.id.iv_right);
            iv_right.setBackgroundResource(R.drawable.icon_message);
        }
        //返回前一页
        iv_left_prev = (ImageButton) mActionbar.getCustomView().findViewById(R.id.iv_left_prev);

        if (mActionbar.getCustomView().findViewById(R.id.tv_right) != null) {
            tv_right = (TextView) mActionbar.getCustomView().findViewById(R.id.tv_right);
            tv_right.setTextColor(getResources().getColor(R.color.white));
        }


        // These lookups may return null; setMineFragmentShow checks rl_minefragment and rl_other
        // before using them.
        iv_head = (ImageView) mActionbar.getCustomView().findViewById(R.id.iv_head);
        tv_account = (TextView) mActionbar.getCustomView().findViewById(R.id.tv_account_moubile);
        iv_setting = (ImageView) mActionbar.getCustomView().findViewById(R.id.iv_setting);
        rl_minefragment = (RelativeLayout) mActionbar.getCustomView().findViewById(R.id.rl_minefragment);
        rl_other = (RelativeLayout) mActionbar.getCustomView().findViewById(R.id.rl_other);

        return true;
    }

    //扩展
    protected boolean initCustomActionBar(int layoutID, int title) {
        // Same setup as the String overload, but the title comes from a string resource and the
        // header and mine-fragment views are not looked up, so those fields keep any earlier
        // values.
        mActionbar = getSupportActionBar();
        if (mActionbar == null) {
            return false;
        }
        mActionbar.setElevation(0);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = 0;
        mActionbar.show();
        setActionBarShadow(true);
        mActionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionbar.setDisplayShowCustomEnabled(true);
        mActionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        RelativeLayout v = (RelativeLayout) getLayoutInflater().inflate(layoutID, null);
        mActionbar.setCustomView(v, params);
        tv_title = (TextView) mActionbar.getCustomView().findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(title));

        View view = mActionbar.getCustomView().findViewById(R.id.iv_right);
        if (view != null) {
            iv_right = (ImageButton) mActionbar.getCustomView().findViewById(R.id.iv_right);
            iv_right.setBackgroundResource(R.drawable.icon_message);
        }
        //返回前一页
        iv_left_prev = (ImageButton) mActionbar.getCustomView().findViewById(R.id.iv_left_prev);

        if (mActionbar.getCustomView().findViewById(R.id.tv_right) != null) {
            tv_right = (TextView) mActionbar.getCustomView().findViewById(R.id.tv_right);
            tv_right.setTextColor(getResources().getColor(R.color.white));
        }

        iv_left_prev = (ImageButton) mActionbar.getCustomView().findViewById(R.id.iv_left_prev);
        return true;
    }

    //扩展
    protected boolean initCustomActionBar(String title) {
        // Header-only variant: it inflates include_header_textview, whose root is itself a
        // TextView, and skips setActionBarShadow and every button lookup.
        mActionbar = getSupportActionBar();
        if (mActionbar == null) {
            return false;
        }
        mActionbar.setElevation(0);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = 0;
        mActionbar.show();
        mActionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionbar.setDisplayShowCustomEnabled(true);
        mActionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        TextView v = (TextView) getLayoutInflater().inflate(R.layout.include_header_textview,
                null);
        mActionbar.setCustomView(v, params);
        // findViewById on that root matches the root itself, so this works only when that TextView
        // carries the tv_title id.
        tv_title = (TextView) mActionbar.getCustomView().findViewById(R.id.tv_title);
        tv_title.setText(title);
        return true;
    }


    /**
     * 设置工具栏点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Handles both back ids, including fl_left_prev for layouts that wrap the button in a
        // container; any other id, such as iv_right, has no effect here.
        if (v.getId() == R.id.iv_left_prev || v.getId() == R.id.fl_left_prev) {
            this.finish();
        }
    }

    /**
     * Shows a modal dialog through showDialogStrMsgAndFinish rather than an Android Toast.
     */
    public void showToast(String msg, final boolean finish) {
        showDialogStrMsgAndFinish(msg, finish);
    }

    public void showTipDialog(String msg, String ackMsg) {
        // Single-button notice on the shared builder; the negative button is set to null so only
        // ackMsg is offered.
        dialog.setMessage(msg)
                .setPositiveButton(ackMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton(null, null)
                .create(2)
                .show();
    }

    public void showTipKnowDialog(String title, CharSequence msg) {
        // Works like showTipDialog but adds a centred message, a title and a fixed "我知道了" button.
        dialog.setMessage(msg).setMessageCenter(true).setTitle(title)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton(null, null)
                .create(2)
                .show();
    }

    /**
     * Passes the server code on so that showDialogStrMsgCodeAndFinish can suppress certain codes.
     */
    public void showToastComm(String code,String msg, final boolean finish) {
        showDialogStrMsgCodeAndFinish(code,msg, finish);
    }

    public void showDialogStrMsgCodeAndFinish(String code, String msg, final boolean finish) {
        boolean isReturn = false;
        // For code 0001, 0002, 0012 or 0013 the method returns before building any dialog, so
        // finish is ignored too; for example ("0012", "x", true) shows nothing and keeps the
        // activity open.
        if(TextUtils.equals("0001",code)||
                TextUtils.equals("0002",code)||
                TextUtils.equals("0012",code)||
                TextUtils.equals("0013",code)){
            isReturn =  true;
        }
        if(isReturn)return;
        dialogshowToast.setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Blanks the message after use so the next caller of this builder starts
                        // with empty text.
                        dialogshowToast.setMessage("");
                        if (finish) {
                            finish();
                        }
                    }
                })
                .create(0)
                .show();
    }

    public void showToast(int msg, final boolean finish) {
        // Resolves the resource id to text first, so the re-login text check in
        // showDialogStrMsgAndFinish also applies to resource messages.
        String contents = getResources().getString(msg);
        showDialogStrMsgAndFinish(contents, finish);
    }


    //通用dailog
    public void showDialogStrMsg(String msg) {
        // The negative slot carries "确定" and runs mDialogCallback; the positive slot carries "取消"
        // and only dismisses.
        dialog.setMessage(msg)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mDialogCallback != null) {
                            mDialogCallback.onDialogClick();
                        }
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create(1)
                .show();
    }

    //通用dailog
    public void showDialogStrMsgAndReQuest(String msg) {
        // One confirm button that dismisses the dialog and then fires mDialogCallback if one is
        // registered.
        dialog.setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mDialogCallback != null) {
                            mDialogCallback.onDialogClick();
                        }
                    }
                })
                .create(0)
                .show();
    }

    //通用dailog
    public void showDiyHeightDialog(String msg, String title, String btnStr) {
        // Titled one-button dialog with a caller-supplied button text; pressing the button fires
        // mDialogCallback.
        dialog.setTitle(title).setMessage(msg)
                .setPositiveButton(btnStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mDialogCallback != null) {
                            mDialogCallback.onDialogClick();
                        }
                    }
                })
                .create(2)
                .show();
    }

    //通用dailog
    public void showDiyHeightDialog(String msg) {
        dialog.setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mDialogCallback != null) {
                            mDialogCallback.onDialogClick();
                        }
                    }
                })
                .create(2)
                .show();
    }

    //通用dailog
    public void showDialogIntMsg(int msg) {
        // Resource-id counterpart of showDialogStrMsg, with the same button slots.
        dialog.setMessage(msg)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mDialogCallback != null) {
                            mDialogCallback.onDialogClick();
                        }
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create(1)
                .show();
    }

    /**
     * 通用dailog
     *
     * @param msg
     */
    public void showDialogIntMsgAndFinish(int msg, final boolean isfinish) {
        // When isfinish is true, this activity closes after the dialog is dismissed.
        dialog.setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (isfinish) {
                            finish();
                        }
                    }
                })
                .create(0)
                .show();
    }

    /**
     * On confirm with finish true, setResult runs only when data is non-null, so a null data drops
     * resultCode and the caller gets the default RESULT_CANCELED; with finish false the dialog
     * just closes.
     */
    public void showDialogStrMsgfinishIntentResultcode(String message, final boolean finish, final Intent data, final int resultCode) {
        dialog.setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            if(data != null){
                            setResult(resultCode,data);}
                            finish();
                        }
                    }
                })
                .create(0)
                .show();
    }

    /**
     * finish() is requested before the runnable; finish only schedules the close, so the runnable
     * still runs in this activity's context.
     */
    public void showDialogIntMsgfinishRunnable(int msg, final boolean finish, final Runnable runnable) {
        dialog.setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            BaseActivity.this.finish();
                        }
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                })
                .create(0)
                .show();
    }

    public void showDialogStrMsgAndFinish(String msg, final boolean finish) {
        // An exact match of this re-login text returns silently, producing neither a dialog nor a
        // finish.
        if("登录信息异常，请重新登录！".equals(msg)){
            return;
        }
        dialogshowToast.setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialogshowToast.setMessage("");
                        if (finish) {
                            finish();
                        }
                    }
                })
                .create(0)
                .show();
    }

    /**
     * @param msg
     */
    public void showDialogIntMsgIntent(final int msg, final Intent intent) {
        // The positive slot is "取消"; the negative slot, labelled by text_comming_auth_check,
        // launches intent when it is non-null.
        dialog.setMessage(msg)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.text_comming_auth_check), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (intent != null)
                            BaseActivity.this.startActivity(intent);
                    }
                })
                .create(1)
                .show();
    }

    public void showActionDialog(String msg,
                                 DialogInterface.OnClickListener positiveAction,
                                 DialogInterface.OnClickListener onNegativeAction) {
        // Supplies "确定" as the confirm label.
        showActionDialog(msg, "确定", positiveAction, onNegativeAction);
    }

    protected void showActionDialog(CharSequence msg,
                                    CharSequence positiveStr,
                                    final DialogInterface.OnClickListener positiveAction,
                                    final DialogInterface.OnClickListener onNegativeAction) {
        // Returns quietly once the activity is destroyed, and rebuilds the builder if onDestroy
        // has already set it to null.
        if (isDestroyed()) return;
        if (this.dialog == null) {
            this.dialog = new CustomDialog.Builder(this);
        }
        this.dialog.setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each button dismisses first, then forwards the same dialog and which to
                        // the caller's listener; either listener may be null.
                        dialog.dismiss();
                        if (onNegativeAction != null) {
                            onNegativeAction.onClick(dialog, which);
                        }
                    }
                })
                .setPositiveButton(positiveStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (positiveAction != null) {
                            positiveAction.onClick(dialog, which);
                        }
                    }
                })
                .create(1)
                .show();
    }


    /**
     * 重新登录
     *
     * @param msg         登录错误信息
     * @param fieldIsOpen 点击取消时是否关闭当前页面
     * @param toLogin     点击确定时是否退出登录
     */
    public void reLoginDialog(String msg, final boolean fieldIsOpen, final boolean toLogin) {
        // Cancel with fieldIsOpen finishes only when this activity is not TabHomeActivity, so the
        // home tab stays open; confirm with toLogin false just closes the dialog.
        dialog.setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (fieldIsOpen) {
                            if (!(BaseActivity.this instanceof TabHomeActivity)) {
                                BaseActivity.this.finish();
                            }
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (toLogin) {
                            // Logs the postCode stored in SfbApplication.APP_INFO (empty when
                            // absent) before Utils.logout runs.
                            Logger.e(TAG_3,"postCode:"+SfbApplication.APP_INFO.getString("postCode",""));
                            Utils.logout(BaseActivity.this);
                        }
                    }
                })
                .create(0)
                .show();
    }

    /**
     * 隐藏键盘
     */
    public void hideInputMethod() {
        InputMethodManager imManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether any view is active in the input method, not
        // this window in particular.
        boolean isOpen = imManager.isActive(); // isOpen若返回true，则表示输入法打开
        if (isOpen) {
            // getCurrentFocus() returns null when no view has focus; the exception that follows is
            // caught and printed, so the call then does nothing.
            try {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Before super.onDestroy, mRxManager is cleared, the dialog builder reference is dropped
        // and AppManager.finishActivity is called for this activity.
        if (mRxManager != null)
            mRxManager.clear();
        if (dialog != null)
            dialog = null;
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the static mobile number in the instance state so it can be restored when the
        // activity is recreated.
        outState.putString("mobileNo", MOBILE_NO);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing or empty saved value leaves the current MOBILE_NO unchanged.
        if (!TextUtils.isEmpty(savedInstanceState.getString("mobileNo"))) {
            MOBILE_NO = savedInstanceState.getString("mobileNo");
        }
    }

    /**
     * Reached only for activities declared with persistableMode, and it just delegates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
