/*
 * Runs the second step of a merchant application. It reloads a saved draft, lets the user set
 * regions, validity dates and merchant kind, and captures or picks pictures of fourteen coded
 * kinds, uploading each one. On the next button it checks every field and submits the whole form.
 * Calls are queued with addParams and sent with sendRequestForCallback under a string tag, and
 * onSuccess and onBack branch on the same tag strings to update the screen. mInsertIcons, keyed by
 * picture code, is the shared record of pictures: the draft reload and each upload answer fill it,
 * and preview and submit prefer its entries over the plain URL fields. choose_pic_code must be set
 * before the camera or gallery opens, and littleBitmap must hold the compressed picture before the
 * upload answer arrives, because OCR reuses it.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.PictureUpLoadEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.YyzzOcrLoadEntity;
import cn.com.selledex.shoufubao.activity.SelectFirstActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MchtInfoPoJo;
import cn.com.selledex.shoufubao.activity.newversion.entity.SpecialMerchant2thNextEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.InsertSettleIcon;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 描述:商户申请 第二步，商户信息录入
 */

public class SpecialMerchant2thActivity extends AbstractBaseActivity {
    /**
     * Picture codes. Each one is sent as picType on upload, comes back as picType in the upload
     * answer, keys mInsertIcons and picks the case in onSuccess that reveals the matching look
     * link. They must stay distinct, since two equal constants would not compile as case labels in
     * that switch. The submit branch also uses the literals "00", "01", "02", "04", "05" and "06"
     * directly, so changing one of those constants means changing the literal there as well.
     */
    private static final String authProtocolUrl_code = "28";//商户授权协议书
    private static final String accessProtocolUrl_code = "07";//商户入网授权
    private static final String busiLiceNoUrl_code = "00";//营业执照
    private static final String frontIdCardUrl_code = "01";//法人备案身份证步
    private static final String backIdCardUrl_code = "02";//法人备案身份证反
    private static final String frontSettleCard_code = "03";//授权结算卡
    private static final String doorHeadUrl_code = "04";//经营场所门头照
    private static final String checkouterCounterUrl_code = "05";//收银台图照
    private static final String businessLocationUrl_code = "06";//经营场所
    private static final String frontNotCertifCardUrl_code = "08";//非法人备案身份证步
    private static final String backNotCertifCardUrl_code = "10";//非法人备案身份证反
    private static final String handNotCertifCardUrl_code = "11";//非法人手持身份证正面
    private static final String frsqjss_code = "12";//法人授权结算书
    /**
     * Submit demands this picture only in the non-"1" settlement branch, for an enterprise
     * merchant (dvpBy "1"), and only when groupCD is "4".
     */
    private static final String hy_code = "09";//代理商/业务员与结算人合照
    /**
     * ButterKnife.bind in onCreate fills these view fields, so they stay null until setContentView
     * and bind have both run. No code may reach them earlier.
     */
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ivyyzz)
    ImageView ivyyzz;
    @BindView(R.id.rb_yyzz_long)
    RadioButton rbYyzzLong;
    @BindView(R.id.rb_yyzz_short)
    RadioButton rbYyzzShort;
    @BindView(R.id.tv_yyzz_start_time)
    TextView tvYyzzStartTime;
    @BindView(R.id.tv_yyzz_end_time)
    TextView tvYyzzEndTime;
    @BindView(R.id.ll_yyzz_time)
    LinearLayout llYyzzTime;
    @BindView(R.id.rb_sfz_long)
    RadioButton rbSfzLong;
    @BindView(R.id.rb_sfz_short)
    RadioButton rbSfzShort;
    @BindView(R.id.tv_sfz_start_time)
    TextView tvSfzStartTime;
    @BindView(R.id.tv_sfz_end_time)
    TextView tvSfzEndTime;
    @BindView(R.id.ll_sfz_time)
    LinearLayout llSfzTime;
    @BindView(R.id.ivfrzm)
    ImageView ivfrzm;
    @BindView(R.id.ivfrfm)
    ImageView ivfrfm;
    @BindView(R.id.rb_bussiness_merchant)
    RadioButton rbBussinessMerchant;
    @BindView(R.id.rb_personal_merchant)
    RadioButton rbPersonalMerchant;
    @BindView(R.id.tv_merchantName)
    EditText tvMerchantName;
    @BindView(R.id.et_zhizhaohao)
    EditText etZhizhaohao;
    @BindView(R.id.tv_reg_area)
    TextView tvRegArea;
    @BindView(R.id.et_reg_dizhi)
    EditText etRegDizhi;
    @BindView(R.id.tv_jingyingdizhi)
    TextView tvJingYingDiZhi;
    @BindView(R.id.et_faren_name)
    EditText etFarenName;
    @BindView(R.id.et_faren_phone)
    EditText etFarenPhone;
    @BindView(R.id.et_faren_sfz)
    EditText etFarenSfz;
    @BindView(R.id.ll_reg_area)
    LinearLayout llRegArea;

    @BindView(R.id.ll_jianlian_zhiying_yyzz)
    LinearLayout llJianlianZhiyingYyzz;
    @BindView(R.id.ll_jianlian_zhiying_sfz)
    LinearLayout llJianlianZhiyingSfz;
    /**
     * initView shows either this row or ll_jianlian_duigong_kaihuxekezheng, depending on whether
     * type_jiesuan is "1".
     */
    @BindView(R.id.ll_duisi_jiesuan_type)
    LinearLayout llDuisiJiesuanType;
    @BindView(R.id.ll_jianlian_duigong_kaihuxekezheng)
    LinearLayout ll_jianlian_duigong_kaihuxekezheng;

    @BindView(R.id.tv_yyzz_choose)
    TextView tvYyzzChoose;
    @BindView(R.id.tv_frsfzzm_choose)
    TextView tvFrsfzzmChoose;
    @BindView(R.id.tv_frsfzfm_choose)
    TextView tvFrsfzfmChoose;
    @BindView(R.id.tv_jskzm_choose)
    TextView tvJskzmChoose;
    @BindView(R.id.tv_jycsmtz_choose)
    TextView tvJycsmtzChoose;
    @BindView(R.id.tv_jycssyt_choose)
    TextView tvJycssytChoose;
    @BindView(R.id.tv_jycsz_choose)
    TextView tvJycszChoose;

    @BindView(R.id.tv_shsqxy_choose)
    TextView tv_shsqxy_choose;

    @BindView(R.id.tv_shrwxyz_choose)
    TextView tvShrwxyzChoose;
    @BindView(R.id.tv_ffrsfzzm_choose)
    TextView tvFfrsfzzmChoose;
    @BindView(R.id.tv_ffrsfzfm_choose)
    TextView tvFfrsfzfmChoose;
    @BindView(R.id.tv_ffrsfzsc_choose)
    TextView tvFfrsfzscChoose;
    @BindView(R.id.tv_frsqjss_choose)
    TextView tv_frsqjss_choose;

    @BindView(R.id.tv_khxkz_choose)
    TextView tvKhxkzChoose;

    //查看
    @BindView(R.id.tv_yyzz_look)
    TextView tvYyzzLook;
    /**
     * Look links become visible once their picture exists, either through the upload answer in
     * onSuccess or through the draft reload in onBack. A click then previews the picture through
     * the preview cache or a fetch.
     */
    @BindView(R.id.tv_frsfzzm_look)
    TextView tvFrsfzzmLook;
    @BindView(R.id.tv_frsfzfm_look)
    TextView tvFrsfzfmLook;
    @BindView(R.id.tv_jskzm_look)
    TextView tvJskzmLook;
    @BindView(R.id.tv_jycsmtz_look)
    TextView tvJycsmtzLook;
    @BindView(R.id.tv_jycssyt_look)
    TextView tvJycssytLook;
    @BindView(R.id.tv_jycsz_look)
    TextView tvJycszLook;

    @BindView(R.id.tv_shsqxy_look)
    TextView tv_shsqxy_look;
    @BindView(R.id.tv_shrwxyz_look)
    TextView tvShrwxyzLook;
    @BindView(R.id.tv_ffrsfzzm_look)
    TextView tvFfrsfzzmLook;
    @BindView(R.id.tv_ffrsfzfm_look)
    TextView tvFfrsfzfmLook;
    @BindView(R.id.tv_ffrsfzsc_look)
    TextView tvFfrsfzscLook;
    @BindView(R.id.tv_frsqjss_look)
    TextView tv_frsqjss_look;

    @BindView(R.id.tv_khxkz_look)
    TextView tvKhxkzLook;

    /**
     * The choose and look links for hy_code sit inside rl_hey, which is shown only under the
     * enterprise and groupCD "4" condition.
     */
    @BindView(R.id.tv_hy_choose)
    TextView tv_hy_choose;
    @BindView(R.id.tv_hy_look)
    TextView tv_hy_look;

    @BindView(R.id.ll_feifaren_info_layout)
    LinearLayout llFeifarenInfoLayout;

    @BindView(R.id.et_feifaren_name)
    EditText etFeifarenName;
    @BindView(R.id.et_feifaren_sfz)
    EditText etFeifarenSfz;
    @BindView(R.id.rl_hey)
    RelativeLayout rl_hey;//代理商/业务员与结算人合照布局

    /**
     * showPopupWindow drops the preview window below this layout with showAsDropDown, so it must
     * be laid out before a preview is shown.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;//viewpop 父布局

    /**
     * Comes from the intent extra and may be replaced by accountType from the draft reload. Only
     * "1" is tested anywhere. Any other value, including empty, takes the branch that asks for a
     * settlement-card picture and applies the dvpBy rules.
     */
    private String type_jiesuan = "";//结算方式 存管0，兼联1
    /**
     * Sent unchanged with every picture upload and every preview fetch. Nothing here ever changes
     * it.
     */
    private String orgCode = "48502000";//机构  做区分使用
    private String groupCd;//集团 商户类型
    /**
     * Sent as mchtCd on the draft query, with each upload and on submit. A non-empty tmpMerNo in
     * the draft answer replaces it.
     */
    private String tmpMerNo = "";//临时商户号
    /**
     * Region codes, not names, set together by the region picker or the draft reload. Submit
     * checks only gbProvCd for emptiness, so all three must be set as a group.
     */
    private String gbProvCd = "";//注册地区省 编号
    private String gbCityCd = "";//注册地区市 编号
    private String gbAreaCd = "";//注册地区区 编号
    /**
     * Names, not codes, for the business address. Submit checks only busiProv, so the three are
     * always set together: in onActivityResult and in the draft reload.
     */
    private String busiProv = "";//经营地址 省 名称
    private String busiCity = "";//经营地址 市 名称
    private String busiArea = "";//经营地址 区 名称

    /**
     * Stored as yyyy-MM-dd, as sdf formats them, while the date labels show the same value with
     * the dashes removed (yyyyMMdd). Submit sends these fields, not the label text.
     */
    private String busiLiceStartDate = "";//经营执照 起始时间
    private String busiLiceEndDate = "";//经营执照 结束时间
    private String certifStartDate = "";//身份证 起始时间
    private String certifEndDate = "";//身份证 结束时间

    /**
     * preview_pic_url is also the bitmapCache key. onBack stores a fetched preview under whatever
     * value the field holds when the answer comes back, so it must be set before the preview
     * request is sent.
     */
    private String preview_pic_code = "";//预览哪张图 编号
    private String preview_pic_url = "";//预览哪张图 url
    /**
     * Every choose link and clickTakePhoto set this before the action sheet opens. upPhoto reads
     * it after the camera or gallery returns, to fill picType and to build picName.
     */
    private String choose_pic_code = "";//经营执照 身份证 照片 编号
    //缓存的图片
    private WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap<String, Bitmap>();

    /**
     * These start empty. The draft reload fills them, and a preview or submit refreshes them from
     * mInsertIcons. Submit treats an empty value as a missing picture.
     */
    private String busiLiceNoUrl = "";//营业执照
    private String frontIdCardUrl = "";//法人备案身份证步
    private String backIdCardUrl = "";//法人备案身份证反
    private String frontSettleCard = "";//授权结算卡
    private String doorHeadUrl = "";//经营场所门头照
    private String checkouterCounterUrl = "";//收银台图照
    private String businessLocationUrl = "";//经营场所
    private String accessAuthorizeUrl = "";//商户授权协议书
    private String accessProtocolUrl = "";//商户入网授权
    private String frontNotCertifCardUrl = "";//非法人备案身份证步
    private String backNotCertifCardUrl = "";//非法人备案身份证反
    private String handNotCertifCardUrl = "";//非法人手持身份证正面
    private String frsqjssUrl = "";//法人授权结算书
    private String certifGroupPhotoUrl = "";//代理商/业务员与结算人合照

    /**
     * Picture names as held by the server. A preview fetch sends the name, not the URL, as
     * picName, so a picture whose name is still empty is requested with an empty picName.
     */
    private String busiLiceNoUrlName = "";//营业执照
    private String frontIdCardUrlName = "";//法人备案身份证步
    private String backIdCardUrlName = "";//法人备案身份证反
    private String frontSettleCardName = "";//授权结算卡
    private String doorHeadUrlName = "";//经营场所门头照
    private String checkouterCounterUrlName = "";//收银台图照
    private String businessLocationUrlName = "";//经营场所
    private String accessAuthorizeUrlName = "";//商户授权协议书
    private String accessProtocolUrlName = "";//商户入网授权
    private String frontNotCertifCardUrlName = "";//非法人备案身份证步
    private String backNotCertifCardUrlName = "";//非法人备案身份证反
    private String handNotCertifCardUrlName = "";//非法人手持身份证正面
    private String frsqjssName = "";//法人授权结算书
    private String certifGroupPhotoName;//代理商与结算人合照名称

    /**
     * clickTakePhoto sets these two. The Preview item of the three-item action sheet reads them
     * and overrides them from mInsertIcons when the map has an entry.
     */
    private String currentViewUrl;//当前预览图片 url
    private String currentViewUrlName;//当前预览图片名称

    /**
     * "0" stands for long-term and "1" for a bounded period. The long and short radio buttons set
     * it, and so does the draft reload. Only "1" makes submit ask for start and end dates and
     * compare them.
     */
    private String busiLiceValidaty = "0";//营业执照 是否长期有效
    private String certifValidaty = "0";//身份证 是否长期有效
    /**
     * Submit consults this only when type_jiesuan is not "1". In that branch, "1" adds the
     * non-legal-person fields and pictures to the required set.
     */
    private String dvpBy = "0";//1 企业商户 0 个体商户

    /**
     * Created in onCreate and used by both action sheets to ask for the camera or storage
     * permissions before launching the matching intent.
     */
    public RxPermissions rxPermissions;
    /**
     * The date picker is the only code that sets these four fields; the draft reload leaves them
     * alone. After a reload, the end-date picker's lower bound therefore falls back to today
     * rather than to the restored start date.
     */
    private String startDate_idcard;//身份证 起始日期
    private String endDate_idcard;//身份证 结束时间
    private String startDate_yyzz;//营业执照 起始时间
    private String endDate_yyzz;//营业执照 结束时间

    /**
     * Distinct from groupCd. The draft reload takes the intent extra groupCD first, then the
     * draft's groupCd, then empty. Submit sends it, and the value "4" makes the group photo both
     * visible and required for enterprise merchants.
     */
    private String groupCD="";//商户类型
    /**
     * Maps a picture code to the latest InsertSettleIcon for it, so a later upload of the same
     * code replaces the earlier entry. onCreate creates the map, and it must exist before the
     * draft answer is handled, because that handler puts entries into it.
     */
    private Map<String, InsertSettleIcon> mInsertIcons;
    /**
     * These two codes must stay distinct from each other and from REQUEST_CAPTURE (1) and
     * REQUEST_PHOTO (2), since onActivityResult tells the four flows apart by request code.
     */
    private static final int REQUEST_PROVINCE_CITY_GB = 3;
    private static final int REQUEST_PROVINCE_CITY_JYDZ = 4;
    /**
     * "0" marks the front and "1" the back of the ID card; the value is sent to the ID-card OCR.
     * The answer handler reads this field again and fills the form only when it is still "0".
     */
    private String side = "";
    /**
     * showPopupWindow creates this once and reuses it for every later preview, only swapping the
     * bitmap.
     */
    PopupWindow popupWindow = null;
    private View popupView;
    private ImageView iconView;
    /**
     * upPhoto sets this before the upload is sent. The upload answer passes this same bitmap to
     * OCR, so OCR gets whichever picture was compressed last when the answer arrives.
     */
    private Bitmap littleBitmap;//压缩后的图片
    /**
     * onResume reads it from the launching intent each time and shows it as a toast when it is not
     * empty.
     */
    private String resultDetail;


    /**
     * Formats picker dates as yyyy-MM-dd and parses a stored start date back into a Calendar to
     * bound the end-date picker.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Province mGbCheckedProvince;

    /**
     * Handles four answer tags: picture upload, form submit, ID-card OCR and licence OCR. Each
     * branch parses the JSON with Gson into its own entity type and acts only when the code is
     * "0000". The submit branch and both OCR branches show the answer's desc as a toast on any
     * other code.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Upload answer. The returned picture is recorded under its picType, and then the case for
        // that code reveals the look link and, for three of the codes, loads a thumbnail and
        // starts OCR.
        if ("merchantUploadPicHandler".equals(tag)) {
            LogUtils.loge("选择图片 json="+jsonData.toString());
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                String picType = entity.getResultBean().getPicType();
                String picName = entity.getResultBean().getPicName();
                String picUrl  = entity.getResultBean().getPicUrl();

                InsertSettleIcon insertSettleIcon = new InsertSettleIcon();
                insertSettleIcon.setPicName(picName);
                insertSettleIcon.setPicType(picType);
                insertSettleIcon.setPicUrl(picUrl);

                // Recording the entry here is what lets later previews and the submit step find
                // the new URL and name, because both look up mInsertIcons before falling back on
                // the plain fields.
                mInsertIcons.put(picType, insertSettleIcon);
                // Drops any preview cached under this URL, so that a look after a re-upload
                // fetches again instead of showing a bitmap cached under the same key.
                bitmapCache.remove(picUrl);
                // Only busiLiceNoUrl_code, frontIdCardUrl_code and backIdCardUrl_code load a
                // thumbnail and trigger OCR. The other codes only reveal their look link.
                switch (picType) {
                    case  busiLiceNoUrl_code://营业执照
                        tvYyzzLook.setVisibility(View.VISIBLE);
                        loadImgToView(picUrl, ivyyzz, R.drawable.icon_apply_yyzz);
                        // OCR gets littleBitmap, the compressed picture that upPhoto kept, not the
                        // URL the server returned.
                        dealOrcYyzz(littleBitmap);
                        break;
                    case frontIdCardUrl_code://法人备案身份证步
                        tvFrsfzzmLook.setVisibility(View.VISIBLE);
                        loadImgToView(picUrl, ivfrzm, R.drawable.icon_apply_zm);
                        // side must be set before dealOrcSfz. The queryIdCardInfoHandler answer
                        // checks the same field to decide whether to fill the form.
                        side="0";
                        dealOrcSfz(side,littleBitmap);
                        break;
                    case backIdCardUrl_code://法人备案身份证反
                        tvFrsfzfmLook.setVisibility(View.VISIBLE);
                        loadImgToView(picUrl, ivfrfm, R.drawable.icon_apply_fm);
                        side="1";
                        dealOrcSfz(side,littleBitmap);
                        break;
                    case frontSettleCard_code:// 授权结算卡
                        // frontSettleCard_code backs two different look links; which one appears
                        // depends on type_jiesuan. The draft reload, by contrast, shows both.
                        if ("1".equals(type_jiesuan)) {//兼联
                            tvKhxkzLook.setVisibility(View.VISIBLE);
                        } else {//对私
                            tvJskzmLook.setVisibility(View.VISIBLE);//结算卡正面
                        }
                        break;
                    case doorHeadUrl_code://经营场所门头照
                        tvJycsmtzLook.setVisibility(View.VISIBLE);
                        break;
                    case checkouterCounterUrl_code://收银台图照
                        tvJycssytLook.setVisibility(View.VISIBLE);
                        break;
                    case businessLocationUrl_code://经营场所图照
                        tvJycszLook.setVisibility(View.VISIBLE);
                        break;
                    case authProtocolUrl_code://商户授权协议书
                        tv_shsqxy_look.setVisibility(View.VISIBLE);
                        break;
                    case accessProtocolUrl_code://商户入网授权
                        tvShrwxyzLook.setVisibility(View.VISIBLE);
                        break;
                    case frontNotCertifCardUrl_code://非法人正面身份证
                        tvFfrsfzzmLook.setVisibility(View.VISIBLE);
                        break;
                    case backNotCertifCardUrl_code://非法人反面身份证
                        tvFfrsfzfmLook.setVisibility(View.VISIBLE);
                        break;
                    case handNotCertifCardUrl_code://手持身份证照
                        tvFfrsfzscLook.setVisibility(View.VISIBLE);
                        break;
                    case frsqjss_code://法人授权结算书
                        tv_frsqjss_look.setVisibility(View.VISIBLE);
                        break;
                    case hy_code://代理商/业务员与结算人合照
                        tv_hy_look.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else if ("merchantQualificationHandler".equals(tag)) {
            // Submit answer. On "0000" it starts the third step, passing the temporary merchant
            // number, dvpBy and, when the answer carries one, accountType.
            LogUtils.loge("下一步"+jsonData.toString());
            SpecialMerchant2thNextEntity en = new Gson().fromJson(jsonData.toString(), SpecialMerchant2thNextEntity.class);
            String code1 = en.getCode();
            if("0000".equals(code1)){
                Bundle bundle = new Bundle();
                // Concatenating with "" yields the text "null" when the answer's tmpMerNo is null.
                bundle.putString("tmpMerNo",""+en.getResultBean().getTmpMerNo());//临时商户号
                bundle.putString("dvpBy",""+dvpBy);//个体 企业标签
                String accountType = en.getResultBean().getAccountType();
                if (!TextUtils.isEmpty(accountType)) {
                    bundle.putString("accountType",""+accountType);//0 存管模式 1 兼联模式
                }
                startActivity(SpecialMerchant3rdActivity.class,bundle);
            }else{
                showToast(en.getDesc(), false);
            }
        } else if ("queryIdCardInfoHandler".equals(tag)) {
            PictureUpLoadEntity entity3 = new Gson().fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            if ("0000".equals(entity3.getCode())){
                PictureUpLoadEntity.ResultBeanBean resultBean = entity3.getResultBean();
                // Only a front-side answer fills the name and ID number fields. A back-side answer
                // with "0000" changes nothing on screen.
                if ("0".equals(side)) {
                    etFarenName.setText(resultBean.getName());
                    etFarenSfz.setText(resultBean.getCitizenIdNumber());
                }
            }else{
                showToast(entity3.getDesc(), false);
            }
        } else if ("ocrBusinessAuth".equals(tag)) {
            YyzzOcrLoadEntity entity4 = new Gson().fromJson(jsonData.toString(), YyzzOcrLoadEntity.class);
            if ("0000".equals(entity4.getCode())){
                YyzzOcrLoadEntity.ResultBeanBean resultBean = entity4.getResultBean();
                // Each recognised value overwrites its field only when it is non-empty, so
                // anything OCR could not read keeps what the user typed.
                if (resultBean != null) {
                    if (!TextUtils.isEmpty(resultBean.getCompany_name())) {
                        tvMerchantName.setText(resultBean.getCompany_name());//企业名称
                    }
                    if (!TextUtils.isEmpty(resultBean.getSerial_number())) {
                        etZhizhaohao.setText(resultBean.getSerial_number());//营业执照号
                    }
                    if (!TextUtils.isEmpty(resultBean.getAddress())) {
                        etRegDizhi.setText(resultBean.getAddress());//注册地址
                    }
                }
            }else{
                showToast(entity4.getDesc(), false);
            }
        }
    }

    /**
     * Handles the preview fetch and the draft reload. Each tag gets its own if block, so a tag
     * matching neither is ignored.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

        // Decodes the Base64 picStr, downsamples it to fit the screen and caches it under
        // preview_pic_url. It then shows it in the popup and dims the activity window. A JSON
        // error or an undecodable image leads to the same error toast.
        if (tag.equals("merchantShowPicHandler")) {//获取预览的图片
            try {
                String mPicAddresses = resultBean.getString("picStr");
                Logger.i(TAG_4, "onBack:\n\t mPicAddresses = " + mPicAddresses);
                Bitmap previewBitmap = null;
                try {
                    byte[] picBytes = Base64Utils.decode(mPicAddresses);
                    previewBitmap = decodeBitmapFromByteArray(picBytes);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // BitmapFactory returns null for bytes it cannot decode, which routes an invalid
                // image into the error toast.
                if (previewBitmap != null) {
                    bitmapCache.put(preview_pic_url, previewBitmap);
                    showPopupWindow(previewBitmap);//显示照片
                    // Dims the activity only after the popup is shown. The popup's dismiss
                    // listener restores full brightness.
                    lightoff();
                } else {
                    showToast("获取图片出错", false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("获取图片出错", false);
            }
        }

        // Draft reload: copies each non-empty field of the saved draft into the form and into the
        // state fields, so empty or missing values keep their defaults or what the user has typed.
        if (tag.equals("queryWaitMerchantInfoHandle")) {//回显数据
            LogUtils.loge("回显数据="+resultBean.toString());
            Gson gson = new Gson();

            try {
                // The groupCD intent extra takes precedence. The draft's groupCd is used only when
                // the extra is empty, and an exception here leaves groupCD as it was.
                groupCD = getIntent().getStringExtra("groupCD");//群标识
                if (TextUtils.isEmpty(groupCD)) {
                    groupCD = resultBean.has("groupCd")?resultBean.getString("groupCd"):"";
                }
                LogUtils.loge("回显数据=groupCD:"+groupCD);
            } catch (Exception e) {
                e.printStackTrace();
            }

            MchtInfoPoJo en = gson.fromJson(resultBean.toString(), MchtInfoPoJo.class);
            if (!TextUtils.isEmpty(en.getAccountType())) {
                type_jiesuan = en.getAccountType();
            }
            if (!TextUtils.isEmpty(en.getTmpMerNo())) {
                tmpMerNo = en.getTmpMerNo();
            }
            //-------------------------------------------营业执照-----------------------------------------------
            if (!TextUtils.isEmpty(en.getMerName())) {
                tvMerchantName.setText(en.getMerName());//企业名称
            }
            if (!TextUtils.isEmpty(en.getBusiLiceNo())) {
                etZhizhaohao.setText(en.getBusiLiceNo());//营业执照注册号
            }
            // The registration region is restored only when all three names are present. The three
            // codes are then copied as they come.
            if (!TextUtils.isEmpty(en.getGbProvName())&&!TextUtils.isEmpty(en.getGbCityName())&&!TextUtils.isEmpty(en.getGbAreaName())) {
                tvRegArea.setText(en.getGbProvName() + en.getGbCityName() + en.getGbAreaName());//注册地区
                gbProvCd = en.getGbProvCd();
                gbCityCd = en.getGbCityCd();
                gbAreaCd = en.getGbAreaCd();
            }
            if (!TextUtils.isEmpty(en.getRegAddr())) {
                etRegDizhi.setText(en.getRegAddr());//注册地址
            }
            if (!TextUtils.isEmpty(en.getBusiProv())&&!TextUtils.isEmpty(en.getBusiCity())&&!TextUtils.isEmpty(en.getBusiArea())) {
                tvJingYingDiZhi.setText(en.getBusiProv() + en.getBusiCity() + en.getBusiArea());//经营地址
                busiProv = en.getBusiProv();
                busiCity = en.getBusiCity();
                busiArea = en.getBusiArea();
            }
            // "0" checks the long-term button and hides the date row. Any other non-empty value
            // checks the short button and restores whichever dates are present.
            if (!TextUtils.isEmpty(en.getBusiLiceValidaty())) {//营业执照 是否长期有效
                busiLiceValidaty = en.getBusiLiceValidaty();
                if ("0".equals(en.getBusiLiceValidaty())) {
                    rbYyzzLong.setChecked(true);
                    llYyzzTime.setVisibility(View.GONE);
                } else {
                    rbYyzzShort.setChecked(true);
                    llYyzzTime.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(en.getBusiLiceStartDate())) {//营业执照 起始时间
                        // The label drops the dashes while the field keeps yyyy-MM-dd, the same
                        // split as in selectionDate.
                        tvYyzzStartTime.setText(en.getBusiLiceStartDate().replace("-", ""));
                        busiLiceStartDate = en.getBusiLiceStartDate();
                    }
                    if (!TextUtils.isEmpty(en.getBusiLiceEndDate())) {//营业执照 截止时间
                        tvYyzzEndTime.setText(en.getBusiLiceEndDate().replace("-", ""));
                        busiLiceEndDate = en.getBusiLiceEndDate();
                    }
                }
            }
            //---------------------------------------法人回显-------------------------------------------------
            if (!TextUtils.isEmpty(en.getCertifName())) {
                etFarenName.setText(en.getCertifName());//法人姓名
            }
            if (!TextUtils.isEmpty(en.getCertifPhone())) {
                etFarenPhone.setText(en.getCertifPhone());//法人手机号
            }
            if (!TextUtils.isEmpty(en.getCertifNo())) {
                etFarenSfz.setText(en.getCertifNo());//法人身份证号
            }
            if (!TextUtils.isEmpty(en.getCertifValidaty())) {//身份证 是否长期有效
                certifValidaty = en.getCertifValidaty();
                if ("0".equals(en.getCertifValidaty())) {
                    rbSfzLong.setChecked(true);
                    llSfzTime.setVisibility(View.GONE);
                } else {
                    rbSfzShort.setChecked(true);
                    llSfzTime.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(en.getCertifStartDate())) {//身份证 起始时间
                        tvSfzStartTime.setText(en.getCertifStartDate().replace("-", ""));
                        certifStartDate = en.getCertifStartDate();
                    }
                    if (!TextUtils.isEmpty(en.getCertifEndDate())) {//身份证 结束时间
                        tvSfzEndTime.setText(en.getCertifEndDate().replace("-", ""));
                        certifEndDate = en.getCertifEndDate();
                    }
                }
            }
            //---------------------------------------图片回显-----------------------------------------------
            if (!TextUtils.isEmpty(en.getBusiLiceNoUrl())) {
                busiLiceNoUrl = en.getBusiLiceNoUrl();
                loadImgToView(en.getBusiLiceNoUrl(), ivyyzz, R.drawable.icon_apply_yyzz);//营业执照
                firstPutmInsertIcons(busiLiceNoUrl_code, en.getBusiLiceNoUrlName(), en.getBusiLiceNoUrl());
            }
            // Look links depend on the picture name, not the URL, because a preview is fetched by
            // name.
            if (!TextUtils.isEmpty(en.getBusiLiceNoUrlName())) {
                tvYyzzLook.setVisibility(View.VISIBLE);
                busiLiceNoUrlName = en.getBusiLiceNoUrlName();
            }
            if (!TextUtils.isEmpty(en.getFrontIdCardUrl())) {
                frontIdCardUrl = en.getFrontIdCardUrl();//法人备案正面身份证照
                loadImgToView(en.getFrontIdCardUrl(), ivfrzm, R.drawable.icon_apply_zm);
                firstPutmInsertIcons(frontIdCardUrl_code, en.getFrontIdCardUrlName(), en.getFrontIdCardUrl());
            }
            if (!TextUtils.isEmpty(en.getFrontIdCardUrlName())) {
                tvFrsfzzmLook.setVisibility(View.VISIBLE);
                frontIdCardUrlName = en.getFrontIdCardUrlName();
            }
            if (!TextUtils.isEmpty(en.getBackIdCardUrl())) {
                backIdCardUrl = en.getBackIdCardUrl();//法人备案反面身份证照
                loadImgToView(en.getBackIdCardUrl(), ivfrfm, R.drawable.icon_apply_fm);
                firstPutmInsertIcons(backIdCardUrl_code, en.getBackIdCardUrlName(), en.getBackIdCardUrl());
            }
            if (!TextUtils.isEmpty(en.getBackIdCardUrlName())) {
                tvFrsfzfmLook.setVisibility(View.VISIBLE);
                backIdCardUrlName = en.getBackIdCardUrlName();
            }
            // From here on only the plain URL fields are filled, not mInsertIcons. Submit falls
            // back on these fields because no map entry exists for these codes until a new upload.
            if (!TextUtils.isEmpty(en.getFrontSettleCard())) {
                frontSettleCard = en.getFrontSettleCard();//结算卡正面照片
            }
            // Both settlement-card look links are made visible, since either one may be the
            // visible row, depending on type_jiesuan.
            if (!TextUtils.isEmpty(en.getFrontSettleCardName())) {
                tvJskzmLook.setVisibility(View.VISIBLE);
                tvKhxkzLook.setVisibility(View.VISIBLE);
                frontSettleCardName = en.getFrontSettleCardName();
            }
            if (!TextUtils.isEmpty(en.getDoorHeadUrl())) {
                doorHeadUrl = en.getDoorHeadUrl();//门头照
            }
            if (!TextUtils.isEmpty(en.getDoorHeadUrlName())) {
                tvJycsmtzLook.setVisibility(View.VISIBLE);
                doorHeadUrlName = en.getDoorHeadUrlName();
            }
            if (!TextUtils.isEmpty(en.getCheckouterCounterUrl())) {
                checkouterCounterUrl = en.getCheckouterCounterUrl();//收银台
            }
            if (!TextUtils.isEmpty(en.getCheckouterCounterUrlName())) {
                tvJycssytLook.setVisibility(View.VISIBLE);
                checkouterCounterUrlName = en.getCheckouterCounterUrlName();
            }
            if (!TextUtils.isEmpty(en.getBusinessLocationUrl())) {
                businessLocationUrl = en.getBusinessLocationUrl();//经营场所
            }
            if (!TextUtils.isEmpty(en.getBusinessLocationUrlName())) {
                tvJycszLook.setVisibility(View.VISIBLE);
                businessLocationUrlName = en.getBusinessLocationUrlName();
            }
            if (!TextUtils.isEmpty(en.getAccessAuthorizeUrl())) {
                accessAuthorizeUrl = en.getAccessAuthorizeUrl();//商户授权协议书
            }
            if (!TextUtils.isEmpty(en.getAccessAuthorizeUrlName())) {
                tv_shsqxy_look.setVisibility(View.VISIBLE);
                accessAuthorizeUrlName = en.getAccessAuthorizeUrlName();
            }
            if (!TextUtils.isEmpty(en.getAccessProtocolUrl())) {
                accessProtocolUrl = en.getAccessProtocolUrl();//商户入网授权
            }
            if (!TextUtils.isEmpty(en.getAccessProtocolUrlName())) {
                tvShrwxyzLook.setVisibility(View.VISIBLE);
                accessProtocolUrlName = en.getAccessProtocolUrlName();
            }
            if (!TextUtils.isEmpty(en.getFrontNotCertifCardUrl())) {
                frontNotCertifCardUrl = en.getFrontNotCertifCardUrl();//非法人正面身份证照
            }
            if (!TextUtils.isEmpty(en.getFrontNotCertifCardUrlName())) {
                tvFfrsfzzmLook.setVisibility(View.VISIBLE);
                frontNotCertifCardUrlName = en.getFrontNotCertifCardUrlName();
            }
            if (!TextUtils.isEmpty(en.getBackNotCertifCardUrl())) {
                backNotCertifCardUrl = en.getBackNotCertifCardUrl();//非法人反面身份证照
            }
            if (!TextUtils.isEmpty(en.getBackNotCertifCardUrlName())) {
                tvFfrsfzfmLook.setVisibility(View.VISIBLE);
                backNotCertifCardUrlName = en.getBackNotCertifCardUrlName();
            }
            if (!TextUtils.isEmpty(en.getHandNotCertifCardUrl())) {
                handNotCertifCardUrl = en.getHandNotCertifCardUrl();//手持身份证照
            }
            if (!TextUtils.isEmpty(en.getCertifAccreditUrl())) {
                frsqjssUrl = en.getCertifAccreditUrl();//法人授权结算书
            }
            if (!TextUtils.isEmpty(en.getHandNotCertifCardUrlName())) {
                tvFfrsfzscLook.setVisibility(View.VISIBLE);
                handNotCertifCardUrlName = en.getHandNotCertifCardUrlName();
            }
            if (!TextUtils.isEmpty(en.getCertifAccreditUrlName())) {
                tv_frsqjss_look.setVisibility(View.VISIBLE);
                frsqjssName = en.getCertifAccreditUrlName();
            }
            if (!TextUtils.isEmpty(en.getCertifGroupPhotoName())) {
                tv_hy_look.setVisibility(View.VISIBLE);
                certifGroupPhotoName = en.getCertifGroupPhotoName();
            }
            // "1" restores enterprise mode: it shows the non-legal-person section and, for groupCD
            // "4", the group-photo row. The group-photo URL is restored only in this branch.
            if (!TextUtils.isEmpty(en.getDvpBy())) {
                dvpBy = en.getDvpBy();
                if ("1".equals(en.getDvpBy())) {
                    rbBussinessMerchant.setChecked(true);
                    if ("4".equals(groupCD)) {
                        rl_hey.setVisibility(View.VISIBLE);
                    }
                    llFeifarenInfoLayout.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(en.getCertifGroupPhotoUrl())) {
                        certifGroupPhotoUrl = en.getCertifGroupPhotoUrl();
                    }
                    if (!TextUtils.isEmpty(en.getCertifGroupPhotoName())) {
                        tv_hy_look.setVisibility(View.VISIBLE);
                        certifGroupPhotoName = en.getCertifGroupPhotoName();
                    }

                } else {
                    rbPersonalMerchant.setChecked(true);
                    llFeifarenInfoLayout.setVisibility(View.GONE);
                }
            }
            // The non-legal-person ID number is restored whatever dvpBy says.
            if (!TextUtils.isEmpty(en.getNotCertifNo())) {
                etFeifarenSfz.setText(en.getNotCertifNo());//非法人身份证号
            }

        }
    }

    /**
     * 展示已有照片
     *
     * @param imgUrl
     * @param curShowView
     */
    private void loadImgToView(String imgUrl, final ImageView curShowView, int default_icon) {
        // Loads a stored picture into a thumbnail with Glide and returns at once for an empty URL.
        // Memory and disk caching are both turned off, so each call fetches anew and a re-uploaded
        // picture is not served from a cached copy. The default icon serves as both placeholder
        // and error image.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        RequestOptions options = new RequestOptions().error(default_icon).skipMemoryCache(true)//不做内存缓存
                .placeholder(default_icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不做磁盘缓存
        Glide.with(this).load(imgUrl).apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil.e("onResourceReady==" + imgUrl);
                        // Clears the placeholder just before the loaded drawable is set. Returning
                        // false leaves it to Glide to put the resource into the view.
                        curShowView.setImageResource(0);//清空显示原图
                        return false;
                    }
                })
                .into(curShowView);
    }

    /**
     * 存储照片的 url
     *
     * @param picType
     * @param picName
     * @param picUrl
     */
    private void firstPutmInsertIcons(String picType, String picName, String picUrl) {
        // Builds an entry of the same shape as an upload answer and puts it under picType,
        // replacing any earlier entry for that code.
        InsertSettleIcon insertSettleIcon = new InsertSettleIcon();
        insertSettleIcon.setPicName(picName);
        insertSettleIcon.setPicType(picType);
        insertSettleIcon.setPicUrl(picUrl);
        mInsertIcons.put(picType, insertSettleIcon);
    }

    /**
     * 识别营业执照
     * @param bm
     */
    private void dealOrcYyzz(Bitmap bm) {
        // Sends the bitmap as a quality-60 JPEG, Base64-encoded, to the licence OCR; the answer
        // comes back under ocrBusinessAuth. Here the picture parameter is named pic, while
        // dealOrcSfz names it picStr.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("pic", Base64Utils.encode(getContent(bm)) + "");
        sendRequestForCallback("ocrBusinessAuth", R.string.progress_dialog_text_loading);
    }

    /**
     * 识别身份证
     * @param side
     * @param bm
     */
    private void dealOrcSfz(String side, Bitmap bm) {
        // The answer comes back under queryIdCardInfoHandler, where the side field, not this
        // parameter, decides whether the form is filled.
        addParams("side", side);
        addParams("picStr", Base64Utils.encode(getContent(bm)) + "");
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * 将字节数组中的byte转换成Bitmap
     * @param picBytes
     * @return
     */
    private Bitmap decodeBitmapFromByteArray(byte[] picBytes) {
        // The first pass reads only the image size. The loop then doubles inSampleSize until the
        // scaled size fits inside the screen, and the second pass decodes at that sample size. For
        // a 4000×3000 image on a 1080×1920 screen: 4000/1 and 4000/2=2000 exceed 1080, while
        // 4000/4=1000 and 3000/4=750 fit, so the bitmap is decoded at about 1000×750.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length, options);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        int inSampleSize = 1;

        // Integer division is used, and for bytes that cannot be decoded the bounds pass leaves
        // outWidth at -1. The test is then false at once, and the second decode returns null.
        while (true) {
            if (outWidth / inSampleSize > screenWidth || outHeight / inSampleSize > screenHeight) {
                inSampleSize *= 2;
            } else {
                break;
            }
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length, options);
    }

    /**
     * 显示图片
     * @param bitmap
     */
    private void showPopupWindow(Bitmap bitmap) {
        // Inflates the popup content once and wires its close button. Later calls only swap the
        // bitmap.
        if (popupView == null) {
            popupView = getLayoutInflater().inflate(R.layout.popup_window_preview_insert, null);

            Button btnGoBack = (Button) popupView.findViewById(R.id.btn_go_back);//关闭预览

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

        // The popup window is built once, as wide as the screen and screen height divided by 1.5
        // tall; a 1920-pixel-high screen gives 1280. The cast to int truncates any fraction.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView,
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int mWidth = metrics.widthPixels;
            int mHeight = metrics.heightPixels;
            popupWindow.setWidth(mWidth);
            popupWindow.setHeight((int) (mHeight / 1.5));

            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.popuStyle);
        }

        // A background drawable is set so that PopupWindow can detect touches outside it and
        // dismiss itself. This call and the listeners below run again on every show.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // A touch anywhere on the popup content dismisses it, which in turn fires the dismiss
        // listener and restores the window alpha.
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

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });

        popupWindow.setFocusable(true);
        // Anchoring to llTop places the preview just below that layout.
        popupWindow.showAsDropDown(llTop);
    }

    /**
     * 设置屏幕变量为原来的样子
     */
    private void lighton() {
        // Puts the activity window's alpha back to fully opaque. The popup's dismiss listener
        // calls it, undoing lightoff.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * 设置屏幕变量
     */
    private void lightoff() {
        // Dims the activity window to 30% alpha while a preview is open. The popup lives in its
        // own window and is not dimmed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. The views must be bound before the header and initView touch them,
        // and type_jiesuan and tmpMerNo must be read from the intent before the draft query and
        // initView use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_merchant_2th);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header_right_textview, "商户申请");
        setLeftPreShow(true);
        setIvRightShow(false);
        setRightTextCharacter("首页");
        // The header's right text jumps straight to the home screen without running any form
        // checks.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TabHomeActivity.class);
            }
        });

        // Intent extras replace the defaults only when they are non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type_jiesuan"))) {
            type_jiesuan = getIntent().getStringExtra("type_jiesuan");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tmpMerNo"))) {
            tmpMerNo = getIntent().getStringExtra("tmpMerNo");
        }

        groupCd = SfbApplication.mUser.getGroupCd();
        LogUtils.loge("触发回显=" + tmpMerNo);

        // The draft is looked up by the temporary merchant number sent as mchtCd. An empty
        // tmpMerNo is still sent.
        addParams("mchtCd", tmpMerNo);//第一步商户录入 临时商户号
        sendRequestForCallback("queryWaitMerchantInfoHandle", R.string.progress_dialog_text_loading);
        rxPermissions = new RxPermissions(this);

        mInsertIcons = new HashMap<>();
        // initView sees type_jiesuan as the intent set it. A different accountType from the draft
        // reload later changes the field but not the row visibility chosen here.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
         // The extra stays on the intent, so the toast comes back on every resume, for example
         // when returning from the camera.
         resultDetail = getIntent().getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) {
            showToast(resultDetail,false);
        }
    }

    /**
     * One handler covers every bound clickable view, dispatching on its id. It returns early when
     * AntiShake.check reports the id, which throttles repeated taps.
     */
    @OnClick({R.id.btn_next, R.id.ll_jingyingdizhi, R.id.ll_reg_area, R.id.ivfrzm, R.id.ivfrfm, R.id.rb_yyzz_long, R.id.rb_yyzz_short, R.id.tv_yyzz_start_time, R.id.tv_yyzz_end_time, R.id.ivyyzz, R.id.tv_yyzz_choose, R.id.tv_yyzz_look, R.id.tv_frsfzzm_choose, R.id.tv_frsfzzm_look, R.id.tv_frsfzfm_choose, R.id.tv_frsfzfm_look, R.id.tv_jskzm_choose, R.id.tv_jskzm_look, R.id.tv_jycsmtz_choose, R.id.tv_jycsmtz_look, R.id.tv_jycssyt_choose, R.id.tv_jycssyt_look, R.id.tv_jycsz_choose, R.id.tv_jycsz_look, R.id.rb_sfz_long, R.id.rb_sfz_short, R.id.tv_sfz_start_time, R.id.tv_sfz_end_time, R.id.tv_shsqxy_choose, R.id.tv_shsqxy_look, R.id.tv_shrwxyz_choose, R.id.tv_shrwxyz_look, R.id.tv_ffrsfzzm_choose, R.id.tv_ffrsfzzm_look, R.id.tv_ffrsfzfm_choose, R.id.tv_ffrsfzfm_look, R.id.tv_ffrsfzsc_choose, R.id.tv_ffrsfzsc_look, R.id.tv_khxkz_choose, R.id.tv_khxkz_look, R.id.rb_bussiness_merchant, R.id.rb_personal_merchant, R.id.tv_hy_choose, R.id.tv_hy_look, R.id.tv_frsqjss_choose, R.id.tv_frsqjss_look})
    public void click(View v) {
        if (AntiShake.check(v.getId())) return;//防抖处理
        switch (v.getId()) {
            // Submit. It checks fields in a fixed order and adds each value as it passes; the
            // first failure shows a toast and returns, so the request is sent only when every
            // check passes.
            case R.id.btn_next://下一步
                addParams("groupCd", "" + groupCD);//商户类型
                addParams("tmpMerNo", "" + tmpMerNo);//临时商户号
                addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());//登录账号
                //企业信息
                String merchantName = tvMerchantName.getText().toString().trim();
                if (TextUtils.isEmpty(merchantName)) {
                    showToast("请输入企业名称", false);
                    return;
                }
                addParams("merName", "" + merchantName);
                String busiLiceNo = etZhizhaohao.getText().toString().trim();
                if (TextUtils.isEmpty(busiLiceNo)) {
                    showToast("请输入营业执照注册号", false);
                    return;
                }
                addParams("busiLiceNo", "" + busiLiceNo);
                if (TextUtils.isEmpty(gbProvCd)) {
                    showToast("请选择商户注册地区域", false);
                    return;
                }
                addParams("gbProvCd", "" + gbProvCd);
                addParams("gbCityCd", "" + gbCityCd);
                addParams("gbAreaCd", "" + gbAreaCd);
                String regAddr = etRegDizhi.getText().toString().trim();
                if (TextUtils.isEmpty(regAddr)) {
                    showToast("请输入商户注册地址", false);
                    return;
                }
                addParams("regAddr", "" + regAddr);
                if (TextUtils.isEmpty(busiProv)) {
                    showToast("请选择经营地址", false);
                    return;
                }
                addParams("busiProv", "" + busiProv);
                addParams("busiCity", "" + busiCity);
                addParams("busiArea", "" + busiArea);
                addParams("busiLiceValidaty", "" + busiLiceValidaty);
                // In bounded-period mode both dates must be set, and TimeUtil.compare_date must
                // return -1. Any other result stops submission with the start-before-end message.
                if ("1".equals(busiLiceValidaty)) {//营业执照 不是长期有效
                    if (TextUtils.isEmpty(busiLiceStartDate)) {
                        showToast("请选择营业执照起始日期", false);
                        return;
                    }
                    if (TextUtils.isEmpty(busiLiceEndDate)) {
                        showToast("请选择营业执照截止日期", false);
                        return;
                    }
                    int jugeDate = TimeUtil.compare_date(busiLiceStartDate, busiLiceEndDate);
                    if (jugeDate != -1) {
                        showToast("起始日期应早于截止日期", false);
                        return;
                    }
                    addParams("busiLiceStartDate", "" + busiLiceStartDate);
                    addParams("busiLiceEndDate", "" + busiLiceEndDate);
                    LogUtils.loge("busiLiceStartDate=" + busiLiceStartDate);
                    LogUtils.loge("busiLiceEndDate=" + busiLiceEndDate);
                }
                //法人信息
                addParams("certifValidaty", "" + certifValidaty);
                if ("1".equals(certifValidaty)) {//身份证 不是长期有效
                    if (TextUtils.isEmpty(certifStartDate)) {
                        showToast("请选择身份证起始日期", false);
                        return;
                    }
                    if (TextUtils.isEmpty(certifEndDate)) {
                        showToast("请选择身份证截止日期", false);
                        return;
                    }
                    int jugeDate = TimeUtil.compare_date(certifStartDate, certifEndDate);
                    if (jugeDate != -1) {
                        showToast("起始日期应早于截止日期", false);
                        return;
                    }
                    addParams("certifStartDate", "" + certifStartDate);
                    addParams("certifEndDate", "" + certifEndDate);
                    LogUtils.loge("certifStartDate=" + certifStartDate);
                    LogUtils.loge("certifEndDate=" + certifEndDate);
                }
                String certifName = etFarenName.getText().toString().trim();
                if (TextUtils.isEmpty(certifName)) {
                    showToast("请输入法人姓名", false);
                    return;
                }
                addParams("certifName", "" + certifName);

                String certifPhone = etFarenPhone.getText().toString();
                if (TextUtils.isEmpty(certifPhone)) {
                    showToast("请输入法人手机号", false);
                    return;
                }
                addParams("certifPhone", "" + certifPhone);

                String certifNo = etFarenSfz.getText().toString().trim();
                if (TextUtils.isEmpty(certifNo)) {
                    showToast("请输入法人身份证号", false);
                    return;
                }
                addParams("certifNo", "" + certifNo);
                //营业执照 身份证图照们
                if (mInsertIcons.get("00") != null) {
                    busiLiceNoUrl = mInsertIcons.get("00").getPicUrl();//执照
                }
                if (TextUtils.isEmpty(busiLiceNoUrl)) {
                    showToast("请上传营业执照图片", false);
                    return;
                }
                addParams("busiLiceNoUrl", "" + busiLiceNoUrl);
                if (mInsertIcons.get("01") != null) {
                    frontIdCardUrl = mInsertIcons.get("01").getPicUrl();
                }
                if (TextUtils.isEmpty(frontIdCardUrl)) {
                    showToast("请上传法人身份证正面图片", false);
                    return;
                }
                addParams("frontIdCardUrl", "" + frontIdCardUrl);
                if (mInsertIcons.get("02") != null) {
                    backIdCardUrl = mInsertIcons.get("02").getPicUrl();
                }
                if (TextUtils.isEmpty(backIdCardUrl)) {
                    showToast("请上传法人身份证反面图片", false);
                    return;
                }
                addParams("backIdCardUrl", "" + backIdCardUrl);
                //经营场所等照片们
                if (mInsertIcons.get("04") != null) {
                    doorHeadUrl = mInsertIcons.get("04").getPicUrl();
                }
                if (TextUtils.isEmpty(doorHeadUrl)) {
                    showToast("请上传门头照图片", false);
                    return;
                }
                addParams("doorHeadUrl", "" + doorHeadUrl);
                if (mInsertIcons.get("05") != null) {
                    checkouterCounterUrl = mInsertIcons.get("05").getPicUrl();
                }
                if (TextUtils.isEmpty(checkouterCounterUrl)) {
                    showToast("请上传收银台图片", false);
                    return;
                }
                addParams("checkouterCounterUrl", "" + checkouterCounterUrl);
                if (mInsertIcons.get("06") != null) {
                    businessLocationUrl = mInsertIcons.get("06").getPicUrl();
                }
                if (TextUtils.isEmpty(businessLocationUrl)) {
                    showToast("请上传经营场所图片", false);
                    return;
                }
                addParams("businessLocationUrl", "" + businessLocationUrl);
                //商户入网授权 和 协议书们
                if (mInsertIcons.get(authProtocolUrl_code) != null) {
                    accessAuthorizeUrl = mInsertIcons.get(authProtocolUrl_code).getPicUrl();//授权协议书
                }
                if (TextUtils.isEmpty(accessAuthorizeUrl)) {
                    showToast("请上传商户授权协议书图片", false);
                    return;
                }
                addParams("accessAuthorizeUrl", "" + accessAuthorizeUrl);
                if (mInsertIcons.get(accessProtocolUrl_code) != null) {
                    accessProtocolUrl = mInsertIcons.get(accessProtocolUrl_code).getPicUrl();//入网授权
                }
                // The network-access protocol picture is optional and is sent only when present.
                if (!TextUtils.isEmpty(accessProtocolUrl)) {//可选，有才上送
                    LogUtils.loge("xlee","===有商户入网协议照....");
                    addParams("accessProtocolUrl", "" + accessProtocolUrl);
                }
                // Settlement mode "1" needs just the frontSettleCard picture and sends no dvpBy.
                // Any other mode needs the same picture, sends dvpBy, and for enterprise merchants
                // requires more.
                if ("1".equals(type_jiesuan)) {//1 兼联
                    if (mInsertIcons.get(frontSettleCard_code) != null) {
                        frontSettleCard = mInsertIcons.get(frontSettleCard_code).getPicUrl();//开户许可证
                    }
                    if (TextUtils.isEmpty(frontSettleCard)) {
                        showToast("请上传开户许可证图片", false);
                        return;
                    }
                    addParams("frontSettleCard", "" + frontSettleCard);
                } else {
                    if (mInsertIcons.get(frontSettleCard_code) != null) {
                        frontSettleCard = mInsertIcons.get(frontSettleCard_code).getPicUrl();//结算卡
                    }
                    if (TextUtils.isEmpty(frontSettleCard)) {
                        showToast("请上传结算卡正面图片", false);
                        return;
                    }
                    addParams("frontSettleCard", "" + frontSettleCard);

                    addParams("dvpBy", "" + dvpBy);
                    // Enterprise merchants must also give the non-legal-person ID number, three
                    // non-legal-person pictures and the frsqjss picture. When groupCD is "4", the
                    // hy_code picture is required too.
                    if ("1".equals(dvpBy)) {//企业商户
                        String notCertifNo = etFeifarenSfz.getText().toString().trim();
                        if (TextUtils.isEmpty(notCertifNo)) {
                            showToast("请输入非法人身份证号", false);
                            return;
                        }
                        addParams("notCertifNo", "" + notCertifNo);
                        if (mInsertIcons.get(frontNotCertifCardUrl_code) != null) {
                            frontNotCertifCardUrl = mInsertIcons.get(frontNotCertifCardUrl_code).getPicUrl();
                        }
                        if (TextUtils.isEmpty(frontNotCertifCardUrl)) {
                            showToast("请上传非法人身份证正面图片", false);
                            return;
                        }
                        addParams("frontNotCertifCardUrl", "" + frontNotCertifCardUrl);
                        if (mInsertIcons.get(backNotCertifCardUrl_code) != null) {
                            backNotCertifCardUrl = mInsertIcons.get(backNotCertifCardUrl_code).getPicUrl();
                        }
                        if (TextUtils.isEmpty(backNotCertifCardUrl)) {
                            showToast("请上传非法人身份证反面图片", false);
                            return;
                        }
                        addParams("backNotCertifCardUrl", "" + backNotCertifCardUrl);
                        if (mInsertIcons.get(handNotCertifCardUrl_code) != null) {
                            handNotCertifCardUrl = mInsertIcons.get(handNotCertifCardUrl_code).getPicUrl();
                        }
                        if (TextUtils.isEmpty(handNotCertifCardUrl)) {
                            showToast("请上传非法人手持正面图片", false);
                            return;
                        }
                        addParams("handNotCertifCardUrl", "" + handNotCertifCardUrl);

                        if (mInsertIcons.get(frsqjss_code) != null) {
                            frsqjssUrl = mInsertIcons.get(frsqjss_code).getPicUrl();
                        }
                        if (TextUtils.isEmpty(frsqjssUrl)) {
                            showToast("请上传法人授权结算书", false);
                            return;
                        }
                        // The frsqjss URL goes out as certifAccreditUrl, the same name the draft
                        // answer uses for it.
                        addParams("certifAccreditUrl", "" + frsqjssUrl);
                        if ("4".equals(groupCD)) {
                            if (mInsertIcons.get(hy_code) != null) {
                                certifGroupPhotoUrl = mInsertIcons.get(hy_code).getPicUrl();
                            }
                            if (TextUtils.isEmpty(certifGroupPhotoUrl)) {
                                showToast("请上传代理商/业务员与结算人合照", false);
                                return;
                            }
                            addParams("certifGroupPhotoUrl", "" + certifGroupPhotoUrl);
                        }

                    }
                }
                // The answer comes back in onSuccess under merchantQualificationHandler.
                sendRequestForCallback("merchantQualificationHandler", R.string.progress_dialog_text_loading);
                break;
            // These radio cases keep the validity flags in step with the visible date rows.
            // Switching to long-term leaves any dates already picked in their fields, but submit
            // ignores them.
            case R.id.rb_yyzz_long://营业执照长期
                llYyzzTime.setVisibility(View.GONE);
                busiLiceValidaty = "0";
                break;
            case R.id.rb_yyzz_short:
                llYyzzTime.setVisibility(View.VISIBLE);
                busiLiceValidaty = "1";
                break;
            case R.id.rb_sfz_long://身份证长期
                llSfzTime.setVisibility(View.GONE);
                certifValidaty = "0";
                break;
            case R.id.rb_sfz_short://身份证非长期
                llSfzTime.setVisibility(View.VISIBLE);
                certifValidaty = "1";
                break;
            // Enterprise mode shows the non-legal-person section, plus the group-photo row when
            // groupCD is "4".
            case R.id.rb_bussiness_merchant://企业商户
                if ("4".equals(groupCD)) {
                    rl_hey.setVisibility(View.VISIBLE);
                }
                llFeifarenInfoLayout.setVisibility(View.VISIBLE);
                dvpBy = "1";
                break;
            case R.id.rb_personal_merchant://个体商户
                llFeifarenInfoLayout.setVisibility(View.GONE);
                dvpBy = "0";
                break;

            // Both address pickers share SelectFirstActivity, told apart by requestType. Their
            // answers come back in onActivityResult under these request codes.
            case R.id.ll_reg_area://商户注册地区域
                Intent intent0 = new Intent(this, SelectFirstActivity.class);
                intent0.putExtra("requestType","checkProvinceGB");
                startActivityForResult(intent0, REQUEST_PROVINCE_CITY_GB);
                break;
            case R.id.ll_jingyingdizhi://选择经营地址
                Intent intent1 = new Intent(this, SelectFirstActivity.class);
                intent1.putExtra("requestType","checkProvinceJYDZ");
                startActivityForResult(intent1, REQUEST_PROVINCE_CITY_JYDZ);
                break;
            // A thumbnail tap passes its view tag and the current name and URL to clickTakePhoto,
            // which decides whether the action sheet offers a preview.
            case R.id.ivfrzm://正面照
                clickTakePhoto(ivfrzm.getTag(), frontIdCardUrlName, frontIdCardUrl, frontIdCardUrl_code);
                break;
            case R.id.ivfrfm://反面照
                clickTakePhoto(ivfrfm.getTag(), backIdCardUrlName, backIdCardUrl, backIdCardUrl_code);
                break;
            case R.id.ivyyzz://营业执照
                clickTakePhoto(ivyyzz.getTag(), busiLiceNoUrlName, busiLiceNoUrl, busiLiceNoUrl_code);
                break;
            // A choose link records its picture code first, so that upPhoto labels the upload
            // correctly after the camera or gallery returns.
            case R.id.tv_yyzz_choose:
                choose_pic_code = busiLiceNoUrl_code;
                choosePic();
                break;
            // A look link refreshes the name and URL from mInsertIcons and points preview_pic_url
            // at them. hasCache then shows a cached bitmap; otherwise the picture is fetched by
            // name and shown in onBack.
            case R.id.tv_yyzz_look:
                preview_pic_code = busiLiceNoUrl_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    busiLiceNoUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                    busiLiceNoUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = busiLiceNoUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", busiLiceNoUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_frsfzzm_choose:
                choose_pic_code = frontIdCardUrl_code;
                choosePic();
                break;
            case R.id.tv_frsfzzm_look:
                preview_pic_code = frontIdCardUrl_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    frontIdCardUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                    frontIdCardUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = frontIdCardUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", frontIdCardUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_frsfzfm_choose:
                choose_pic_code = backIdCardUrl_code;
                choosePic();
                break;
            case R.id.tv_frsfzfm_look:
                preview_pic_code = backIdCardUrl_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    backIdCardUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                    backIdCardUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = backIdCardUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", backIdCardUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            // The licence-type and settlement-card links share frontSettleCard_code, so both
            // record into and preview the same entry.
            case R.id.tv_khxkz_choose:
            case R.id.tv_jskzm_choose:
                choose_pic_code = frontSettleCard_code;
                choosePic();
                break;
            case R.id.tv_khxkz_look:
            case R.id.tv_jskzm_look:
                preview_pic_code = frontSettleCard_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    frontSettleCardName = mInsertIcons.get(preview_pic_code).getPicName();
                    frontSettleCard = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = frontSettleCard;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", frontSettleCardName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_jycsmtz_choose:
                choose_pic_code = doorHeadUrl_code;
                choosePic();
                break;
            case R.id.tv_jycsmtz_look:
                preview_pic_code = doorHeadUrl_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    doorHeadUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                    doorHeadUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = doorHeadUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", doorHeadUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_jycssyt_choose:
                choose_pic_code = checkouterCounterUrl_code;
                choosePic();
                break;
            case R.id.tv_jycssyt_look:
                preview_pic_code = checkouterCounterUrl_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    checkouterCounterUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                    checkouterCounterUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = checkouterCounterUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", checkouterCounterUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_jycsz_choose:
                choose_pic_code = businessLocationUrl_code;
                choosePic();
                break;
            case R.id.tv_jycsz_look:
                preview_pic_code = businessLocationUrl_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    businessLocationUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                    businessLocationUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = businessLocationUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", businessLocationUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            // The start-date picker ranges from 50 years before today up to today, counted from
            // the current month and day.
            case R.id.tv_sfz_start_time:
                hideInputMethod();
                Calendar start_idcard = Calendar.getInstance();
                start_idcard.set(start_idcard.get(Calendar.YEAR) - 50, start_idcard.get(Calendar.MONTH), start_idcard.get(Calendar.DATE));
                selectionDate(start_idcard, Calendar.getInstance(), true, "0");
                break;
            case R.id.tv_sfz_end_time:
                hideInputMethod();
                // The end-date picker starts at the chosen start date, or today if none was
                // picked, and runs to 50 years ahead. A start date that cannot be parsed throws
                // ParseException, which skips the picker.
                try {
                    Calendar start1_idcard = Calendar.getInstance();
                    Calendar end_idcard = Calendar.getInstance();
                    if (!TextUtils.isEmpty(startDate_idcard)) {
                        start1_idcard.setTime(sdf.parse(startDate_idcard));
                    }
                    end_idcard.set(end_idcard.get(Calendar.YEAR) + 50, end_idcard.get(Calendar.MONTH), end_idcard.get(Calendar.DATE));
                    selectionDate(start1_idcard, end_idcard, false, "0");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_yyzz_start_time:
                hideInputMethod();
                Calendar start_yyzz = Calendar.getInstance();
                start_yyzz.set(start_yyzz.get(Calendar.YEAR) - 50, start_yyzz.get(Calendar.MONTH), start_yyzz.get(Calendar.DATE));
                selectionDate(start_yyzz, Calendar.getInstance(), true, "1");
                break;
            case R.id.tv_yyzz_end_time:
                hideInputMethod();
                try {
                    Calendar start1_yyzz = Calendar.getInstance();
                    Calendar end_yyzz = Calendar.getInstance();
                    if (!TextUtils.isEmpty(startDate_yyzz)) {
                        start1_yyzz.setTime(sdf.parse(startDate_yyzz));
                    }
                    end_yyzz.set(end_yyzz.get(Calendar.YEAR) + 50, end_yyzz.get(Calendar.MONTH), end_yyzz.get(Calendar.DATE));
                    selectionDate(start1_yyzz, end_yyzz, false, "1");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_shsqxy_choose:
                choose_pic_code = authProtocolUrl_code;
                choosePic();
                break;
            case R.id.tv_shsqxy_look:
                preview_pic_code = authProtocolUrl_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    accessAuthorizeUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                    accessAuthorizeUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = accessAuthorizeUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", accessAuthorizeUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_shrwxyz_choose:
                choose_pic_code = accessProtocolUrl_code;
                choosePic();
                break;
            case R.id.tv_shrwxyz_look:
                preview_pic_code = accessProtocolUrl_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    accessProtocolUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                    accessProtocolUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = accessProtocolUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", accessProtocolUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_ffrsfzzm_choose:
                choose_pic_code = frontNotCertifCardUrl_code;
                choosePic();
                break;
            case R.id.tv_ffrsfzzm_look:
                preview_pic_code = frontNotCertifCardUrl_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    frontNotCertifCardUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                    frontNotCertifCardUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = frontNotCertifCardUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", frontNotCertifCardUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_ffrsfzfm_choose:
                choose_pic_code = backNotCertifCardUrl_code;
                choosePic();
                break;
            case R.id.tv_ffrsfzfm_look:
                preview_pic_code = backNotCertifCardUrl_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    backNotCertifCardUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                    backNotCertifCardUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = backNotCertifCardUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", backNotCertifCardUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_ffrsfzsc_choose:
                choose_pic_code = handNotCertifCardUrl_code;
                choosePic();
                break;
            case R.id.tv_ffrsfzsc_look:
                preview_pic_code = handNotCertifCardUrl_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    handNotCertifCardUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                    handNotCertifCardUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = handNotCertifCardUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", handNotCertifCardUrlName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_hy_choose:
                choose_pic_code = hy_code;
                choosePic();
                break;
            case R.id.tv_frsqjss_choose:
                choose_pic_code = frsqjss_code;
                choosePic();
                break;
            case R.id.tv_frsqjss_look:
                preview_pic_code = frsqjss_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    frsqjssName = mInsertIcons.get(preview_pic_code).getPicName();
                    frsqjssUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = frsqjssUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", frsqjssName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_hy_look:
                preview_pic_code = hy_code;
                if (mInsertIcons.get(preview_pic_code) != null) {
                    certifGroupPhotoName = mInsertIcons.get(preview_pic_code).getPicName();
                    certifGroupPhotoUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                }
                preview_pic_url = certifGroupPhotoUrl;
                if (!hasCache(preview_pic_url)) {
                    addParams("orgCode", orgCode);
                    addParams("picName", certifGroupPhotoName);
                    sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                }
                break;
        }
    }

    //身份证 营业执照 处理逻辑
    private void clickTakePhoto(Object tag, String urlName, String url, String urlCode) {
        // Records the picture code and the fallback name and URL for a later preview. The action
        // sheet includes Preview only when the view's tag is non-null and its text is non-empty.
        choose_pic_code = urlCode;
        currentViewUrlName = urlName;
        currentViewUrl = url;
        LogUtil.e("xlee", "choose_pic_code==" + choose_pic_code);
        if (tag != null && !TextUtils.isEmpty(tag.toString())) {//有图片
            choosePic(true, choose_pic_code);
        } else {
            choosePic(false, choose_pic_code);
        }
    }

    /**
     * 选择图片
     *
     * @param isshow   ，比如该图片的 tag 是否有值，来判断显示 预览
     * @param urlCode
     */
    private void choosePic(boolean isshow, String urlCode) {
        // Shows an action sheet with Preview, Camera and Gallery, or just Camera and Gallery, and
        // runs the chosen item.
        String[] stringItems;
        if (isshow) {
            stringItems = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            stringItems = new String[]{"拍照", "从相册中取"};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shifts the tapped index so one switch serves both layouts. Without Preview,
                // tapping Camera (position 0) becomes case 1, and Gallery (1) becomes case 2.
                if (!isshow) position++;
                switch (position) {
                    case 0://预览
                        preview_pic_code = urlCode;//记录当前预览的图片
                        // When the map has no entry for this code, currentViewUrl and
                        // currentViewUrlName are the ones passed to clickTakePhoto.
                        if (mInsertIcons.get(preview_pic_code) != null) {
                            currentViewUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                            currentViewUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                        }
                        // The preview goes through the same cache check and fetch-by-name path as
                        // the look links.
                        preview_pic_url = currentViewUrl;
                        LogUtil.e("xlee", "urlCode==" + urlCode + "==orgCode==" + orgCode + "==currentViewUrlName==" + currentViewUrlName + "===preview_pic_url==" + preview_pic_url);
                        LogUtil.e("xlee", "!hasCache(preview_pic_url)===" + (bitmapCache.get(preview_pic_url) == null));
                        if (!hasCache(preview_pic_url)) {
                            addParams("orgCode", orgCode);
                            addParams("picName", currentViewUrlName);
                            sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                        }
                        break;
                    case 1://拍照
                        // The camera opens only after the permission is granted; a refusal shows a
                        // toast instead.
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    takePhoto();
                                } else {
                                    showToast("请打开拍照权限", false);
                                }

                            }
                        });
                        break;
                    case 2://相册
                        // RxPermissions emits true only when both storage permissions are granted,
                        // so the gallery opens only then.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    openAlbum();
                                } else {
                                    showToast("请打开读取内存权限", false);
                                }
                            }
                        });
                        break;
                }
                // The sheet is dismissed after any item, including once a permission request has
                // been started.
                dialog.dismiss();
            }
        });

    }

    /**
     * 是否有Bitmap缓存
     *
     * @param key
     * @return
     */
    private boolean hasCache(String key) {
        // Also shows the popup and dims the window on a hit, so callers only need to fetch on a
        // miss. bitmapCache is a WeakHashMap, which holds its String keys weakly, so an entry can
        // vanish once nothing else refers to the key string; the next look then fetches again.
        Bitmap bitmap = bitmapCache.get(key);
        if (bitmap != null) {
            showPopupWindow(bitmap);
            lightoff();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The two-item sheet used by the choose links. The caller must have set choose_pic_code
     * already, because it decides how the later upload is labelled.
     */
    private void choosePic() {
        String[] stringItems = new String[]{"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                takePhoto();
                            } else {
                                showToast("请打开拍照权限", false);
                            }

                        }
                    });
                } else if (position == 1) {
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                openAlbum();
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
     * 拍照的返回码
     */
    private static final int REQUEST_CAPTURE = 1;
    /**
     * 相册的返回码
     */
    private static final int REQUEST_PHOTO = 2;

    /**
     * 启动相机
     */
    public void takePhoto() {
        // The photo is written to a fixed file, sb_choose.jpg, at the root of external storage,
        // and each capture overwrites it. From Android N on, passing a file URI to another app
        // throws, so a FileProvider content URI is used instead.
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // "content://"
            // 通过FileProvider创建一个content类型的Uri
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }
        // 启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // Opens the system image picker. The chosen picture comes back in onActivityResult under
        // REQUEST_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two address pickers are handled before the RESULT_OK test, because they reply with
        // result codes 16 and 32. Each takes only the first city and the first area of the
        // returned Province.
        super.onActivityResult(requestCode, resultCode, data);

        //注册商户区域 选择 回调
        if (requestCode == REQUEST_PROVINCE_CITY_GB && resultCode == 16) {
            mGbCheckedProvince = (Province) data.getSerializableExtra("provinceAndCityGB");
            gbProvCd = mGbCheckedProvince.getCode();
            gbCityCd = mGbCheckedProvince.getCities().get(0).getCode();
            gbAreaCd = mGbCheckedProvince.getCities().get(0).getAreas().get(0).getCode();
            tvRegArea.setText(mGbCheckedProvince.getName() + mGbCheckedProvince.getCities().get(0).getName() + mGbCheckedProvince.getCities().get(0).getAreas().get(0).getName());
        }else if(requestCode == REQUEST_PROVINCE_CITY_JYDZ&&resultCode == 32){
            Province checkedProvince=(Province)data.getSerializableExtra("provinceAndCityJYDZ");
            busiProv = checkedProvince.getName();
            busiCity =checkedProvince.getCities().get(0).getName();
            busiArea =checkedProvince.getCities().get(0).getAreas().get(0).getName();
            tvJingYingDiZhi.setText(checkedProvince.getName()+checkedProvince.getCities().get(0).getName()+checkedProvince.getCities().get(0).getAreas().get(0).getName());
        }
        // A cancelled camera or gallery result returns here, so nothing is uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAPTURE: {// 拍照
                // Reads back the fixed file that takePhoto asked the camera to write.
                File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                upPhoto(temp.getAbsolutePath());
                break;
            }
            case REQUEST_PHOTO: {// 相册返回
                if (data != null) {
                    // The gallery URI is turned into a file path for ImageFactory. An intent
                    // without data is skipped.
                    String path = getRealPathFromURI(this, data.getData());
                    upPhoto(path);
                }
                break;
            }
        }
    }

    /**
     * 压缩并上传照片
     * @param filePath
     */
    public void upPhoto(final String filePath) {
        // Compresses the file with ImageFactory.ratio2 and keeps the result in littleBitmap for
        // OCR. It then uploads that bitmap as a Base64 quality-60 JPEG under choose_pic_code. The
        // name is the code plus "-.jpg", so code "01" gives "01-.jpg".
        littleBitmap = ImageFactory.ratio2(filePath);
        LogUtils.loge("操作后的图片大小:" + littleBitmap.getByteCount() + "," + littleBitmap.getWidth() + "," + littleBitmap.getHeight());
        addParams("picType", choose_pic_code);//照片类型
        addParams("picStr", Base64Utils.encode(getContent(littleBitmap)));
        addParams("picName", choose_pic_code + "-.jpg");//照片名称
        addParams("tmpMerNo", tmpMerNo);//临时商户号
        addParams("orgCode", orgCode);
        sendRequestForCallback("merchantUploadPicHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * 压缩照片，转换成字节数组
     *
     * @param bitmap
     * @return
     */
    private byte[] getContent(Bitmap bitmap) {
        // Encodes the bitmap as a quality-60 JPEG and returns the bytes; a null bitmap gives null.
        // The size logged is in whole kilobytes: 153,600 bytes logs as 150.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            byte[] bytes = baos.toByteArray();
            int compressSize = bytes.length / 1024;

            Logger.i(TAG_4, "getContent: 压缩后:" +
                    "\nbitmap的大小: " + (bitmap.getByteCount() / 1024 / 1024) +
                    "\n图片的宽高比: " + bitmap.getWidth() + " / " + bitmap.getHeight() +
                    "\n图片的质量： " + compressSize + "KB");

            return bytes;
        }
        return null;
    }

    /**
     * 根据相册返回的图片的URI，获取其实际路径
     *
     * @param context    上下文{@link Context}
     * @param contentUri 图片的URI
     * @return 图片的路径
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        // Reads the file path from the media DATA column. It falls back on the URI's own path when
        // the query returns no cursor, no first row or no such column, and the finally block
        // closes the cursor on every path.
        Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String result;
        if (cursor == null) {
            result = contentUri.getPath();//返回Uri的字符串
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : contentUri.getPath();
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 根据图片的URI读取Bitmap，失败时返回null
     *
     * @param uri
     * @return
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception e) {
            Logger.e("[Android]", e.getMessage());
            Logger.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    private void initView() {
        // Pre-fills the merchant name from the intent, shows the settlement row that fits
        // type_jiesuan, and underlines the choose and look links.
        String merchantName = getIntent().getStringExtra("merchantName");
        if (!TextUtils.isEmpty(merchantName)) {
            tvMerchantName.setText(merchantName);
        }
        if ("1".equals(type_jiesuan)) {//兼联
            ll_jianlian_duigong_kaihuxekezheng.setVisibility(View.VISIBLE);
            llDuisiJiesuanType.setVisibility(View.GONE);
        } else {
            ll_jianlian_duigong_kaihuxekezheng.setVisibility(View.GONE);
            llDuisiJiesuanType.setVisibility(View.VISIBLE);
        }

        // setFlags replaces every paint flag with the underline flag alone. setAntiAlias then adds
        // anti-aliasing back, so the two calls must stay in this order.
        tvYyzzChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvYyzzChoose.getPaint().setAntiAlias(true);//抗锯齿

        tvFrsfzzmChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFrsfzzmChoose.getPaint().setAntiAlias(true);//抗锯齿

        tvFrsfzfmChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFrsfzfmChoose.getPaint().setAntiAlias(true);//抗锯齿

        tvKhxkzChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvKhxkzChoose.getPaint().setAntiAlias(true);//抗锯齿

        tvJycsmtzChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvJycsmtzChoose.getPaint().setAntiAlias(true);//抗锯齿

        tvJycssytChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvJycssytChoose.getPaint().setAntiAlias(true);//抗锯齿

        tvJycszChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvJycszChoose.getPaint().setAntiAlias(true);//抗锯齿

        tv_shsqxy_choose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_shsqxy_choose.getPaint().setAntiAlias(true);//抗锯齿

        tvShrwxyzChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvShrwxyzChoose.getPaint().setAntiAlias(true);//抗锯齿

        tvFfrsfzzmChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFfrsfzzmChoose.getPaint().setAntiAlias(true);//抗锯齿

        tvFfrsfzfmChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFfrsfzfmChoose.getPaint().setAntiAlias(true);//抗锯齿

        tvFfrsfzscChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFfrsfzscChoose.getPaint().setAntiAlias(true);//抗锯齿

        tvYyzzLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvYyzzLook.getPaint().setAntiAlias(true);//抗锯齿

        tvFrsfzzmLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFrsfzzmLook.getPaint().setAntiAlias(true);//抗锯齿

        tvFrsfzfmLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFrsfzfmLook.getPaint().setAntiAlias(true);//抗锯齿

        tvKhxkzLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvKhxkzLook.getPaint().setAntiAlias(true);//抗锯齿

        tvJycsmtzLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvJycsmtzLook.getPaint().setAntiAlias(true);//抗锯齿

        tvJycssytLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvJycssytLook.getPaint().setAntiAlias(true);//抗锯齿

        tvJycszLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvJycszLook.getPaint().setAntiAlias(true);//抗锯齿

        tv_shsqxy_look.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_shsqxy_look.getPaint().setAntiAlias(true);//抗锯齿

        tvShrwxyzLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvShrwxyzLook.getPaint().setAntiAlias(true);//抗锯齿

        tvFfrsfzzmLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFfrsfzzmLook.getPaint().setAntiAlias(true);//抗锯齿

        tvFfrsfzfmLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFfrsfzfmLook.getPaint().setAntiAlias(true);//抗锯齿

        tvFfrsfzscLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFfrsfzscLook.getPaint().setAntiAlias(true);//抗锯齿

        tv_frsqjss_look.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_frsqjss_look.getPaint().setAntiAlias(true);//抗锯齿

        tv_hy_look.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_hy_look.getPaint().setAntiAlias(true);//抗锯齿

        tv_frsqjss_choose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_frsqjss_choose.getPaint().setAntiAlias(true);//抗锯齿

        tvJskzmLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvJskzmLook.getPaint().setAntiAlias(true);//抗锯齿

        tvJskzmChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvJskzmChoose.getPaint().setAntiAlias(true);//抗锯齿

        tv_hy_choose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_hy_choose.getPaint().setAntiAlias(true);//抗锯齿


    }

    /**
     * 选择日期
     *
     * @param start 日历日期最小值
     * @param end   日历最大值
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart, final String type) {
        // Opens a year-month-day picker bounded by start and end. The chosen date goes into both
        // the picker field and the submit field, and into the label without dashes. type "0"
        // targets the ID-card dates and "1" the licence dates, while isStart chooses start or end.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if ("0".equals(type)) {//身份证
                    if (isStart) {
                        startDate_idcard = sdf.format(date);
                        certifStartDate = startDate_idcard;
                        tvSfzStartTime.setText(startDate_idcard.replace("-", ""));
                    } else {
                        endDate_idcard = sdf.format(date);
                        certifEndDate = endDate_idcard;
                        tvSfzEndTime.setText(endDate_idcard.replace("-", ""));
                    }
                } else if ("1".equals(type)) {//营业执照
                    if (isStart) {
                        startDate_yyzz = sdf.format(date);
                        busiLiceStartDate = startDate_yyzz;
                        tvYyzzStartTime.setText(startDate_yyzz.replace("-", ""));
                    } else {
                        endDate_yyzz = sdf.format(date);
                        busiLiceEndDate = endDate_yyzz;
                        tvYyzzEndTime.setText(endDate_yyzz.replace("-", ""));
                    }
                }

            }
        }).setRangDate(start, end).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
        // Any other type value still shows the picker, but the selection is then ignored.
        pvTime.show();
    }


}
