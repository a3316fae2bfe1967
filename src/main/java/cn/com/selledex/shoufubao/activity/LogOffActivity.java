/*
 * Account deletion screen. onCreate at once asks the server whether the current account can be
 * removed, and onSuccess fills two text views from that reply. Confirming the dialog opened from
 * clicKView sends the removal request. On success a message dialog is shown, and clicking it logs
 * the user out through Utils.logout. Both requests send the current user's accountNo and are told
 * apart by their tag in onSuccess.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.bean.LogOffEntity;
import cn.com.selledex.shoufubao.utils.Utils;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class LogOffActivity extends AbstractBaseActivity {

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_logoff);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "账户注销");
        setLeftPreShow(true);
        setIvRightShow(false);
        queryInfoMethod();

    }

    /**
     * 申请注销
     */
    public void logoffMethod(){
        // Reads the account from the static SfbApplication.mUser, so a logged-in user must exist.
        // The reply is handled in onSuccess under the removeMemberInfo tag.
        addParams("accountNo",SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("removeMemberInfo",R.string.progress_dialog_text_loading);
    }

    /**
     * 查询是否可以注销账户
     */
    public void queryInfoMethod(){
        // Called from onCreate, so the check runs each time the screen is created.
        addParams("accountNo",SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryRemoveMemberInfo",R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // The base handling runs first. Each branch then parses the whole reply again with Gson
        // into the entity type for its tag.
        super.onSuccess(jsonData, tag);
        if("removeMemberInfo".equals(tag)){//申请注销
            BaseEntity entity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                // The callback is registered before the dialog is shown, so clicking the dialog
                // logs the user out.
                setDialogCallback(new BaseActivity.DialogCallback() {
                    @Override
                    public void onDialogClick() {
                        Utils.logout(LogOffActivity.this);
                    }
                });
                showDialogStrMsgAndReQuest(entity.getDesc());
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }else if("queryRemoveMemberInfo".equals(tag)){//查询是否可以注销
            LogOffEntity entity = new Gson().fromJson(jsonData.toString(), LogOffEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                // A success reply without a resultBean is treated as a busy server.
                if(entity.getResultBean() != null){
                    String info = entity.getResultBean().getInfo();
                    List<String> list = entity.getResultBean().getList();
                    String listInfo = "";
                    // Joins the list with newlines and no trailing one, so ["A", "B", "C"] becomes
                    // "A\nB\nC". An empty list gives an empty string.
                    for(int i = 0; i<list.size(); i++){
                        if(i==list.size()-1){
                            listInfo += list.get(i);
                        }else {
                            listInfo += list.get(i)+"\n";
                        }
                    }
                    tv_info.setText(listInfo);
                    // The joined list goes to tv_info and info goes to the warning view.
                    tv_waring.setText(info);
                }else {
                    showToastComm(entity.getCode(), "系统繁忙，稍后再试", true);
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        }
    }

    TextView tv_info;
    TextView tv_waring;
    void clicKView(View v){
        switch (v.getId()) {
            case R.id.btn_next:
                // Asks for confirmation first. Only the positive button dismisses the dialog and
                // calls logoffMethod; cancel just dismisses it.
                dialogshowToast
                        .setTips("账户注销后不能恢复哦，确认注销吗？")
                        .setMessage("注销确认")
                        .setMsgColor(getResources().getColor(
                                R.color.black))
                        .setPositiveButtonColor(getResources().getColor(R.color.blue))
                        .setNegativeButton(
                                "取消",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .setPositiveButton(
                                "确认",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                        logoffMethod();
                                    }
                                })
                        .create(3)
                        .show();
                break;
        }
    }

}
