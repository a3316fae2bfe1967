/*
 * Lets the user submit a contract-termination request for the merchant code passed in the "mchtCd"
 * extra. onCreate sets up the header. click either opens PicLoadCommActivity to upload an
 * application photo or sends the request. The photo id returned through onActivityResult is kept
 * in sbChangeApplyId and is added to the parameters of the next submit. onSuccess reports the
 * server's code and description.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.UploadPicEntity;

import com.google.gson.Gson;

import org.json.JSONObject;

public class ApplyTerminationOfContractActivity extends AbstractBaseActivity {

    CheckBox cb_mchtStatus;
    TextView tv_changeApplyId;
    //变更项的申请照片id
    private String sbChangeApplyId;
    /**
     * Parameter name for the photo id. It is both the key sent with the request and the picture
     * key handed to the upload screen, so the two stay in step.
     */
    private String changeApplyIdKey = "changeApplyId";

    private String mchtCd;
    /**
     * Request code that onActivityResult checks to recognise the return from the upload screen.
     */
    private final int REQUEST_UPLOADPIC = 1000;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termination_of_contract);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "申请终止合同");
        setLeftPreShow(true);
        setIvRightShow(false);
        mchtCd = getIntent().getStringExtra("mchtCd");
    }

    public void click(View v) {
        int id = v.getId();
        if (id == R.id.btn_next) {
            addParams("mchtCd", mchtCd);
            // The checkbox is sent as "1" when checked and "0" otherwise.
            addParams("mchtStatus", cb_mchtStatus.isChecked() ? "1" : "0");
            // The photo id is optional: before any upload the key is left out of the request
            // rather than sent empty.
            if (!TextUtils.isEmpty(sbChangeApplyId)) {
                addParams(changeApplyIdKey, sbChangeApplyId);
            }

            sendRequestForCallback("applyTerminateContract", R.string.progress_dialog_text_loading);
        } else if (id == R.id.tv_changeApplyId) {
            Intent licenceIn = new Intent(this, PicLoadCommActivity.class);
            UploadPicEntity en = new UploadPicEntity(mchtCd, "变更项的申请照片", "变更项的申请");
            en.setSmPicKey(changeApplyIdKey);
            // The current id, still null before any upload, travels to the upload screen inside
            // the entity.
            en.setSmPicId(sbChangeApplyId);
            licenceIn.putExtra("ulEntity", en);
            startActivityForResult(licenceIn, REQUEST_UPLOADPIC);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPLOADPIC && resultCode == RESULT_OK) {
            if (data != null) {
                UploadPicEntity ulEntity = (UploadPicEntity) data.getSerializableExtra("ulEntity");
                // A result without an id leaves any earlier upload in place rather than clearing
                // it.
                if (ulEntity != null && !TextUtils.isEmpty(ulEntity.getSmPicId())) {
                    sbChangeApplyId = ulEntity.getSmPicId();
                    tv_changeApplyId.setText(TextUtils.isEmpty(sbChangeApplyId) ? "" : "已上传");
                }
            }
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        if (TextUtils.equals("applyTerminateContract", tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            // Only code "0000" counts as success. The last argument to showToastComm is true in
            // that case and false for every other code.
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), true);
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }

    }
}
