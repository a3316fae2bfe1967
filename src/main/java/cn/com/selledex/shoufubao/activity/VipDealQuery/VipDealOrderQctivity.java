/*
 * Fetches one order from the server by its keyRsp and shows its fields, plus an image from a URL.
 * onCreate sets the status bar, binds the views and reads the "keyRsp" extra. If it is present,
 * getData adds it as a parameter and sends the "querySalesOrderHandler" request with a loading
 * dialog; if it is empty, only a toast is shown. The reply comes back through onSuccess. On code
 * "0000" it copies keys from the inherited resultBean into the views, showing "-" for absent ones,
 * and loads groupUrl into iv_sign with Glide; any other code shows the server's desc.
 */
package cn.com.selledex.shoufubao.activity.VipDealQuery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class VipDealOrderQctivity extends AbstractBaseActivity {


    @BindView(R.id.iv_back)
    ImageButton iv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_termId)
    TextView tv_termId;
    @BindView(R.id.tv_opId)
    TextView tv_opId;
    @BindView(R.id.tv_cardOrg)
    TextView tv_cardOrg;
    @BindView(R.id.tv_acqOrg)
    TextView tv_acqOrg;
    @BindView(R.id.tv_cardNo)
    TextView tv_cardNo;
    @BindView(R.id.tv_cardtype)
    TextView tv_cardType;
    @BindView(R.id.tv_trnName)
    TextView tv_trnName;
    @BindView(R.id.tv_batchNo)
    TextView tv_batchNo;
    @BindView(R.id.tv_termSsn)
    TextView tv_termSsn;
    @BindView(R.id.tv_authrIdResp)
    TextView tv_authrIdResp;
    @BindView(R.id.tv_inDate)
    TextView tv_inDate;
    @BindView(R.id.tv_instDate_instTime)
    TextView tv_instDate_instTime;
    @BindView(R.id.tv_retrivlRef)
    TextView tv_retrivlRef;
    @BindView(R.id.tv_transAmt)
    TextView tv_transAmt;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;

    /**
     * Set once in onCreate from the Intent; it is the only parameter getData sends.
     */
    String keyRsp ;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // super.onSuccess runs for every tag; this override only acts on the one tag that getData
        // sends.
        super.onSuccess(jsonData, tag);
        if ("querySalesOrderHandler".equals(tag)) {
            try {
                // jsonData.getString throws if "code" is absent; the catch below then only prints
                // the error and leaves every view as it was.
                if ("0000".equals(jsonData.getString("code"))) {
                    // resultBean is inherited and not assigned in this class; when it is null, a
                    // success reply changes nothing on screen.
                    if (null != resultBean) {
                        // Each value starts as "-", so an absent key shows a dash rather than an
                        // empty row.
                        String name = "-";
                        String termId= "-";
                        String opId= "-";
                        String cardOrg= "-";
                        String acqOrg= "-";
                        String cardNo= "-";
                        String cardType= "-";
                        String trnName= "-";
                        String batchNo= "-";
                        String termSsn= "-";
                        String authrIdResp= "-";
                        String inDate= "-";
                        String instDate = "-";
                        String instTime = "-";
                        String retrivlRef= "-";
                        String transAmt= "-";
                        String groupUrl= "";
                        // Every field follows the same steps: read the key only if has() finds it,
                        // then set the view whether it was found or not.
                        if (resultBean.has("name")) {
                            name = resultBean.getString("name");
                        }
                        tv_name.setText(name);
                        if (resultBean.has("termId")) {
                            termId = resultBean.getString("termId");
                        }
                        tv_termId.setText(termId);
                        if (resultBean.has("opId")) {
                            opId = resultBean.getString("opId");
                        }
                        tv_opId.setText(opId);
                        if (resultBean.has("cardOrg")) {
                            cardOrg = resultBean.getString("cardOrg");
                        }
                        tv_cardOrg.setText(cardOrg);
                        if (resultBean.has("acqOrg")) {
                            acqOrg = resultBean.getString("acqOrg");
                        }
                        tv_acqOrg.setText(acqOrg);
                        if (resultBean.has("cardNo")) {
                            cardNo = resultBean.getString("cardNo");
                        }
                        tv_cardNo.setText(cardNo);
                        if (resultBean.has("cardType")) {
                            cardType = resultBean.getString("cardType");
                        }
                        tv_cardType.setText(cardType);
                        if (resultBean.has("trnName")) {
                            trnName = resultBean.getString("trnName");
                        }
                        tv_trnName.setText(trnName);
                        if (resultBean.has("batchNo")) {
                            batchNo = resultBean.getString("batchNo");
                        }
                        tv_batchNo.setText(batchNo);
                        if (resultBean.has("termSsn")) {
                            termSsn = resultBean.getString("termSsn");
                        }
                        tv_termSsn.setText(termSsn);
                        if (resultBean.has("authrIdResp")) {
                            authrIdResp = resultBean.getString("authrIdResp");
                        }
                        tv_authrIdResp.setText(authrIdResp);
                        if (resultBean.has("inDate")) {
                            inDate = resultBean.getString("inDate");
                        }
                        tv_inDate.setText(inDate);
                        // Date and time share one view, joined by a space; with neither key
                        // present it reads "- -", and with only instTime it reads "- " followed by
                        // that time.
                        if (resultBean.has("instDate")) {
                            instDate = resultBean.getString("instDate");
                        }
                        if (resultBean.has("instTime")) {
                            instTime = resultBean.getString("instTime");
                        }
                        tv_instDate_instTime.setText(instDate+" "+instTime);
                        if (resultBean.has("retrivlRef")) {
                            retrivlRef = resultBean.getString("retrivlRef");
                        }
                        tv_retrivlRef.setText(retrivlRef);

                        if (resultBean.has("transAmt")) {
                            transAmt = resultBean.getString("transAmt");
                        }
                        tv_transAmt.setText(transAmt);
                        // groupUrl defaults to an empty string, not "-", so the isEmpty check
                        // below skips the image load when the key is absent or empty.
                        if (resultBean.has("groupUrl")) {
                            groupUrl = resultBean.getString("groupUrl");
                        }
                        if (!TextUtils.isEmpty(groupUrl)){
                            // Glide.with(this) ties the load to this activity's lifecycle, and the
                            // image replaces whatever iv_sign showed before.
                            Glide.with(this).load(groupUrl).into(iv_sign);
                        }
                    }
                } else {
                    // Any code other than "0000" shows the server's desc in a toast; if desc is
                    // absent, getString throws and the catch below swallows it.
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.setStatusBarMode(this, true, R.color.white);
        setContentView(R.layout.activity_vipdeal_order);
        ButterKnife.bind(this);
        initView();
        // Without keyRsp no request goes out, so after the toast the screen keeps its layout texts
        // until the user leaves.
        keyRsp = getIntent().getStringExtra("keyRsp");
        if (!TextUtils.isEmpty(keyRsp)){
            getData();
        }else {
            showToast("缺少参数：keyRsp",false);
        }
        // The back button only calls finish, returning to whatever screen started this one.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
        // The parameter must be added before sending; the tag passed here must stay equal to the
        // one onSuccess checks, or the reply is ignored.
        addParams("keyRsp",keyRsp);
        sendRequestForCallback("querySalesOrderHandler", R.string.progress_dialog_text_loading);
    }

    private void initView() {

    }
}
