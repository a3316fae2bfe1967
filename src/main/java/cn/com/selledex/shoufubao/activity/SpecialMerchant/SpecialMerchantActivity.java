/*
 * Collects, checks and submits the first page of a merchant application, then opens
 * SpecialMerchant2thActivity with the temporary merchant number the server returns. If the
 * activity is started with a "tmpMerNo" extra, onCreate asks for the saved draft under the tag
 * "queryWaitMerchantInfoHandle", and onBack fills the widgets and the code fields from it. The
 * click handlers keep string codes (card type, terminal ownership, settlement type, merchant type,
 * small-amount flag, groupCD) in fields next to the labels the user sees, and btn_next reads both
 * into request parameters. The countdown button asks for an SMS code, and this activity, as its
 * listener, updates the button text on each tick.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.SelectFirstActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MchtInfoPoJo;
import cn.com.selledex.shoufubao.activity.newversion.entity.SpecialMerchantEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.CountDownButton;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 特殊商户申请
 */
public class SpecialMerchantActivity extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener {
    /**
     * Its count listener is set to this activity at the end of onCreate, so onCountDown and
     * onCountDownonFinished only start firing after that.
     */
    @BindView(R.id.btn_countdown)
    CountDownButton btnCountdown;

    private String busiMain;

    //以下三个变量用于标志商户类型
    /*入网类型0间联，2间联直营,4扫码终端*/
    private static final Map<String, String> groupCDMap = new HashMap<>();
    private static final String GroupCD_JL = "0";
    private static final String GroupCD_JLZY = "2";
    private static final String GroupCD_SMZD = "4";
    /**
     * Starts as the logged-in user's group code in onCreate. A loaded draft (onBack) or the group
     * dialog can replace it. It is sent as "groupCd" and passed on to the next screen.
     */
    private String groupCD;


    static {
        groupCDMap.put(GroupCD_JL, "间联");
        groupCDMap.put(GroupCD_JLZY, "间联直营");
        groupCDMap.put(GroupCD_SMZD, "扫码终端");
    }


    /**
     * Set only in onActivityResult; its first city gives city_code and the area label.
     */
    private Province mUnionCheckedProvince;//银联选中的省份及城市


    @BindView(R.id.ll_zhuangji_area)
    LinearLayout llZhuangjiArea;
    @BindView(R.id.tv_zhuangji_area)
    TextView tvZhuangjiArea;
    @BindView(R.id.ll_terminal_changquan)
    LinearLayout llTerminalChangquan;
    @BindView(R.id.tv_terminal_changquan)
    TextView tvTerminalChangquan;
    @BindView(R.id.rb_jiesuan_public)
    RadioButton rbJiesuanPublic;
    @BindView(R.id.rb_jiesuan_private)
    RadioButton rbJiesuanPrivate;
    @BindView(R.id.rb_personal_merchant)
    RadioButton rbPersonalMerchant;
    @BindView(R.id.rb_bussiness_merchant)
    RadioButton rbBussinessMerchant;
    @BindView(R.id.ll_card_type)
    LinearLayout llCardType;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.et_xiaopiao_name)
    EditText etXiaopiaoName;
    @BindView(R.id.et_merchant_contacter)
    EditText etMerchantContacter;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_tuozhanren)
    EditText etTuozhanren;
    @BindView(R.id.et_zhuangji_dizhi)
    EditText etZhuangjiDizhi;
    @BindView(R.id.et_busiMain)
    EditText et_busiMain;
    @BindView(R.id.rb_small_amount_open)
    RadioButton rb_small_amount_open;
    @BindView(R.id.rb_small_amount_close)
    RadioButton rb_small_amount_close;
    @BindView(R.id.ll_is_jianlian_zhiying)
    LinearLayout llIsJianlianZhiying;
    @BindView(R.id.ll_mer_belongto)
    LinearLayout ll_mer_belongto;
    @BindView(R.id.tv_mer_belongto)
    TextView tv_mer_belongto;




    private String type_merchant = "0";//0对个人，1对机构
    private String type_jiesuan = "0";//结算属性  0对私  1对公
    private String dfApply = "0";//小额双免  0关闭  1开通
    /**
     * An empty string means nothing has been chosen yet. btn_next only requires a choice when the
     * user's group code is "2".
     */
    private String type_terminal_changquan = "";//终端产权  0免投，1押金，2销售
    private String upaccd = "";//卡类型  0全部，1借记卡，2贷记卡
    private String city_code = "";//地区码
    private String zhuangji_quyu = "";//装机区域名称
    /**
     * Comes from the launch intent when a draft is being edited and is sent with the submission.
     * On a "0000" reply it is replaced by the server's number before the next screen opens.
     */
    private String tmpMerNo = "";
    /*小票打印名称*/
    String xiaopiaoName = "";
    /*商户联系人姓名*/
    String merchantContacte = "";
    /*商户手机号*/
    String phone = "";
    /*验证码*/
    String authCode = "";
    /*拓展人*/
    String tuozhanren = "";
    /*装机地址*/
    String zhuangjiDizhi = "";
    String terminalChangquan = "";
    String zhuangjiArea = "";
    /**
     * This value is only forwarded in the bundle to the next screen; it is not among the submitted
     * parameters.
     */
    private String orgCode = "48502000";

    private String resultDetail;


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("" + jsonData.toString());
        // Only the reply to the submission from btn_next is handled here; a code of "0000" counts
        // as success and any other code shows the server's description.
        if ("merchantEntryBasicInfoHandler".equals(tag)) {
            SpecialMerchantEntity entity = new Gson().fromJson(jsonData.toString(), SpecialMerchantEntity.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                tmpMerNo = entity.getResultBean().getTmpMerNo();
                Bundle bundle = new Bundle();
                bundle.putString("type_jiesuan", type_jiesuan);
                bundle.putString("orgCode", orgCode);
                bundle.putString("tmpMerNo", tmpMerNo);
                bundle.putString("groupCD", groupCD);
                startActivity(SpecialMerchant2thActivity.class, bundle);
            } else {
                showToast(entity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // Fills the form from a saved draft. Empty draft values leave the field defaults and
        // widget text unchanged, so only stored values overwrite the form.
        if (tag.equals("queryWaitMerchantInfoHandle")) {
            LogUtils.loge("回显数据=" + resultBean.toString());
            Gson gson = new Gson();
            MchtInfoPoJo en = gson.fromJson(resultBean.toString(), MchtInfoPoJo.class);
            //填充数据
            if (!TextUtils.isEmpty(en.getUpaccd())) {
                upaccd = en.getUpaccd();
                if ("0".equals(upaccd)) {
                    tvCardType.setText("全部");
                } else if ("1".equals(upaccd)) {
                    tvCardType.setText("借记卡");
                } else {
                    tvCardType.setText("贷记卡");
                }
            }
            if (!TextUtils.isEmpty(en.getNationCd())) {
                type_merchant = en.getNationCd();
            }
            if (!TextUtils.isEmpty(en.getTermAuth())) {
                type_terminal_changquan = en.getTermAuth();
            }
            if (!TextUtils.isEmpty(en.getUcbccd32())) {
                city_code = en.getUcbccd32();
            }
            if (!TextUtils.isEmpty(en.getAccountType())) {
                type_jiesuan = en.getAccountType();
            }
            if (!TextUtils.isEmpty(en.getMerNameBusi())) {
                etXiaopiaoName.setText(en.getMerNameBusi());
            }
            // Any value other than "1", including an empty one, checks the personal button.
            // Calling setChecked does not go through the click handler, so type_merchant is only
            // changed by the copy above.
            if ("1".equals(en.getNationCd())) {
                rbBussinessMerchant.setChecked(true);
            } else {
                rbPersonalMerchant.setChecked(true);
            }
            if (!TextUtils.isEmpty(en.getContactName())) {
                etMerchantContacter.setText(en.getContactName());
            }
            if (!TextUtils.isEmpty(en.getMobileNo())) {
                etPhone.setText(en.getMobileNo());
            }
            if (!TextUtils.isEmpty(en.getBusiMain())) {
                et_busiMain.setText(en.getBusiMain());
            }
            if (!TextUtils.isEmpty(en.getExtendMan())) {
                etTuozhanren.setText(en.getExtendMan());
            }
            // Only codes "0" to "2" get a label. For any other code the label stays blank, and
            // btn_next then stops users of group "2" with the terminal-ownership prompt.
            if ("0".equals(en.getTermAuth())) {
                tvTerminalChangquan.setText("免投");
            } else if ("1".equals(en.getTermAuth())) {
                tvTerminalChangquan.setText("押金");
            } else if ("2".equals(en.getTermAuth())) {
                tvTerminalChangquan.setText("销售");
            }
            // Both the province and city names must be present; the label uses the same
            // "province,city" form that onActivityResult writes.
            if (!TextUtils.isEmpty(en.getUcbccd32Name()) && !TextUtils.isEmpty(en.getUcbccd32ProName())) {
                tvZhuangjiArea.setText(en.getUcbccd32ProName() + "," + en.getUcbccd32Name());
            }
            if (!TextUtils.isEmpty(en.getUnionAreaAddress())) {
                etZhuangjiDizhi.setText(en.getUnionAreaAddress());
            }
            if ("1".equals(en.getAccountType())) {
                rbJiesuanPublic.setChecked(true);
            } else {
                rbJiesuanPrivate.setChecked(true);
            }
            // dfApply is set here together with the radio button, because checking it in code does
            // not run the click handler that normally updates the flag.
            if (en.isOpenDfApply()) {
                dfApply = "1";
                rb_small_amount_open.setChecked(true);
            } else {
                dfApply = "0";
                rb_small_amount_close.setChecked(true);
            }

            // Replaces the group taken from the user, even with a null value. Only the three known
            // codes get a label.
            groupCD = en.getGroupCd();
            if ("0".equals(groupCD)) {
                tv_mer_belongto.setText("间联");
            } else if ("4".equals(groupCD)) {
                tv_mer_belongto.setText("扫码终端");
            } else if ("2".equals(groupCD)) {
                tv_mer_belongto.setText("间联直营");
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_merchant);
        // Binding has to happen before any bound view is touched below.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户申请");
        setLeftPreShow(true);
        setIvRightShow(false);
        etXiaopiaoName.setFocusable(true);
        etXiaopiaoName.setFocusableInTouchMode(true);
        etXiaopiaoName.requestFocus();
        groupCD = SfbApplication.mUser.getGroupCd();


        // The section shown for group "2" holds the fields that btn_next requires only for that
        // group.
        if ("2".equals(groupCD)) {
            llIsJianlianZhiying.setVisibility(View.VISIBLE);
        } else {
            llIsJianlianZhiying.setVisibility(View.GONE);
        }

        // Only a non-empty draft number triggers the draft request; its reply arrives in onBack.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tmpMerNo"))) {
            tmpMerNo = getIntent().getStringExtra("tmpMerNo");
            addParams("mchtCd", tmpMerNo);
            sendRequestForCallback("queryWaitMerchantInfoHandle", R.string.progress_dialog_text_loading);
        }

        btnCountdown.setOnCountListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is read again on every resume, so while the intent stays the same the toast
        // reappears each time the screen comes back.
        resultDetail = getIntent().getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) {
            showToast(resultDetail, false);
        }
    }

    @OnClick({R.id.btn_next, R.id.ll_card_type, R.id.rb_jiesuan_public, R.id.rb_jiesuan_private, R.id.rb_personal_merchant, R.id.rb_bussiness_merchant, R.id.ll_terminal_changquan, R.id.ll_zhuangji_area, R.id.rb_small_amount_open, R.id.rb_small_amount_close, R.id.ll_mer_belongto, R.id.btn_countdown})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_mer_belongto:
                // A face-sign status of "01" lets the dialog also offer the scan-terminal group.
                // With no group code, no dialog is shown.
                if (!TextUtils.isEmpty(groupCD)) {
                    String faceSignStatus = SfbApplication.mUser.getFaceSignStatus();
                    if ("01".equals(faceSignStatus)) {
                        showSelectDialog(true);
                    } else {
                        showSelectDialog(false);
                    }
                } else {
                    showToast("未获取到商户类型", false);
                }
                break;
            case R.id.rb_small_amount_open:
                dfApply = "1";
                showSmallAmountTip();
                break;
            case R.id.rb_small_amount_close:
                dfApply = "0";
                break;
            case R.id.ll_card_type:
                // The display order differs from the codes: position 0 (debit) stores "1",
                // position 1 (credit) stores "2", and position 2 (all) stores "0".
                final String[] items = {"借记卡", "贷记卡", "全部"};
                final NormalListDialog cardTpeDialog = new NormalListDialog(this, items);
                cardTpeDialog.titleBgColor(Color.parseColor("#3096FF"));
                cardTpeDialog.title("请选择").show();
                cardTpeDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            upaccd = "1";
                        } else if (position == 1) {
                            upaccd = "2";
                        } else if (position == 2) {
                            upaccd = "0";
                        }
                        tvCardType.setText(items[position]);
                        cardTpeDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_terminal_changquan:
                // Here the positions map straight to codes: position 0 stores "0", 1 stores "1", 2
                // stores "2".
                final String[] items3 = {"免投", "押金", "销售"};
                final NormalListDialog terminalChangquanDialog = new NormalListDialog(this, items3);
                terminalChangquanDialog.titleBgColor(Color.parseColor("#3096FF"));
                terminalChangquanDialog.title("请选择").show();
                terminalChangquanDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            type_terminal_changquan = "0";
                        } else if (position == 1) {
                            type_terminal_changquan = "1";
                        } else if (position == 2) {
                            type_terminal_changquan = "2";
                        }
                        tvTerminalChangquan.setText(items3[position]);
                        terminalChangquanDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_zhuangji_area:
                //选择装机区域
                Intent intent = new Intent(this, SelectFirstActivity.class);
                // The result is handled in onActivityResult, which accepts only request code 1
                // together with result code 4.
                intent.putExtra("requestType", "checkProvinceUnion");
                startActivityForResult(intent, 1);
                break;

            // A personal merchant can only settle privately, so choosing personal also resets the
            // settlement type.
            case R.id.rb_personal_merchant:
                type_merchant = "0";
                rbJiesuanPrivate.setChecked(true);
                type_jiesuan = "0";
                break;

            case R.id.rb_bussiness_merchant:
                type_merchant = "1";
                break;

            case R.id.rb_jiesuan_public:
                //对公
                LogUtils.loge("对公");
                // Public settlement is refused for a personal merchant: the private button is
                // checked again and the handler returns with type_jiesuan still "0".
                if ("0".equals(type_merchant)) {
                    rbJiesuanPrivate.setChecked(true);
                    type_jiesuan = "0";
                    LogUtils.loge("type_jiesuan" + type_jiesuan);
                    return;
                } else {
                    type_jiesuan = "1";
                    LogUtils.loge("type_jiesuan=" + type_jiesuan);
                }
                break;

            case R.id.rb_jiesuan_private:
                //对私
                LogUtils.loge("对私");
                type_jiesuan = "0";
                break;

            case R.id.btn_next:
                // Terminal ownership and area are checked by their label text, while the values
                // actually sent are the codes type_terminal_changquan and city_code.
                xiaopiaoName = etXiaopiaoName.getText().toString().trim();
                merchantContacte = etMerchantContacter.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                authCode = etCode.getText().toString().trim();
                tuozhanren = etTuozhanren.getText().toString().trim();
                zhuangjiDizhi = etZhuangjiDizhi.getText().toString().trim();
                terminalChangquan = tvTerminalChangquan.getText().toString().trim();
                zhuangjiArea = tvZhuangjiArea.getText().toString().trim();
                busiMain = et_busiMain.getText().toString().trim();

                /*判断输入信息是否合规*/
                if (TextUtils.isEmpty(xiaopiaoName)) {
                    showToast("请输入小票打印名称", false);
                    return;
                }
                // A true result from this check blocks the submission.
                if (Utils.limitInputKeyWords(xiaopiaoName)) {
                    showToast("小票打印名称包含敏感词汇", false);
                    return;
                }
                if (TextUtils.isEmpty(groupCD)) {
                    showToast("请选择商户归属", false);
                    return;
                }

                if (TextUtils.isEmpty(merchantContacte)) {
                    showToast("请输入商户联系人姓名", false);
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入商户手机号码", false);
                    return;
                }
                if (TextUtils.isEmpty(authCode)) {
                    showToast("请输入验证码", false);
                    return;
                }
                if (TextUtils.isEmpty(busiMain)) {
                    showToast("请输入工商主营业务", false);
                    return;
                }


                /*如果是间联直营*/
                if ("2".equals(SfbApplication.mUser.getGroupCd())) {
                    if (TextUtils.isEmpty(tuozhanren)) {
                        showToast("请输入拓展人信息", false);
                        return;
                    }
                    if (TextUtils.isEmpty(terminalChangquan)) {
                        showToast("请选择终端产权", false);
                        return;
                    }
                    if (TextUtils.isEmpty(upaccd)) {
                        showToast("请选择贷记卡类型", false);
                        return;
                    }
                }
                if (TextUtils.isEmpty(zhuangjiArea)) {
                    showToast("请选择装机区域", false);
                    return;
                }
                if (TextUtils.isEmpty(zhuangjiDizhi)) {
                    showToast("请输入装机地址", false);
                    return;
                }


                // All parameters are queued, including empty ones such as extendMan for other
                // groups, and then sent together under the tag checked in onSuccess.
                addParams("tmpMerNo", tmpMerNo);
                addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
                addParams("merNameBusi", xiaopiaoName);
                addParams("nationCd", type_merchant);
                addParams("contactName", merchantContacte);
                addParams("mobileNo", phone);
                addParams("authCode", authCode);
                addParams("busiMain", busiMain);
                addParams("extendMan", tuozhanren);
                addParams("ucbccd32", city_code);
                addParams("unionAreaAddress", zhuangjiDizhi);
                addParams("accountType", type_jiesuan);
                addParams("termAuth", type_terminal_changquan);
                addParams("upaccd", upaccd);
                addParams("groupCd", groupCD);
                addParams("dfApply", dfApply);


                sendRequestForCallback("merchantEntryBasicInfoHandler", R.string.text_loading_more);
                break;

            //点击倒计时按钮
            case R.id.btn_countdown:
                String phoneNum = etPhone.getText().toString();
                // The check only rejects input that is empty or shorter than 11 characters; longer
                // input passes.
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 11) {
                    showToast("请输入11位手机号", false);
                    return;
                }
                // The countdown starts before the request is sent. The phone number travels in the
                // "accountNo" parameter, and onSimpleBack confirms with a toast.
                btnCountdown.countDown();//倒计时
                addParams("accountNo", phoneNum);
                addParams("type", "01");
                sendRequestForCallback("sendMSGHandler", R.string.progress_dialog_text_loading);

                break;

        }
    }

    /**
     * Shown whenever the small-amount "open" button is clicked; the dialog's only button just
     * dismisses it.
     */
    private void showSmallAmountTip() {
        dialogshowToast
                .setMessage("绑定终端后5个工作日内需完成银联双免开通现场注册，逾期后无法开通，详情请咨询服务商。")
                .setTitle("提示")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create(2).show();
    }

    /**
     * The options are the current group's name, if known, plus the scan-terminal group when
     * face-sign has passed and that group isn't already current. Example: with groupCD "0" and
     * status "01" the dialog lists two entries; with any other status it lists only the first.
     */
    private void showSelectDialog(boolean isFacePast) {
        final ArrayList<DialogMenuItem> dialogMenuItems = new ArrayList<>();
        String groupCDName = groupCDMap.get(groupCD);
        if (!TextUtils.isEmpty(groupCDName)) {
            dialogMenuItems.add(new DialogMenuItem(groupCDName, 0));
        }
        if (isFacePast) {
            if (!TextUtils.equals(groupCD, SpecialMerchantActivity.GroupCD_SMZD)) {
                dialogMenuItems.add(new DialogMenuItem(groupCDMap.get(SpecialMerchantActivity.GroupCD_SMZD), 0));
            }
        }
        final NormalListDialog dialog = new NormalListDialog(context, dialogMenuItems);
        dialog.setCanceledOnTouchOutside(false);
        dialog.title("请选择")//
                .titleBgColor(Color.parseColor("#3096FF"))//
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen name is mapped back to its code by scanning groupCDMap; the label is
                // set to the name even if no entry matches.
                String groupCDName = dialogMenuItems.get(position).mOperName;
                for (Map.Entry<String, String> entry : groupCDMap.entrySet()) {
                    if (entry.getValue().equals(groupCDName)) {
                        groupCD = entry.getKey();
                        break;
                    }
                }
                tv_mer_belongto.setText(groupCDName);
                dialog.dismiss();
            }
        });
    }

    /*选择完区域后返回*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //银联区域选择 回调
        if (requestCode == 1 && resultCode == 4) {
            mUnionCheckedProvince = (Province) data.getSerializableExtra("provinceAndCityUnion");
            city_code = mUnionCheckedProvince.getCities().get(0).getCode();
            zhuangji_quyu = mUnionCheckedProvince.getName() + "," + mUnionCheckedProvince.getCities().get(0).getName();
            tvZhuangjiArea.setText(zhuangji_quyu);
            LogUtils.loge(zhuangji_quyu + "," + city_code);
        }
    }


    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        // Only the SMS request's reply gets a confirmation toast here.
        if (tag.equals("sendMSGHandler")) {
            showToast("发送成功", false);
        }
    }

    //开始计时
    @Override
    public void onCountDown(int time) {
        // The null check keeps a tick that arrives after the view is gone from failing.
        if (btnCountdown != null) {
            btnCountdown.setText("" + time);
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    //结束计时
    @Override
    public void onCountDownonFinished() {
        // After the countdown ends, the button shows the "get again" text and can be clicked to
        // request a new code.
        if (btnCountdown != null) {
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }
}
