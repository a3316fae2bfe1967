/*
 * Collects a merchant's fee settings, business category, certificate type and an optional unit
 * proof letter, fills the form from a queried record, and submits it. onCreate picks the T0 layout
 * from the user's group code, reads tmpMerNo, accountType and dvpBy from the intent, and sends a
 * query whose reply onBack copies into the fields, checkboxes and type_* selection strings. The
 * checkbox listeners registered in onResume keep linked boxes in step and set those type_*
 * strings. click() reads the type_* strings to decide which fee groups to validate and send before
 * it requests merchantEntryNewHandler, and onSuccess opens the next step on code "0000". A
 * separate path takes or picks a photo, uploads it as Base64, records the reply in mInsertIcons,
 * and shows a screen-sized preview in a popup backed by a per-URL bitmap cache.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MchtInfoPoJo;
import cn.com.selledex.shoufubao.activity.newversion.entity.SpecialMerchant3rdEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.InsertSettleIcon;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 描述：特约商户填写详细商户信息
 * 包含商户管理 商户维护
 */

public class SpecialMerchant3rdActivity extends AbstractBaseActivity {
    /**
     * T1 debit-card fee, debit-card cap and credit-card fee, in that order. click() rejects the
     * submission if any of the three is blank after trimming and sends them as toDebitFee,
     * toDebitMax and toCreditFee; onBack fills them from the queried record.
     */
    @BindView(R.id.et1th_0)
    EditText et1th0;
    @BindView(R.id.et1th_1)
    EditText et1th1;
    @BindView(R.id.et1th_2)
    EditText et1th2;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Shows the name of certTypeInfo. Both are set together, either from the queried record in
     * onBack or from the MerchantCertTypeActivity result in onActivityResult.
     */
    @BindView(R.id.tv_zhengshuleixing)
    TextView tv_zhengshuleixing;
    // 经营类目
    @BindView(R.id.ll_jingying_leimu)
    LinearLayout llJingyingLeimu;
    /**
     * Displays the business category name, while the matching code is kept in mcc. Both come
     * either from the queried record or from the mcc_name and mcc_code subscriptions made in
     * onResume.
     */
    @BindView(R.id.tv_jingying_leimu)
    TextView tvJingyingLeimu;

    //回显
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ll_2th_title)
    LinearLayout ll2thTitle;
    /**
     * Made visible only when the T0 title is toggled on.
     */
    @BindView(R.id.rb_1)
    View viewLineRb1;
    /**
     * Exactly one of llJianlianZhiying and rlJianlian is visible, chosen by groupCd. For "2" it is
     * this layout, whose debit fee, cap and service fee fields click() reads. For any other value
     * it is rlJianlian, whose only read field is its debit fee. et2th1 supplies the credit fee in
     * both cases.
     */
    @BindView(R.id.ll_jianlian_zhiying)
    LinearLayout llJianlianZhiying; // 间联直营的布局
    @BindView(R.id.et2th_0_0)
    EditText et2th00Jianlianzhiying;
    /**
     * T0 debit-card cap in the group "2" layout. The watcher from initListener hides llFuwuFeilv
     * while this text is exactly "0", and click() then sends an empty tzCreditServiceFee instead
     * of requiring et2th02.
     */
    @BindView(R.id.et2th_0_1)
    EditText et2th01;
    @BindView(R.id.ll_fuwufeilv)
    LinearLayout llFuwuFeilv;
    @BindView(R.id.et2th_0_2)
    EditText et2th02;
    /**
     * T0 credit-card fee, read and filled for both layouts.
     */
    @BindView(R.id.et2th_1)
    EditText et2th1;
    @BindView(R.id.rl_jianlian)
    RelativeLayout rlJianlian;// 间联的布局
    @BindView(R.id.et2th_0_0_jianlian)
    EditText et2th00Jianlian;
    // 钱包t1
    @BindView(R.id.iv3)
    ImageView iv3;
    /**
     * Wallet T1 and D0 rate boxes, each paired with the EditText below it. The listeners in
     * onResume keep T1 and D0 exclusive and tie each box to the matching ec and dc boxes, so all
     * three rows share one settlement choice.
     */
    @BindView(R.id.cb_t1_wxzfb)
    CheckBox cb_T1_wxzfb;
    @BindView(R.id.et_t1_wxzfb)
    EditText et_t1_wxzfb;
    @BindView(R.id.cb_d0_wxzfb)
    CheckBox cb_D0_wxzfb;
    @BindView(R.id.et_d0_wxzfb)
    EditText et_d0_wxzfb;
    @BindView(R.id.cb_ec_t1_wxzfb)
    CheckBox cb_ec_T1_wxzfb;
    @BindView(R.id.et_ec_t1_wxzfb)
    EditText et_ec_t1_wxzfb;
    @BindView(R.id.cb_ec_d0_wxzfb)
    CheckBox cb_ec_D0_wxzfb;
    @BindView(R.id.et_ec_d0_wxzfb)
    EditText et_ec_d0_wxzfb;
    // 钱包 邀约优化
    @BindView(R.id.cb_dc_t1_wxzfb)
    CheckBox cb_dc_T1_wxzfb;
    /**
     * Discount (dc) rows, validated against 0.40–0.55 in click(). Their type string takes the
     * dc_t1 and dc_d0 values, which differ from the plain t1 and d0 of the ec rows.
     */
    @BindView(R.id.et_dc_t1_wxzfb)
    EditText et_dc_t1_wxzfb;
    @BindView(R.id.cb_dc_d0_wxzfb)
    CheckBox cb_dc_D0_wxzfb;
    @BindView(R.id.et_dc_d0_wxzfb)
    EditText et_dc_d0_wxzfb;

    /**
     * Indicator for the yl group, set only from the queried toUnionPro code in onBack.
     */
    @BindView(R.id.iv4)
    ImageView iv4;
    // 银联
    @BindView(R.id.cb_t1_yl)
    CheckBox cb_T1_yl;
    @BindView(R.id.et_t1_yl)
    EditText et_t1_yl;
    /**
     * Each below-1000 checkbox mirrors the plain yl checkbox of the same settlement. Through the
     * listeners in onResume, ticking or clearing either one does the same to the other.
     */
    @BindView(R.id.cb_t1_yl_below_1000)
    CheckBox cb_T1_yl_below_1000; // T1的1000以下银联
    @BindView(R.id.et_t1_yl_below_1000)
    EditText et_t1_yl_below_1000;
    @BindView(R.id.cb_d0_yl)
    CheckBox cb_D0_yl;
    @BindView(R.id.et_d0_yl)
    EditText et_d0_yl;
    @BindView(R.id.cb_d0_yl_below_1000)
    CheckBox cb_D0_yl_below_1000; // D0的1000以下银联
    @BindView(R.id.et_d0_yl_below_1000)
    EditText et_d0_yl_below_1000; // D0的1000以下银联

    /**
     * Anchor view: the preview popup is shown as a drop-down below it.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_4th)
    LinearLayout ll4th;
    @BindView(R.id.ll_4th_title)
    LinearLayout ll4thTitle;

    /**
     * Unit proof letter row. It becomes visible when the queried record has unitsProveUrl or when
     * an enterpriseCode event of "2" arrives. While it is shown, click() refuses to submit without
     * both a URL and a name for the letter.
     */
    @BindView(R.id.rl_dwzmh)
    RelativeLayout rl_dwzmh;         //单位证明函的选择view
    @BindView(R.id.tv_dwzmh_choose)
    TextView tv_dwzmh_choose;         //选择图片
    /**
     * Made visible once an upload of type DWZMH_CODE succeeds or when the queried record carries a
     * letter name. Tapping it previews the letter.
     */
    @BindView(R.id.tv_dwzmh_look)
    TextView tv_dwzmh_look;           //点击->预览图片

    /**
     * Request codes for onActivityResult. The three values differ so that certificate, camera and
     * album results can be told apart.
     */
    private final static int REQUEST_CERT_TYPE = 0x01;
    private MerchantCertTypeActivity.CertTypeInfo certTypeInfo;

    private final static int REQUEST_TAKE_PHOTO = 0x02;// 拍照的打开码
    private final static int REQUEST_OPEN_ALBUM = 0x03;// 相册的打开码

    /**
     * Picture type of the unit proof letter. It is sent as picType when uploading, and onSuccess
     * stores the returned record in mInsertIcons under the picType of the reply. click() looks up
     * the same key.
     */
    private static final String DWZMH_CODE = "29"; // 单位证明函的图片类型代码

    /**
     * Default rates written into a field when its checkbox is ticked. Each lies inside the range
     * click() enforces for that field: 0.35 and 0.38 within 0.25–0.75, 0.65 within 0.62–0.70, 0.43
     * within 0.40–0.55, 0.6 within 0.52–0.75, and the below-1000 values 0.35 and 0.38 within
     * 0.25–0.60. DEFAULT_YL also resets the T0 fee fields when T0 is switched off.
     */
    private static final String DEFAULT_WXZFB_T1="0.35";
    private static final String DEFAULT_WXZFB_D0="0.38";
    private static final String DEFAULT_YL="0.6";
    private static final String DEFAULT_EC_WXZFB_T1="0.65";
    private static final String DEFAULT_EC_WXZFB_D0="0.65";
    private static final String DEFAULT_DC_WXZFB_T1="0.43";
    private static final String DEFAULT_DC_WXZFB_D0="0.43";
    private static final String DEFAULT_YL_T1_BELOW1000 = "0.35";
    private static final String DEFAULT_YL_D0_BELOW1000 = "0.38";

    /**
     * Selection values for type_ec_zfb and type_dc_zfb. The checkbox listeners and onBack assign
     * the same literals, and click() compares against these constants to choose the field to
     * validate.
     */
    private final String EC_D0 = "d0";
    private final String EC_T1 = "t1";
    private final String DC_D0 = "dc_d0";
    private final String DC_T1 = "dc_t1";

    /**
     * Set to DWZMH_CODE right before the picker opens and read in upPhoto after the camera or
     * album returns. There it becomes both picType and the start of picName.
     */
    private String choose_pic_code;    //每次保存上次选择的图片的类型代码
    /**
     * Merchant entry number from the intent, or empty. It is sent as mchtCd in the record query
     * and as tmpMerNo with each upload and with the final submission.
     */
    private String tmpMerNo = "";             //用于获取进件状态等
    private String accountType = "1"; // 账户类型
    /**
     * Settlement method. It starts as the intent value, is replaced by a non-empty value from the
     * queried record, and is passed on to SpecialMerchant4thActivity in the bundle after a
     * successful submission.
     */
    private String dvpBy = "0"; // 结算方式
    /**
     * Business category code; click() stops with a toast while it is empty.
     */
    private String mcc = "";    //用于记录经营类目CODE
    /**
     * Read from the intent in onResume and shown as a toast on every resume while the extra is
     * non-empty.
     */
    private String resultDetail;//用于接收上一个页面的提示内容
    /**
     * Cache key for the preview. It is set from unitsProveUrl before the preview request, so the
     * bitmap decoded in onBack is stored under the URL it was requested for.
     */
    private String preview_pic_url;//当前预览图片的地址，用于缓存的取值
    private String orgCode = "48502000";
    public RxPermissions rxPermissions;         //动态权限请求
    /**
     * Uploaded pictures keyed by picType. A later upload of the same type replaces the earlier
     * record, so submit and preview use the latest upload.
     */
    private Map<String, InsertSettleIcon> mInsertIcons = new HashMap<>();       //上传插入结算和标识的集合
    /**
     * Unit proof letter URL and name. They start empty, are filled from the queried record, and
     * are overwritten by the mInsertIcons entry for the letter whenever one exists at submit or
     * preview time.
     */
    String unitsProveUrl = "", unitsProveUrlName = "";     //当前选择的单位证明函的url和name
    /**
     * Group code of the logged-in user. "2" selects the four-field T0 layout for display, echo and
     * validation; any other value selects the two-field one.
     */
    String groupCd = "";       //商户组别
    /**
     * Decoded previews keyed by URL. Keys are held weakly, so an entry can vanish once its key
     * string is no longer referenced elsewhere. preview_pic_url keeps the current key alive, and a
     * miss only costs another request.
     */
    private WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap<>();      //缓存集合
    /**
     * Handles two responses by tag. For merchantEntryNewHandler, code "0000" opens
     * SpecialMerchant4thActivity with the merchant number from the reply, the settlement method
     * and, when present, account name and type; any other code shows the reply's desc. For
     * merchantUploadPicHandler, a "0000" reply is stored in mInsertIcons and, for the proof
     * letter, reveals the preview link.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json="+jsonData.toString());
        if ("merchantEntryNewHandler".equals(tag)) {
            SpecialMerchant3rdEntity entity = new Gson().fromJson(jsonData.toString(), SpecialMerchant3rdEntity.class);
            if ("0000".equals(entity.getCode())) {
                Bundle bundle = new Bundle();
                // Account name is copied only when non-empty and account type only when non-null,
                // so the next screen may receive neither key.
                if (!TextUtils.isEmpty(entity.getResultBean().getAccountName())) {
                    String accountName = entity.getResultBean().getAccountName();
                    bundle.putString("accountName", accountName);

                }
                bundle.putString("dvpBy", dvpBy);
                // The merchant number forwarded is the one returned in the reply, not the tmpMerNo
                // field.
                bundle.putString("tmpMerNo", entity.getResultBean().getTmpMerNo());
                if(entity.getResultBean().getAccountType() != null){
                    String accountType = entity.getResultBean().getAccountType();
                    bundle.putString("accountType", accountType);
                }
                startActivity(SpecialMerchant4thActivity.class, bundle);
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if (tag.equals("merchantUploadPicHandler")) {
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                String picType = entity.getResultBean().getPicType();
                String picName = entity.getResultBean().getPicName();
                String picUrl = entity.getResultBean().getPicUrl();
                //在map集合中添加数据
                InsertSettleIcon insertSettleIcon = new InsertSettleIcon();
                insertSettleIcon.setPicName(picName);
                insertSettleIcon.setPicType(picType);
                insertSettleIcon.setPicUrl(picUrl);
                // The record is keyed by the picType echoed in the reply, not by choose_pic_code,
                // so the returned type decides which slot is filled or replaced.
                mInsertIcons.put(picType,insertSettleIcon);
                //显示预览
                switch (picType) {
                    // Only the proof letter has a preview link; other picture types are stored
                    // without any visible change.
                    case DWZMH_CODE:           //单位证明函
                        tv_dwzmh_look.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Handles the preview picture and the record echo by tag. The preview reply carries a Base64
     * picStr that is decoded, downsampled to the screen, cached under preview_pic_url and shown in
     * the popup over a dimmed window. The echo reply is mapped through Gson onto MchtInfoPoJo and
     * copied into fields, type strings and checkboxes.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        //展示图片回调
        if (tag.equals("merchantShowPicHandler")) {
            try {
                String mPicAddresses = resultBean.getString("picStr");   //获取到的图片的base64字符串
                Logger.i(TAG_4, "onBack:" + "\n\t mPicAddresses = " + mPicAddresses);
                Bitmap previewBitmap = null;
                // If Base64Utils.decode throws UnsupportedEncodingException, previewBitmap stays
                // null and the toast below is shown.
                try {
                    //后台传过来的数据是base64编码的，所以在这里要解码
                    byte[] picBytes = Base64Utils.decode(mPicAddresses);

                    //使用Bitmap工厂解析压缩
                    previewBitmap = decodeBitmapFromByteArray(picBytes);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // A null bitmap, from undecodable bytes or a failed Base64 decode, leads to the
                // error toast. Otherwise the bitmap is cached under preview_pic_url before it is
                // shown, so the next tap on the preview link is served by hasCache without another
                // request.
                if (previewBitmap != null) {

                    //加载到缓存中
                    bitmapCache.put(preview_pic_url,previewBitmap);

                    //放到弹框中展示
                    showPopupWindow(previewBitmap);
                    // lightoff dims the window to alpha 0.3; the dismiss listener set in
                    // showPopupWindow restores 1.0.
                    lightoff();
                } else {
                    showToast("获取图片出错", false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("获取图片出错", false);
            }
        }
        // Echo of the record queried in onCreate. Every value is copied only when the record has
        // it non-empty, so defaults and intent values survive gaps in the record.
        if ("queryWaitMerchantInfoHandle".equals(tag)) {
            LogUtils.loge("回显"+resultBean.toString());
            Gson gson = new Gson();
            MchtInfoPoJo en = gson.fromJson(resultBean.toString(), MchtInfoPoJo.class);
            // Restoring the type strings matters because click() validates and submits only the
            // groups whose type string is non-empty.
            if(!TextUtils.isEmpty(en.getTzPro())){
                type_t0 = en.getTzPro() + "";
            }
            if(!TextUtils.isEmpty(en.getToPaymentPro())){
                type_zfb = en.getToPaymentPro() + "";

            }
            if(!TextUtils.isEmpty(en.getToUnionPro())){
                type_yinlian = en.getToUnionPro() + "";
            }

            if(!TextUtils.isEmpty(en.getDvpBy())){
                dvpBy = en.getDvpBy();
            }

            if(!TextUtils.isEmpty(en.getMccName())){
                tvJingyingLeimu.setText(en.getMccName());
            }
            if(!TextUtils.isEmpty(en.getMccCode())){
                mcc = en.getMccCode();
            }
            // certTypeInfo is rebuilt only when both code and name are present. With just one of
            // them it stays null, and submit then asks for a certificate type.
            if(!TextUtils.isEmpty(en.getCertType())){
                if(!TextUtils.isEmpty(en.getCertTypeName())){
                    certTypeInfo = new MerchantCertTypeActivity.CertTypeInfo(en.getCertType(), en.getCertTypeName());
                    tv_zhengshuleixing.setText(en.getCertTypeName());
                }
            }
            // A stored letter URL makes the letter row visible, which also makes the upload check
            // in click() apply. A stored name reveals the preview link.
            if(!TextUtils.isEmpty(en.getUnitsProveUrl())){
                unitsProveUrl = en.getUnitsProveUrl();
                rl_dwzmh.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(en.getUnitsProveUrlName())){
                tv_dwzmh_look.setVisibility(View.VISIBLE);
                unitsProveUrlName = en.getUnitsProveUrlName();
            }

            if(!TextUtils.isEmpty(en.getToDebitFee())){
                et1th0.setText(en.getToDebitFee());
            }
            if(!TextUtils.isEmpty(en.getToDebitMax())){
                et1th1.setText(en.getToDebitMax());
            }
            if(!TextUtils.isEmpty(en.getToCreditFee())){
                et1th2.setText(en.getToCreditFee());
            }


            //直营还是间联
            // T0
            if ("1171".equals(en.getTzPro())) {
                //T0 选中
                iv2.setImageResource(R.mipmap.xuanzeanniu);
                // 直营的布局
                if ("2".equals(groupCd)) {
                    // Visibility is set again from groupCd so the echoed T0 fees go into the
                    // layout that is shown: for group "2", debit fee, cap, service fee and credit
                    // fee.
                    llJianlianZhiying.setVisibility(View.VISIBLE);
                    rlJianlian.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(en.getTzDebitFee())){
                        et2th00Jianlianzhiying.setText(en.getTzDebitFee()); //T0借记卡手续费

                    }
                    if(!TextUtils.isEmpty(en.getTzDebitMax())){
                        et2th01.setText(en.getTzDebitMax());//T0借记卡手续费封顶费

                    }
                    if(!TextUtils.isEmpty(en.getTzCreditServiceFee())){
                        et2th02.setText(en.getTzCreditServiceFee());//T0代付费用

                    }
                    if(!TextUtils.isEmpty(en.getTzCreditFee())){
                        et2th1.setText(en.getTzCreditFee());//T0贷记卡手续费

                    }

                } else {
                    // 间联的布局
                    llJianlianZhiying.setVisibility(View.GONE);
                    // For other groups, only the debit fee and the credit fee are filled.
                    rlJianlian.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(en.getTzDebitFee())){
                        et2th00Jianlian.setText(en.getTzDebitFee()); //T0借记卡手续费

                    }
                    if(!TextUtils.isEmpty(en.getTzCreditFee())){
                        et2th1.setText(en.getTzCreditFee());//T0贷记卡手续费

                    }

                }
            } else {
                // T0 未选中
                iv2.setImageResource(R.mipmap._xuanzeanniu);
            }

            // 微信支付宝
            if ("1391".equals(en.getToPaymentPro())) {
                //微信 支付宝 T1选中
                iv3.setImageResource(R.mipmap.xuanzeanniu);
                // 扫码
                if(!TextUtils.isEmpty(en.getToPaymentFee())){
                    // setChecked runs before setText. When the onResume listener is attached,
                    // checking the box writes the default rate and ticks the linked ec and dc
                    // boxes; the setText that follows replaces that default with the stored fee.
                    cb_T1_wxzfb.setChecked(true);
                    et_t1_wxzfb.setText(en.getToPaymentFee());
                }

            } else if ("1381".equals(en.getToPaymentPro())) {
                // D0 选中
                iv3.setImageResource(R.mipmap.xuanzeanniu);
                // 扫码
                if(!TextUtils.isEmpty(en.getToPaymentFee())){
                    cb_D0_wxzfb.setChecked(true);
                    et_d0_wxzfb.setText(en.getToPaymentFee());
                }
            } else {
                // 未选中
                iv3.setImageResource(R.mipmap._xuanzeanniu);
            }



            // 微信支付宝 邀约优化 用于扫码的
            if (!TextUtils.isEmpty(en.getEducationScanT1())) {
                // type_ec_zfb is assigned directly as well as through the checkbox listener, so
                // the group is validated even when no listener has run. When both T1 and D0 values
                // exist, T1 wins.
                type_ec_zfb = "t1";
                cb_ec_T1_wxzfb.setChecked(true);
                et_ec_t1_wxzfb.setText(en.getEducationScanT1());
            } else if (!TextUtils.isEmpty(en.getEducationScanD0())) {
                type_ec_zfb = "d0";
                cb_ec_D0_wxzfb.setChecked(true);
                et_ec_d0_wxzfb.setText(en.getEducationScanD0());
            }


            // 微信支付宝邀约优化
            if (!TextUtils.isEmpty(en.getEducationScanT1Discount())) {
                // Same pattern for the discount rows, with the dc_t1 and dc_d0 type values.
                type_dc_zfb = "dc_t1";
                cb_dc_T1_wxzfb.setChecked(true);
                et_dc_t1_wxzfb.setText(en.getEducationScanT1Discount());
            } else if (!TextUtils.isEmpty(en.getEducationScanD0Discount())) {
                type_dc_zfb = "dc_d0";
                cb_dc_D0_wxzfb.setChecked(true);
                et_dc_d0_wxzfb.setText(en.getEducationScanD0Discount());
            }


            //银联
            if ("1191".equals(en.getToUnionPro())) {
                //  T1选中
                iv4.setImageResource(R.mipmap.xuanzeanniu);

                // The stored yl fee goes into the T1 or D0 field matching the toUnionPro code,
                // again with the box ticked before the text is set.
                if(!TextUtils.isEmpty(en.getToUnionFee())){
                    cb_T1_yl.setChecked(true);
                    et_t1_yl.setText(en.getToUnionFee());
                }
            } else if ("1181".equals(en.getToUnionPro())) {
                //D0 选中
                iv4.setImageResource(R.mipmap.xuanzeanniu);
                if(!TextUtils.isEmpty(en.getToUnionFee())){
                    cb_D0_yl.setChecked(true);
                    et_d0_yl.setText(en.getToUnionFee());
                }
            } else {
                // 未选中
                iv4.setImageResource(R.mipmap._xuanzeanniu);
            }

            // Below-1000 yl rate: "9999" maps to the T1 box and "8888" to the D0 box. No type
            // string is assigned here; type_yinlian_below_1000 takes its value from the below-1000
            // checkbox listeners registered in onResume.
            if ("9999".equals(en.getToUnionProLow())) {
                if(!TextUtils.isEmpty(en.getToUnionFeeLow())){
                    cb_T1_yl_below_1000.setChecked(true);
                    et_t1_yl_below_1000.setText(en.getToUnionFeeLow());
                }
            } else if ("8888".equals(en.getToUnionProLow())) {
                if(!TextUtils.isEmpty(en.getToUnionFeeLow())){
                    cb_D0_yl_below_1000.setChecked(true);
                    et_d0_yl_below_1000.setText(en.getToUnionFeeLow());
                }
            }

        }
    }

    /**
     * Selection state per product group. An empty string means the group is not chosen, and
     * click() then skips its validation; every value, empty or not, is still sent as the matching
     * *Pro parameter. type_t1 is fixed at "1000" in this class and is sent as toPro.
     */
    private String type_t1 = "1000";
    private String type_t0 = "";
    private String type_zfb = "";
    private String type_ec_zfb = "";
    private String type_dc_zfb = "";
    private String type_yinlian = "";
    private String type_yinlian_below_1000 = "";

    /**
     * Binds views before any of them are touched, then sets the header and picks the T0 layout
     * from the user's group. It reads tmpMerNo, accountType and dvpBy from the intent, then asks
     * for the stored record with mchtCd set to tmpMerNo; onBack applies the reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_merchant_product_open);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "商户申请");
        setLeftPreShow(true);
        setIvRightShow(false);
        setRightTextCharacter("首页");

        //修改 选择图片 和 点击这里预览 的UI效果
        tv_dwzmh_choose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Both setFlags calls replace the paint's whole flag set with the underline flag alone, so
        // any other paint flags on these two labels are cleared.
        tv_dwzmh_look.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        
        // The right-hand header text opens TabHomeActivity.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TabHomeActivity.class);
            }
        });

        //商户的组别
        groupCd = SfbApplication.mUser.getGroupCd();
        rxPermissions = new RxPermissions(this);
        // groupCd, read just above from SfbApplication.mUser, which must be non-null here, decides
        // which T0 layout is shown: "2" gives the four-field one, anything else the two-field one.
        if ("2".equals(groupCd)) {
            // 直营的布局
            llJianlianZhiying.setVisibility(View.VISIBLE);
            rlJianlian.setVisibility(View.GONE);
        } else {
            // 间联的布局
            llJianlianZhiying.setVisibility(View.GONE);
            rlJianlian.setVisibility(View.VISIBLE);
        }

        // Each intent extra replaces the field's default only when non-empty; a missing tmpMerNo
        // leaves it as "".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tmpMerNo"))) {
            //获取商户的流水编号
            tmpMerNo = getIntent().getStringExtra("tmpMerNo");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("accountType"))) {
            accountType = getIntent().getStringExtra("accountType");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("dvpBy"))) {
            dvpBy = getIntent().getStringExtra("dvpBy");
        }
        // 发一个请求 查询回显没有提交的信息
        addParams("mchtCd", tmpMerNo);
        // Sent after tmpMerNo is read so that the query carries the right merchant number; onBack
        // handles the reply under this tag.
        sendRequestForCallback("queryWaitMerchantInfoHandle", R.string.progress_dialog_text_loading);


        initListener();

    }

    /**
     * Watches the T0 debit cap. An exact "0" hides the service-fee row llFuwuFeilv, and any other
     * text, including "" or "0.0", shows it.
     */
    private void initListener() {
        et2th01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString();
                if ("0".equals(s1)) {
                    llFuwuFeilv.setVisibility(View.GONE);
                } else {
                    llFuwuFeilv.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Dispatches the six bound click targets. btn_next validates the form in a fixed order and
     * sends merchantEntryNewHandler. The others open the certificate or category pickers, toggle
     * T0, or start a proof-letter upload or preview.
     */
    @OnClick({R.id.btn_next, R.id.ll_zhengshuleixing, R.id.ll_jingying_leimu, R.id.ll_2th_title, R.id.tv_dwzmh_choose,R.id.tv_dwzmh_look})
    public void click(View v) {
        switch (v.getId()) {
            // Checks run in this order: category, certificate type, proof letter, T1 fees, then
            // the T0, wallet, ec, dc, below-1000 and yl groups that are selected. The first
            // failure shows a toast and returns before sendRequestForCallback is reached.
            case R.id.btn_next:

                String toDebitFee, toDebitMax, toCreditFee, toPaymentFee_t1, toPaymentFee_do, toUnionFee_t1, toUnionFee_do;
                String tzDebitFee;
                String tzDebitMax;
                String tzCreditServiceFee;
                String tzCreditFee;
                // 商户编号
                addParams("tmpMerNo", tmpMerNo);
                // The account number is taken from the logged-in user, not from this screen.
                addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");

                // 经营类目
                if (TextUtils.isEmpty(mcc)) {
                    showToast("请选择经营类目", false);
                    return;
                }
                addParams("mccCode", mcc + "");

                //证书类型
                if (certTypeInfo == null) {
                    showToast("请选择证书类型", false);
                    return;
                }
                addParams("certType", certTypeInfo.getCode());
                //单位证明函显示时为必填项
                if (rl_dwzmh.isShown()) {
                    // isShown above is true only when the row and all its ancestors are visible,
                    // so a hidden letter row skips this whole check. A fresh upload takes
                    // precedence over the URL and name from the queried record.
                    if (mInsertIcons.get("29") != null) {
                        unitsProveUrl = mInsertIcons.get("29").getPicUrl();
                        unitsProveUrlName = mInsertIcons.get("29").getPicName();
                    }
                    if (TextUtils.isEmpty(unitsProveUrl)||TextUtils.isEmpty(unitsProveUrlName)) {
                        showToast("请上传单位证明函照片", false);
                        return;
                    }
                    addParams("unitsProveUrl", unitsProveUrl);
                    addParams("unitsProveName", unitsProveUrlName);
                }

                //T1借记卡手续费,借记卡封顶费,贷记卡手续费
                toDebitFee = et1th0.getText().toString().trim();
                // Values are trimmed before the empty test, so whitespace alone counts as missing.
                if (TextUtils.isEmpty(toDebitFee)) {
                    showToast("请输入T1境内借记卡手续费", false);
                    return;
                }
                addParams("toDebitFee", toDebitFee + "");
                toDebitMax = et1th1.getText().toString().trim();
                if (TextUtils.isEmpty(toDebitMax)) {
                    showToast("请输入T1境内借记卡封顶费", false);
                    return;
                }
                addParams("toDebitMax", toDebitMax + "");
                toCreditFee = et1th2.getText().toString().trim();
                if (TextUtils.isEmpty(toCreditFee)) {
                    showToast("请输入T1境内贷记卡手续费", false);
                    return;
                }
                addParams("toCreditFee", toCreditFee + "");

                // The T0 fees are required only while type_t0 is set. Which fields are read
                // depends on groupCd, matching the layout chosen in onCreate.
                if (!TextUtils.isEmpty(type_t0)) {
                    if ("2".equals(groupCd)) {
                        tzDebitFee = et2th00Jianlianzhiying.getText().toString().trim();
                        if (TextUtils.isEmpty(tzDebitFee)) {
                            showToast("请输入T0境内借记卡手续费", false);
                            return;
                        }
                        addParams("tzDebitFee", tzDebitFee + "");
                        tzDebitMax = et2th01.getText().toString().trim();
                        if (TextUtils.isEmpty(tzDebitMax)) {
                            showToast("请输入T0境内借记卡封顶费", false);
                            return;
                        }
                        addParams("tzDebitMax", tzDebitMax + "");
                        // A cap of exactly "0" after trimming sends an empty tzCreditServiceFee
                        // and does not require et2th02; this is the same case in which the text
                        // watcher hides that row.
                        if ("0".equals(tzDebitMax)) {
                            addParams("tzCreditServiceFee", "");
                        } else {
                            tzCreditServiceFee = et2th02.getText().toString().trim();
                            if (TextUtils.isEmpty(tzCreditServiceFee)) {
                                showToast("请输入代付服务费费率", false);
                                return;
                            }
                            addParams("tzCreditServiceFee", tzCreditServiceFee + "");
                        }
                        tzCreditFee = et2th1.getText().toString().trim();
                        if (TextUtils.isEmpty(tzCreditFee)) {
                            showToast("请输入T0境内贷记卡手续费", false);
                            return;
                        }
                        addParams("tzCreditFee", tzCreditFee + "");
                    } else {
                        // Two-field layout: only the debit fee and credit fee are read, and no cap
                        // or service fee is sent.
                        tzDebitFee = et2th00Jianlian.getText().toString().trim();
                        if (TextUtils.isEmpty(tzDebitFee)) {
                            showToast("请输入T0境内借记卡手续费", false);
                            return;
                        }
                        addParams("tzDebitFee", tzDebitFee + "");

                        tzCreditFee = et2th1.getText().toString().trim();
                        if (TextUtils.isEmpty(tzCreditFee)) {
                            showToast("请输入T0境内贷记卡手续费", false);
                            return;
                        }
                        addParams("tzCreditFee", tzCreditFee + "");
                    }
                }


                // Wallet rate: a toast appears if both fields are empty, then the field matching
                // type_zfb must be filled and lie within 0.25–0.75 inclusive. For example, "0.25"
                // and "0.75" pass and "0.76" fails, while "abc" parses to -1 and fails the lower
                // bound.
                if (!TextUtils.isEmpty(type_zfb)) {
                    //扫码手续费费率
                    toPaymentFee_t1 = et_t1_wxzfb.getText().toString().trim();
                    toPaymentFee_do = et_d0_wxzfb.getText().toString().trim();
                    if (TextUtils.isEmpty(toPaymentFee_t1) && TextUtils.isEmpty(toPaymentFee_do)) {
                        showToast("请输入支付宝微信扫码费率", false);
                        return;
                    }
                    if ("1391".equals(type_zfb)) {
                        if (TextUtils.isEmpty(toPaymentFee_t1)) {
                            showToast("请输入支付宝微信T1扫码费率", false);
                            return;
                        }
                        if (parseFee(toPaymentFee_t1) > 0.75 || parseFee(toPaymentFee_t1) < 0.25) {
                            showToast("支付宝微信T1费率范围在（0.25-0.75）", false);
                            return;
                        }
                        addParams("toPaymentFee", toPaymentFee_t1 + "");


                    } else if ("1381".equals(type_zfb)) {
                        if (TextUtils.isEmpty(toPaymentFee_do)) {
                            showToast("请输入支付宝微信D0扫码费率", false);
                            return;
                        }
                        if (parseFee(toPaymentFee_do) > 0.75 || parseFee(toPaymentFee_do) < 0.25) {
                            showToast("支付宝微信D0费率范围在（0.25-0.75）", false);
                            return;
                        }

                        addParams("toPaymentFee", toPaymentFee_do + "");

                    }

                }

                // Ec rate: same pattern with the 0.62–0.70 range, keyed by type_ec_zfb being t1 or
                // d0. The value is sent as educationScanT1 or educationScanD0.
                if (!TextUtils.isEmpty(type_ec_zfb)) {
                    // 邀约优化支付宝微信
                    String educationScanT1 = et_ec_t1_wxzfb.getText().toString().trim();
                    String educationScanD0 = et_ec_d0_wxzfb.getText().toString().trim();

                    //扫码手续费费率
                    if (TextUtils.isEmpty(educationScanT1) && TextUtils.isEmpty(educationScanD0)) {
                        showToast("请输入支付宝微信教育类扫码费率", false);
                        return;
                    }
                    if (TextUtils.equals(EC_T1, type_ec_zfb)) {
                        if (TextUtils.isEmpty(educationScanT1)) {
                            showToast("请输入支付宝微信教育类T1扫码费率", false);
                            return;
                        }
                        if (parseFee(educationScanT1) > 0.7 || parseFee(educationScanT1) < 0.62) {
                            showToast("支付宝微信教育类T1费率范围在（0.62-0.70）", false);
                            return;
                        }
                        addParams("educationScanT1", educationScanT1);
                    } else if (TextUtils.equals(EC_D0, type_ec_zfb)) {
                        if (TextUtils.isEmpty(educationScanD0)) {
                            showToast("请输入支付宝微信教育类D0扫码费率", false);
                            return;
                        }
                        if (parseFee(educationScanD0) > 0.7 || parseFee(educationScanD0) < 0.62) {
                            showToast("支付宝微信教育类D0费率范围在（0.62-0.70）", false);
                            return;
                        }
                        addParams("educationScanD0", educationScanD0);
                    }
                }

                // Discount rate: same pattern with the 0.40–0.55 range and the dc_t1 or dc_d0
                // type. The value is sent as educationScanT1Discount or educationScanD0Discount.
                if (!TextUtils.isEmpty(type_dc_zfb)) {
                    // 微信支付宝教育类邀约类型
                    String educationScanT1Dc = et_dc_t1_wxzfb.getText().toString().trim();
                    String educationScanD0Dc = et_dc_d0_wxzfb.getText().toString().trim();

                    if (TextUtils.isEmpty(educationScanT1Dc) && TextUtils.isEmpty(educationScanD0Dc)) {
                        showToast("请输入支付宝微信教育类扫码优惠费率", false);
                        return;
                    }
                    if (TextUtils.equals(DC_T1, type_dc_zfb)) {
                        if (TextUtils.isEmpty(educationScanT1Dc)) {
                            showToast("请输入支付宝微信教育类T1扫码优惠费率", false);
                            return;
                        }
                        if (parseFee(educationScanT1Dc) > 0.55 || parseFee(educationScanT1Dc) < 0.4) {
                            showToast("支付宝微信教育类扫码优惠T1费率范围在（0.40-0.55）", false);
                            return;
                        }
                        addParams("educationScanT1Discount", educationScanT1Dc);
                    } else if (TextUtils.equals(DC_D0, type_dc_zfb)) {
                        if (TextUtils.isEmpty(educationScanD0Dc)) {
                            showToast("请输入支付宝微信教育类D0扫码优惠费率", false);
                            return;
                        }
                        if (parseFee(educationScanD0Dc) > 0.55 || parseFee(educationScanD0Dc) < 0.4) {
                            showToast("支付宝微信教育类扫码优惠D0费率范围在（0.40-0.55）", false);
                            return;
                        }
                        addParams("educationScanD0Discount", educationScanD0Dc);
                    }

                }

                //银联的1000以下分润
                if (!TextUtils.isEmpty(type_yinlian_below_1000)) {
                    // Below-1000 yl rate: "9999" reads the T1 field and "8888" the D0 field, each
                    // limited to 0.25–0.60. The single chosen value is sent as toUnionFeeLow.
                    String yl_below_1000 = "";
                    //银联的1000 以下分润
                    if ("9999".equals(type_yinlian_below_1000)) {
                        yl_below_1000 = et_t1_yl_below_1000.getText().toString().trim();
                        if (TextUtils.isEmpty(yl_below_1000)) {
                            showToast("请输入银联扫码1000以下T1费率", false);
                            return;
                        }
                        if (parseFee(yl_below_1000) > 0.6 || parseFee(yl_below_1000) < 0.25) {
                            showToast("银联扫码1000以下T1费率范围在（0.25-0.60）", false);
                            return;
                        }
                    } else if ("8888".equals(type_yinlian_below_1000)) {
                        yl_below_1000 = et_d0_yl_below_1000.getText().toString().trim();
                        if (TextUtils.isEmpty(yl_below_1000)) {
                            showToast("请输入银联扫码1000以下D0费率", false);
                            return;
                        }
                        if (parseFee(yl_below_1000) > 0.6 || parseFee(yl_below_1000) < 0.25) {
                            showToast("银联扫码1000以下D0费率范围在（0.25-0.60）", false);
                            return;
                        }
                    }
                    addParams("toUnionFeeLow", yl_below_1000);
                }


                // Yl rate above 1000: the field is chosen by type_yinlian, "1191" for T1 and
                // "1181" for D0, and limited to 0.52–0.75. For example, the 0.6 default passes.
                if (!TextUtils.isEmpty(type_yinlian)) {
                    //银联扫码
                    toUnionFee_t1 = et_t1_yl.getText().toString().trim();
                    toUnionFee_do = et_d0_yl.getText().toString().trim();

                    if (TextUtils.isEmpty(toUnionFee_t1) && TextUtils.isEmpty(toUnionFee_do)) {
                        showToast("请输入银联扫码1000以上费率", false);
                        return;
                    }
                    if ("1191".equals(type_yinlian)) {
                        if (TextUtils.isEmpty(toUnionFee_t1)) {
                            showToast("请输入银联扫码1000以上T1费率", false);
                            return;
                        }
                        if (parseFee(toUnionFee_t1) > 0.75 || parseFee(toUnionFee_t1) < 0.52) {
                            showToast("银联扫码1000以上T1费率范围在（0.52-0.75）", false);
                            return;
                        }
                        addParams("toUnionFee", toUnionFee_t1 + "");
                    } else if ("1181".equals(type_yinlian)) {
                        if (TextUtils.isEmpty(toUnionFee_do)) {
                            showToast("请输入银联扫码1000以上D0费率", false);
                            return;
                        }
                        if (parseFee(toUnionFee_do) > 0.75 || parseFee(toUnionFee_do) < 0.52) {
                            showToast("银联扫码1000以上D0费率范围在（0.52-0.75）", false);
                            return;
                        }
                        addParams("toUnionFee", toUnionFee_do + "");
                    }

                }

                // All selection codes are sent last, including empty ones for groups not chosen.
                // Only then is the submission sent; onSuccess handles its reply under
                // merchantEntryNewHandler.
                addParams("toPro", type_t1 + "");
                addParams("tzPro", type_t0 + "");
                addParams("toPaymentPro", type_zfb + "");
                addParams("toUnionPro", type_yinlian + "");
                addParams("toUnionProLow", type_yinlian_below_1000 + "");
                sendRequestForCallback("merchantEntryNewHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.ll_zhengshuleixing: // 证件类型
                // The chosen certificate type comes back through onActivityResult under
                // REQUEST_CERT_TYPE.
                startActivityResult(MerchantCertTypeActivity.class, null, REQUEST_CERT_TYPE);
                break;
            case R.id.ll_jingying_leimu: // 经营类目
                // Started without a request code; the chosen category returns through the mcc_code
                // and mcc_name subscriptions made in onResume.
                startActivity(Mcc1Activity.class);
                break;
            case R.id.ll_2th_title:      //T+0
                // Toggle for T0. Switching off clears type_t0 and resets the visible T0 fields to
                // DEFAULT_YL. In the four-field layout the cap becomes "0", which makes the text
                // watcher hide the service-fee row, and the service fee is cleared. Switching on
                // only sets the code and shows the divider, and the fields keep their current
                // text.
                if ("1171".equals(type_t0)) {
                    //选择到当前 操作变为取消
                    type_t0 = "";
                    iv2.setImageResource(R.mipmap._xuanzeanniu);

                    if ("2".equals(groupCd)) {
                        et2th00Jianlianzhiying.setText(DEFAULT_YL);
                        et2th01.setText("0");
                        et2th02.setText("");
                        et2th1.setText(DEFAULT_YL);
                    } else {
                        et2th00Jianlian.setText(DEFAULT_YL);
                        et2th1.setText(DEFAULT_YL);
                    }
                } else {
                    iv2.setImageResource(R.mipmap.xuanzeanniu);
                    type_t0 = "1171";
                    //显示划线
                    viewLineRb1.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_dwzmh_look:        //查看图片的预览
                //首先查看缓存里面是否存在需要的图片，如果缓存中存在就不进行数据请求
                //如果缓存中没有，再进行数据请求，并将请求的数据放到缓存中
                if (mInsertIcons.get(DWZMH_CODE) != null) {
                    // A newer upload replaces the URL and name from the queried record before the
                    // preview is looked up.
                    unitsProveUrl = mInsertIcons.get(DWZMH_CODE).getPicUrl();
                    unitsProveUrlName = mInsertIcons.get(DWZMH_CODE).getPicName();
                }
                preview_pic_url = unitsProveUrl;
                // hasCache shows the popup itself on a hit. Only on a miss is the picture
                // requested, with orgCode and the letter name, and onBack handles the reply.
                Boolean hasCache = hasCache(preview_pic_url);
                if (!hasCache) {
                    addParams("orgCode", orgCode);
                    addParams("picName", unitsProveUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;

            // Sets the picture type before the picker opens, because upPhoto reads choose_pic_code
            // only after the camera or album returns.
            case R.id.tv_dwzmh_choose://单位证明函
                //图片的类型代码赋值
                choose_pic_code = DWZMH_CODE;
                //选择图片
                choosePic();
                break;

        }
    }

    /**
     * 判断是否有预览弹窗缓存
     *
     * @param preview_pic_url
     * @return true-存在, false-不存在
     */
    private boolean hasCache(String preview_pic_url) {
        // A lookup with a side effect: on a hit it also shows the cached bitmap in the popup and
        // dims the window, so the caller only has to handle the miss.
        Bitmap cache = bitmapCache.get(preview_pic_url);
        if (cache != null) {
            showPopupWindow(cache);
            lightoff();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据byte[]解析图片，按屏幕尺寸压缩图片
     *
     * @param mPicAddresses
     * @return
     */
    private Bitmap decodeBitmapFromByteArray(byte[] mPicAddresses) {
        //解码器解析图片的配置选项
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只解析图片尺寸，不把图片加载到内存中
        options.inJustDecodeBounds = true;
        //读取图片尺寸
        BitmapFactory.decodeByteArray(mPicAddresses, 0, mPicAddresses.length, options);

        //屏幕的宽高
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Two-pass decode. The first call above only reads the image size into options.outWidth
        // and outHeight, and the screen size read here is the bound the sample size must meet.
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;

        //定义缩放的比例
        int inSampleSize = 1;
        //得到这个图片长 宽
        int width = options.outWidth;
        int height = options.outHeight;

        //缩放比例翻倍，直到图片不超过屏幕尺寸
        while (width / inSampleSize > screenWidth || height / inSampleSize > screenHeight) {
            // The sample size doubles until both scaled sides fit the screen. For example, a
            // 4000×3000 image on a 1080×1920 screen gives 2000 wide at size 2, still over 1080,
            // then 1000×750 at size 4, which fits. If the bounds pass fails, outWidth and
            // outHeight are -1, so the loop never runs and the size stays 1.
            inSampleSize *= 2;
        }

        //配置options的 解析与压缩属性
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        // The second pass decodes the pixels at the chosen sample size. It returns null if the
        // bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(mPicAddresses, 0, mPicAddresses.length, options);
    }

    /**
     * The preview view, its image view and popupWindow are created on the first preview and reused
     * afterwards; only the bitmap changes between calls.
     */
    private View popupView;
    private ImageView iconView;

    /**
     * 预览插入结算的图片弹窗
     *
     * @param bitmap
     */
    private void showPopupWindow(final Bitmap bitmap) {
        // Inflates the preview layout and wires its back button once; later calls only swap the
        // bitmap. The window itself is also built once and reused.
        if (null == popupView) {
            popupView = getLayoutInflater().inflate(R.layout.popup_window_preview_insert, null);
            //在这里找控件给他设置一些监听 也可在show中写，但考虑到监听不用改变所以放在这里
            Button btnGoBack = (Button) popupView.findViewById(R.id.btn_go_back);
            btnGoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            if (iconView == null) {
                iconView = (ImageView) popupView.findViewById(R.id.iv_icon);
            }
        }
        iconView.setImageBitmap(bitmap);
        if (popupWindow == null) {
            //处理popWindow 显示内容
            popupWindow = new PopupWindow(popupView,
                    WindowManager.LayoutParams.FILL_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
            //得到当前屏幕的像素尺寸
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int mWidth = metrics.widthPixels;
            int mHeight = metrics.heightPixels;
            //这里就可以设置
            popupWindow.setWidth(mWidth);
            // The window spans the full screen width and two thirds of its height. For a screen
            // 1920 pixels tall, 1920 / 1.5 gives 1280.
            int height = (int) (mHeight / 1.5);
            popupWindow.setHeight(height);
            //设置可触摸
            popupWindow.setTouchable(true);
            //点击外部可关闭
            popupWindow.setOutsideTouchable(true);
            //设置弹出动画
            popupWindow.setAnimationStyle(R.style.popuStyle);
        }
        // The background, touch listener and dismiss listener are set again on every call. Any
        // touch on the preview content dismisses the window, and so does the back button.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        //关闭弹窗后恢复背景亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Every dismissal, whatever triggers it, restores full window brightness and undoes
            // lightoff.
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        popupWindow.setFocusable(true);
        // Shown as a drop-down anchored below llTop.
        popupWindow.showAsDropDown(llTop);


    }

    /**
     * Restores window alpha to 1.0; called from the popup's dismiss listener.
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * popWindow显示的时候背景颜色变暗
     */
    private void lightoff() {
        // Sets window alpha to 0.3. lighton undoes it through the popup's dismiss listener, so
        // each place that shows the popup calls this right after.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }


    /**
     * Null until the first preview; the back button and touch listener check it before dismissing.
     */
    PopupWindow popupWindow;

    /**
     * 选择图片
     */
    private void choosePic() {
        // Offers camera or album in an action sheet. Each choice first requests its permissions
        // through RxPermissions, which emits true only when every requested permission is granted:
        // the camera needs CAMERA, and the album needs both external-storage permissions. The
        // sheet is dismissed right after the choice, without waiting for the permission answer.
        String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5f)
                .itemHeight(45f)
                .itemTextSize(14f)
                .cancelTextSize(14f)
                .isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"))
                .dividerColor(Color.parseColor("#434343"))
                .lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean) {
                                        takePhoto();        //拍照
                                    } else {
                                        showToast("请打开拍照权限", false);
                                    }
                                }
                            });
                } else if (position == 1) {
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean) {
                                        openAlbum();    //打开相册
                                    } else {
                                        showToast("请打开读取内存权限", false);
                                    }
                                }
                            });
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 拍照时请求
     */
    public void takePhoto() {
        // The photo goes to a fixed file, sb_choose.jpg, in the external storage root, so each
        // shot overwrites the last one, and onActivityResult reads the same path. From Android N
        // on, a file URI handed to the camera app is refused, so a FileProvider content URI is
        // used instead, with the package name plus ".fileprovider" as authority.
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//将拍取的照片保存到指定URI
        startActivityForResult(openCameraIntent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 打开相册请求
     */
    private void openAlbum() {
        // Picks an image from the external media store. The chosen content URI returns under
        // REQUEST_OPEN_ALBUM and is resolved to a file path there.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, REQUEST_OPEN_ALBUM);
    }

    /**
     * Runs on every resume. It repeats the resultDetail toast, subscribes to mcc_code, mcc_name
     * and enterpriseCode, and sets the checkbox listeners. Each setOnCheckedChangeListener call
     * replaces the box's earlier listener instead of adding a second one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resultDetail = getIntent().getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) {
            showToast(resultDetail, false);
        }


        // The category code and name arrive as two separate events. mcc is what submit checks; the
        // text view only shows the name.
        mRxManager.on("mcc_code", new Action1<String>() {
            @Override
            public void call(String s) {
                mcc = s;
            }
        });

        mRxManager.on("mcc_name", new Action1<String>() {
            @Override
            public void call(String s) {
                tvJingyingLeimu.setText(s);
            }
        });


        mRxManager.on("enterpriseCode", new Action1<String>() {
            @Override
            public void call(String s) {
                // Only "2" shows the proof letter row. Any other value hides it, which also lifts
                // the upload requirement in click().
                if (TextUtils.equals(s,"2")){
                    //选择的是企业类型 则单位证明函的view就展示
                    rl_dwzmh.setVisibility(View.VISIBLE);
                }else {
                    rl_dwzmh.setVisibility(View.GONE);
                }
            }
        });

        // D0 yl box. Its state is first copied to the D0 below-1000 box; calling setChecked with
        // the state a box already has does not call its listener, which ends the back-and-forth
        // between the mirror listeners. When ticked, the box clears the T1 box, fills the 0.6
        // default, locks the T1 field and sets type_yinlian to "1181". When cleared, it empties
        // its field and type.
        cb_D0_yl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example with T1 ticked and D0 then tapped: the D0 below-1000 box is ticked, and
                // its listener clears the T1 below-1000 box. That listener clears cb_T1_yl, whose
                // own listener sets type_yinlian to "". Control then returns,
                // type_yinlian_below_1000 becomes "8888", and finally type_yinlian becomes "1181".
                cb_D0_yl_below_1000.setChecked(isChecked);
                if (isChecked) {
                    if (cb_T1_yl.isChecked()) {
                        cb_T1_yl.setChecked(false);
                    }
                    et_d0_yl.setText(DEFAULT_YL);
                    setEditTextUnEdit(et_t1_yl);
                    setEditTextCanEdit(et_d0_yl);
                    et_t1_yl.setClickable(false);
                    // type_yinlian is assigned after the T1 box is cleared, because clearing
                    // cb_T1_yl runs the T1 listener, which resets type_yinlian to "". Assigning
                    // afterwards leaves "1181" in place.
                    type_yinlian = "1181";
                } else {
                    type_yinlian = "";
                    et_d0_yl.setText("");
                }
            }
        });

        // Counterpart of the D0 listener for T1: it mirrors into the T1 below-1000 box, clears D0,
        // fills 0.6 and sets "1191".
        cb_T1_yl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cb_T1_yl_below_1000.setChecked(isChecked);
                if (isChecked) {
                    if (cb_D0_yl.isChecked()) {
                        cb_D0_yl.setChecked(false);
                    }
                    et_t1_yl.setText(DEFAULT_YL);
                    setEditTextUnEdit(et_d0_yl);
                    setEditTextCanEdit(et_t1_yl);
                    type_yinlian = "1191";
                } else {
                    type_yinlian = "";
                    et_t1_yl.setText("");
                }
            }
        });

        // Below-1000 T1 box: it mirrors into cb_T1_yl, clears the D0 below-1000 box, and enables
        // only the T1 field, with its 0.35 default and "9999" as the type. Clearing the box
        // empties and disables the field.
        cb_T1_yl_below_1000.setOnCheckedChangeListener((button, isChecked) -> {
            cb_T1_yl.setChecked(isChecked);
            if (isChecked) {
                cb_D0_yl_below_1000.setChecked(false);

                et_d0_yl_below_1000.setEnabled(false);

                et_t1_yl_below_1000.setEnabled(true);
                et_t1_yl_below_1000.setText(DEFAULT_YL_T1_BELOW1000);
                et_t1_yl_below_1000.requestFocus();
                type_yinlian_below_1000 = "9999";
            } else {
                et_t1_yl_below_1000.setText("");
                et_t1_yl_below_1000.setEnabled(false);
                type_yinlian_below_1000 = "";
            }
        });

        // D0 counterpart: it enables only the D0 below-1000 field, with 0.38 and "8888".
        cb_D0_yl_below_1000.setOnCheckedChangeListener((button, isChecked) -> {
            cb_D0_yl.setChecked(isChecked);
            if (isChecked) {
                cb_T1_yl_below_1000.setChecked(false);

                et_t1_yl_below_1000.setEnabled(false);

                et_d0_yl_below_1000.setEnabled(true);
                et_d0_yl_below_1000.setText(DEFAULT_YL_D0_BELOW1000);
                et_d0_yl_below_1000.requestFocus();
                type_yinlian_below_1000 = "8888";
            } else {
                et_d0_yl_below_1000.setText("");
                et_d0_yl_below_1000.setEnabled(false);
                type_yinlian_below_1000 = "";
            }
        });
        // The D0 wallet box ticks or clears the D0 ec and D0 dc boxes with it, so one tap runs all
        // three D0 listeners and sets type_zfb, type_ec_zfb and type_dc_zfb together. Repeated
        // setChecked calls on boxes already in the new state do nothing.
        cb_D0_wxzfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cb_ec_D0_wxzfb.setChecked(isChecked);
                cb_dc_D0_wxzfb.setChecked(isChecked);
                if (isChecked) {
                    if (cb_T1_wxzfb.isChecked()) {
                        cb_T1_wxzfb.setChecked(false);
                    }
                    // Ticking D0 empties the T1 field whether or not the T1 box was ticked.
                    et_t1_wxzfb.setText("");

                    et_d0_wxzfb.setText(DEFAULT_WXZFB_D0);
                    setEditTextUnEdit(et_t1_wxzfb);
                    setEditTextCanEdit(et_d0_wxzfb);
                    type_zfb = "1381";
                } else {
                    type_zfb = "";
                }
            }
        });
        // T1 wallet box, linked the same way to the T1 ec and dc boxes; type_zfb becomes "1391".
        // For example, ticking it fills 0.35 here, 0.65 in the ec T1 field and 0.43 in the dc T1
        // field, and sets type_ec_zfb to "t1" and type_dc_zfb to "dc_t1".
        cb_T1_wxzfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cb_ec_T1_wxzfb.setChecked(isChecked);
                cb_dc_T1_wxzfb.setChecked(isChecked);
                if (isChecked) {
                    if (cb_D0_wxzfb.isChecked()) {
                        cb_D0_wxzfb.setChecked(false);
                    }
                    et_d0_wxzfb.setText("");

                    et_t1_wxzfb.setText(DEFAULT_WXZFB_T1);
                    setEditTextUnEdit(et_d0_wxzfb);
                    setEditTextCanEdit(et_t1_wxzfb);
                    type_zfb = "1391";
                } else {
                    type_zfb = "";
                }
            }
        });


        // Ec D0 box: it ticks the wallet and dc D0 boxes with it, clears ec T1 and fills 0.65.
        // type_ec_zfb becomes "d0", the EC_D0 value that click() tests for.
        cb_ec_D0_wxzfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cb_D0_wxzfb.setChecked(isChecked);
                cb_dc_D0_wxzfb.setChecked(isChecked);
                if (isChecked) {
                    if (cb_ec_T1_wxzfb.isChecked()) {
                        cb_ec_T1_wxzfb.setChecked(false);
                    }
                    et_ec_t1_wxzfb.setText("");

                    et_ec_d0_wxzfb.setText(DEFAULT_EC_WXZFB_D0);
                    setEditTextUnEdit(et_ec_t1_wxzfb);
                    setEditTextCanEdit(et_ec_d0_wxzfb);
                    type_ec_zfb = "d0";
                } else {
                    type_ec_zfb = "";
                }
            }
        });
        // Ec T1 box, the same as above with 0.65 and "t1".
        cb_ec_T1_wxzfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cb_T1_wxzfb.setChecked(isChecked);
                cb_dc_T1_wxzfb.setChecked(isChecked);
                if (isChecked) {
                    if (cb_ec_D0_wxzfb.isChecked()) {
                        cb_ec_D0_wxzfb.setChecked(false);
                    }
                    et_ec_d0_wxzfb.setText("");
                    et_ec_t1_wxzfb.setText(DEFAULT_EC_WXZFB_T1);
                    setEditTextUnEdit(et_ec_d0_wxzfb);
                    setEditTextCanEdit(et_ec_t1_wxzfb);
                    type_ec_zfb = "t1";
                } else {
                    type_ec_zfb = "";
                }
            }
        });

        // Dc D0 box: same linking, with the 0.43 default and "dc_d0".
        cb_dc_D0_wxzfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cb_D0_wxzfb.setChecked(isChecked);
                cb_ec_D0_wxzfb.setChecked(isChecked);
                if (isChecked) {
                    if (cb_dc_T1_wxzfb.isChecked()) {
                        cb_dc_T1_wxzfb.setChecked(false);
                    }
                    et_dc_t1_wxzfb.setText("");

                    et_dc_d0_wxzfb.setText(DEFAULT_DC_WXZFB_D0);
                    setEditTextUnEdit(et_dc_t1_wxzfb);
                    setEditTextCanEdit(et_dc_d0_wxzfb);
                    type_dc_zfb = "dc_d0";
                } else {
                    type_dc_zfb = "";
                }
            }
        });
        // Dc T1 box: same linking, with 0.43 and "dc_t1".
        cb_dc_T1_wxzfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cb_T1_wxzfb.setChecked(isChecked);
                cb_ec_T1_wxzfb.setChecked(isChecked);
                if (isChecked) {
                    if (cb_dc_D0_wxzfb.isChecked()) {
                        cb_dc_D0_wxzfb.setChecked(false);
                    }
                    et_dc_d0_wxzfb.setText("");
                    et_dc_t1_wxzfb.setText(DEFAULT_DC_WXZFB_T1);
                    setEditTextUnEdit(et_dc_d0_wxzfb);
                    setEditTextCanEdit(et_dc_t1_wxzfb);
                    type_dc_zfb = "dc_t1";
                } else {
                    type_dc_zfb = "";
                }
            }
        });
    }

    /**
     * Locks a field by removing focusability in both touch and non-touch modes. Its text can still
     * be set in code, as the listeners do.
     */
    private void setEditTextUnEdit(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    private void setEditTextCanEdit(EditText editText) {
        // Re-enables focus and moves it into the field, so input focus follows the newly ticked
        // box.
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
    }

    /**
     * Parses a fee field; text that is not a number gives -1, which falls below every range.
     */
    private static double parseFee(String fee) {
        try {
            // Double.parseDouble also accepts forms such as ".5" or "5e-1", which count as 0.5 in
            // the range checks.
            return Double.parseDouble(fee);
        } catch (NumberFormatException e) {
            return -1;
        }
    }


    /**
     * Handles three results: a certificate type from MerchantCertTypeActivity, a camera shot read
     * back from the fixed sb_choose.jpg path, or an album pick resolved to a file path. Both photo
     * routes end in upPhoto, and results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CERT_TYPE && resultCode == RESULT_OK) { // 选择证书类型
            certTypeInfo = (MerchantCertTypeActivity.CertTypeInfo) data.getSerializableExtra("certType");
            tv_zhengshuleixing.setText(certTypeInfo.getName());
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    String photoPath;
                    // The camera result is not read from data. The image is read from the file
                    // path that takePhoto passed as EXTRA_OUTPUT.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                    photoPath = temp.getAbsolutePath();
                    upPhoto(photoPath);
                    break;
                case REQUEST_OPEN_ALBUM:
                    // Album results without an intent are dropped.
                    if (data == null) {
                        return;
                    }
                    Uri mPhotoUri = data.getData();
                    // The content URI is turned into a file path, falling back to the URI's own
                    // path, because upPhoto works on paths.
                    String mImagePaths = getRealPathFromURI(this, mPhotoUri);
                    // 上传选择的照片
                    upPhoto(mImagePaths);
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    public void upPhoto(String filePath) {
        //对图片进行尺寸上的压缩
        Bitmap littleBitmap = ImageFactory.ratio2(filePath);
        // Shrinks the picture with ImageFactory.ratio2 and compresses it to JPEG at quality 60
        // through getContent. It then sends the picture as Base64 with picType and picName built
        // from choose_pic_code, the merchant number and orgCode; onSuccess handles the reply.
        LogUtils.loge("操作后的图片大小:" + littleBitmap.getByteCount() + "," + littleBitmap.getWidth() + "," + littleBitmap.getHeight());
        addParams("picType", choose_pic_code);
        addParams("picStr", Base64Utils.encode(getContent(littleBitmap)));
        // Example: with choose_pic_code "29", the name sent is "29-.jpg".
        addParams("picName", choose_pic_code + "-" + ".jpg");
        addParams("tmpMerNo", tmpMerNo);
        addParams("orgCode", orgCode);
        sendRequestForCallback("merchantUploadPicHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * 将图片以JPEG质量60压缩为字节数组
     *
     * @param bitmap
     * @return byte[]
     */
    private byte[] getContent(Bitmap bitmap) {
        // Returns null for a null bitmap and the JPEG bytes otherwise. The logged size uses
        // integer division by 1024, so 153600 bytes logs as 150 KB.
        byte[] bytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            bytes = baos.toByteArray();
            int ii = bytes.length / 1024;
            Logger.i(TAG_4, "getContent: 压缩后:" + "\nbitmap的大小: " + (bitmap.getByteCount() / 1024 / 1024) + "\n图片的宽高比: " + bitmap.getWidth() + " / " + bitmap.getHeight() + "\n图片的质量： " + ii + "KB");
        }
        return bytes;
    }

    /**
     * 通过uri获取path
     *
     * @param context
     * @param contentURI
     * @return
     */
    public static String getRealPathFromURI(Context context, Uri contentURI) {

        // Asks the content resolver for the DATA column of the URI. With no cursor, no first row
        // or no such column, the URI's own path is returned instead, and any cursor that was
        // opened is closed.
        Cursor cursor=context.getContentResolver().query(contentURI, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        String path;
        if (cursor == null) {
            path = contentURI.getPath();
        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            path = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : contentURI.getPath();
            cursor.close();
        }
        return path;
    }
}
