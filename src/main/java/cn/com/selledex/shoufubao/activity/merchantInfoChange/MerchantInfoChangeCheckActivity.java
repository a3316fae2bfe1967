/*
 * Looks up a merchant by code or name and offers to open its change list. click checks that at
 * least one field is filled, then sends both values under the tag "applyChangeTypeAll". When the
 * reply has code "0000" and a result, onSuccess asks for confirmation. If the user goes ahead, it
 * starts MerchantInfoChangeCheckListActivity for a result, passing the result as "mchtInfo". When
 * that screen returns RESULT_OK, onActivityResult empties both search fields.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.merchantChange.ChangeTypeAllResponse;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 商户信息变更查询
 */
public class MerchantInfoChangeCheckActivity extends AbstractBaseActivity {
    EditText et_merNo;
    EditText et_merName;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_info_change_check);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "商户信息变更");
        setLeftPreShow(true);
        setIvRightShow(false);

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        if ("applyChangeTypeAll".equals(tag)) {
            // Declared final so the dialog's click listener below can still read it after
            // onSuccess returns.
            final ChangeTypeAllResponse response = new Gson().fromJson(jsonData.toString(), ChangeTypeAllResponse.class);
            if (response != null && "0000".equals(response.getCode())) {
                //所有支持的变更类型查询
                if (response.getResultBean() != null) {
                    // Nothing opens until the user picks 前往. 取消 only dismisses the dialog and
                    // leaves the search fields as typed.
                    dialogshowToast.setMessage("提示").setTips("是否前往变更")
                            .setPositiveButtonColor(getResources().getColor(R.color.blue))
                            .setNegativeButtonColor(getResources().getColor(R.color.blue))
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("前往", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(MerchantInfoChangeCheckActivity.this, MerchantInfoChangeCheckListActivity.class);
                            intent.putExtra("mchtInfo", response.getResultBean());
                            // Request code 1000 is the one onActivityResult checks before clearing
                            // the form.
                            startActivityForResult(intent,1000);
                        }
                    }).create(3).show();
                }
            } else {
                showToast(response.getDesc(), false);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The form is cleared only for this request code with RESULT_OK. Any other return leaves
        // the typed values in place.
        if(requestCode==1000&&resultCode==RESULT_OK){
            et_merNo.setText("");
            et_merName.setText("");
        }
    }

    public void click(View v) {
        int id = v.getId();
        if (id == R.id.btn_query) {
            //查询条件
            if (TextUtils.isEmpty(et_merNo.getText()) && TextUtils.isEmpty(et_merName.getText())) {
                showToast("请输入任意一项进行查询", false);
                return;
            }

            String merNo = et_merNo.getText().toString();
            String merName = et_merName.getText().toString();
            // Both keys are always sent, with an empty string for a blank field, so mchtCd and
            // mchtName are present in every request.
            addParams("mchtCd", TextUtils.isEmpty(et_merNo.getText()) ? "" : merNo);
            addParams("mchtName", TextUtils.isEmpty(et_merName.getText()) ? "" : merName);

            sendRequestForCallback("applyChangeTypeAll", R.string.progress_dialog_text_loading);
        }
    }
}
