/*
 * Screen for adding or editing a member's settlement debit card. The user enters or scans a card
 * number, then picks a province and city, a head bank and a branch, accepts the agreement and
 * submits. Each server call adds its parameters with addParams and then calls
 * sendRequestForCallback with a flag; onSuccess branches on that same flag string. The picks build
 * on one another: the bank query needs the area codes, the branch screen needs the bank id, and
 * changing an earlier pick clears the later labels. Scanning downscales an image and sends it
 * Base64-encoded for recognition, and the recognized number fills the card field.
 */
package cn.com.selledex.shoufubao.activity.debitCard;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.DebitCardOcrEntity;
import cn.com.selledex.shoufubao.activity.SelectBankActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.DebitCardListEntity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.VipBCBranchEntity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.VipBCProCityEntity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.VipProCityResult;
import cn.com.selledex.shoufubao.activity.insurance.ShowProtocolActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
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

public class VipBindDebitCardActivity extends AbstractBaseActivity {

    @BindView(R.id.et_settleNo)
    EditText et_settleNo;
    @BindView(R.id.tv_accountName)
    TextView tv_accountName;
    @BindView(R.id.tv_provinceId)
    TextView tv_provinceId;
    @BindView(R.id.tv_bankBranch)
    TextView tv_bankBranch;
    @BindView(R.id.tv_bankBranchId)
    TextView tv_bankBranchId;
    @BindView(R.id.checkProtocol)
    CheckBox checkProtocol;
    @BindView(R.id.tv_bind_card_protocol)
    TextView tvBindCardProtocol;
    @BindView(R.id.btn_commit)
    Button btn_commit;


    private String provinceId;
    private String cityId;
    /**
     * Read from the launching intent; "no" makes leaving go to the home tab instead of just
     * finishing.
     */
    private String isFinish;
    private String bankBranchId;
    private String bankId;
    private boolean isUpdate;//是否是修改
    /**
     * Request code for the branch picker. onActivityResult checks it before any RESULT_OK test,
     * because that picker returns its own result code.
     */
    private int REQUEST_BRANCH_ID = 1000;
    private List<VipBCProCityEntity> mProvinces;
    private List<Bank> banks;
    /**
     * One list of city names per province, kept in the same index order as mProvinces; it feeds
     * the second column of the area picker.
     */
    private List<List<String>> cityNames = new ArrayList<>();
    private BankBranch checkBranch;
    /**
     * Both are sent unchanged with every head-bank query, since nothing here changes them; each
     * query asks for page 1 with up to 200 banks.
     */
    private int curPageNum = 1;
    private int pageSize = 200;
    /**
     * Tags passed to showOptionsView that pick both the data shown and which fields a selection
     * writes.
     */
    private static final int SHOW_PROVINCE_CITY = 0;
    private static final int SHOW_BANK_NAME = 1;
    /**
     * Card being edited, taken from the "bean" extra. When it is non-null, commit sends its id
     * with the update request.
     */
    private DebitCardListEntity.ResultBean.ListBean updataItem;
    private RxPermissions rxPermissions;
    private PicUtils picUtils;
    /**
     * Downscaled image kept between decoding and Base64 encoding in dealOrcDebitCard.
     */
    private Bitmap littleBitmap;


    @Override
    protected void onBack(JSONObject resultBean, String flag) {

    }

    @Override
    public void onSuccess(JSONObject resultBean, String flag) {
        super.onSuccess(resultBean, flag);
        // Save and update replies share one handler; only a "0000" code makes the toast's third
        // argument true.
        if ("saveMemberSettleCard".equals(flag) || "updateMemberSettleCard".equals(flag)) {
            BaseResponseEntity base = new Gson().fromJson(resultBean.toString(), BaseResponseEntity.class);
            if (base != null && "0000".equals(base.getCode())) {
                showToastComm(base.getCode(), base.getDesc(), true);
            } else {
                showToastComm(base.getCode(), base.getDesc(), false);
            }
        }
        // Area reply: walks every province and appends its city names to cityNames. A province
        // with no cities still gets an empty list, so indexes stay aligned with mProvinces. It
        // then opens the picker and re-enables the tap that the click handler disabled while
        // loading.
        if (flag.equals("queryBankAreaHandle")) {
            VipProCityResult cities = new Gson().fromJson(resultBean.toString(), VipProCityResult.class);
            if (cities == null) return;
            if ("0000".equals(cities.getCode())) {
                mProvinces = cities.getResultBean().getDataList();
                if (mProvinces != null && mProvinces.size() > 0) {
                    for (int i = 0; i < mProvinces.size(); i++) {
                        VipBCProCityEntity province = mProvinces.get(i);
                        List<VipBCProCityEntity> cityName = province.getList();
                        List<String> tempCity = new ArrayList<String>();
                        if (cityName != null && cityName.size() > 0) {
                            for (int j = 0; j < cityName.size(); j++) {
                                tempCity.add(cityName.get(j).getName());
                            }
                        }
                        cityNames.add(tempCity);
                    }
                }
                showOptionsView(SHOW_PROVINCE_CITY, "选择省市");
                tv_provinceId.setClickable(true);
                setShowProgress(true);
            } else {
                showToastComm(cities.getCode(), cities.getDesc(), false);
            }
        } else if (flag.equals("queryHeadBankHandler")) {
            VipBCBranchEntity branchInfo = new Gson().fromJson(resultBean.toString(), VipBCBranchEntity.class);
            if (branchInfo == null) return;
            if ("0000".equals(branchInfo.getCode())) {
                banks = branchInfo.getResultBean().getDataList();
                showOptionsView(SHOW_BANK_NAME, "选择开户行");
                tv_bankBranch.setClickable(true);
                setShowProgress(true);
            } else {
                showToastComm(branchInfo.getCode(), branchInfo.getDesc(), false);
            }
        }else  if ("orcDebitCard".equals(flag)) {
            DebitCardOcrEntity entity = new Gson().fromJson(resultBean.toString(), DebitCardOcrEntity.class);
            if ("0000".equals(entity.getCode())) {
                if (entity.getResultBean()!=null) {
                    et_settleNo.setText(entity.getResultBean().getCard_number());
                }
            } else {
                showToast(entity.getDesc(), false);
            }
        }
    }

    /**
     * Shrinks the image at photoPath with ImageFactory.ratio2, turns the bitmap into bytes through
     * PicUtils and Base64-encodes them as picStr. It posts under the orcDebitCard flag, so
     * onSuccess fills the card field.
     */
    private void dealOrcDebitCard(String photoPath) {
        littleBitmap = ImageFactory.ratio2(photoPath);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        sendRequestForCallback("orcDebitCard", R.string.progress_dialog_text_loading);
    }

    /**
     * Reads isFinish and the optional card to edit. With a card present, it pre-fills the card
     * number and switches to the edit title and update mode. The account name comes from the
     * logged-in user. rxPermissions and picUtils are created here because choosePic and
     * onActivityResult depend on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_bind_debitcard);
        ButterKnife.bind(this);
        isFinish = getIntent().getStringExtra("isFinish");
        String title="添加结算卡";
        updataItem = (DebitCardListEntity.ResultBean.ListBean) getIntent().getSerializableExtra("bean");
        if (updataItem != null) {
            isUpdate = true;
            et_settleNo.setText(updataItem.getCardNo());
            title="修改结算卡";
        }
        initCustomActionBar(R.layout.include_header_right_textview, title);
        setLeftPreShow(true);
        setIvRightShow(false);
        iv_left_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealBack();
            }
        });
        tv_accountName.setText(SfbApplication.mUser.getRealName());
        rxPermissions = new RxPermissions(this);
        picUtils = new PicUtils(this);

    }

    /**
     * Any value other than "no", including a missing extra (null), simply finishes the screen.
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
     * Hides the keyboard first for every handled view, so pickers and toasts are not covered by
     * it.
     */
    @OnClick(value = {R.id.iv_scan, R.id.tv_provinceId, R.id.tv_bankBranch, R.id.tv_bankBranchId, R.id.btn_commit, R.id.tv_bind_card_protocol})
    public void click(View v) {
        DisplayUtil.hideKeyboard(et_settleNo);//隐藏键盘
        switch (v.getId()) {
            case R.id.btn_commit:
                // Commit checks fields in screen order: card number, area, bank, branch,
                // agreement. The first empty one stops with a toast. The checks read the displayed
                // labels, while the codes sent come from fields set together with those labels.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("name", tv_accountName.getText().toString());
                if (TextUtils.isEmpty(et_settleNo.getText())){
                    showToast(et_settleNo.getHint().toString(),false);
                    return;
                }else {
                    addParams("cardNo", et_settleNo.getText().toString());
                }
                if (TextUtils.isEmpty(tv_provinceId.getText())){
                    showToast("请选择开户省市",false);
                    return;
                }else{
                    addParams("provCode", provinceId);
                    addParams("cityCode", cityId);
                }
                if (TextUtils.isEmpty(tv_bankBranch.getText())){
                    showToast("请选择开户行",false);
                    return;
                }if (TextUtils.isEmpty(tv_bankBranchId.getText())){
                    showToast("请选择支行",false);
                    return;
                }else{
                    addParams("bankBranchCode", bankBranchId);
                    addParams("bankBranchName", tv_bankBranchId.getText().toString());
                }
                if (!checkProtocol.isChecked()) {
                    showToast("请阅读并同意" + getString(R.string.protocol_bind_card), false);
                    return;
                }

                // Edit mode sends the edited card's id under the update flag; otherwise the save
                // flag is used.
                if (isUpdate) {
                    addParams("id", updataItem.getId());
                    sendRequestForCallback("updateMemberSettleCard", R.string.progress_dialog_text_loading);

                } else {
                    sendRequestForCallback("saveMemberSettleCard", R.string.progress_dialog_text_loading);
                }

                break;
            case R.id.tv_provinceId:
                // The first tap loads the areas. The label stays unclickable until onSuccess
                // re-enables it, so repeated taps do not send repeat requests. Later taps reuse
                // the cached mProvinces without asking the server again.
                if (mProvinces == null || mProvinces.size() == 0) {
                    tv_provinceId.setClickable(false);
                    setShowProgress(false);
                    addParams("", "");
                    sendRequestForCallback("queryBankAreaHandle", R.string.progress_dialog_text_loading);
                    return;
                }
                tv_provinceId.setClickable(true);
                showOptionsView(SHOW_PROVINCE_CITY, "选择省市");

                break;
            case R.id.tv_bankBranch:
                // Requires an area first. Unlike the provinces, the bank list is requested again
                // on every tap, because it depends on the chosen province and city.
                if (TextUtils.isEmpty(tv_provinceId.getText())){
                    showToast("请选择开户省市",false);
                    return;
                }
                setShowProgress(false);
                addParams("provinceId", provinceId);
                addParams("cityId", cityId);
                addParams("pageNum", curPageNum + "");
                addParams("pageSize", pageSize + "");
                sendRequestForCallback("queryHeadBankHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.tv_bankBranchId:

                // Requires a bank first. Area and bank ids go to SelectBankActivity, and the
                // chosen branch returns through onActivityResult.
                if (TextUtils.isEmpty(tv_bankBranch.getText())){
                    showToast("请选择开户行",false);
                    return;
                }
                Intent intent = new Intent(this, SelectBankActivity.class);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("bankId", bankId);
                intent.putExtra("cityId", cityId);
                startActivityForResult(intent, REQUEST_BRANCH_ID);
                break;
            case R.id.iv_scan:
                choosePic();
                break;
            case R.id.tv_bind_card_protocol:
                // 协议
                ShowProtocolActivity.launch(this, tvBindCardProtocol.getText().toString(), BuildTypesUtils.getWeekReportUrl() + "settleCard/userAgreement");
                break;
        }
    }


    //弹出对话框操作
    private void showOptionsView(final int tag, String title) {
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // Handles a picker confirmation; options1 is the first-column index and option2 the
            // second, and the third index is unused.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = "";
                // 省市
                if (tag == SHOW_PROVINCE_CITY) {
                    // cityNames and each province's getList share the same order, so option2 gives
                    // both the city name and its code. Picking province 0 and city 2 shows the
                    // province name followed by that city's name, stores both codes, and clears
                    // the bank and branch labels tied to the old area.
                    tx = mProvinces.get(options1).getName() + cityNames.get(options1).get(option2);
                    tv_provinceId.setText(tx);
                    provinceId = mProvinces.get(options1).getCode();
                    cityId = mProvinces.get(options1).getList().get(option2).getCode();
                    tv_bankBranch.setText("");
                    tv_bankBranchId.setText("");
                } else if (tag == SHOW_BANK_NAME) {
                    // 开户行
                    tx = banks.get(options1).getBankName();
                    tv_bankBranch.setText(tx);
                    // A new bank clears the branch label, so commit will ask for a branch again.
                    bankId = banks.get(options1).getBankId();
                    tv_bankBranchId.setText("");
                }
            }
        }).setTitleText(title).setSubCalSize(14).setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1)).build();
        // Provinces feed two linked columns, with each province's city list; banks feed a single
        // column.
        if (tag == SHOW_PROVINCE_CITY) {
            pvOptions.setPicker(mProvinces, cityNames);
        } else if (tag == SHOW_BANK_NAME) {
            pvOptions.setPicker(banks);
        }
        pvOptions.show();
    }

    /**
     * Offers camera (position 0) or album (position 1), matching the order of stringItems. Each
     * option first asks for its permissions through RxPermissions and opens the camera or album
     * only if they are granted; otherwise it shows a toast.
     */
    private void choosePic() {
        String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.cornerRadius(5);
        dialog.itemHeight(45);
        dialog.itemTextSize(14);
        dialog.cancelTextSize(14);
        dialog.isTitleShow(false);//无标题
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"))
                .dividerColor(Color.parseColor("#434343")) //修改分割线颜色
                .lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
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
                // Closes the sheet right after either choice, while the permission request answers
                // through its own callback.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branch picker result: stores the branch name for display and its id for commit.
        // Returning here keeps it out of the RESULT_OK switch.
        if (requestCode == REQUEST_BRANCH_ID && resultCode == SelectBankActivity.RETURN_BRANCH_ID) {
            // 支行
            checkBranch = (BankBranch) data.getSerializableExtra("branchBank");
            tv_bankBranchId.setText(checkBranch.getBranchBankName());
            bankBranchId = checkBranch.getBranchBankId();
            return;
        }
        // Camera and album results count only with RESULT_OK; a cancel leaves the card field
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // 拍照
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");

                dealOrcDebitCard(temp.getAbsolutePath());
                break;

            case 2:
                // 相册
                if (data != null) {
                    // Converts the returned content URI to a file path before recognition; if data
                    // is null, nothing happens.
                    dealOrcDebitCard(picUtils.getRealPathFromURI(data.getData()));
                }
                break;
        }
    }
}
