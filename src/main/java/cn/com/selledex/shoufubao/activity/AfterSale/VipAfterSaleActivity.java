/*
 * Runs the VIP after-sale request screen. It loads the merchant's basic details and the list of
 * service types from the server, lets the user pick one of four request kinds, gathers the fields
 * that kind needs, and submits them under the "saveSalesServiceInfoHandler" tag. Every server
 * reply comes back through onSuccess, which dispatches on the request tag. Picking an entry in the
 * popup sets salesServiceType by list position and shows or hides the matching form sections;
 * commit then reads that type to decide what to check and send. For the unaccounted-transaction
 * kind, up to three photos come from the camera or album, are rotated by EXIF and scaled, then
 * Base64-encoded into one comma-joined parameter.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.CommondItemView2;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * VIP售后
 */
public class VipAfterSaleActivity extends AbstractBaseActivity{
    /**
     * Its parent view, not this layout itself, is the anchor the selection popup is shown against,
     * pinned to the bottom.
     */
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv_agentsale_base_name)
    CommondItemView tv_agentsale_base_name;
    @BindView(R.id.tv_agentsale_base_phone)
    CommondItemView tv_agentsale_base_phone;
    @BindView(R.id.tv_agentsale_base_agentnumber)
    CommondItemView tv_agentsale_base_agentnumber;
    @BindView(R.id.tv_agentsale_base_number)
    CommondItemView tv_agentsale_base_number;
    @BindView(R.id.tv_agentsale_base_sn)
    CommondItemView tv_agentsale_base_sn;
    @BindView(R.id.tv_agentsale_base_active_date)
    CommondItemView tv_agentsale_base_active_date;
    @BindView(R.id.tv_agentsale_demand)
    CommondItemView2 tv_agentsale_demand;
    /**
     * The popup handler shows this for the paper, data-card and device-fault types and hides it
     * for the unaccounted-transaction type.
     */
    @BindView(R.id.include)
    View include;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    /**
     * The popup handler makes this visible only when the paper type is picked.
     */
    @BindView(R.id.tv_waring)
    TextView tv_waring;
    @BindView(R.id.iv_jia)
    ImageView iv_jia;
    @BindView(R.id.iv_jian)
    ImageView iv_jian;
    /**
     * Roll count for the paper type; the plus and minus buttons and commit all re-read this text
     * rather than relying on useNumber.
     */
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.ll_toolfault)
    LinearLayout ll_toolfault;
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.rl_paper)
    RelativeLayout rl_paper;
    @BindView(R.id.iv_photo1)
    ImageView iv_photo1;
    @BindView(R.id.iv_photo2)
    ImageView iv_photo2;
    @BindView(R.id.iv_photo3)
    ImageView iv_photo3;
    @BindView(R.id.ll_vip_noaccount)
    LinearLayout ll_vip_noaccount;
    /**
     * commit treats a right-hand text of "请选择" here as no date picked.
     */
    @BindView(R.id.tv_vipsale_deal_time)
    CommondItemView2 tv_vipsale_deal_time;
    @BindView(R.id.et_deal_cardnum)
    EditText et_deal_cardnum;
    @BindView(R.id.et_deal_paymoney)
    EditText et_deal_paymoney;
    @BindView(R.id.tv_vipsale_deal_style)
    CommondItemView2 tv_vipsale_deal_style;

    /**
     * Service type names in the order the server sent them; the popup maps a picked position 0–3
     * to types "1"–"4", so this order decides the type that is sent.
     */
    private ArrayList<String> list_aftersale=new ArrayList<String>();
    /**
     * Fixed transaction-type labels filled in onCreate; in the popup handler positions 0–3 set
     * transType "0"–"3".
     */
    private ArrayList<String> list_deal_stryle=new ArrayList<String>();
    /**
     * Screen size read once in onCreate and used to make the popup full width and half the screen
     * tall.
     */
    private int ScreenWidth;
    private int Screenheigth;
    /**
     * Roll count kept in step with et_number by the plus and minus buttons; it starts at 1, which
     * onCreate writes into the field.
     */
    private int useNumber=1;
    private String realName;//姓名
    private String snActivationDate;//激活时间
    private String snNo;//sn号
    /**
     * Matches the initial "领用打印纸" label set in onCreate, so submitting without opening the popup
     * sends type 1.
     */
    private String salesServiceType="1";//默认时领取打印纸

    /**
     * Assigned only when the merchant info query fails; while it is non-empty the commit button
     * shows it instead of submitting.
     */
    private String error;//查询失败的提示，不为空时不能提交

    /**
     * The default "0" lines up with the first transaction-type label, "T0实时消费".
     */
    private String transType="0";//默认T0实时消费
    /**
     * Today's date, set in onCreate and compared with the picked transaction date.
     */
    private String currentTime;

    /**
     * Created in onCreate; the camera and album choices ask for permissions through it before
     * launching.
     */
    public RxPermissions rxPermissions;
    /**
     * Rotated and scaled photos for the three slots; commit encodes whichever ones are present.
     */
    private Bitmap photo1;
    private Bitmap photo2;
    private Bitmap photo3;
    /**
     * Written before the picker opens and read in upPhoto when the result returns, so it decides
     * which slot the new image fills; while it is 0, upPhoto changes nothing.
     */
    private int choose_pic_code = 0;//当前选择的图片位置，1-3

    @Override
    public void onSuccess(JSONObject resultBean, String requestTag) {
        super.onSuccess(resultBean, requestTag);
        try {
            if("querySalesServiceTypeHandler".equals(requestTag)){//销售服务类型查询
                if ("0000".equals(resultBean.getString("code"))) {
                    resultBean = resultBean.getJSONObject("resultBean");
                    if (resultBean != null) {
                        // Only each entry's salesServiceName is kept, appended in server order for
                        // the popup.
                        JSONArray array=resultBean.getJSONArray("dataList");
                        if (array != null) {
                            for (int i=0;i<array.length();i++){
                                JSONObject js=array.getJSONObject(i);
                                list_aftersale.add(js.getString("salesServiceName"));
                            }
                        }
                    }
                }else{
                    showToast(resultBean.getString("desc"), false);
                }
            }else if("queryMchtInfoHandler".equals(requestTag)){//基本信息查询
                if ("0000".equals(resultBean.getString("code"))) {
                    JSONObject object=resultBean.getJSONObject("resultBean");
                    //姓名
                    realName=SfbApplication.mUser.getRealName();
                    if (!TextUtils.isEmpty(realName)){
                        tv_agentsale_base_name.setRightTitleText(realName);
                    }else{
                        tv_agentsale_base_name.setRightTitleText("_");
                    }
                    //手机号
                    String mobileNo;
                    // A missing key is replaced by a single space, which then acts as the marker
                    // for showing "_"; with no "mobileNo" key the phone row shows "_".
                    if(object.has("mobileNo")){
                        mobileNo=object.getString("mobileNo");
                    }else{
                        mobileNo=" ";
                    }
                    if (!mobileNo.equals(" ")){
                        tv_agentsale_base_phone.setRightTitleText(mobileNo);
                    }else{
                        tv_agentsale_base_phone.setRightTitleText("_");
                    }
                    //商户编号
                    String mchtCd;
                    if(object.has("mchtCd")){
                        mchtCd=object.getString("mchtCd");
                    }else{
                        mchtCd=" ";
                    }
                    if (!mchtCd.equals(" ")){
                        tv_agentsale_base_agentnumber.setRightTitleText(mchtCd);
                    }else{
                        tv_agentsale_base_agentnumber.setRightTitleText("_");
                    }
                    //sn号
                    if(object.has("snNo")){
                        // The SN number and activation date are kept in fields, not just shown,
                        // because commit sends them back.
                        snNo=object.getString("snNo");
                    }else{
                        snNo=" ";
                    }
                    if (!snNo.equals(" ")){
                        tv_agentsale_base_sn.setRightTitleText(snNo);
                    }else{
                        tv_agentsale_base_sn.setRightTitleText("_");
                    }
                    //激活时间
                    if(object.has("snActivationDate")){
                        snActivationDate=object.getString("snActivationDate");
                    }else{
                        snActivationDate=" ";
                    }
                    if (!snActivationDate.equals(" ")){
                        tv_agentsale_base_active_date.setRightTitleText(snActivationDate);
                    }else{
                        tv_agentsale_base_active_date.setRightTitleText("_");
                    }
                }else{
                    // Keeping the message blocks every later commit through the click handler set
                    // in onResume.
                    error = resultBean.getString("desc");
                    showToast(error, true);
                }
            }else if("saveSalesServiceInfoHandler".equals(requestTag)){//保存销售服务
                if ("0000".equals(resultBean.getString("code"))) {
                    // The toast text follows the type selected when the reply arrives, which may
                    // differ from the type that was sent if the user changed it meanwhile.
                    if ("1".equals(salesServiceType)){
                        showToast("领取打印纸提交成功", true);
                    }else if ("2".equals(salesServiceType)){
                        showToast("流量卡故障提交成功", true);
                    }else if ("3".equals(salesServiceType)){
                        showToast("机具故障提交成功", true);
                    }else if ("4".equals(salesServiceType)){
                        showToast("不到账查询提交成功", true);
                    }
                }else{
                    showToast(resultBean.getString("desc"), false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String requestTag) {

    }

    @Override
    protected void onResume() {
        // Listeners are set on each resume; setOnClickListener replaces the previous listener, so
        // handlers do not stack.
        super.onResume();
        btn_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (!TextUtils.isEmpty(error)){
                    showToast(error, true);
                }else{
                    commit();
                }
            }
        });
        //交易时间
        tv_vipsale_deal_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String startDate, String endDate) {
                        // A result of -1 from comparing today with the picked end date is treated
                        // as a future date and refused, leaving the previous text in place.
                        if (TimeUtil.compare_date(currentTime,endDate)==-1){
                            showToast("不可选择当日之后的日期", false);
                        }else {
                            tv_vipsale_deal_time.getRightTag().setText(startDate);
                        }
                    }
                }, true);
            }
        });
        //交易类型
        tv_vipsale_deal_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 2 makes the popup write into the transaction-type row and set transType
                // instead of salesServiceType.
                showSetAndModifyPopup(tv_vipsale_deal_style.getRightTag().getText().toString(), list_deal_stryle,2);
            }
        });

        //照片
        iv_photo1.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // The slot number must be set before choosePic, since upPhoto reads it only once
                // the camera or album returns.
                choose_pic_code = 1;
                choosePic();
            }
        });

        iv_photo3.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                choose_pic_code = 3;
                choosePic();
            }
        });

        iv_photo2.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                choose_pic_code = 2;
                choosePic();
            }
        });

    }

    //图片选择
    private void choosePic() {
        // Shows a two-item sheet: position 0 asks for camera permission and then calls takePhoto,
        // position 1 asks for storage permissions and then calls openAlbum, and a refusal only
        // shows a toast. The sheet is dismissed straight after the tap while the permission answer
        // arrives asynchronously.
        final String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5);
        dialog.itemHeight(45);
        dialog.itemTextSize(14);
        dialog.cancelTextSize(14);
        dialog.isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"));
        dialog.dividerColor(Color.parseColor("#434343"));//设置分割线的颜色
        dialog.lvBgColor(Color.parseColor("#ffffff"));//设置窗体背景色
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0) {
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
                } else if(position == 1) {
                    // With several permissions, this RxPermissions request emits true only when
                    // all of them are granted.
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
     * 拍照
     */
    public void takePhoto() {
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(getImageByCamera, 1);
    }
    private void openAlbum() {
        // Request code 2 marks an album pick; the chosen image's URI comes back in the result
        // data.
        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    private byte[] getContent(Bitmap bm) {
        // Returns null for a null bitmap; otherwise the bitmap, shrunk by corpBitmap1 when too
        // large, as JPEG bytes at quality 100.
        byte[] content = null;
        if (bm != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            corpBitmap1(bm).compress(Bitmap.CompressFormat.JPEG, 100, out);
            content = out.toByteArray();
        }
        return content;
    }
    /**
     * 按比例缩小图片，使宽高都不超过2400
     * @param bm
     * @return
     */
    private Bitmap corpBitmap1(Bitmap bm) {
        // Scales along the longer side and keeps the aspect ratio. For 4800×3600, rat is 1.333, nw
        // is 2400 and nh is 1800, so both scales are 0.5. For 3000×6000, nh is 2400 and nw is
        // 1200. A square over the limit takes the else branch and ends at 2400×2400.
        int i_width = bm.getWidth();
        int i_hight = bm.getHeight();
        int w = 2400;
        int h = 2400;
        if ((i_width <= w) && (i_hight <= h)) {
            return bm;
        } else {
            float rat = ((float) i_width) / i_hight;
            float nw, nh;
            if (i_width > i_hight) {
                nw = w;
                nh = nw / rat;
            } else {
                nh = h;
                nw = nh * rat;
            }
            float sw = nw / i_width;
            float sh = nh / i_hight;
            Matrix matrix = new Matrix();
            matrix.postScale(sw, sh);
            Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, i_width,
                    i_hight, matrix, true);
            LogUtils.loge("上传的营业执照的大小：" + getBitmapSize(newbm));
            return newbm;
        }
    }


    /*获取Bitmap的实际字节数*/
    public static int getBitmapSize(Bitmap bitmap) {
        // Uses the allocation size from API 19, the byte count from API 12, and row bytes times
        // height below that; here it only feeds a log line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // API 19
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) { // API 12
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight(); // earlier version
    }

    private static boolean isNonNegativeAmount(String str) {
        // "12.50" and "0" pass, "-1" fails, and text that Double cannot parse, such as "abc",
        // fails through the caught exception.
        try {
            return !(Double.parseDouble(str) < 0);
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * 提交
     */
    private void commit() {
        // The type is added first. Each branch then checks its own fields and returns with a toast
        // on the first failure, so the request is sent only by a run that reaches the end. Type
        // "2" adds no fields of its own beyond the shared ones below.
        addParams("salesServiceType",salesServiceType);
        if ("1".equals(salesServiceType)){
            String str_number=et_number.getText().toString();
            if (TextUtils.isEmpty(str_number)){
                showToast("至少领用1卷", false);
                return;
            }
            int number;
            try {
                // A count too large for int, such as "99999999999", fails to parse and gets the
                // same upper-limit message as 11.
                number = Integer.parseInt(str_number);
            } catch (NumberFormatException e) {
                showToast("最多只能领用10卷", false);
                return;
            }
            // The accepted range is 1 to 10 rolls inclusive; for example 0 gets the lower-limit
            // message and 11 the upper one.
            if (number>10){
                showToast("最多只能领用10卷", false);
                return;
            }
            if (number<=0){
                showToast("至少领用1卷", false);
                return;
            }
            addParams("useNumber", str_number);

        }else if ("3".equals(salesServiceType)){
            // The description is sent as typed, and empty text is sent as well.
            addParams("problemDetail",et_describe.getText().toString());
        }else if ("4".equals(salesServiceType)){
            String str_time=tv_vipsale_deal_time.getRightTag().getText().toString().trim();
            // "请选择" is the unpicked placeholder, so matching it means no date was chosen.
            if (str_time.equals("请选择")){
                showToast("请选择交易时间", false);
                return;
            }

            String str_cardnum=et_deal_cardnum.getText().toString().trim();
            if (TextUtils.isEmpty(str_cardnum)){
                showToast("请输入交易卡号", false);
                return;
            }else if (!isMatches(str_cardnum)){
                showToast("请输入正确卡号", false);
                return;
            }

            String str_money=et_deal_paymoney.getText().toString().trim();
            if (TextUtils.isEmpty(str_money)){
                showToast("请输入交易金额", false);
                return;
            }else if (!isNonNegativeAmount(str_money)){
                showToast("请输入正确金额", false);
                return;
            }

            String str_style=tv_vipsale_deal_style.getRightTag().getText().toString().trim();
            if (str_style.equals("请选择")){
                showToast("请选择交易类型", false);
                return;
            }

            addParams("transDate",str_time);
            addParams("transBankNo",str_cardnum);
            addParams("transAmount",str_money);
            addParams("transType",transType);
            // Photos are joined with commas in slot order, and the count follows the highest
            // filled slot; with slots 1 and 2 filled the value is two Base64 strings separated by
            // one comma.
            if (photo3!=null){
                addParams("imgSignList",Base64Utils.encode(getContent(photo1))+","+Base64Utils.encode(getContent(photo2))+","+Base64Utils.encode(getContent(photo3)));
            }else if (photo2!=null){
                addParams("imgSignList",Base64Utils.encode(getContent(photo1))+","+Base64Utils.encode(getContent(photo2)));
            }else if (photo1!=null){
                addParams("imgSignList",""+Base64Utils.encode(getContent(photo1)));
            }

        }

        // These shared fields go with every type and come from the merchant info reply and the
        // logged-in user.
        addParams("snNo",snNo);
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("realName",realName);
        if (!"".equals(snActivationDate)){
            addParams("snActivationDate",snActivationDate);
        }
        // The reply arrives in onSuccess under this same tag.
        sendRequestForCallback("saveSalesServiceInfoHandler", R.string.text_loading_more);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding has to follow setContentView and the action bar setup so that the bound views
        // exist; the two queries fired below fill the screen later, when onSuccess runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_vip);
        initCustomActionBar(R.layout.include_header_right_textview, "售后服务");
        ButterKnife.bind(this);
        setLeftPreShow(true);
        tv_agentsale_base_number.setVisibility(View.GONE);
        tv_right.setText("任务进度");
        tv_agentsale_demand.getRightTag().setText("领用打印纸");
        ScreenWidth=Utils.getScreenWidth(this);
        Screenheigth= Utils.getScreenHight(this);
        // The watcher is added after this setText, so it does not run for the initial value.
        et_number.setText(useNumber+"");
        et_number.setSelection(et_number.getText().toString().length());
        et_number.setSelection(et_number.getText().toString().length());
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the cursor at the end whenever the text is non-empty, including after the
                // plus and minus buttons rewrite it.
                String str_number=charSequence.toString();
                if (!TextUtils.isEmpty(str_number)){
                    et_number.setSelection(et_number.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /**
         * 数量
         */

        iv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Empty text counts as 0, so plus turns an empty field into 1. Text too long
                    // to parse as int shows the upper-limit message and leaves the field as it is.
                    useNumber=TextUtils.isEmpty(et_number.getText())?0:Integer.parseInt(et_number.getText().toString());
                } catch (NumberFormatException e) {
                    showToast("最多只能领用10卷", false);
                    return;
                }
               useNumber++;
               // At 10 the increment reaches 11 and is refused, so the field keeps 10; the next
               // click re-reads the text, so useNumber does not drift upward.
               if (useNumber>10){
                    showToast("最多只能领用10卷", false);
               }else{
                   et_number.setText(""+useNumber);
               }
            }
        });

        iv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    useNumber=TextUtils.isEmpty(et_number.getText())?0:Integer.parseInt(et_number.getText().toString());
                } catch (NumberFormatException e) {
                    showToast("最多只能领用10卷", false);
                    return;
                }
                useNumber--;
                // From 1 the decrement reaches 0 and is refused, so the field stays at 1.
                if (useNumber<1){
                    showToast("至少领用1卷", false);
                }else{
                    et_number.setText(""+useNumber);
                }
            }
        });

        //任务进度
        tv_right.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                Intent intent=new Intent();
                intent.setClass(VipAfterSaleActivity.this, VipTaskProgressActivity.class);
                startActivity(intent);
            }
        });
        //选择需求
        tv_agentsale_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 1 routes the pick to the service-type row and salesServiceType; the label
                // now shown is passed in so its entry starts marked.
                showSetAndModifyPopup(tv_agentsale_demand.getRightTag().getText().toString(), list_aftersale,1);
            }
        });


        // Both requests go out here, while the replies come back later through onSuccess and fill
        // the rows and list_aftersale.
        getSaleStyle();
        getVipInfo();
        currentTime= TimeUtil.getOldDate(0);    //获取时间
        // Order matters: the popup handler maps positions 0–3 to transType "0"–"3".
        list_deal_stryle.add("T0实时消费");
        list_deal_stryle.add("T1普通消费");
        list_deal_stryle.add("微信扫码");
        list_deal_stryle.add("支付宝扫码");
        list_deal_stryle.add("银联扫码");

        //获得RxPermissions对象
        rxPermissions=new RxPermissions(this);

        //输入小数点后最多再输入两位
        et_deal_paymoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the text is digits followed by one more character, the length cap becomes
                // the current length plus two: "12." gives a cap of 5, allowing "12.34". The
                // filter stays in place once set.
                String regEx="^\\d+.$";
                Pattern pattern=Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(charSequence);
                if(matcher.matches()){
                    et_deal_paymoney.setFilters(new InputFilter[]{new InputFilter.LengthFilter(charSequence.length() + 2)});
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 查询商户基本信息
     */
    private  void getVipInfo(){
        // The reply is handled under queryMchtInfoHandler in onSuccess.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryMchtInfoHandler", R.string.text_loading_more);
    }
    /**
     * 查询售后服务类型
     */
    private void getSaleStyle() {
        // Sent without parameters; the reply fills list_aftersale.
        sendRequestForCallback("querySalesServiceTypeHandler", R.string.text_loading_more);
    }
    private void showSetAndModifyPopup(String str,final ArrayList<String> list, final int flag) {
        // Builds one RateBean per label and marks the one equal to str, so the current choice
        // starts selected; with repeated labels every match is marked.
        final ArrayList<RateBean> bean_list=new ArrayList<>();
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.popuwindow_rate_modify,null);
        TextView tv_rateset_title= (TextView) view.findViewById(R.id.tv_rateset_title);
        tv_rateset_title.setText("您的需求是");
        Button btn_back= (Button) view.findViewById(R.id.btn_back);
        ListView lv_rate= (ListView) view.findViewById(R.id.lv_rate);
        Button btn_ok= (Button) view.findViewById(R.id.btn_ok);

        btn_ok.setVisibility(View.GONE);
        final RateSetAdapter adapter=new RateSetAdapter(this,true);
        for (int i=0;i<list.size();i++){
            String rate=list.get(i);
            if (rate.equals(str)){
                RateBean bean=new RateBean(rate,true);
                bean_list.add(bean);
            }else{
                RateBean bean=new RateBean(rate,false);
                bean_list.add(bean);
            }
        }

        adapter.setList(bean_list);

        // Full screen width, half the screen height, pinned to the bottom. The window behind is
        // dimmed to 0.4, and the dismiss listener restores it to 1.0.
        final PopupWindow popupWindow = new PopupWindow(view,ScreenWidth, (int) ((double)Screenheigth*0.5));
        // The transparent background drawable, together with outside-touchable and focusable, lets
        // taps outside the popup and the back key close it.
        ColorDrawable cd = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(cd);
        changeAlpha(0.4f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(((View) ll_parent.getParent()), Gravity.BOTTOM, 0, 0);
        //返回
        btn_back.setOnClickListener(new BaseOnClickListener(this){
            @Override
            public void OnAnimClick(View view) {
                popupWindow.dismiss();
            }
        });

        lv_rate.setAdapter(adapter);
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every mark before marking the tapped row, so exactly one row is selected
                // afterward.
                for(RateBean data:bean_list){
                    data.setOpen(false);
                }
                bean_list.get(i).setOpen(true);
                adapter.notifyDataSetChanged();
                if (1==flag){
                    tv_agentsale_demand.getRightTag().setText(bean_list.get(i).getRate());
                }else{
                    tv_vipsale_deal_style.getRightTag().setText(bean_list.get(i).getRate());
                }
                popupWindow.dismiss();
                // The position, not the label text, picks the type. With flag 1, position 3 sets
                // salesServiceType "4", shows only the unaccounted-transaction section and hides
                // the shared section. With flag 2, the same position sets transType "3".
                if (i==0){//领用打印纸
                    if (1==flag){
                        salesServiceType="1";
                        include.setVisibility(View.VISIBLE);
                        tv_waring.setVisibility(View.VISIBLE);
                        rl_paper.setVisibility(View.VISIBLE);
                        ll_toolfault.setVisibility(View.GONE);
                        ll_vip_noaccount.setVisibility(View.GONE);
                    }else{
                        transType="0";
                    }

                }else if (i==1){//流量卡故障
                    if (1==flag) {
                        salesServiceType="2";
                        tv_waring.setVisibility(View.GONE);
                        include.setVisibility(View.VISIBLE);
                        ll_toolfault.setVisibility(View.GONE);
                        rl_paper.setVisibility(View.GONE);
                        ll_vip_noaccount.setVisibility(View.GONE);
                    }else{
                        transType="1";
                    }

                }else if (i==2){//机具故障
                    if (1==flag){
                        salesServiceType="3";
                        tv_waring.setVisibility(View.GONE);
                        include.setVisibility(View.VISIBLE);
                        ll_toolfault.setVisibility(View.VISIBLE);
                        rl_paper.setVisibility(View.GONE);
                        ll_vip_noaccount.setVisibility(View.GONE);
                    }else{
                        transType="2";
                    }

                }else if (i==3){//不到账查询
                    if (1==flag){
                        salesServiceType="4";
                        tv_waring.setVisibility(View.GONE);
                        ll_vip_noaccount.setVisibility(View.VISIBLE);
                        include.setVisibility(View.GONE);
                        ll_toolfault.setVisibility(View.GONE);
                        rl_paper.setVisibility(View.GONE);
                    }else{
                        transType="3";
                    }

                }
            }
        });
        popupWindow.update();


        PopupWindow.OnDismissListener onDismissListener=new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
            }
        };
        // Restoring alpha in the dismiss listener covers every way the popup closes: the back
        // button, an item tap or an outside touch.
        popupWindow.setOnDismissListener(onDismissListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A camera result carries no usable data URI because the image went to the fixed file, so
        // case 1 rebuilds a file URI to it. An album result needs data.getData() and is skipped
        // when data is null, as on cancel.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                upPhoto(requestCode, resultCode, Uri.fromFile(temp));
                break;
            case 2:
                if (data != null) {
                    upPhoto(requestCode, resultCode, data.getData());
                }
                break;
        }
    }

    public void upPhoto(int requestCode, int resultCode, Uri uri) {
        // A cancelled or failed result leaves all three slots untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Each slot follows the same path: decode, rotate by the EXIF angle, scale through
        // ImageFactory.ratio, then show as the background. Filling slot 1 makes slot 2 visible,
        // and filling slot 2 makes slot 3 visible.
        if (choose_pic_code == 1 && resultCode == RESULT_OK) {
            Bitmap bitmap = getBitmapFromUri(uri);
            if (bitmap == null) return;
            // Camera URIs are file URIs, so their path can be read for EXIF directly. Album URIs
            // are content URIs and go through getRealPathFromURI to get a file path first.
            if (requestCode == 1) {
                bitmap = rotateBitmapByDegree(bitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                bitmap = rotateBitmapByDegree(bitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
            }
            photo1 = ImageFactory.ratio(bitmap, 480f, 800f);
            iv_photo1.setBackgroundDrawable(new BitmapDrawable(photo1));
            iv_photo2.setVisibility(View.VISIBLE);
        } else if (choose_pic_code == 2 && resultCode == RESULT_OK) {
            Bitmap bitmap = getBitmapFromUri(uri);
            if (bitmap == null) return;
            if (requestCode == 1) {
                bitmap = rotateBitmapByDegree(bitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                bitmap = rotateBitmapByDegree(bitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
            }
            photo2 = ImageFactory.ratio(bitmap, 480f, 800f);
            iv_photo2.setBackgroundDrawable(new BitmapDrawable(photo2));
            iv_photo3.setVisibility(View.VISIBLE);
        } else if (choose_pic_code == 3 && resultCode == RESULT_OK) {
            Bitmap bitmap = getBitmapFromUri(uri);
            if (bitmap == null) return;
            if (requestCode == 1) {
                bitmap = rotateBitmapByDegree(bitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                bitmap = rotateBitmapByDegree(bitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
            }
            photo3 = ImageFactory.ratio(bitmap, 480f, 800f);
            iv_photo3.setBackgroundDrawable(new BitmapDrawable(photo3));
        }
    }
    /**
     * 将图片转为Bitmap格式
     *
     * @param imgUri
     * @return
     */
    private Bitmap getBitmapFromUri(Uri imgUri) {
        // Returns null when loading fails, after logging the message and the URI; the callers in
        // upPhoto stop on null.
        Bitmap bitmap = null;
        try {
            //读取uri所在的图片
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imgUri);
        } catch (Exception e) {
            Logger.e("[Android]", e.getMessage());
            Logger.e("[Android]", "目录为：" + imgUri);
            e.printStackTrace();
        }
        return bitmap;
    }

    public Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        // Falls back to the source bitmap if the rotated copy cannot be allocated. createBitmap
        // can hand back the source itself, for example an immutable bitmap with no turn, so the
        // source is recycled only when a new bitmap was made, which keeps the returned one usable.
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    private int getBitmapDegree(String path) {
        LogUtils.loge("获取旋转角度");
        // Maps the three rotation tags to 90, 180 and 270. Normal, missing, mirrored or unknown
        // tags and an unreadable file all give 0, so no rotation is applied.
        int degree = 0;
        try {
            LogUtils.loge("进try");
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            LogUtils.loge("orientation=" + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.loge("return旋转角度" + degree);
        return degree;
    }

    /**
     * 实现uri转成地址
     *
     * @param context
     * @param contentUri
     * @return
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        // Falls back to the URI's own path when the resolver returns no cursor; the cursor is
        // closed in finally whether or not reading it succeeds.
        String result;
        Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            // The cursor should hold one row for the picked image, with the DATA column
            // holding its file path; otherwise the URI's own path is used.
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                result = (cursor.moveToFirst() && idx >= 0) ? cursor.getString(idx) : contentUri.getPath();
            } finally {
                cursor.close();
            }
        }
        return result;
    }

}
