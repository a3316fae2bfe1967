/*
 * Shows a merchant's authorization details for the logged-in account. onCreate requests
 * "queryMerchantXwAuthInfo" with the user's account number; onSuccess parses the reply and
 * refreshData fills the code row and up to two auth-code images. hideOrShowLayout switches between
 * the info block and an empty message. Each image is loaded by Glide straight from its URL with
 * caching turned off.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.SmallMicroEntity;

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

//小码商微信认证
public class SmallMicroMerchantWxAuthorActivity extends AbstractBaseActivity {
    /**
     * ll_info and tv_empty are never visible together; hideOrShowLayout always sets one visible
     * and the other gone.
     */
    LinearLayout ll_info;
    TextView tv_empty;

    /**
     * Each row container is shown only when its value is non-empty.
     */
    LinearLayout ll_wxMchtCd;
    TextView tv_wxMchtCd;

    LinearLayout ll_fixedCodeImg;
    ImageView iv_fixedCodeImg;

    LinearLayout ll_dynamicCodeImg;
    ImageView iv_dynamicCodeImg;


    /**
     * Holds the last parsed reply; it is replaced on every successful query.
     */
    private SmallMicroEntity smallEntity;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        Gson gson = new Gson();
        if ("queryMerchantXwAuthInfo".equals(tag)) {
            smallEntity = gson.fromJson(jsonData.toString(), SmallMicroEntity.class);
            // A null parse leads to the empty state; a non-"0000" code also leads to the empty
            // state, and additionally shows the server description as a toast.
            if (smallEntity == null) {
                hideOrShowLayout(false);
            } else if ("0000".equals(smallEntity.getCode())) {
                refreshData(smallEntity);
            } else {
                hideOrShowLayout(false);
                showToast(smallEntity.getDesc(), true);
            }
        }
    }

    private void refreshData(SmallMicroEntity bean) {
        if (bean.getResultBean() != null) {
            // The code row is set first, but if both image codes turn out empty, the whole info
            // block that contains it is hidden anyway.
            if (!TextUtils.isEmpty(bean.getResultBean().getWxMchtCd())) {
                ll_wxMchtCd.setVisibility(View.VISIBLE);
                tv_wxMchtCd.setText(bean.getResultBean().getWxMchtCd());
            } else {
                ll_wxMchtCd.setVisibility(View.GONE);
            }
            String fixedAuthCode = bean.getResultBean().getFixedAuthCode();
            String dynamicAuthCode = bean.getResultBean().getDynamicAuthCode();
            // The info block is shown when at least one image code is present; each image row then
            // appears or hides on its own.
            if (TextUtils.isEmpty(fixedAuthCode) && TextUtils.isEmpty(dynamicAuthCode)) {
                hideOrShowLayout(false);
            } else {
                hideOrShowLayout(true);
                if (!TextUtils.isEmpty(fixedAuthCode)) {
                    loadImgToView(fixedAuthCode, iv_fixedCodeImg, R.drawable.icon_wx_add);
                    ll_fixedCodeImg.setVisibility(View.VISIBLE);
                } else {
                    ll_fixedCodeImg.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dynamicAuthCode)) {
                    loadImgToView(dynamicAuthCode, iv_dynamicCodeImg, R.drawable.icon_wx_add);
                    ll_dynamicCodeImg.setVisibility(View.VISIBLE);
                } else {
                    ll_dynamicCodeImg.setVisibility(View.GONE);
                }
            }
        } else {
            hideOrShowLayout(false);
        }
    }

    /**
     * true shows the info block; false shows the empty message.
     */
    private void hideOrShowLayout(boolean isExistCode) {
        tv_empty.setVisibility(isExistCode ? View.GONE : View.VISIBLE);
        ll_info.setVisibility(isExistCode ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载图片到控件
     *
     * @param imgUrl       图片链接
     * @param curShowView  显示图片的控件
     * @param default_icon 默认图标
     */
    public void loadImgToView(final String imgUrl, final ImageView curShowView, int default_icon) {
        // Skipping both memory and disk caches makes every load fetch the URL again, so a new
        // image served at the same URL is shown.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(imgUrl).apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's default behavior.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil.e("onResourceReady==" + imgUrl);
                        // Clears the image view's current resource before Glide applies the loaded
                        // drawable; returning false lets Glide set that drawable into the view.
                        curShowView.setImageResource(0);
                        return false;
                    }
                }).into(curShowView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_micro_merchant_wxauthor);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "微信认证");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Sends the request once per creation; the reply reaches onSuccess under the same tag.
        requestMerchInfo();
    }

    /**
     * 小码商认证信息接口
     */
    private void requestMerchInfo() {
        // Reads the account number from the application-wide user, which must already be set when
        // this screen opens.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryMerchantXwAuthInfo", R.string.text_loading_more);
    }
}
