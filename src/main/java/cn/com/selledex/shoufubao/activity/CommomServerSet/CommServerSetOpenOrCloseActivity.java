/*
 * Shows the serial range and terminal count carried by the CommServerEntry extra and lets the user
 * submit the service switch for that range. onCreate reads the entry, and only when it is present
 * does it set the title and fill the views. The button sends accountNo, the range and the entry's
 * switch status under the tag "agentGeneralServiceHandler", and onSuccess toasts the server's
 * answer. Tapping the terminal row opens CommServerSetTermListActivity with the same entry.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.CommomServerSet.entry.CommServerEntry;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通服务开通关闭
 */

public class CommServerSetOpenOrCloseActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_select_merchant_name)
    TextView tv_select_merchant_name;   //商户名称
    @BindView(R.id.tv_merchant_sn_start)
    TextView tv_merchant_sn_start;      //起始SN
    @BindView(R.id.tv_merchant_sn_end)
    TextView tv_merchant_sn_end;     //结尾SN
    @BindView(R.id.tv_termial_mumber)
    TextView tv_termial_mumber;     //终端数量
    @BindView(R.id.ll_showterminal)
    LinearLayout ll_showterminal;   //跳转到终端列表
    @BindView(R.id.btn_openorclose)
    Button btn_openorclose;

    /**
     * Read once from the intent in onCreate. If the caller sent no "commServerEntry" extra it
     * stays null, and then no view is filled and no listener is attached.
     */
    private CommServerEntry entry;   //用于传递数据的实体类

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("agentGeneralServiceHandler")) {
            try {
                LogUtils.loge("分配json数据=" + jsonData.toString());
                Gson gson = new Gson();
                BaseResponseEntity entity = gson.fromJson(jsonData.toString(), BaseResponseEntity.class);
                if ("0000".equals(entity.getCode())) {
                    // Throws a JSONException, caught below, if resultBean is absent or not an
                    // object, so a success code without it shows nothing.
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    String resultBeanString = resultBean.getString("resultBean");
                    showToast(resultBeanString, true);
                } else {
                    showToast(jsonData.getString("desc"), false);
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commserverset_openorclose);
        // Must follow setContentView so the bound ids can be found in the content view.
        ButterKnife.bind(this);
        // The same object is later handed on to the terminal list screen.
        entry = (CommServerEntry) getIntent().getSerializableExtra("commServerEntry");
        if (entry != null) {
            // The title is the fixed text followed by getSwitchs, the same text the button shows.
            initCustomActionBar(R.layout.include_header,"普通服务"+entry.getSwitchs());
            initView(entry);
        }
        setLeftPreShow(true);
        setIvRightShow(false);

    }

    private void initView(final CommServerEntry entry) {
        tv_merchant_sn_start.setText(entry.getSnCdStart());
        tv_merchant_sn_end.setText(entry.getSnCdEnd());
        // The empty-string prefix turns the int count into text; setText with a bare int would be
        // taken as a string resource id.
        tv_termial_mumber.setText(""+entry.getSn_total());
        btn_openorclose.setText(entry.getSwitchs());
        ll_showterminal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("commServerEntry",entry);
                intent.setClass(CommServerSetOpenOrCloseActivity.this, CommServerSetTermListActivity.class);
                // Request code 100; onActivityResult only calls super, so the list screen's result
                // is not acted on.
                startActivityForResult(intent, 100);
            }
        });
        // Each tap sends the range from the captured entry, with getSwitchStatus as switchs; the
        // reply reaches onSuccess under the same tag.
        btn_openorclose.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                if (entry == null){ return; }
                addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                addParams("snCdStart", entry.getSnCdStart());
                addParams("snCdEnd", entry.getSnCdEnd());
                addParams("switchs", entry.getSwitchStatus() + "");
                sendRequestForCallback("agentGeneralServiceHandler", R.string.progress_dialog_text_loading);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
    }

}
