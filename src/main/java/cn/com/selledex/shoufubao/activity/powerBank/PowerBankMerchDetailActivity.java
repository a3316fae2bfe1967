/*
 * Shows the details of one power bank merchant, chosen by the "id" extra of the launching intent.
 * onCreate sends "queryMerchantDetail" with the account number and that id. On code "0000" with a
 * result, onSuccess has refreshData copy each value into its TextView and load the door photo.
 * Other replies show a toast.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerBankMerchDetailEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import org.json.JSONObject;

public class PowerBankMerchDetailActivity extends AbstractBaseActivity {
    /**
     * PowerBankMerchDetailActivity_ViewBinding assigns these package-visible fields during
     * ButterKnife.bind in onCreate, so they are set before initData sends the request.
     */
    TextView 
            tv_merchantName,
            tv_merchantAddress,
            tv_merchantAddressDetail,
            tv_industryCategory,
            tv_openingHours,
            tv_billingMode,
            tv_billingSetting,
            tv_billingCaps,
            tv_contactName,
            tv_contactPhone,
            tv_profitScale;

    ImageView iv_doorPhoto;

    /**
     * Copies each value from the result bean to its label as it comes, with no formatting; the
     * door photo falls back to the upload default icon.
     */
    private void refreshData(PowerBankMerchDetailEntity.ResultBean rb) {
        tv_merchantName.setText(rb.getBusinessName());
        tv_merchantAddress.setText(rb.getMchProCityArea());
        tv_merchantAddressDetail.setText(rb.getBusinessDetailAddr());
        tv_industryCategory.setText(rb.getTradeTypeName());
        tv_openingHours.setText(rb.getOpeningHours());
        loadImgToView(rb.getBusinessHeadPic(),iv_doorPhoto,R.drawable.icon_img_upload_default);

        tv_billingMode.setText(rb.getBillingMode());
        tv_billingSetting.setText(rb.getBillingSet());
        tv_billingCaps.setText(rb.getCappingSet());
        tv_contactName.setText(rb.getContactName());
        tv_contactPhone.setText(rb.getContactPhoneno());
        tv_profitScale.setText(rb.getDividendRatio());
    }


    private void initData(String id) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("id", id);
        sendRequestForCallback("queryMerchantDetail", R.string.progress_dialog_text_loading);
    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (TextUtils.equals("queryMerchantDetail", tag)) {
            Gson gson = new Gson();
            PowerBankMerchDetailEntity entity = gson.fromJson(jsonData.toString(), PowerBankMerchDetailEntity.class);
            // A success code with no result shows a no-data toast and leaves the labels unchanged.
            if (TextUtils.equals("0000", entity.getCode())) {
                if (entity.getResultBean() != null) {
                    refreshData(entity.getResultBean());
                } else {
                    showToast("暂无数据", true);
                }
            } else {
                // Error replies go to showToastComm with both the code and the description.
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        }
    }

    //加载图片
    public void loadImgToView(String imgUrl, final ImageView curShowView, int default_icon) {
        // An empty or null URL skips loading, so the view keeps whatever image it already shows.
        if (!TextUtils.isEmpty(imgUrl)) {
            // The default icon serves as both placeholder and error image, and memory and disk
            // caching are skipped, so every call fetches the photo again.
            RequestOptions requestOptions = new RequestOptions()
                    .error(default_icon)
                    .skipMemoryCache(true)
                    .placeholder(default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(PowerBankMerchDetailActivity.this)
                    .load(imgUrl)
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            LogUtil.e("onResourceReady==" + imgUrl);
                            curShowView.setImageResource(0);
                            return false;
                        }
                    }).into(curShowView);
        }
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_powerbank_mchdetail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户信息");
        setLeftPreShow(true);
        setIvRightShow(false);

        // The id is null if the extra is missing, and it is passed to the request unchanged.
        String id = getIntent().getStringExtra("id");
        initData(id);
    }


}
