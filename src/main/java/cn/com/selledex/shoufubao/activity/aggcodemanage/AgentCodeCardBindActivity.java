/*
 * Shows a merchant passed in as the bean extra and collects a code-card SN, a merchant name, a
 * province/city/area and a detail address to bind that card. The SN can be typed or scanned: a
 * scan result is sent under jhmScan and the returned qrcodeNum fills the SN field. The region
 * comes back from MerchantSettleAddressActivity as JSON and is shown as comma-joined names. After
 * a confirm dialog, isCordManage chooses between the agentDirectMchtJhmBind and
 * realMerchantsTerminalBind requests, and onSuccess handles each reply by its tag.
 */
package cn.com.selledex.shoufubao.activity.aggcodemanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettle.MerchantSettleAddressActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BindCodeEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ScanCodeEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.AggregateCordEntity;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AgentCodeCardBindActivity extends AbstractBaseActivity {

    /**
     * Merchant record from the launching intent; when it is null the form and submit button are
     * hidden, so submit is never reachable without it.
     */
    private AggregateCordEntity.ResultBeanBean cordBean;
    /**
     * Chooses the request sent on submit and whether existing shop name, region, address and bind
     * counts are pre-filled.
     */
    private boolean isCordManage;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_mchtCd)
    TextView tvMchtCd;
    @BindView(R.id.et_sn)
    TextView et_sn;
    @BindView(R.id.et_merchantname)
    EditText et_merchantname;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.et_detailaddress)
    EditText et_detailaddress;

    /**
     * Selected region names in order province, city, area; submit reads indexes 0 to 2. It is
     * replaced by each region pick and set to null after a repeatable bind.
     */
    private List<AddressEntity.ResultBeanBean.DataListBean> addressList = new ArrayList<>();

    /**
     * Request code for the region picker; the scanner uses 1000.
     */
    public static final int REQUEST_GB_PROVINCE_CITY = 0x01;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentcordcard_bind);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "聚合码牌绑定");
        setLeftPreShow(true);
        setIvRightShow(false);
        cordBean = (AggregateCordEntity.ResultBeanBean) getIntent().getSerializableExtra("bean");
        // Read before refreshData, which uses it to decide what to pre-fill.
        isCordManage=getIntent().getBooleanExtra("isCordManage",false);
        refreshData(cordBean);
    }

    /**
     * 填充数据
     *
     * @param cordBean
     */
    private void refreshData(AggregateCordEntity.ResultBeanBean cordBean) {
        if (cordBean == null) {
            ll_content.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            return;
        }
        tvShopName.setText(cordBean.getShopName());
        tvMchtCd.setText(cordBean.getMchtCd());
        if(isCordManage){
            if(!TextUtils.isEmpty(cordBean.getShopName()))
                et_merchantname.setText(cordBean.getShopName());
            // The region is pre-filled only when all three names are present, so the list is
            // either empty or holds exactly three entries in province, city, area order.
            if(!TextUtils.isEmpty(cordBean.getProvName())&&!TextUtils.isEmpty(cordBean.getCityName())&&!TextUtils.isEmpty(cordBean.getAreaName())){
                addressList.add(new AddressEntity.ResultBeanBean.DataListBean(cordBean.getProvName()));
                addressList.add(new AddressEntity.ResultBeanBean.DataListBean(cordBean.getCityName()));
                addressList.add(new AddressEntity.ResultBeanBean.DataListBean(cordBean.getAreaName()));
                echoProCityArea();
            }
            if(!TextUtils.isEmpty(cordBean.getBusinDetaileAddr()))
                et_detailaddress.setText(cordBean.getBusinDetaileAddr());
        }
        // The bind counts come from the passed bean; after a repeatable bind onSuccess rewrites
        // them from the server's figures.
        if(isCordManage)
            tv_tip.setText("已绑定码牌：" + cordBean.getBindNum() + "张 剩余绑定张数：" + cordBean.getNoBindNum() + "张");
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("realMerchantsTerminalBind".equals(tag)) {//实名商户关联终端
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                // On success the dialog's confirm sets RESULT_OK and closes the screen, so the
                // caller can refresh.
                dialog.setMessage("操作成功").setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    setResult(Activity.RESULT_OK);
                    finish();
                }).create(0).show();
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        } else if ("agentDirectMchtJhmBind".equals(tag)) {//代理商直清商户绑定聚合码牌
            BindCodeEntity en = new Gson().fromJson(jsonData.toString(), BindCodeEntity.class);
            if (en == null || !"0000".equals(en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), false);
                return;
            }
            BindCodeEntity.ResultBeanBean resultBean = en.getResultBean();
            if (resultBean != null) {
                // When isUpLimit is true the screen stays open for another card: the inputs are
                // cleared and the tip shows the new bound and remaining counts; otherwise it
                // closes with RESULT_OK like the other bind reply.
                if (resultBean.isUpLimit()) {
                    Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                    et_sn.setText("");
                    et_merchantname.setText("");
                    et_detailaddress.setText("");
                    tv_city.setText("");
                    // The region text is cleared too, so the next submit stops at the region check
                    // until a new region is picked, which replaces this list.
                    addressList = null;
                    tv_tip.setText("已绑定码牌：" + resultBean.getBindNum() + "张 剩余绑定张数：" +resultBean.getNoBindNum() + "张");
                } else {
                    dialog.setMessage("操作成功").setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }).create(0).show();
                }
            }
        } else if ("jhmScan".equals(tag)) {
            // Reply to a scanned code: only the SN field changes, and the user still submits to
            // bind.
            ScanCodeEntity en = new Gson().fromJson(jsonData.toString(), ScanCodeEntity.class);
            if (en == null || !"0000".equals(en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), false);
                return;
            }
            if(en.getResultBean()!=null) {
                et_sn.setText(en.getResultBean().getQrcodeNum());
            }
        }
    }

    @OnClick({R.id.btn_submit,R.id.iv_scan,R.id.tv_city})
    public void click(View v) {
        if (AntiShake.check(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.tv_city:
                Intent intent = new Intent(this, MerchantSettleAddressActivity.class);
                // Both extras are read by the region picker to decide what it offers.
                intent.putExtra("filterType", "1");
                intent.putExtra("type", "1");
                startActivityForResult(intent, REQUEST_GB_PROVINCE_CITY);
                break;
            case R.id.iv_scan:
                Intent scanIntent = new Intent(this, ActivityScanerCode.class);
                // Request code 1000 routes the scanner's result to the jhmScan request in
                // onActivityResult.
                startActivityForResult(scanIntent, 1000);
                break;
            case R.id.btn_submit:
                // The merchant code comes from cordBean, which refreshData guarantees is non-null
                // whenever the submit button is visible.
                addParams("mchtCd", cordBean.getMchtCd());
                // The SN must be exactly 15 characters: a 14-character entry shows the field's
                // hint and nothing is sent.
                if(TextUtils.isEmpty(et_sn.getText())||et_sn.getText().toString().length()!=15){
                    showToast(et_sn.getHint().toString(), false);
                    return;
                }
                addParams("sn", et_sn.getText().toString());
                if (TextUtils.isEmpty(et_merchantname.getText())) {
                    showToast(et_merchantname.getHint().toString(), false);
                    return;
                }
                addParams("merName", et_merchantname.getText().toString());
                if (TextUtils.isEmpty(tv_city.getText())) {
                    // The region text view's hint is followed by a fixed suffix to form the
                    // prompt.
                    showToast(tv_city.getHint().toString()+"经营省市区", false);
                    return;
                }
                // The region parameters are added only when at least three names were chosen,
                // taken by position from the list.
                if(addressList != null&&addressList.size()>=3) {
                    addParams("province",addressList.get(0).getName() );
                    addParams("city", addressList.get(1).getName());
                    addParams("county", addressList.get(2).getName());
                }
                if (TextUtils.isEmpty(et_detailaddress.getText())) {
                    showToast(et_detailaddress.getHint().toString(), false);
                    return;
                }
                addParams("businessCityDetail", et_detailaddress.getText().toString());
                // Nothing is sent until the user confirms the trimmed SN in this dialog; the
                // parameters added above wait for that request.
                dialogshowToast.setMessage("确认绑定SN:").setTips(et_sn.getText().toString().trim()).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // The same parameters go to one of two tags; onSuccess has a separate branch
                    // for each.
                    if(isCordManage)
                        sendRequestForCallback("agentDirectMchtJhmBind", R.string.progress_dialog_text_loading);
                    else
                        sendRequestForCallback("realMerchantsTerminalBind", R.string.progress_dialog_text_loading);
                }).create(3).show();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode== REQUEST_GB_PROVINCE_CITY && resultCode== Activity.RESULT_OK) {
            String regBean = data.getStringExtra("regBean");
            // regBean holds a JSON array of region entries, parsed straight into the list that
            // submit reads by index.
            addressList = new Gson().fromJson(regBean, new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
            }.getType());
            echoProCityArea();
        }else if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                Bundle b = data.getExtras();
                String result = b.getString("result");
                LogUtil.e("xlee", "result===" + result);
                // The raw scanned text is sent as qrcodeUrl; the SN only changes when the jhmScan
                // reply returns a qrcodeNum.
                addParams("qrcodeUrl", result);
                sendRequestForCallback("jhmScan", R.string.progress_dialog_text_loading);
            }
        }
    }
    /**
     * 填充经营地址信息
     */
    private void echoProCityArea() {
        // A null or empty list leaves the current region text untouched.
        if (addressList != null && addressList.size() > 0) {
            String showText = "";
            // Joins the names with commas and no trailing comma: entries A, B, C give "A,B,C".
            for (int i = 0; i < addressList.size(); i++) {
                if (i == addressList.size() - 1) {//是否是最后一个
                    showText += addressList.get(i).getName();
                } else {
                    showText += addressList.get(i).getName() + ",";
                }
            }
            tv_city.setText(showText);
        }
    }
}
