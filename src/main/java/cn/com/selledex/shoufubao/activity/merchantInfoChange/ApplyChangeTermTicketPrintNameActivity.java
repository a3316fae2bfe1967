/*
 * Lets the user pick one of a merchant's terminals, edit the shop name printed on its receipts,
 * optionally attach a branch detail sheet photo, and submit the change. onCreate reads an
 * ApplyAddTerminalDtoBean from the termInfo extra, and dealData fills the form from its first shop
 * entry. The picker opened by showTermNoPopu switches the form to another entry. The photo is
 * uploaded in PicLoadCommActivity, whose result arrives in onActivityResult and sets
 * sbBreakdownId. The next button validates the form, adds the request parameters and sends
 * applyChangeShortName, and onSuccess shows the reply as a toast.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.UploadPicEntity;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyAddTerminalDtoBean;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*终端小票打印页面*/
public class ApplyChangeTermTicketPrintNameActivity extends AbstractBaseActivity {


    @BindView(R.id.tv_terminalNo)
    TextView tv_terminalNo;
    @BindView(R.id.et_shopName)
    EditText et_shopName;
    @BindView(R.id.tv_breakdownId)
    TextView tv_breakdownId;
    /**
     * Supplies mchtCd for the request and upload, and the current breakdownId that a new upload is
     * compared against at submit.
     */
    private ApplyAddTerminalDtoBean termInfo;

    /**
     * Serves both as the upload entity's smPicKey and as the request parameter name for the photo
     * id.
     */
    private String breakdownIdKey="breakdownId";//分店明细表图片
    /**
     * Stays null until an upload returns a non-empty id.
     */
    private String sbBreakdownId;//分店明细表图片值
    private final int REQUEST_UPLOADPIC = 1000;//照片上传
    /**
     * Copy of the shop list used as the picker's options, so a picker index maps straight into it.
     */
    private List<ApplyAddTerminalDtoBean.ShopInfoListBean> tempTermNoList = new ArrayList<>();

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_termticket_printname);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,
                "申请变更终端小票打印名称");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Null when the extra is absent, in which case dealData leaves the form blank.
        termInfo=(ApplyAddTerminalDtoBean) getIntent().getSerializableExtra("termInfo");
        dealData();
    }

    /*处理数据*/
    private void dealData() {
        if (termInfo!=null){
            List<ApplyAddTerminalDtoBean.ShopInfoListBean> shopInfoList = termInfo.getShopInfoList();
            // With no shop entries the user gets a toast, the picker list stays empty and the form
            // keeps its layout defaults.
            if (shopInfoList == null||shopInfoList.size()==0) {
                showToast("暂无终端信息",true);
                return;
            }
            tempTermNoList.addAll(shopInfoList);
            // The form starts on entry 0, which matches the picker's default selection in
            // showTermNoPopu.
            ApplyAddTerminalDtoBean.ShopInfoListBean firstBean = shopInfoList.get(0);
            tv_terminalNo.setText(firstBean.getTerminalNo());
            et_shopName.setText(firstBean.getShopName());
        }
    }

    public void click(View view){
        switch (view.getId()){
            case R.id.btn_next:
                addParams("mchtCd", termInfo.getMchtCd());
                if (TextUtils.isEmpty(tv_terminalNo.getText())){
                    showToast("请选择终端编号",false);
                    return;
                }
                if (TextUtils.isEmpty(et_shopName.getText())){
                    // Reuses the field's hint as the error text, so the prompt and message stay
                    // the same.
                    showToast(et_shopName.getHint().toString(),false);
                    return;
                }
                if (!TextUtils.isEmpty(tv_terminalNo.getText()))addParams("terminalNo",tv_terminalNo.getText().toString());
                if (!TextUtils.isEmpty(et_shopName.getText()))addParams("shopName",et_shopName.getText().toString());
                // The photo id is sent only when an upload produced one and it differs from
                // termInfo's; e.g. an upload returning the existing id adds nothing.
                if (!TextUtils.isEmpty(sbBreakdownId)&&!TextUtils.equals(termInfo.getBreakdownId(),sbBreakdownId))addParams(breakdownIdKey,sbBreakdownId);
                sendRequestForCallback("applyChangeShortName",R.string.progress_dialog_text_loading);//开始请求服务器
                break;
            case R.id.tv_terminalNo://终端编号
                showTermNoPopu("终端编号", tempTermNoList);
                break;
            case R.id.tv_breakdownId://分店明细表照片
                Intent  licenceIn = new Intent(this,PicLoadCommActivity.class);
                // Carries the merchant code, titles, key and any id already uploaded here; the
                // upload screen returns it under the same ulEntity extra.
                UploadPicEntity en = new UploadPicEntity(
                        termInfo.getMchtCd(), "分店明细表照片", "分店明细表");
                en.setSmPicKey(breakdownIdKey);
                en.setSmPicId(sbBreakdownId);
                licenceIn.putExtra("ulEntity", en);
                startActivityForResult(licenceIn, REQUEST_UPLOADPIC);
                break;
        }
    }
    // 弹出终端编号设置框
    private void showTermNoPopu(String title, final List<ApplyAddTerminalDtoBean.ShopInfoListBean> list) {
        // options1 indexes list; choosing sets both terminal number and shop name, replacing any
        // shop name the user had typed.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ApplyChangeTermTicketPrintNameActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_terminalNo.setText(list.get(options1).getTerminalNo());
                et_shopName.setText(list.get(options1).getShopName());
            }
        }).setTitleText(title)
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.white))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))//标题背景颜色
                .build();
        pvOptions.setPicker(list);
        // Hides the keyboard so it does not cover the picker.
        hideInputMethod();
        // Always preselects the first entry, whatever terminal the form currently shows.
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // onSuccess sees every request's reply, so only the applyChangeShortName tag is handled
        // here.
        if (TextUtils.equals("applyChangeShortName", tag)) {
            //接收返回信息
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            // Code "0000" marks success; the boolean passed to showToastComm separates success
            // from failure.
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), true);
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }
    }

    /*返回结果*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed upload request with returned data is handled; cancels and other
        // requests are ignored.
        if (requestCode == REQUEST_UPLOADPIC  && resultCode == Activity.RESULT_OK && null != data) {
            UploadPicEntity ulEntity = (UploadPicEntity) data.getSerializableExtra("ulEntity");
            if (null != ulEntity) {
                // An empty returned id keeps any earlier sbBreakdownId; otherwise the new id is
                // kept and the row is marked as uploaded.
                if (!TextUtils.isEmpty(ulEntity.getSmPicId())) {
                    sbBreakdownId=ulEntity.getSmPicId();
                    tv_breakdownId.setText(TextUtils.isEmpty(sbBreakdownId) ? "" : "已上传");
                }
            }
        }
    }
}
