/*
 * Shows the merchant code, terminal number and SN taken from the SnInfoVoBean extra, and sends a
 * "terminalUnbundledHandler" request when confirm is tapped. If the reply code is "0000", a dialog
 * shows the reply text, and its button sets RESULT_OK and closes the screen. Otherwise the code
 * and text are shown through showToastComm.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.termInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.SnInfoVoBean;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.LineView;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action1;

public class VipTermUnBindActivity extends AbstractBaseActivity {
    @BindView(R.id.line_terminal_unbind_merNo)
    LineView mlineViewMerNo;
    @BindView(R.id.line_terminal_unbind_terminalNo)
    LineView mlineViewTerminalNo;
    @BindView(R.id.line_terminal_unbind_sn)
    LineView mlineViewSn;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private SnInfoVoBean snInfoVo;
    /**
     * These three values are copied from snInfoVo in initData and are what the confirm click
     * sends; they stay null if the extra is missing.
     */
    String mchtCd;
    String termNo;
    String snNo;

    @Override
    protected void onBack(JSONObject resultBean, String callbackTag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // The base class handles the reply first; only the unbind tag is handled here.
        super.onSuccess(jsonData, tag);
        if ("terminalUnbundledHandler".equals(tag)) {
            BaseResponseEntity entity = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if ("0000".equals(entity.getCode())) {
                // RESULT_OK is set only in this button handler, so the screen that started this
                // one refreshes only after the user closes this dialog.
                dialog.setMessage(entity.getDesc()).setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }).create(0).show();
            } else {
                showToastComm(entity.getCode(), entity.getDesc(),false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "终端信息");
        setContentView(R.layout.activity_terminal_unbind);
        // The views must be bound before initData, because initData writes into the LineView
        // fields.
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(false);

        // initData must run before any confirm click, because the click sends the fields it fills.
        initData();
        initView();
    }

    private void initData() {
        // Reads the object put under "snInfoVo" by the launching screen; if it is absent, the rows
        // stay empty.
        snInfoVo = (SnInfoVoBean) getIntent().getSerializableExtra("snInfoVo");
        if (snInfoVo!=null){
            mchtCd = snInfoVo.getMchtCd();
            mlineViewMerNo.getRightTextView().setText(mchtCd);
            termNo = snInfoVo.getTermNo();
            snNo = snInfoVo.getSnNo();
            mlineViewTerminalNo.getRightTextView().setText(termNo);
            mlineViewSn.getRightTextView().setText(snNo);
        }
    }

    private void initView() {
        // throttleFirst drops any extra taps within 500 ms of the first, so a double tap sends
        // only one unbind request.
        RxUtils.clickView(btnConfirm).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                // Sends the values saved in initData, not the text currently shown in the rows.
                addParams("mchtCd",mchtCd);
                addParams("termId",termNo);
                addParams("serialNum",snNo);
                sendRequestForCallback("terminalUnbundledHandler",R.string.text_loading_more);
            }
        });
    }
}
