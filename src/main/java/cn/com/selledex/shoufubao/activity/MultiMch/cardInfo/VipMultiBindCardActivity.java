/*
 * Lets the user bind or edit a settlement bank card by collecting a card photo, card number,
 * reserved phone, account province and city, head bank and branch, then submitting them in one of
 * three save requests. A photo taken or picked through PicUtils is scaled, Base64-encoded and sent
 * twice: once to read the card number and once to upload it. The upload returns the picture URL
 * that submitting requires. Province and city data load on the first tap, the bank list reloads on
 * every tap, and the branch comes back from SelectBankActivity. All server replies arrive in
 * onSuccess, routed by request tag.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.cardInfo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.DebitCardOcrEntity;
import cn.com.selledex.shoufubao.activity.SelectBankActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.VipBCBranchEntity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.VipBCProCityEntity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.VipProCityResult;
import cn.com.selledex.shoufubao.activity.insurance.ShowProtocolActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Bank;
import cn.com.selledex.shoufubao.bean.BankBranch;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.epay.impay.base.BuildTypesUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.x.util.DisplayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

public class VipMultiBindCardActivity extends AbstractBaseActivity {


    Button btn_commit;
    TextView tv_accountName;

    ImageView ivCardImg;

    ImageView iv_scan;
    /**
     * Filled either by hand or by the card-number recognition reply in onSuccess; submit only
     * checks that it is non-empty.
     */
    EditText et_settleNo; //结算卡号

    TextView tv_provinceId, tv_bankBranch, tv_bankBranchId, tvBindCardProtocol; //开户行省市、开户行、支行
    EditText etPhoneNo;  //预留手机号
    CheckBox checkProtocol;

    LinearLayout llTop;
    /**
     * Null until the area query succeeds; while it is null or empty, tapping the province field
     * sends that query instead of opening the picker.
     */
    private List<VipBCProCityEntity> mProvinces;
    /**
     * Tags passed to showOptionsView to choose which data set the picker shows and which fields a
     * selection writes.
     */
    private static final int SHOW_PROVINCE_CITY = 0;
    private static final int SHOW_BANK_NAME = 1;

    private List<Bank> banks;

    /**
     * Codes behind the texts shown in the province, bank and branch fields; submit sends
     * provinceId, cityId and bankBranchId, while bankId is only passed on to SelectBankActivity.
     */
    private String provinceId, cityId, bankId, bankBranchId;
    private BankBranch checkBranch;

    /**
     * picUrl stays null until an upload succeeds, and submit refuses to proceed without it;
     * updateId and cardNo come from the launching Intent.
     */
    private String picUrl, updateId, cardNo;
    private boolean isUpdate;
    /**
     * Only the value "no" changes back behaviour, sending the user to TabHomeActivity instead of
     * finishing.
     */
    private String isFinish, mchtCd; // 是否需要关闭页面
    private boolean isFistBindCard; // 是否首绑

    private PicUtils picUtils;
    private Bitmap littleBitmap;
    private RxPermissions rxPermissions;
    /**
     * Request code for SelectBankActivity, checked in onActivityResult before the generic
     * RESULT_OK test.
     */
    private int REQUEST_BRANCH_ID = 1000;

    /**
     * Shared by the camera and album paths once onActivityResult has a file path.
     */
    private void dealOrcDebitCard(String filePath) {
        // If scaling yields null, nothing is sent and the card image stays unchanged.
        littleBitmap = ImageFactory.ratio2(filePath);
        if (littleBitmap != null) {
            // Both requests below carry the same encoded image: "orcDebitCard" fills the card
            // number and "fileImgUpload" sets picUrl. picStr is added again right before each
            // send.
            String picStr = Base64Utils.encode(picUtils.getContent(littleBitmap));
            addParams("picStr", picStr);
            sendRequestForCallback("orcDebitCard", R.string.progress_dialog_text_loading);
            addParams("picStr", picStr);
            sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_bind_debitcard);
        ButterKnife.bind(this);

        // Read before the title is chosen; dealBack uses it whenever the user leaves.
        isFinish = getIntent().getStringExtra("isFinish");
        String title = "添加结算卡";

        mchtCd = getIntent().getStringExtra("mchtCd");

        cardNo = getIntent().getStringExtra("cardNo");
        updateId = getIntent().getStringExtra("updateId");

        isFistBindCard = getIntent().getBooleanExtra("isFistBindCard", false);

        // A non-empty updateId switches to edit mode: the stored card number is prefilled, the
        // title changes, and submit later sends "updateCardInfo" with this id.
        if (!TextUtils.isEmpty(updateId)) {
            // 编辑结算卡
            isUpdate = true;
            et_settleNo.setText(cardNo);

            title = "修改结算卡";
        }


        initCustomActionBar(R.layout.include_header_right_textview, title);

        setLeftPreShow(true);
        setIvRightShow(false);

        // The header back arrow goes through dealBack so it matches the system back key.
        iv_left_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealBack();
            }
        });

        // The account holder name is always the logged-in user's real name and is sent as "name"
        // on submit.
        tv_accountName.setText(SfbApplication.mUser.getRealName());


        rxPermissions = new RxPermissions(this);
        picUtils = new PicUtils(this);

    }

    /**
     * Any value of isFinish other than "no", including null, just finishes this screen.
     */
    private void dealBack() {
        if ("no".equals(isFinish)) {
            startActivity(TabHomeActivity.class);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dealBack();
    }

    /**
     * 控件响应事件处理
     *
     * @param view
     */
    public void click(View view) {
        // Hides the keyboard before any action so pickers and dialogs are not covered.
        DisplayUtil.hideKeyboard(et_settleNo);
        switch (view.getId()) {
            case R.id.btn_commit: // 提交
                // Checks run in screen order and stop at the first failure with a toast: photo,
                // card number, phone, province, bank, branch, protocol.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("name", tv_accountName.getText().toString());

                if (TextUtils.isEmpty(picUrl)) {
                    showToast("请上传银行卡正面照", false);
                    return;
                }
                addParams("cardImg", picUrl);

                if (TextUtils.isEmpty(et_settleNo.getText())) {
                    showToast(et_settleNo.getHint().toString(), false);
                    return;
                }
                addParams("cardNo", et_settleNo.getText().toString());
                String bankCardMobile = etPhoneNo.getText().toString();
                // Blank phone numbers or ones under 11 characters are rejected; "1381234" (7
                // chars) fails, while any 11-character entry passes, since only length is checked.
                if (TextUtils.isEmpty(bankCardMobile) || bankCardMobile.length() < 11) {
                    showToast("请输入预留手机号", false);
                    return;
                }
                addParams("bankCardMobile", bankCardMobile);

                // The field text is checked, but the codes sent are provinceId and cityId, which
                // the picker sets together with that text.
                if (TextUtils.isEmpty(tv_provinceId.getText())) {
                    showToast("请选择开户省市", false);
                    return;
                }
                addParams("provCode", provinceId);
                addParams("cityCode", cityId);

                // The head bank is only checked here, not sent; the request carries the branch
                // code and branch name instead.
                if (TextUtils.isEmpty(tv_bankBranch.getText())) {
                    showToast("请选择开户行", false);
                    return;
                }

                if (TextUtils.isEmpty(tv_bankBranchId.getText())) {
                    showToast("请选择支行", false);
                    return;
                }
                addParams("bankBranchCode", bankBranchId);
                addParams("bankBranchName", tv_bankBranchId.getText().toString());

                if (!checkProtocol.isChecked()) {
                    showToast("请阅读并同意" + getString(R.string.protocol_bind_card), false);
                    return;
                }

                // Chooses the endpoint: edit mode sends "updateCardInfo" with the id; otherwise
                // first-time binding sends "firstSaveCardInfo" with mchtCd, and a later binding
                // sends "saveCardInfo".
                if (isUpdate) {
                    addParams("id", updateId);
                    sendRequestForCallback("updateCardInfo", R.string.progress_dialog_text_loading);
                } else {
                    if (isFistBindCard) {
                        addParams("mchtCd", mchtCd);
                        sendRequestForCallback("firstSaveCardInfo", R.string.progress_dialog_text_loading);
                    } else {
                        sendRequestForCallback("saveCardInfo", R.string.progress_dialog_text_loading);
                    }
                }

                break;

            case R.id.tv_provinceId: // 开户省
                // 我得知道判断调用此条件
                if (mProvinces == null || mProvinces.size() == 0) {
                    // 开始调用接口
                    tv_provinceId.setClickable(false);
                    // The progress display is turned off for this query and turned back on in
                    // onSuccess when the reply is handled, whether it succeeds or fails.
                    setShowProgress(false);
                    addParams("", "");
                    sendRequestForCallback("queryBankAreaHandle", R.string.progress_dialog_text_loading);
                } else {
                    // Once provinces are cached, taps open the picker right away with no request.
                    tv_provinceId.setClickable(true);
                    showOptionsView(SHOW_PROVINCE_CITY, "选择省市");
                }
                break;

            case R.id.tv_bankBranch: // 开户行
                // 需要先判断上面的省选没选中
                if (TextUtils.isEmpty(tv_provinceId.getText())) {
                    showToast("请选择开户省市", false);
                    return;
                }

                setShowProgress(false);
                addParams("provinceId", provinceId);
                addParams("cityId", cityId);
                // Always the first page of 200 banks; curPageNum and pageSize are not changed
                // anywhere in this class.
                addParams("pageNum", "" + curPageNum);
                addParams("pageSize", "" + pageSize);
                sendRequestForCallback("queryHeadBankHandler", R.string.progress_dialog_text_loading);

                break;

            case R.id.tv_bankBranchId: // 支行
                if (TextUtils.isEmpty(tv_bankBranch.getText())) {
                    showToast("请选择开户行", false);
                    return;
                }
                // Branch search needs province, city and bank ids; the chosen branch comes back
                // through onActivityResult with REQUEST_BRANCH_ID.
                Intent intent = new Intent(VipMultiBindCardActivity.this, SelectBankActivity.class);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("bankId", bankId);
                intent.putExtra("cityId", cityId);
                startActivityForResult(intent, REQUEST_BRANCH_ID);

                break;

            case R.id.tv_bind_card_protocol: //查看协议
                ShowProtocolActivity.launch(VipMultiBindCardActivity.this, tvBindCardProtocol.getText().toString(), BuildTypesUtils.getWeekReportUrl() + "settleCard/userAgreement");
                break;

            // Tapping the card image or the scan icon both open the camera-or-album sheet.
            case R.id.iv_card_img: // 扫描
            case R.id.iv_scan: // 扫描
                choosePic();
                break;

        }
    }


    /**
     * Builds a fresh picker on every call and fills it from mProvinces with cityNames, or from
     * banks, depending on tag.
     */
    private void showOptionsView(final int tag, String message) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(VipMultiBindCardActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if (tag == SHOW_PROVINCE_CITY) {
                    // options1 indexes the province and option2 the city. Because cityNames was
                    // built in the same order as mProvinces, picking province 0 and city 2 shows
                    // the province name joined to cityNames[0][2]. It then stores that province's
                    // code and the code of its third city.
                    tx = mProvinces.get(options1).getName() + cityNames.get(options1).get(option2);
                    tv_provinceId.setText(tx);
                    // 这里需要将对应的省市id拿到

                    provinceId = mProvinces.get(options1).getCode();
                    cityId = mProvinces.get(options1).getList().get(option2).getCode();

                    // Bank and branch depend on the area, so both are cleared; submit then forces
                    // them to be chosen again.
                    tv_bankBranch.setText("");
                    tv_bankBranchId.setText("");
                } else if (tag == SHOW_BANK_NAME) {
                    tx = banks.get(options1).getBankName();
                    tv_bankBranch.setText(tx);

                    // 这里需要将对应的开户行id拿到
                    bankId = banks.get(options1).getBankId();
                    // A new bank invalidates the branch, so only the branch text is cleared.
                    tv_bankBranchId.setText("");
                }
            }
        }).setTitleText(message)// 默认设置为选项，在调用次方法时修改
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();

        // The province picker gets two linked levels, while the bank picker gets one.
        if (tag == SHOW_PROVINCE_CITY) {
            pvOptions.setPicker(mProvinces, cityNames);
        } else if (tag == SHOW_BANK_NAME) {
            pvOptions.setPicker(banks);
        }
        pvOptions.show();
    }

    /**
     * One list of city names per province, in the same order as mProvinces. It is filled in
     * onSuccess and read by the picker by index.
     */
    private List<List<String>> cityNames = new ArrayList<>();

    /**
     * 选择图片：拍照或从相册中取
     */
    private void choosePic() {
        final String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(VipMultiBindCardActivity.this, stringItems, null);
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
                // Position 0 asks for the camera permission and position 1 for storage
                // permissions. PicUtils starts the capture or album only if permission is granted;
                // otherwise a toast asks the user to enable it.
                switch (position) {
                    case 0:
                        //获取拍照权限
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            picUtils.takePhoto();
                                        } else {
                                            showToast("请打开拍照权限", false);
                                        }
                                    }
                                });

                        break;

                    case 1:
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            picUtils.openAlbum();
                                        } else {
                                            showToast("请打开读取内存权限", false);
                                        }
                                    }
                                });
                        break;


                }
                // The sheet closes right after the choice; the permission callbacks still run
                // later.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SelectBankActivity replies with its own result code rather than RESULT_OK, so this case
        // must be handled before the RESULT_OK check below.
        if (requestCode == REQUEST_BRANCH_ID && resultCode == SelectBankActivity.RETURN_BRANCH_ID) {
            checkBranch = (BankBranch) data.getSerializableExtra("branchBank");
            tv_bankBranchId.setText(checkBranch.getBranchBankName());

            // The branch id sent on submit comes from the returned BankBranch, along with the
            // branch name shown in the field.
            bankBranchId = checkBranch.getBranchBankId();

            return;
        }

        if (resultCode != RESULT_OK) {
            return;
        }


        // Request code 1 is treated as the camera path: the photo is read from a fixed file in the
        // app's pictures directory. Code 2 is the album path: the file path is resolved from the
        // returned Uri.
        switch (requestCode) {
            case 1:
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                dealOrcDebitCard(temp.getAbsolutePath()); // 处理相机
                break;

            case 2:
                if (data != null) {
                    Uri uri = data.getData();
                    String picPath = picUtils.getRealPathFromURI(uri);
                    dealOrcDebitCard(picPath);
                }
                break;

        }

    }

    private int curPageNum = 1, pageSize = 200; // 默认第一页，每页暂定200条

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // The code treats "0000" as success throughout. On success, the uploaded image URL is
        // stored and shown; it is the value that submit requires.
        if ("fileImgUpload".equals(tag)) {
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                picUrl = entity.getResultBean().getPicUrl();
                entity.getResultBean().getPicId();

                // 加载图片
                picUtils.loadImgToView(picUrl, ivCardImg, R.drawable.icon_upload_scanimg);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        } else if ("updateCardInfo".equals(tag) || "saveCardInfo".equals(tag) || "firstSaveCardInfo".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), true);
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }

        // A second, separate chain; replies to the tags above match none of these branches.
        if (tag.equals("queryBankAreaHandle")) {
            VipProCityResult en = new Gson().fromJson(jsonData.toString(), VipProCityResult.class);
            if (en != null) {
                if ("0000".equals(en.getCode())) {
                    mProvinces = en.getResultBean().getDataList();
                    if (mProvinces != null && mProvinces.size() > 0) {
                        // 循环遍历出所有的城市
                        for (int i = 0; i < mProvinces.size(); i++) {
                            VipBCProCityEntity p = mProvinces.get(i);
                            List<VipBCProCityEntity> cities = p.getList();
                            List<String> tempCity = new ArrayList<>();
                            if (cities != null && cities.size() > 0) {
                                for (int j = 0; j < cities.size(); j++) {
                                    tempCity.add(cities.get(j).getName());
                                }
                            }
                            cityNames.add(tempCity);
                        }
                    }
                    // The picker opens as soon as data arrives, so the user's first tap still ends
                    // in a selection.
                    showOptionsView(SHOW_PROVINCE_CITY, "选择省市");
                    tv_provinceId.setClickable(true);
                    setShowProgress(true);

                } else {
                    tv_provinceId.setClickable(true);
                    setShowProgress(true);
                    showToastComm(en.getCode(), en.getDesc(), false);
                }
            }
        } else if (tag.equals("queryHeadBankHandler")) {
            VipBCBranchEntity en = new Gson().fromJson(jsonData.toString(), VipBCBranchEntity.class);
            if (en != null) {
                if ("0000".equals(en.getCode())) {
                    // Replaces the bank list on every reply, so the picker always reflects the
                    // current province and city.
                    banks = en.getResultBean().getDataList();

                    showOptionsView(SHOW_BANK_NAME, "选择开户行");
                    tv_bankBranch.setClickable(true);
                    setShowProgress(true);
                } else {
                    showToastComm(en.getCode(), en.getDesc(), false);
                }
            }
        } else if ("orcDebitCard".equals(tag)) {
            final DebitCardOcrEntity entity = new Gson().fromJson(jsonData.toString(), DebitCardOcrEntity.class);
            if ("0000".equals(entity.getCode())) {
                if (entity.getResultBean() != null) {
                    // The recognized number is only put into the field, where the user can still
                    // edit it before submitting.
                    et_settleNo.setText(entity.getResultBean().getCard_number());
                }
            } else {
                showToast(entity.getDesc(), false);
            }
        }
    }
}
