/*
 * Runs a form that loads a device's ticket stock and list of ticket types from the server, lets
 * the user pick a type, adjust two counters and attach an uploaded work photo, then submits it
 * all. Each of the three network calls (query, image upload, save) stages values with addParams,
 * sends them with sendRequestForCallback under a tag, and gets its reply in onSuccess, which
 * branches on that tag. The replies fill shared fields (stockData, ticketTypeData, curPicUrl,
 * curPicUrlId), and the save request later reads them. The photo path runs from an image click to
 * an action sheet, then a permission request, then PicUtils camera or album, then
 * onActivityResult, then upPhoto, and ends in the upload reply.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.lotteryTicket.entity.TicketEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class TicketAllocationActivity extends AbstractBaseActivity {


    @BindView(R.id.tv_selectTicketBox)
    TextView tv_selectTicketBox;

    @BindView(R.id.tv_selectTicket)
    TextView tv_selectTicket;

    @BindView(R.id.et_leftNum)
    EditText et_leftNum;

    @BindView(R.id.iv_workImgId)
    ImageView iv_workImgId;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.et_num)
    EditText et_num;


    /**
     * Device id read from the launching Intent's "did" extra and sent as deviceId in both the
     * query and the save request.
     */
    private String did;

    @BindView(R.id.tv_reduceNum)
    TextView tv_reduceNum;
    @BindView(R.id.tv_addNum)
    TextView tv_addNum;

    @BindView(R.id.tv_reduceNumFix)
    TextView tv_reduceNumFix;
    @BindView(R.id.et_numFix)
    EditText et_numFix;

    @BindView(R.id.tv_addNumFix)
    TextView tv_addNumFix;


    @BindView(R.id.ll_ticketNum)
    LinearLayout ll_ticketNum;

    @BindView(R.id.ll_packNum)
    LinearLayout ll_packNum;

    /**
     * stockData comes from the query reply, and selectTicket is set only when the user picks from
     * the picker; both stay null until then and the save request skips their fields.
     */
    private TicketEntity.ResultBeanBean.ListData stockData,selectTicket;
    private List<TicketEntity.ResultBeanBean.ListData> ticketTypeData;

    /**
     * Both are set only by a successful upload reply: the URL feeds the preview and the image
     * view, and the id is sent as workImgId on save.
     */
    private String curPicUrl, curPicUrlId;

    private PicUtils picUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_allocation);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "配票");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initData();
    }

    private void initView() {
        picUtils = new PicUtils(this);
        did = getIntent().getStringExtra("did");
        // Both minus buttons start disabled and are enabled by the first plus click.
        updateReduceState(tv_reduceNum, false);
        updateReduceState(tv_reduceNumFix, false);
    }

    /**
     * Asks for the stock and ticket types; the reply arrives in onSuccess under the
     * "queryConfTicket" tag.
     */
    private void initData() {
        addParams("accountNo",SfbApplication.mUser.getAccountNo());
        addParams("deviceId",did);
        addParams("type","1");
        sendRequestForCallback("queryConfTicket", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Each branch parses the reply with Gson into the entity for its tag; the code "0000" is
        // the only one treated as success.
        if ("queryConfTicket".equals(tag)) {
            LogUtils.loge("下一步" + jsonData.toString());
            TicketEntity en = new Gson().fromJson(jsonData.toString(), TicketEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    stockData = en.getResultBean().getStockData();
                    ticketTypeData = en.getResultBean().getTicketTypeData();
                    // Returns before the stock name is shown, so with no ticket types the stock
                    // label stays unset as well, and the picker refuses to open later.
                    if (ticketTypeData == null || ticketTypeData.size() == 0) {
                        showToast("暂无票类型",true);
                        return;
                    }
                    if (stockData != null) {
                        tv_selectTicketBox.setText(stockData.getShowName());
                    }
                }else{
                    showToastComm(en.getCode(), "暂无数据，请稍后重试", false);
                }
            } else {
                showToastComm(en.getCode(), en.getDesc(), true);
            }

        }else if("fileImgUpload".equals(tag)){
            LogUtils.loge("选择图片 json=" + jsonData.toString());
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            // Stores the uploaded picture's URL and id and shows the image; a failed upload leaves
            // any earlier picture in place.
            if (TextUtils.equals("0000", entity.getCode())) {
                curPicUrl = entity.getResultBean().getPicUrl();
                curPicUrlId = entity.getResultBean().getPicId();
                picUtils.loadImgToView(curPicUrl, iv_workImgId, R.drawable.icon_img_upload_default);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }else if("saveLotteryTicket".equals(tag)){
            // Either result only shows a toast; the activity stays open after a successful save.
            BaseEntity entity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }
    }

    /**
     * One handler for all eight views wired in the binding class; it branches on the view id.
     */
    @OnClick({R.id.iv_workImgId, R.id.tv_reduceNum, R.id.tv_addNum, R.id.tv_reduceNumFix, R.id.tv_addNumFix, R.id.tv_cancle, R.id.tv_add, R.id.tv_selectTicket})
    public void click(View v) {

        switch (v.getId()) {
            case R.id.iv_workImgId:
                clickTakePhoto(iv_workImgId.getTag());
                break;

            case R.id.tv_addNumFix:
                // Expects et_numFix to hold a decimal integer; empty counts as 0. Incrementing always
                // re-enables the minus button, e.g. 0 -> 1 turns it back on.
                int numFix = (TextUtils.isEmpty(et_numFix.getText()) ? 0 : Integer.parseInt(et_numFix.getText().toString())) + 1;
                updateReduceState(tv_reduceNumFix, true);
                et_numFix.setText("" + numFix);
                break;

            // Parses the current text and subtracts one, then disables minus once the text reads
            // "0", e.g. 1 becomes 0 and the button turns off, while 3 becomes 2 and it stays on.
            case R.id.tv_reduceNumFix:
                et_numFix.setText("" + (Integer.parseInt(et_numFix.getText().toString())-1));
                LogUtil.e("xlee","isEnable22=="+ TextUtils.equals("1",et_numFix.getText()));
                if(TextUtils.equals("0",et_numFix.getText())){
                    updateReduceState(tv_reduceNumFix, false);
                }else{
                    updateReduceState(tv_reduceNumFix, true);
                }
                break;

            // Same rule as the other counter: empty text counts as 0, so the first click gives 1
            // and re-enables minus.
            case R.id.tv_addNum:
                int num = (TextUtils.isEmpty(et_num.getText()) ? 0 : Integer.parseInt(et_num.getText().toString())) + 1;
                updateReduceState(tv_reduceNum, true);
                et_num.setText("" + num);
                break;

            // Mirrors the other minus button, for et_num.
            case R.id.tv_reduceNum:
                et_num.setText("" + (Integer.parseInt(et_num.getText().toString())-1));
                LogUtil.e("xlee","isEnable=="+ TextUtils.equals("1",et_num.getText()));
                if(TextUtils.equals("0",et_num.getText())){
                    updateReduceState(tv_reduceNum, false);
                }else{
                    updateReduceState(tv_reduceNum, true);
                }
                break;

            case R.id.tv_cancle:
                finish();
                break;

            // Builds the save request from whatever state has been gathered; fields whose source
            // is missing are left out.
            case R.id.tv_add:

                addParams("accountNo",SfbApplication.mUser.getAccountNo());
                addParams("deviceId",did);

                // Stock fields are sent only if the query returned stockData.
                if(stockData != null){
                    addParams("stock",stockData.getStock());
                    addParams("boxNum",stockData.getBoxNum());
                    addParams("boxTicketTypeId",stockData.getTicketTypeId());
                }

                if(selectTicket != null){
                    // A typed count is sent only when its row is visible and not empty; otherwise
                    // the selected type's own value is sent, e.g. a type with packNum "0" hides
                    // the row and sends "0".
                    if(!TextUtils.isEmpty(et_num.getText()) && ll_packNum.getVisibility() == View.VISIBLE){
                        addParams("packNum",et_num.getText().toString());
                    }else{
                        addParams("packNum",selectTicket.getPackNum());
                    }

                    if(!TextUtils.isEmpty(et_numFix.getText()) && ll_ticketNum.getVisibility() == View.VISIBLE){
                        addParams("ticketNum",et_numFix.getText().toString());
                    }else{
                        addParams("ticketNum",selectTicket.getTicketNum());
                    }

                    addParams("ticketTypeId",selectTicket.getTicketTypeId());
                }


                // leftNum is optional and is sent only when the field has text.
                if(!TextUtils.isEmpty(et_leftNum.getText())){
                    addParams("leftNum",et_leftNum.getText().toString());
                }

                // workImgId is sent only after a successful upload has set curPicUrlId.
                if (!TextUtils.isEmpty(curPicUrlId)) {
                    addParams("workImgId", curPicUrlId);
                }

                sendRequestForCallback("saveLotteryTicket", R.string.progress_dialog_text_loading);

                break;
            case R.id.tv_selectTicket:

                // The picker opens only once the query has loaded at least one ticket type.
                if(ticketTypeData ==null || ticketTypeData.size() == 0){
                    showToast("暂无票类型",false);
                    return;
                }

                showListPopu("选择票", ticketTypeData, 1);

                break;
        }
    }


    /**
     * A non-empty tag on the image view adds a preview entry to the action sheet; a null or empty
     * tag leaves it out.
     */
    private void clickTakePhoto(Object tag) {
        if (tag != null && !TextUtils.isEmpty(tag.toString())) {
            choosePic(true);
        } else {
            choosePic(false);
        }
    }

    /**
     * The action sheet lists three entries when preview is offered and two otherwise.
     */
    private void choosePic(final boolean isshow) {
        String[] stringItems = null;
        if (isshow) {
            stringItems = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            stringItems = new String[]{"拍照", "从相册中取"};
        }

        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5)
                .itemHeight(45)
                .itemTextSize(14)
                .cancelTextSize(14)
                .isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"))
                .dividerColor(Color.parseColor("#434343"))
                .lvBgColor(Color.parseColor("#ffffff"));

        dialog.show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                int posopreion = position;

                // Shifts the index by one when preview is absent, so each index always means the
                // same action, e.g. without preview position 0 becomes 1 and opens the camera.
                if (!isshow) {
                    posopreion += 1;
                }

                switch (posopreion) {
                    case 0:
                        showPicView();
                        break;
                    case 1:
                        applyPermissionTakePhone(true);
                        break;
                    case 2:
                        applyPermissionTakePhone(false);
                        break;
                }
                // The sheet is dismissed after any choice, including indexes that match no case.
                dialog.dismiss();
            }
        });

    }

    /**
     * Requests camera and both storage permissions together before opening the camera or the
     * album.
     */
    private void applyPermissionTakePhone(final boolean isTakePhone) {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Acts only when all three permissions are granted; a partial grant does
                        // nothing.
                        if (all) {
                            if (isTakePhone) {
                                picUtils.takePhotoNew(TicketAllocationActivity.this);
                            } else {
                                picUtils.openAlbum();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial offers a dialog that opens the app's permission
                        // settings; an ordinary denial only shows a toast.
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(TicketAllocationActivity.this, permissions);
                                }
                            }, null);

                        } else {
                            Toast.makeText(TicketAllocationActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shows the current picture in a popup anchored on ll_content, then dims the screen behind it.
     */
    private void showPicView() {
        picUtils.showPopupWindow(ll_content, curPicUrl, R.drawable.icon_img_upload_default);
        picUtils.lightoff();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no upload starts.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            // Request code 2 carries a content URI in data, which PicUtils turns into a file path.
            case 2:
                if (data != null) {
                    upPhoto(picUtils.getRealPathFromURI(data.getData()));
                }
                break;
            // Request code 1 has no data to read; the image is taken from the fixed file
            // sb_choose.jpg in the root of external storage.
            case 1:
                File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                upPhoto(temp.getAbsolutePath());
                break;
            default:
                break;
        }
    }

    /**
     * Scales the image with ImageFactory.ratio2, turns it into bytes and Base64 text, and names it
     * with the current time, e.g. "workImgId_<millis>.jpg"; the reply comes back under
     * "fileImgUpload".
     */
    public void upPhoto(String filePath) {
        Bitmap littleBitmap = ImageFactory.ratio2(filePath);
        addParams("picType", "01");

        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));

        addParams("picName", "workImgId_" + System.currentTimeMillis() + ".jpg");

        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);

    }

    /**
     * Sets both enabled and clickable, so a disabled minus button neither looks active nor reacts.
     */
    void updateReduceState(TextView curText, boolean isEnable) {
        curText.setEnabled(isEnable);
        curText.setClickable(isEnable);
    }

    /**
     * 弹出list
     *
     * @param title
     * @param str
     */
    private void showListPopu(String title, List<TicketEntity.ResultBeanBean.ListData> str, final int select) {
        // options1 indexes ticketTypeData, the same list given to setPicker; select 1 is the only
        // handled case.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (select) {
                    case 1:
                        selectTicket= ticketTypeData.get(options1);
                        tv_selectTicket.setText(selectTicket.getShowName());

                        // A type whose packNum or ticketNum is "0" hides that counter row, and the
                        // save request then sends the type's own value instead of the typed one.
                        ll_packNum.setVisibility(TextUtils.equals("0",selectTicket.getPackNum()) ?View.GONE:View.VISIBLE);
                        ll_ticketNum.setVisibility(TextUtils.equals("0",selectTicket.getTicketNum()) ?View.GONE:View.VISIBLE);

                        break;
                }
            }
        })

                .setTitleText(title)//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.white))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))//标题背景颜色
                .build();
        pvOptions.setPicker(str);

        //点击弹出选项选择器
        hideInputMethod();
        // Starts the picker on the first ticket type.
        pvOptions.setSelectOptions(0);
        pvOptions.show();

    }

}
