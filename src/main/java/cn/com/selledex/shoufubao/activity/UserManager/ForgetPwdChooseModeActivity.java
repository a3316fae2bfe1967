/*
 * Lets the user pick how to recover a forgotten password. Choosing phone opens the phone recovery
 * screen, choosing identity opens the account entry screen, and the back icon closes this screen.
 */
package cn.com.selledex.shoufubao.activity.UserManager;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ForgetPwdActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;

import org.json.JSONObject;

public class ForgetPwdChooseModeActivity extends AbstractBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.setStatusBarColor(this, R.color.white);
        RxBarTool.StatusBarLightMode(this);
        setContentView(R.layout.activity_forgetpwd_choosemode);
        // Binding runs after setContentView because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    /**
     * No request is sent from this screen, so this callback has nothing to handle.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Dispatches taps by view id; an id not listed falls through with no effect.
     */
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phoneFind:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_identityFind:
                startActivity(ForgetPwdInputVipAccountActivity.class);
                break;
        }
    }
}
