/*
 * Lets a merchant change a shop name that is built from a fixed city prefix, a typed middle part
 * and a fixed MCC suffix, all passed in through the intent. A tap on the apply button checks that
 * the middle part is not empty, then opens a confirmation dialog. Confirming sends a
 * "shopNameModify" request built from the collected params. onSuccess parses the reply; code
 * "0000" shows the server message and, once that is acknowledged, returns RESULT_OK and finishes.
 * Any other code shows the code and its description.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Desc: 修改店铺名称
 */

public class VipUpdateShopNameActivity extends AbstractBaseActivity {

    /**
     * Filled from the intent extras in onCreate; getStringExtra gives null for any extra the
     * caller did not supply.
     */
    private String updateTip;
    private String cityName;
    private String mccDesc;
    private String mchtCd;

    /**
     * These fields carry no annotation; the generated VipUpdateShopNameActivity_ViewBinding
     * assigns them, and they stay null until ButterKnife.bind runs.
     */
    TextView tv_shopNameCity;
    TextView tv_shopNameMcc;
    TextView tv_newName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_update_shopname);
        // bind must come after setContentView, so the views exist, and before the setText calls
        // below, which use the bound fields.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "店铺名称修改");
        updateTip = getIntent().getStringExtra("updateTip");
        cityName = getIntent().getStringExtra("cityName");
        mccDesc = getIntent().getStringExtra("mccDesc");
        mchtCd = getIntent().getStringExtra("mchtCd");
        tv_shopNameCity.setText(cityName);
        tv_shopNameMcc.setText(mccDesc);


        setLeftPreShow(true);
        setIvRightShow(false);

    }

    /**
     * Desc: 按钮点击
     */
    public void click(View v) {
        switch(v.getId()) {
            case R.id.btn_applyNewName:
                // Only an empty input is rejected here; spaces alone pass this check and are
                // trimmed away later when the name is built.
                if (TextUtils.isEmpty(tv_newName.getText())) {
                    showToast("请输入店铺名称", false);
                    return;
                }
                // The dialog's message line is hidden when updateTip is empty, so only the title
                // and the two buttons show.
                dialogshowToast.setMessage(updateTip)
                        .setMessageCenter(true)
                        .setMsgVisible(!TextUtils.isEmpty(updateTip))
                        .setMsgColor(getResources().getColor(R.color.htjc_orange))
                        .setTitle("确认应用新的店铺名称吗?")
                        .setTitleVisible(true)
                        .setNegativeButton("我在想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确认修改", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Params collect until sendRequestForCallback sends them, and the
                                // tag "shopNameModify" is what onSuccess matches to pick out this
                                // reply.
                                addParams("mchtCd", mchtCd);
                                // The full name is the three parts joined: city "A", input " B "
                                // and MCC "C" give "ABC".
                                addParams("shopName", cityName + tv_newName.getText().toString().trim() + mccDesc);
                                sendRequestForCallback("shopNameModify", R.string.progress_dialog_text_loading);
                            }
                        }).create(2).show();
                break;
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("shopNameModify".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            // "0000" is the success code; every other code, including an empty one, goes to the
            // else branch.
            if(en != null && TextUtils.equals("0000", en.getCode())) {
                dialogshowToast.setMessage(en.getDesc())
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // RESULT_OK tells the launching screen that the name was changed,
                                // and only the dialog's confirm button sets it.
                                setResult(RESULT_OK);
                                finish();
                            }
                        }).create(0).show();
            }else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }

    }
}
