/*
 * Shows a merchant's detail page. It reads mchtCd from the launching intent and fills a
 * RecyclerView through DynamicLayoutAdapter from the queryXwInfoDetail reply. When
 * SfbApplication.mUser.xwAuthComplete() returns true, it also asks for shopNameModifyNumber data.
 * Both replies arrive in onSuccess, which tells them apart by tag and keeps the modify data in
 * updateModifyBean. Adapter callbacks then act on that state: an example link with flag "2" opens
 * the shop-name editor or shows the alert text, and an image title opens a preview popup. Coming
 * back from the editor with RESULT_OK repeats the requests so the page reflects the change.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.ErrorBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.MerAuthBean;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.DyMethodEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.mchInfo.MultiYlXwMchtCertActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ModifyNumberEntity;
import cn.com.selledex.shoufubao.adapter.DynamicLayoutAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the adapter's event interface so that taps on rows in rv_auth call back into this
 * activity.
 */
public class AuthInfoActivity extends AbstractBaseActivity implements DynamicLayoutAdapter.DynamicLayoutAdapterEvent {

    @BindView(R.id.rv_auth)
    RecyclerView rv_auth;

    private DynamicLayoutAdapter adapter;

    private PicUtils picUtils;

    @BindView(R.id.tv_updateInfo)
    TextView tv_updateInfo;

    @BindView(R.id.ll_updateInfo)
    LinearLayout ll_updateInfo;
    @BindView(R.id.ll_showUpdate)
    LinearLayout ll_showUpdate;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    /**
     * Stays null until a shopNameModifyNumber reply with code "0000" arrives; onExamplelinkClick
     * does nothing while it is null.
     */
    private ModifyNumberEntity.ResultBeanBean updateModifyBean;

    /**
     * Merchant code from the intent's "mchtCd" extra; it is sent with both requests and passed on
     * to every screen opened from here.
     */
    private String mchtCd;
    /**
     * Rows from the latest successful detail reply, the same list handed to the adapter.
     */
    private List<MerAuthBean.ResultBeanBean.DataBean> authList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_info);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户详情");
        setLeftPreShow(true);
        setIvRightShow(false);

        initView();

        requestData();
    }

    private void initView() {
        mchtCd = getIntent().getStringExtra("mchtCd");
        picUtils = new PicUtils(this);
        // The adapter starts with no data; onSuccess supplies the rows through setNewData once the
        // detail reply arrives.
        adapter = new DynamicLayoutAdapter(null);
        adapter.setEvent(this);

        rv_auth.setLayoutManager(new LinearLayoutManager(this));
        rv_auth.setAdapter(adapter);
    }

    /**
     * The detail request is always sent, but the modify-count request follows only when
     * xwAuthComplete() is true. Otherwise updateModifyBean keeps its last value, which is null on
     * first load, and while it is null shop-name links are ignored.
     */
    private void requestData() {
        initData();

        if (SfbApplication.mUser.xwAuthComplete()) {
            getUpdataNumber();
        }
    }

    private void initData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", mchtCd);
        // The tag given here is the key that onSuccess matches to parse the reply as MerAuthBean.
        sendRequestForCallback("queryXwInfoDetail", R.string.progress_dialog_text_loading);
    }

    private void getUpdataNumber() {
        addParams("mchtCd", mchtCd);
        sendRequestForCallback("shopNameModifyNumber", R.string.progress_dialog_text_loading);
    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryXwInfoDetail".equals(tag)) {
            Gson gson = new Gson();
            MerAuthBean entity = gson.fromJson(jsonData.toString(), MerAuthBean.class);
            String code = entity.getCode();
            // "0000" is the success code; any other code shows its code and desc through
            // showToastComm and leaves the list as it was.
            if (TextUtils.equals("0000", code)) {
                MerAuthBean.ResultBeanBean resultBean = entity.getResultBean();
                // With a non-null result, the rows replace the adapter's data and ll_showUpdate is
                // shown only for a positive xwModifyNumber: 1 shows it and 0 hides it. A null
                // result changes nothing on screen.
                if (resultBean != null) {
                    authList = resultBean.getData();
                    adapter.setNewData(authList);
                    //显示修改信息
                    ll_showUpdate.setVisibility(resultBean.getXwModifyNumber() > 0 ? View.VISIBLE : View.GONE);
                }
            } else {
                showToastComm(entity.getCode(),
                        entity.getDesc(),true);
            }
        } else if ("shopNameModifyNumber".equals(tag)) {
            Gson gson = new Gson();
            ModifyNumberEntity entity = gson.fromJson(jsonData.toString(), ModifyNumberEntity.class);
            String code = entity.getCode();
            if (TextUtils.equals("0000", code)) {
                // Kept for later taps on shop-name links; a failed reply leaves the previous value
                // in place.
                updateModifyBean = entity.getResultBean();
            } else {
                showToastComm(entity.getCode(),
                        entity.getDesc(),true);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * The adapter callbacks from here to onHyperlinkClick have empty bodies, so those row actions
     * do nothing on this screen.
     */
    @Override
    public void choosePhoto(MerAuthBean.ResultBeanBean.DataBean info) {

    }

    @Override
    public void chooseScanPhoto(MerAuthBean.ResultBeanBean.DataBean info) {

    }
    @Override
    public void showTipDialog(ErrorBean info) {

    }

    @Override
    public void showTipActionDialog(MerAuthBean.ResultBeanBean.DataBean info) {

    }
    @Override
    public void selectDate(MerAuthBean.ResultBeanBean.DataBean info, int startOrEnd) {

    }
    @Override
    public void selectAddress(MerAuthBean.ResultBeanBean.DataBean info, int level) {

    }

    @Override
    public void selectNameCode(MerAuthBean.ResultBeanBean.DataBean info) {

    }

    @Override
    public void showProtocol(MerAuthBean.ResultBeanBean.DataBean info) {

    }

    @Override
    public void submit() {

    }

    @Override
    public void onProtocolAgree(MerAuthBean.ResultBeanBean.DataBean info) {

    }

    @Override
    public void onHyperlinkClick(MerAuthBean.ResultBeanBean.DataBean info) {

    }

    // 跳转修改短名
    @Override
    public void onExamplelinkClick(MerAuthBean.ResultBeanBean.DataBean.ButtonListBean bindJson) {
        // Only links whose exampleFlag is "2" act; every other flag returns at once.
        if (!TextUtils.equals("2", bindJson.getExampleFlag())) return;
        if (updateModifyBean != null) {
            // When isCanUpdateShopName is true, the editor opens with the alert text, city, MCC
            // description and mchtCd under request code 2000. When it is false, the same alert
            // text is shown in a dialog whose single button just dismisses it.
            if (updateModifyBean.isCanUpdateShopName()) {
                Intent in = new Intent(this, VipUpdateShopNameActivity.class);
                in.putExtra("updateTip", updateModifyBean.getAlertText());
                in.putExtra("cityName", updateModifyBean.getCityName());
                in.putExtra("mccDesc", updateModifyBean.getMccDesc());
                in.putExtra("mchtCd", mchtCd);
                startActivityForResult(in, 2000);
            } else {
                dialogshowToast.setMessage(updateModifyBean.getAlertText())
                        .setPositiveButton("我知道了",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create(0).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 matches the request code used in onExamplelinkClick. Other results are ignored; a
        // match reruns requestData, so the detail list and the modify data are both fetched again.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            requestData();
        }
    }

    private void showPicView(String imgUrl) {
        // The same URL is passed for both image arguments, with the popup anchored on ll_parent;
        // lightoff is called after the popup is shown.
        picUtils.showPopupWindow2(ll_parent, imgUrl, imgUrl);
        picUtils.lightoff();
    }

    @Override
    public void onTitleActionClick(MerAuthBean.ResultBeanBean.DataBean info) {
        // Only rows with authType "16" are treated as images, and their content holds the URL.
        // Empty content shows a toast instead of a popup.
        if (TextUtils.equals(info.getAuthType(), "16")) {
            final String imgUrl = info.getContent();
            if (!TextUtils.isEmpty(imgUrl)) {
                showPicView(info.getContent());
            } else {
                showToast("图片信息不存在", false);
            }
        }
    }

    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_item:
                //展开修改短名信息
                ll_updateInfo.setVisibility(ll_updateInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The rotation follows the state just set: opened gives 180 degrees, closed gives
                // 0.
                iv_arrow.setRotation(ll_updateInfo.getVisibility() == View.VISIBLE ? 180 : 0);
                // The listener is set again on every toggle, replacing the previous one. Until
                // ll_item has been clicked once through this method, tv_updateInfo has no listener
                // from this code.
                tv_updateInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转修改信息页 开启动态接口
                        Intent intent = new Intent(AuthInfoActivity.this, MultiYlXwMchtCertActivity.class);
                        HashMap<String, String> showAndSubMap = new HashMap<>();
                        showAndSubMap.put("mchtCd", mchtCd);
                        // DyMethodEntity carries the show and submit method names, this activity's
                        // name, and the same mchtCd map for both calls. finish() then closes this
                        // page, so going back from the form does not return here.
                        intent.putExtra("dyMethodEntity", new DyMethodEntity(
                                "merchantModifyXwMultiShow", "merchantModifyXwMultiSubmit",
                                "AuthInfoActivity", showAndSubMap, showAndSubMap));
                        startActivity(intent);
                        finish();
                    }
                });
                break;
        }
    }
}
