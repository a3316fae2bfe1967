/*
 * Loads a merchant's WeChat and Alipay authorization images and sub-merchant numbers from the
 * server and lets the user copy the numbers or save the images as JPEG files. onCreate binds
 * views, registers a media-scan receiver, reads mchtCd and sends the request tagged
 * "queryMerchantXwAuthInfo"; onSuccess parses the reply with Gson into smallEntity and refreshData
 * shows or hides each section. Saving runs view2Bitmap, then a storage permission request, then
 * saveImageToGallery, whose scan broadcast is caught by ScanMedia to show the success toast.
 * onDestroy unregisters that receiver.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONObject;

public class MerchantWxAuthorActivity extends AbstractBaseActivity {

    LinearLayout ll_wx;
    LinearLayout ll_zfb;
    LinearLayout ll_wxMerNo;
    LinearLayout ll_zfbMerNo;
    ImageView iv_wxRequestHttp;
    TextView tv_wxMerNo;
    ImageView iv_zfbRequestHttp;
    TextView tv_zfbMerNo;
    TextView tv_savewx;
    TextView tv_saveZfb;
    TextView tv_desc;
    LinearLayout ll_info;
    TextView tv_empty;

    /**
     * Kept so the same receiver instance can be unregistered in onDestroy.
     */
    private ScanMedia mScanMedia;
    /**
     * Last parsed reply; null until the first response arrives, which is why every click path
     * checks it before use.
     */
    private SmallMicroEntity smallEntity;
    public String DIRECTORY = "ysb";
    /**
     * Merchant code taken from the launching intent and sent as a request parameter.
     */
    private String mchtCd;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xw_scancodeauthor);
        // Must run before any view field is touched, since binding is what fills those fields.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "小微扫码授权");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Underlines the two save links.
        tv_savewx.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_saveZfb.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //监听图片保存后发出的媒体扫描广播
        IntentFilter intentFilter = new IntentFilter();
        // Matches only file-scheme scan broadcasts, which is exactly the kind saveImageToGallery
        // sends, so this receiver fires after the activity's own saves.
        intentFilter.addDataScheme("file");
        intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        registerReceiver(mScanMedia = new ScanMedia(), intentFilter);
        mchtCd = getIntent().getStringExtra("mchtCd");

        // Called after mchtCd is read, because requestMerchInfo adds it as a parameter.
        requestMerchInfo();
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        Gson gson = new Gson();
        // The tag matches the one used in requestMerchInfo; other tags get only the superclass
        // handling.
        if ("queryMerchantXwAuthInfo".equals(tag)) {
            smallEntity = gson.fromJson(jsonData.toString(), SmallMicroEntity.class);
            if (smallEntity == null) {
                showToast("暂无数据", true);
                return;
            }
            // "0000" marks success; any other code is shown with its description and the layout is
            // left as it was.
            if ("0000".equals(smallEntity.getCode())) {
                refreshData(smallEntity);
            } else {
                showToastComm(smallEntity.getCode(), smallEntity.getDesc(), true);
            }
        }
    }


    public void click(View v) {
        switch (v.getId()) {
            // Both copy cases do nothing until a reply with a result has been parsed.
            case R.id.tv_copwx:
                if (smallEntity != null && smallEntity.getResultBean() != null) {
                    copyMerchantNo(smallEntity.getResultBean().getWxMchtCd());
                }
                break;
            case R.id.tv_copyZfb:
                if (smallEntity != null && smallEntity.getResultBean() != null) {
                    copyMerchantNo(smallEntity.getResultBean().getAliMchtCd());
                }
                break;
            case R.id.tv_savewx:
                // Saving is allowed only when the matching auth code is non-empty; the bitmap is
                // captured from the ImageView as currently drawn, not downloaded again.
                if (smallEntity != null && smallEntity.getResultBean() != null && !TextUtils.isEmpty(smallEntity.getResultBean().getWxAuthCode())) {
                    applyPermissionToChangePhone(view2Bitmap(iv_wxRequestHttp));
                } else {
                    showToast("没有图片", false);
                }
                break;
            case R.id.tv_saveZfb:
                if (smallEntity != null && smallEntity.getResultBean() != null && !TextUtils.isEmpty(smallEntity.getResultBean().getAliAuthCode())) {
                    applyPermissionToChangePhone(view2Bitmap(iv_zfbRequestHttp));
                } else {
                    showToast("没有图片", false);
                }
                break;
        }
    }

    /**
     * A null or empty number is ignored silently, with no toast.
     */
    private void copyMerchantNo(String merNo) {
        if (!TextUtils.isEmpty(merNo)) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("", merNo);
            cm.setPrimaryClip(mClipData);
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

    private void refreshData(SmallMicroEntity smallEntity) {
        SmallMicroEntity.ResultBeanBean resultBean = smallEntity.getResultBean();
        // A reply without a result leaves every section and the empty view unchanged.
        if (resultBean != null) {
            String wxAuthCode = resultBean.getWxAuthCode();
            String aliAuthCode = resultBean.getAliAuthCode();
            // An empty auth code hides the whole WeChat section, number row included.
            if (TextUtils.isEmpty(wxAuthCode)) {
                ll_wx.setVisibility(View.GONE);
            } else {
                loadImgToView(wxAuthCode, iv_wxRequestHttp);
                // The number row is hidden when the number is empty; its text is still set but not
                // shown.
                ll_wxMerNo.setVisibility(TextUtils.isEmpty(resultBean.getWxMchtCd()) ? View.GONE : View.VISIBLE);
                tv_wxMerNo.setText("微信子商户号：" + resultBean.getWxMchtCd());
            }

            if (TextUtils.isEmpty(aliAuthCode)) {
                ll_zfb.setVisibility(View.GONE);
            } else {
                loadImgToView(aliAuthCode, iv_zfbRequestHttp);
                ll_zfbMerNo.setVisibility(TextUtils.isEmpty(resultBean.getAliMchtCd()) ? View.GONE : View.VISIBLE);
                tv_zfbMerNo.setText("支付宝子商户号：" + resultBean.getAliMchtCd());
            }
            tv_desc.setText(resultBean.getBottomTip());

            // The empty view appears only when both sections are hidden: WeChat hidden and Alipay
            // shown still shows the info area.
            boolean isShowEmpty = ll_wx.getVisibility() == View.GONE && ll_zfb.getVisibility() == View.GONE;
            hideOrShowLayout(isShowEmpty);
        }
    }

    private void hideOrShowLayout(boolean isShowEmpty) {
        ll_info.setVisibility(isShowEmpty ? View.GONE : View.VISIBLE);
        tv_empty.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
    }

    public void loadImgToView(final String imgUrl, final ImageView curShowView) {

        // Both caches are skipped so each load fetches the image again rather than reusing an
        // earlier copy.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this)
                .load(imgUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        LogUtil.e("onResourceReady==" + imgUrl);
                        // Clears the image shown before; returning false lets Glide put the loaded
                        // drawable into the view, and the false from onLoadFailed likewise keeps
                        // Glide's own failure handling.
                        curShowView.setImageResource(0);
                        return false;
                    }
                })
                .into(curShowView);
    }

    private void applyPermissionToChangePhone(final Bitmap bmp) {
        XXPermissions.with(this)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Saves only when every requested permission was granted; a partial grant
                        // does nothing.
                        if (all) {
                            saveImageToGallery(bmp);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user chose not to be asked again, a dialog offers the system
                        // settings page; otherwise only a toast is shown.
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            XXPermissions.startPermissionActivity(MerchantWxAuthorActivity.this, permissions);
                                        }
                                    }, null);
                        } else {
                            Toast.makeText(MerchantWxAuthorActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void saveImageToGallery(final Bitmap bmp) {
        //生成路径
        File appDir = new File(Environment.getExternalStorageDirectory(), DIRECTORY);
        // The folder is created directly under the external storage root when missing.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        //生成文件名
        String time = "" + System.currentTimeMillis();
        // The name is the folder name plus the current milliseconds, e.g. time 123456 gives
        // "ysb123456.jpg".
        String fileName = DIRECTORY + time + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream; on any failure a toast is shown and the return
        // skips the scan broadcast, so ScanMedia never reports success.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate.
        unregisterReceiver(mScanMedia); //注销广播
    }

    /**
     * Returns null for a null view; otherwise draws the background, or white when there is none,
     * then the view on top, so transparent areas come out white in the JPEG.
     */
    public Bitmap view2Bitmap(View view) {
        if (view == null)
            return null;
        Bitmap ret = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return ret;
    }

    private class ScanMedia extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the success toast for scan broadcasts, which follow a completed save.
            if (intent.getAction().equals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)) {
                Toast.makeText(MerchantWxAuthorActivity.this, "图片保存成功!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void requestMerchInfo() {
        // Sends the logged-in user's account number and the merchant code; the reply returns
        // through onSuccess under the same tag.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", mchtCd);
        sendRequestForCallback("queryMerchantXwAuthInfo", R.string.text_loading_more);
    }

}
