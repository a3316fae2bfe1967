/*
 * Shows a single switch for push broadcast and changes its state through the server. A tap sends
 * the requested new state with the tag "switchOperate". Only when the reply code is "0000" does
 * isOpen flip, the icon change, and the new value get written to shared preferences under
 * IS_PUSH_VOICE and to the user's broadcast flag. The starting state is read from the user's
 * broadcast flag in onCreate.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.utils.SharedPreferenceManger;

import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import org.json.JSONObject;

public class PustSetAc extends AbstractBaseActivity {

    /**
     * Has no annotation here; PustSetAc_ViewBinding assigns it and its click handler when
     * ButterKnife.bind runs.
     */
    ImageView iv_switch;
    /**
     * Mirrors the switch and changes only after a successful reply, so a failed request leaves the
     * icon as it was.
     */
    private boolean isOpen;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("switchOperate".equals(tag)) {
            Gson gson = new Gson();
            BaseEntity entity = gson.fromJson(jsonData.toString(), BaseEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                isOpen = !isOpen;
                iv_switch.setBackgroundResource(isOpen ? R.drawable.miaojie_open : R.drawable.miaojie_closed);

                SharedPreferences mSharedPreferences = SharedPreferenceManger.getInstance(this, SharedPreferenceManger.SPName.DEFUALT).getPreferences();
                //push声音推送标记1开启0关闭
                mSharedPreferences.edit().putString("IS_PUSH_VOICE", isOpen ? "1" : "0").commit();
                SfbApplication.mUser.setBroadcastSwitchFlag(isOpen ? "1" : "0");
                 showToastComm(entity.getCode(), entity.getDesc(), true);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }
    }

    void clicKView(View v){
        switch (v.getId()){
            case R.id.iv_switch:
                // Asks the server for the opposite of the current state; isOpen itself waits for
                // onSuccess.
                switchOperateMethod(!isOpen);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_push_set);
        // Must run before iv_switch is used below, since the binding class is what assigns it.
        ButterKnife.bind(this);
        boolean isVip = getIntent().getBooleanExtra("isVip", false);
        initCustomActionBar(R.layout.include_header_right_textview, isVip ? "聚合码牌播放设置" : "推送设置");
        setLeftPreShow(true);
        setIvRightShow(false);

        LogUtil.e("xlee", "IS_PUSH_VOICE="+SfbApplication.mUser.getAlertSwitchFlag()+"====" + SfbApplication.mUser.getBroadcastSwitchFlag());
        isOpen = TextUtils.equals("1",SfbApplication.mUser.getBroadcastSwitchFlag());
        iv_switch.setBackgroundResource(isOpen ? R.drawable.miaojie_open : R.drawable.miaojie_closed);

    }

    /**
     * 推送开关
     */
    public void switchOperateMethod(boolean isOpenBroadCast) {
        addParams("switchType", "A");
        addParams("isOpen", "1");
        // Only isOpenExtOne carries the requested state: "1" to turn on and "0" to turn off.
        addParams("isOpenExtOne", !isOpenBroadCast ? "0" : "1");
        sendRequestForCallback("switchOperate", R.string.progress_dialog_text_loading);
    }
}
