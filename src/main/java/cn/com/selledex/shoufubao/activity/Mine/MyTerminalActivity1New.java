/*
 * Shows a terminal's usage fee, serial number, activation date and user policy from intent extras,
 * then requests the related policy article. initData fills the labels and sends a request tagged
 * queryActivityArticleHandle. onSuccess handles a reply carrying that tag: it shows the article
 * content in ll_content, or hides that section when the content is empty. The header colouring and
 * binding in onCreate must run before initData, which touches the bound views.
 */
package cn.com.selledex.shoufubao.activity.Mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端权益详情
 */
public class MyTerminalActivity1New extends AbstractBaseActivity{
    RelativeLayout rl;
    TextView tv_terminal_num;
    TextView tv_terminal_pay;

    TextView tv_terminal_binddate;

    TextView tv_zcname;

    /**
     * Container for the policy article. It is shown only when the reply has non-empty content.
     */
    LinearLayout ll_content;
    TextView tv_desc;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("活动详情:" + jsonData.toString());
        // Only replies to the article request are handled here. Replies with other tags are just
        // logged.
        if(tag.equals("queryActivityArticleHandle")){//获取政策资讯
            try {
                // getString throws when "code" is absent, and the catch then leaves ll_content
                // untouched.
                String code=jsonData.getString("code");
                if("0000".equals(code)){
                    Gson gson=new Gson();
                    // The whole reply is mapped onto ActiveEntry to reach the nested result bean
                    // and its content.
                    ActiveEntry activeEntry=gson.fromJson(jsonData.toString(),ActiveEntry.class);
                    String code1=activeEntry.getCode();
                    if(code1.equals("0000")){
                        ActiveEntry.ResultBeanBean resultBeanBean=activeEntry.getResultBean();
                        if(!TextUtils.isEmpty(resultBeanBean.getContent())){
                            tv_desc.setText(resultBeanBean.getContent());
                            ll_content.setVisibility(View.VISIBLE);
                        }else{
                            ll_content.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.setStatusBarColor(this, R.color.MyTerminal);
        setContentView(R.layout.activity_my_terminal1_new);
        initCustomActionBar(R.layout.include_header, "活动详情");
        mActionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MyTerminal)));
        setLeftPreShow(true);
        setIvRightShow(false);
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#02a9f8"));
        initData();
    }


    private void initData() {
        String freezeInfMoney = this.getIntent().getStringExtra("freezeInfMoney");
        String serialNum = this.getIntent().getStringExtra("serialNum");
        String beginDate = this.getIntent().getStringExtra("beginDate");
        String zcName = this.getIntent().getStringExtra("zcName");
        // Unlike the other labels, the fee label is hidden when its extra is empty instead of
        // keeping its layout text.
        if (!TextUtils.isEmpty(freezeInfMoney)) {
            tv_terminal_pay.setText("终端使用费: ¥" + freezeInfMoney);
        }else{
            tv_terminal_pay.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(serialNum)) {
            tv_terminal_num.setText("终端编号:" + serialNum);
        }
        if (!TextUtils.isEmpty(beginDate)) {
            tv_terminal_binddate.setText("激活日期:" + beginDate);
        }
        if (!TextUtils.isEmpty(zcName)) {
            tv_zcname.setText("用户政策:" + zcName);
        }
        // Sent after the labels are filled. The reply is handled in onSuccess under the same tag.
        sendRequestForCallback("queryActivityArticleHandle",R.string.text_loading_more);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
