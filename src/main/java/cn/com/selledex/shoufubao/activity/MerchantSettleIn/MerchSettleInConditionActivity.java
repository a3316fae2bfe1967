/*
 * Lets an agent look up an existing merchant by merchant code or name and, when it is found, move
 * on to the settle-in add screen. click checks that at least one field is filled, adds the query
 * parameters and sends the queryDirectMerchantInfo request. onSuccess parses the reply with Gson
 * and shows a prompt dialog through dealAddDialog. Only a success code with a non-empty merchant
 * code in the result lets the dialog's confirm button open MerchSettleInAddActivity, passing that
 * code as the mchtCd extra.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.QueryMerchCondiEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.google.gson.Gson;

import org.json.JSONObject;

public class MerchSettleInConditionActivity extends AbstractBaseActivity {


  @BindView(R.id.et_mchtCd)
  EditText et_mchtCd;
  @BindView(R.id.et_name)
  EditText et_name;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_merchsettlein_condition);
    ButterKnife.bind(this);

    initCustomActionBar(R.layout.include_header, "商户入驻");
    setLeftPreShow(true);
    setIvRightShow(false);

  }

  @Override
  protected void onBack(JSONObject resultBean, String url) {}


  @Override
  public void onSuccess(JSONObject resultBean, String url) {
    super.onSuccess(resultBean, url);
    // Replies to other requests get only the base class handling.
    if ("queryDirectMerchantInfo".equals(url)){
      QueryMerchCondiEntity response = new Gson().fromJson(resultBean.toString(), QueryMerchCondiEntity.class);
      if (response != null){
        // On "0000" with no result or an empty merchant code nothing is shown; any other code
        // shows the dialog with isSettleIn false.
        if ("0000".equals(response.getCode())){
          //查询商户成功，判断返回数据否为空
          if (response.getResultBean() != null && !TextUtils.isEmpty(response.getResultBean().getMchtCd())){
            dealAddDialog(response,true);
          }
        }else {
          //查询失败，弹框操作
          dealAddDialog(response,false);
        }
      }
    }
  }

  /**
   * 处理弹框
   */
  private void dealAddDialog(QueryMerchCondiEntity response,boolean isSettleIn) {
    // The tip text is the reply's desc; with isSettleIn false both buttons only dismiss, so the
    // dialog just reports the failed query.
    dialogshowToast.setMessage("提示")
        .setTips(response.getDesc())
        .setPositiveButtonColor(getResources().getColor(R.color.blue))
        .setNegativeButtonColor(getResources().getColor(R.color.blue))
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .setPositiveButton("前往", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (isSettleIn){
              Intent intent = new Intent(MerchSettleInConditionActivity.this, MerchSettleInAddActivity.class);
              intent.putExtra("mchtCd",response.getResultBean().getMchtCd());
              startActivityForResult(intent,1000);
            }
          }
        }).create(3).show();
  }

  public void click(View view){
    // A true result from AntiShake.check for this view id ends the handler without sending
    // anything.
    if (AntiShake.check(view.getId())) {
      return;
    }
    switch (view.getId()){
      case R.id.tv_query:
        // The role flag and the logged-in agent's id from SfbApplication.mUser go with every
        // query.
        addParams("roleFlag","1");
        addParams("agentId", SfbApplication.mUser.getId());
        // Either field alone is enough; when both are filled, both mchtCd and name are sent.
        if (TextUtils.isEmpty(et_mchtCd.getText()) && TextUtils.isEmpty(et_name.getText())){
          showToast("以上2项任意填写1项进行查询", false);
          return;
        }
        if (!TextUtils.isEmpty(et_mchtCd.getText())){
          addParams("mchtCd",et_mchtCd.getText().toString());
        }
        if (!TextUtils.isEmpty(et_name.getText())){
          addParams("name",et_name.getText().toString());
        }
        sendRequestForCallback("queryDirectMerchantInfo", R.string.progress_dialog_text_loading);
        break;
    }
  }
}
