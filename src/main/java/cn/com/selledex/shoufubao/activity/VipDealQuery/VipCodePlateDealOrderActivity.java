/*
 * Shows a transaction's details from the launching Intent in a fixed set of text views, and sends
 * no request of its own. onCreate inflates the layout, binds the views, sets up the header bar,
 * reads the serialized TransDetailEntity.ResultBean stored under "transDetail", and passes it to
 * initData. initData copies the bean's fields into the views. The separate "tradeType" extra
 * decides whether the third row is labelled and filled as a code plate id or as a terminal id.
 */
package cn.com.selledex.shoufubao.activity.VipDealQuery;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.HistoryDealSearch.TransDetailEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import org.json.JSONObject;

public class VipCodePlateDealOrderActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mchCd)
    TextView tv_mchCd;
    @BindView(R.id.ll_term)
    LinearLayout ll_term;
    @BindView(R.id.tv_termTitle)
    TextView tv_termTitle;
    @BindView(R.id.tv_localQrId)
    TextView tv_localQrId;
    @BindView(R.id.tv_orderId)
    TextView tv_orderId;
    @BindView(R.id.tv_maTransCd)
    TextView tv_maTransCd;
    @BindView(R.id.tv_transAt)
    TextView tv_transAt;
    @BindView(R.id.tv_transDt)
    TextView tv_transDt;
    @BindView(R.id.tv_transMt)
    TextView tv_transMt;


    /**
     * Left empty because nothing in this class sends a request whose result could come back here.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scancode_elecpurorder);
        // Binding must follow setContentView so the ids resolve against the inflated layout; a
        // missing id makes the bind call throw.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"签购单");
        setLeftPreShow(true);
        setIvRightShow(false);
        // A missing extra gives null, which initData skips, so the screen keeps the layout's own
        // texts; an extra of another type would fail this cast.
        TransDetailEntity.ResultBean transEntity = (TransDetailEntity.ResultBean) getIntent().getSerializableExtra("transDetail");
        initData(transEntity);
    }

    private void initData(TransDetailEntity.ResultBean transEntity) {
        if (null != transEntity){
            String tradeType = getIntent().getStringExtra("tradeType");
            LogUtils.loge("tradeType==="+tradeType);
            tv_name.setText(transEntity.getNameBusi());
            tv_mchCd.setText(transEntity.getMchtCd());
            // TextUtils.equals treats null as unequal to "2". So tradeType "2" shows getLocalQrId
            // under the plate label, and null or any other value, such as "1", falls through to
            // the terminal id.
            if (TextUtils.equals("2",tradeType)){
                tv_termTitle.setText("码牌号：");
                tv_localQrId.setText(transEntity.getLocalQrId());
            }else {
                tv_termTitle.setText("终端号：");
                tv_localQrId.setText(transEntity.getTermId());
            }
            // The order id row is filled from the bean's keyRsp value.
            tv_orderId.setText(transEntity.getKeyRsp());
            tv_maTransCd.setText(transEntity.getMaTransCd());
            tv_transAt.setText(transEntity.getTransAtDesc());
            tv_transDt.setText(transEntity.getTransDt());
            tv_transMt.setText(transEntity.getTransMt());
        }
    }
}
