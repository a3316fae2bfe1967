/*
 * Collects up to three optional fields for a merchant grade change and submits the non-empty ones,
 * with the merchant code, as action applyChangeMchtGrade. Each field's value is sent under the key
 * stored in its view tag, so the layout decides the parameter names. If all three fields are
 * empty, the user gets the no-changes toast and no request is sent. onSuccess shows the reply's
 * code and description when its tag matches the action.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 商户信息变更----商户等级
 */

public class ApplyChangeMerchantLevelActivity extends AbstractBaseActivity {
  EditText et_cardNo;
  EditText et_pid;
  EditText et_reserveMobile;

  private String mchtCd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_merchantlevel);
    ButterKnife.bind(this);
    initCustomActionBar(R.layout.include_header, "申请变更商户等级");
    setLeftPreShow(true);
    setIvRightShow(false);
    mchtCd = getIntent().getStringExtra("mchtCd");
  }

  public void click(View v) {
    switch (v.getId()) {
      case R.id.btn_next:
        addParams("mchtCd", mchtCd);
        // Counts filled fields. For example, if only et_pid is filled the count is 1, and the
        // request carries mchtCd plus that one value.
        int changPos = 0;
        if (!TextUtils.isEmpty(et_cardNo.getText())) {
          changPos++;
          // The tag must hold a String parameter name; it is read at click time, not at bind time.
          addParams((String) et_cardNo.getTag(), et_cardNo.getText().toString());
        }
        if (!TextUtils.isEmpty(et_pid.getText())) {
          changPos++;
          addParams((String) et_pid.getTag(), et_pid.getText().toString());
        }
        if (!TextUtils.isEmpty(et_reserveMobile.getText())) {
          changPos++;
          addParams((String) et_reserveMobile.getTag(), et_reserveMobile.getText().toString());
        }

        if (changPos == 0) {
          showToast("暂无变更内容", false);
          return;
        }

        sendRequestForCallback("applyChangeMchtGrade", R.string.progress_dialog_text_loading);
        break;
    }
  }

  @Override
  public void onSuccess(JSONObject jsonData, String tag) {
    super.onSuccess(jsonData, tag);
    if (TextUtils.equals("applyChangeMchtGrade", tag)) {
      BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
      // Handled the same way as on the photo screen: "0000" counts as success and any other code
      // as failure.
      if (en != null && TextUtils.equals("0000", en.getCode())) {
        showToastComm(en.getCode(), en.getDesc(), true);
      } else {
        showToastComm(en.getCode(), en.getDesc(), false);
      }
    }
  }

  @Override
  protected void onBack(JSONObject resultBean, String tag) {
  }
}
