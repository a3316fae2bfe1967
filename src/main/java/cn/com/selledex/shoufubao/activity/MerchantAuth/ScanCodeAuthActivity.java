/*
 * Shows the merchant's authorization items in a list and lets the user act on the ones that need
 * it. onCreate builds the adapter in initView and then sends the "merchantScanAuth" request in
 * initData, so the adapter already exists when onSuccess fills it. Each row's status code decides
 * whether its content shows as a plain label or as a button. A status "03" button opens
 * ToAuthActivity with the row's bean. A status "07" button sends "queryLastMchtAuthHandler", and
 * the second branch of onSuccess forwards the returned resultBean to MerchantAuthComitActivity as
 * a JSON string.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.MerAuthBean;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class ScanCodeAuthActivity extends AbstractBaseActivity {
    RecyclerView rv;
    private ListAdapter adapter;
    /**
     * Holds the data list from the latest successful "merchantScanAuth" response and is replaced,
     * not merged, on each one.
     */
    private List<MerAuthBean.ResultBeanBean.DataBean> authList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_province);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "扫码授权");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initData();

    }

    private void initView() {
        adapter=new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    protected void onBack(JSONObject resultBean, String application) {

    }


    @Override
    public void onSuccess(JSONObject jsonData, String application) {
        super.onSuccess(jsonData, application);
        // Both requests report through this callback, so the application string tells the list
        // response apart from the last-authorization lookup.
        if("merchantScanAuth".equals(application)){
            Gson gson = new Gson();
            MerAuthBean merAuthBean = gson.fromJson(jsonData.toString(), MerAuthBean.class);
            String code = merAuthBean.getCode();
            // "0000" is the success code. Any other code shows a toast built from the response's
            // code and desc.
            if ("0000".equals(code)){
                MerAuthBean.ResultBeanBean resultBean = merAuthBean.getResultBean();
                // A null resultBean leaves the current rows on screen unchanged.
                if (resultBean!=null){
                    authList= resultBean.getData();
                    adapter.setNewData(authList);

                }
            }else {
                showToastComm(code,merAuthBean.getDesc(),true);
            }
        }else if ("queryLastMchtAuthHandler".equals(application)){
            try {
                // getString and getJSONObject throw when a key is missing, and that JSONException
                // lands in the catch below, so a malformed response is only logged.
                if("0000".equals(jsonData.getString("code"))){
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    if (resultBean!= null){
                        String json=resultBean.toString();
                        Intent intent = new Intent();
                        // The receiving activity gets the whole resultBean as one JSON string
                        // under "resultbean" and has to parse it itself.
                        intent.putExtra("resultbean",json);
                        intent.setClass(this,MerchantAuthComitActivity.class);
                        startActivity(intent);
                    }
                }else {
                    showToastComm(jsonData.getString("code"),jsonData.getString("desc"),false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private void initData() {
        sendRequestForCallback("merchantScanAuth", R.string.progress_dialog_text_loading);

    }

    /**
     * Binds one authorization row: the name, a status color, and either a status label or an
     * action button whose click depends on the status.
     */
    public class ListAdapter extends BaseQuickAdapter<MerAuthBean.ResultBeanBean.DataBean,BaseViewHolder>{
        public ListAdapter() {
            super(R.layout.item_scancode_auth_adapter,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MerAuthBean.ResultBeanBean.DataBean item) {
            // Each holder is kept out of recycling, so a click listener set on a "03" or "07" row
            // is not carried over to a row of another status, which sets none.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_authName,item.getAuthName());
            // Statuses "00" and "01" take the result_error color. Every other status, including
            // "03" and "07", takes blue.
            int color=(TextUtils.equals("00",item.getStatus())|| TextUtils.equals("01",item.getStatus()))?getResources().getColor(R.color.result_error):getResources().getColor(R.color.blue);
            helper.setTextColor(R.id.tv_status,color);
            switch (item.getStatus()){
                // "03" and "07" show the content on the button and hide the label with INVISIBLE,
                // which keeps its space. Other statuses show the label and remove the button with
                // GONE.
                case "03":
                case "07":
                    helper.setText(R.id.btn_status,item.getContent());
                    helper.getView(R.id.btn_status).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_status).setVisibility(View.INVISIBLE);
                    break;
                default:
                    helper.setText(R.id.tv_status,item.getContent());
                    helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_status).setVisibility(View.GONE);
                    break;
            }

            if (TextUtils.equals("03",item.getStatus())){
                helper.getView(R.id.btn_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent=new Intent(ScanCodeAuthActivity.this,ToAuthActivity.class);
                        // The tapped row's own bean is handed to the next screen, captured through
                        // the final parameter.
                        intent.putExtra("authBean",item);
                        startActivity(intent);
                    }
                });
            }else if (TextUtils.equals("07",item.getStatus())){
                helper.getView(R.id.btn_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The result does not come back here. It arrives in onSuccess under
                        // "queryLastMchtAuthHandler".
                        getLastMchtInfo();

                    }
                });
            }
        }
    }

    private void getLastMchtInfo() {
        // The account number is added with addParams before sendRequestForCallback, so it goes out
        // with this request.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryLastMchtAuthHandler", R.string.progress_dialog_text_loading);
    }
}
