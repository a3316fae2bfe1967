/*
 * Loads a terminal's fee settings from the server, shows them in up to three rate sections plus
 * optional rate-lock and service-fee blocks, and posts edited values back. onCreate sends
 * queryNewPosFeeDetailHandle; onSuccess fills the sections through setCommServer, setZHServer and
 * setSecendTo; click checks each visible section and sends terminalRateSetHandler, whose success
 * reply shows a dialog leading to TabHomeActivity. The section fillers share feeCount and
 * firstTitle to choose which titles show. setLimitFlag is set by the lock dialog and read by
 * click, and serialNum is rewritten in onCreate before click sends it.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.RateResultEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.MyTextWatcher;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 终端费率设置
 */

public class TerminalRateSetNewActivity extends AbstractBaseActivity {
    /**
     * Scroll container; in this class it is made visible only when the fee query returns code
     * 0000.
     */
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    /**
     * Rate rows of the section filled from getFee. Each row shows a code (mchtFeeMd) and a remark
     * around an editable percentage, and the first row also has an editable maximum. click sends
     * first1 as toDebitFee, first2 as toDebitMax, second1 as toCreditFee, third1 as tzDebitFee and
     * fourth1 as tzCreditFee.
     */
    @BindView(R.id.first0)
    TextView tvFirst0;
    @BindView(R.id.first1)
    EditText etFirst1;
    @BindView(R.id.first2)
    EditText etFirst2;
    @BindView(R.id.first3)
    TextView tvFirst3;
    @BindView(R.id.second0)
    TextView tvSecond0;
    @BindView(R.id.second1)
    EditText etSecond1;
    @BindView(R.id.second2)
    TextView tvSecond2;
    @BindView(R.id.third0)
    TextView tvThird0;
    @BindView(R.id.third1)
    EditText etThird1;
    @BindView(R.id.third2)
    TextView tvThird2;
    @BindView(R.id.fourth0)
    TextView tvFourth0;
    @BindView(R.id.fourth1)
    EditText etFourth1;
    @BindView(R.id.fourth2)
    TextView tvFourth2;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Same four-row layout for the section filled from getFeeLowList. click sends these with an L
     * inserted, e.g. etFirst1_L as toDebitLFee and etFirst2_L as toDebitLMax.
     */
    @BindView(R.id.first0_L)
    TextView tvFirst0_L;
    @BindView(R.id.first1_L)
    EditText etFirst1_L;
    @BindView(R.id.first2_L)
    EditText etFirst2_L;
    @BindView(R.id.first3_L)
    TextView tvFirst3_L;
    @BindView(R.id.second0_L)
    TextView tvSecond0_L;
    @BindView(R.id.second1_L)
    EditText etSecond1_L;
    @BindView(R.id.second2_L)
    TextView tvSecond2_L;
    @BindView(R.id.third0_L)
    TextView tvThird0_L;
    @BindView(R.id.third1_L)
    EditText etThird1_L;
    @BindView(R.id.third2_L)
    TextView tvThird2_L;
    @BindView(R.id.fourth0_L)
    TextView tvFourth0_L;
    @BindView(R.id.fourth1_L)
    EditText etFourth1_L;
    @BindView(R.id.fourth2_L)
    TextView tvFourth2_L;

    /**
     * Same four-row layout for the section filled from getFeeZh. click sends these with a Zh
     * suffix, e.g. etFirst1_zh as toDebitFeeZh.
     */
    @BindView(R.id.first0_zh)
    TextView tvFirst0_zh;
    @BindView(R.id.first1_zh)
    EditText etFirst1_zh;
    @BindView(R.id.first2_zh)
    EditText etFirst2_zh;
    @BindView(R.id.first3_zh)
    TextView tvFirst3_zh;
    @BindView(R.id.second0_zh)
    TextView tvSecond0_zh;
    @BindView(R.id.second1_zh)
    EditText etSecond1_zh;
    @BindView(R.id.second2_zh)
    TextView tvSecond2_zh;
    @BindView(R.id.third0_zh)
    TextView tvThird0_zh;
    @BindView(R.id.third1_zh)
    EditText etThird1_zh;
    @BindView(R.id.third2_zh)
    TextView tvThird2_zh;
    @BindView(R.id.fourth0_zh)
    TextView tvFourth0_zh;
    @BindView(R.id.fourth1_zh)
    EditText etFourth1_zh;
    @BindView(R.id.fourth2_zh)
    TextView tvFourth2_zh;

    /**
     * Titles of the three sections; the title of the first section with data is hidden when it is
     * the only one shown (see feeCount).
     */
    @BindView(R.id.ll_commtitle)
    LinearLayout ll_commTitle;
    @BindView(R.id.ll_high)
    LinearLayout ll_highTitle;
    @BindView(R.id.ll_zhtitle)
    LinearLayout ll_zhTitle;

    /**
     * Containers of the three sections. The visibility set while filling them decides, in click,
     * which groups of fields are checked and sent.
     */
    @BindView(R.id.ll_hignlayout)
    LinearLayout ll_highLayout;
    @BindView(R.id.ll_comm)
    LinearLayout ll_commLayout;
    @BindView(R.id.ll_zh)
    LinearLayout ll_ZhLayout;

    /**
     * Limit type inside ll_swich: down is sent as limitFlag 0 and up as 1. When the reply's
     * isUpLimit is true, up is checked.
     */
    @BindView(R.id.rb_limit_down)
    RadioButton rb_limit_down;
    @BindView(R.id.rb_limit_up)
    RadioButton rb_limit_up;
    @BindView(R.id.et_lockrate)
    EditText et_lockrate;
    @BindView(R.id.rl_ratetype)
    RelativeLayout rl_ratetype;
    /**
     * Holds the limit type and lock rate. It is shown while the lock is on (setLimitFlag Y), and
     * click checks and sends its values only while it is visible.
     */
    @BindView(R.id.ll_swich)
    LinearLayout ll_swich;

    /**
     * Lock switch row; tv_lock shows the current choice as on or off.
     */
    @BindView(R.id.ll_locked)
    LinearLayout ll_locked;
    @BindView(R.id.tv_lock)
    TextView tv_lock;
    /**
     * Service-fee field inside ll_secendto, filled from getSnServFee and sent as snServFee.
     */
    @BindView(R.id.et_secendtovalue)
    EditText et_secendtovalue;
    @BindView(R.id.ll_secendto)
    LinearLayout ll_secendto;

    /**
     * Values from the intent extras. For flag 0, serialNum is replaced after the query by
     * JsonUtils.serialize of a one-element list holding it, and click submits that form.
     */
    private String serialNum, brandCd, flag, policyType;

    /**
     * Y or N once chosen in the lock dialog or set from lockstatu. It stays empty if the lock row
     * is never set up, and click sends it either way.
     */
    private String setLimitFlag = "";
    private String lockstatu = "";
    /**
     * Counts how many of the three sections have data. The first section to reach 1 hides its own
     * title and stores it in firstTitle, and after all three are filled that title is shown again
     * only when feeCount exceeds 1. Example: getFee empty with getFeeLowList and getFeeZh present
     * makes the comm section reach 1 (title hidden) and the Zh section 2, so the comm title comes
     * back. A lone section keeps no title.
     */
    int feeCount = 0;
    View firstTitle = null;
    /**
     * Dispatches on the request tag: the query reply fills the screen, and the set reply confirms
     * and leaves. The base class handler runs first. Both replies are parsed from the JSON text
     * with Gson, and any code other than 0000 shows the reply's desc as a toast.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // 设备终端费率查询
        if ("queryNewPosFeeDetailHandle".equals(tag)) {
            LogUtils.loge(jsonData.toString());
            Gson gson = new Gson();
            TerminalRateSetInitEntity initEntity = gson.fromJson(jsonData.toString(), TerminalRateSetInitEntity.class);
            if ("0000".equals(initEntity.getCode())) {
                svContainer.setVisibility(View.VISIBLE);
                TerminalRateSetInitEntity.ResultBeanBean resultBeanBean = initEntity.getResultBean();

                // A missing or empty getFee list hides this section. Otherwise entries 0 to 3 are
                // read, so the list is expected to hold at least four.
                if (resultBeanBean.getFee() == null||resultBeanBean.getFee().isEmpty()) {
                    ll_highLayout.setVisibility(View.GONE);
                }else{
                    // This section is counted before the comm and Zh sections, so on a first reply
                    // with fee data it is the one that reaches 1 and hides its title.
                    feeCount++;
                    {
                        if(feeCount==1)
                        {
                            firstTitle=ll_highTitle;
                            ll_highTitle.setVisibility(View.GONE);
                        }
                    }

                    ll_highLayout.setVisibility(View.VISIBLE);
                    // Only the first entry carries a maximum (mchtFeePctMax); entries 1 to 3 give
                    // just code, percentage and remark.
                    String feeRemark = resultBeanBean.getFee().get(0).getFeeRemark();
                    String mchtFeeMd = resultBeanBean.getFee().get(0).getMchtFeeMd();
                    String mchtFeePercent = resultBeanBean.getFee().get(0).getMchtFeePercent();
                    String mchtFeePctMax = resultBeanBean.getFee().get(0).getMchtFeePctMax();

                    String  mchtFeeMd2 = resultBeanBean.getFee().get(1).getMchtFeeMd();
                    String  feeRemark2 = resultBeanBean.getFee().get(1).getFeeRemark();
                    String  mchtFeePercent2 = resultBeanBean.getFee().get(1).getMchtFeePercent();

                    String mchtFeeMd3 = resultBeanBean.getFee().get(2).getMchtFeeMd();
                    String feeRemark3 = resultBeanBean.getFee().get(2).getFeeRemark();
                    String mchtFeePercent3 = resultBeanBean.getFee().get(2).getMchtFeePercent();

                    String mchtFeeMd4 = resultBeanBean.getFee().get(3).getMchtFeeMd();
                    String feeRemark4 = resultBeanBean.getFee().get(3).getFeeRemark();
                    String mchtFeePercent4 = resultBeanBean.getFee().get(3).getMchtFeePercent();

                    tvFirst0.setText("" + mchtFeeMd);
                    etFirst1.setText("" + mchtFeePercent);
                    etFirst2.setText("" + mchtFeePctMax);
                    tvFirst3.setText("" + feeRemark);

                    tvSecond0.setText("" + mchtFeeMd2);
                    etSecond1.setText("" + mchtFeePercent2);
                    tvSecond2.setText("" + feeRemark2);

                    tvThird0.setText("" + mchtFeeMd3);
                    etThird1.setText("" + mchtFeePercent3);
                    tvThird2.setText("" + feeRemark3);

                    tvFourth0.setText("" + mchtFeeMd4);
                    etFourth1.setText("" + mchtFeePercent4);
                    tvFourth2.setText("" + feeRemark4);
                }

                // The order matters. The comm section and then the Zh section add to feeCount
                // after the high section, and firstTitle can be restored only once all three have
                // run.
                setCommServer(resultBeanBean);
                setZHServer(resultBeanBean);
                if(firstTitle!=null)
                {
                    if(feeCount>1)
                    {
                        firstTitle.setVisibility(View.VISIBLE);
                    }
                }
                setSecendTo(resultBeanBean);
                // When the rate lock is open, the radio pair and the lock rate come from the
                // reply; otherwise they keep their layout state.
                boolean lockRate = resultBeanBean.isOpenRateLock();
                if (lockRate) {
                    boolean limitRate = resultBeanBean.isUpLimit();
                    rb_limit_down.setChecked(!limitRate);
                    rb_limit_up.setChecked(limitRate);
                    et_lockrate.setText(resultBeanBean.getLockFee());
                }

            } else {
                showToast(initEntity.getDesc(), false);
            }

        }
        // 终端费率设置
        else if ("terminalRateSetHandler".equals(tag)) {
            LogUtils.loge(jsonData.toString());
            Gson gson = new Gson();
            // A success reply here leads away from the screen; a failure leaves the entered values
            // in place for another try.
            RateResultEntity rateResultEntity = gson.fromJson(jsonData.toString(), RateResultEntity.class);
            if ("0000".equals(rateResultEntity.getCode())) {

                // Default message, replaced by the nested result text when that text is non-null.
                // Any exception while reading it, such as a missing result bean, keeps the
                // default.
                String strMsg = "设置成功";
                try {
                    String resultMsg = rateResultEntity.getResultBean().getResultBean();
                    if (resultMsg != null) {
                        strMsg = resultMsg;
                    }
                } catch (Exception ex) {

                }

                // Confirming the dialog dismisses it and opens TabHomeActivity.
                dialogshowToast.setMessage(strMsg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(TabHomeActivity.class);
                            }
                        }).create(0).show();

            } else {
                showToast(rateResultEntity.getDesc(), false);
            }
        }
    }

    /**
     * Fills the Zh section from getFeeZh with the same layout as the high section and adds to
     * feeCount. It runs last, so it hides its own title only when neither other section had data.
     * A non-empty list must hold at least four entries, since indexes 0 to 3 are read.
     */
    private void setZHServer(TerminalRateSetInitEntity.ResultBeanBean resultBeanBean) {




        List<TerminalRateSetInitEntity.ResultBeanBean.FeeBean> data = resultBeanBean.getFeeZh();

        if (data != null && data.size() > 0) {
            ll_ZhLayout.setVisibility(View.VISIBLE);
            feeCount++;
            {
                if(feeCount==1)
                {
                    firstTitle=ll_zhTitle;
                    ll_zhTitle.setVisibility(View.GONE);
                }
            }


            String feeRemark = data.get(0).getFeeRemark();
            String mchtFeeMd = data.get(0).getMchtFeeMd();
            String mchtFeePercent = data.get(0).getMchtFeePercent();
            String mchtFeePctMax = data.get(0).getMchtFeePctMax();

            String  mchtFeeMd2 = data.get(1).getMchtFeeMd();
            String  feeRemark2 = data.get(1).getFeeRemark();
            String  mchtFeePercent2 = data.get(1).getMchtFeePercent();

            String mchtFeeMd3 = data.get(2).getMchtFeeMd();
            String feeRemark3 = data.get(2).getFeeRemark();
            String mchtFeePercent3 = data.get(2).getMchtFeePercent();

            String mchtFeeMd4 = data.get(3).getMchtFeeMd();
            String feeRemark4 = data.get(3).getFeeRemark();
            String mchtFeePercent4 = data.get(3).getMchtFeePercent();

            tvFirst0_zh.setText("" + mchtFeeMd);
            etFirst1_zh.setText("" + mchtFeePercent);
            etFirst2_zh.setText("" + mchtFeePctMax);
            tvFirst3_zh.setText("" + feeRemark);

            tvSecond0_zh.setText("" + mchtFeeMd2);
            etSecond1_zh.setText("" + mchtFeePercent2);
            tvSecond2_zh.setText("" + feeRemark2);

            tvThird0_zh.setText("" + mchtFeeMd3);
            etThird1_zh.setText("" + mchtFeePercent3);
            tvThird2_zh.setText("" + feeRemark3);

            tvFourth0_zh.setText("" + mchtFeeMd4);
            etFourth1_zh.setText("" + mchtFeePercent4);
            tvFourth2_zh.setText("" + feeRemark4);


        } else {
            ll_ZhLayout.setVisibility(View.GONE);
        }




    }

    /**
     * When isShowSnServFee is true, shows the service-fee field, fills it from getSnServFee and
     * attaches a watcher that rejects input failing isOnlyPointNumber. Otherwise it hides the
     * block, so click sends no snServFee.
     */
    private void setSecendTo(TerminalRateSetInitEntity.ResultBeanBean resultBeanBean) {
        if (resultBeanBean.isShowSnServFee()) {
            ll_secendto.setVisibility(View.VISIBLE);
            et_secendtovalue.setText(resultBeanBean.getSnServFee());
            et_secendtovalue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Cursor range captured on each change, used to cut out the character just typed.
                private int selectionStart;

                private int selectionEnd;

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = et_secendtovalue.getSelectionStart();
                    selectionEnd = et_secendtovalue.getSelectionEnd();
                    // On invalid text, the character before the cursor is deleted and the text is
                    // rewritten with the cursor at the end. The setText call runs this watcher
                    // again on the shortened text. Example: typing 5 after 0.60 gives 0.605, which
                    // fails, so the 5 is removed.
                    if (!isOnlyPointNumber(et_secendtovalue.getText().toString())) {
                        if (s.length() > 0) {
                            s.delete(selectionStart - 1, selectionEnd);
                            et_secendtovalue.setText(s);
                            et_secendtovalue.setSelection(s.length());
                        }
                    }
                }
            });
        } else {
            ll_secendto.setVisibility(View.GONE);
        }
    }

    /**
     * Accepts an optional single leading digit (possessive quantifier), an optional point and up
     * to two more digits. Every part is optional, so an empty string matches. Examples: 0.6, 0.60
     * and 123 match; 0.605 and 12.5 do not.
     */
    public boolean isOnlyPointNumber(String number) {
        Pattern numberPattern = Pattern.compile("^\\d{0,1}+\\.?\\d{0,2}$");
        Matcher numberMatcher = numberPattern.matcher(number);
        return (numberMatcher.matches());
    }

    /**
     * Like isOnlyPointNumber, but it requires at least one integer digit and allows any number of
     * them: 12.5 and 100 match, while .5, 1.234 and an empty string do not.
     */
    public boolean isOnlyPointNumber2(String number) {
        Pattern numberPattern = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        Matcher numberMatcher = numberPattern.matcher(number);
        return (numberMatcher.matches());
    }

    /**
     * Fills the comm section from getFeeLowList. For feeCount it runs after the high section and
     * before the Zh section. A non-empty list must hold at least four entries, since indexes 0 to
     * 3 are read.
     */
    private void setCommServer(TerminalRateSetInitEntity.ResultBeanBean resultBeanBean) {
        // 普通服务
        if (resultBeanBean.getFeeLowList() != null && resultBeanBean.getFeeLowList().size() > 0) {
            ll_commLayout.setVisibility(View.VISIBLE);
            feeCount++;
            {
                if(feeCount==1)
                {
                    firstTitle=ll_commTitle;
                    ll_commTitle.setVisibility(View.GONE);
                }
            }

            String str = resultBeanBean.getFeeLowList().get(0).getFeeRemark();
            String mchtFeeMd = resultBeanBean.getFeeLowList().get(0).getMchtFeeMd();
            String mchtFeePercent = resultBeanBean.getFeeLowList().get(0).getMchtFeePercent();
            String mchtFeePctMax = resultBeanBean.getFeeLowList().get(0).getMchtFeePctMax();

            String  mchtFeeMd2 = resultBeanBean.getFeeLowList().get(1).getMchtFeeMd();
            String  feeRemark2 = resultBeanBean.getFeeLowList().get(1).getFeeRemark();
            String  mchtFeePercent2 = resultBeanBean.getFeeLowList().get(1).getMchtFeePercent();

            String mchtFeeMd3 = resultBeanBean.getFeeLowList().get(2).getMchtFeeMd();
            String feeRemark3 = resultBeanBean.getFeeLowList().get(2).getFeeRemark();
            String mchtFeePercent3 = resultBeanBean.getFeeLowList().get(2).getMchtFeePercent();

            String mchtFeeMd4 = resultBeanBean.getFeeLowList().get(3).getMchtFeeMd();
            String feeRemark4 = resultBeanBean.getFeeLowList().get(3).getFeeRemark();
            String mchtFeePercent4 = resultBeanBean.getFeeLowList().get(3).getMchtFeePercent();

            tvFirst0_L.setText("" + mchtFeeMd);
            etFirst1_L.setText("" + mchtFeePercent);
            etFirst2_L.setText("" + mchtFeePctMax);
            tvFirst3_L.setText("" + str);

            tvSecond0_L.setText("" + mchtFeeMd2);
            etSecond1_L.setText("" + mchtFeePercent2);
            tvSecond2_L.setText("" + feeRemark2);

            tvThird0_L.setText("" + mchtFeeMd3);
            etThird1_L.setText("" + mchtFeePercent3);
            tvThird2_L.setText("" + feeRemark3);

            tvFourth0_L.setText("" + mchtFeeMd4);
            etFourth1_L.setText("" + mchtFeePercent4);
            tvFourth2_L.setText("" + feeRemark4);
        } else {
            ll_commLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, so this callback does nothing on this screen.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Binds the views, sets the header, reads the intent extras and sends the fee query, whose
     * reply arrives later in onSuccess. It then sets up the lock row and attaches the input
     * watchers through initEvent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_rate_set_new);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端费率");
        setLeftPreShow(true);
        setIvRightShow(false);
        serialNum = getIntent().getStringExtra("serialNum");
        brandCd = getIntent().getStringExtra("brandCd");
        flag = getIntent().getStringExtra("flag");
        lockstatu = getIntent().getStringExtra("lockstatu");
        policyType = getIntent().getStringExtra("policyType");
        // flag 0 queries one terminal by serial number and brand. Any other flag sends only flag,
        // plus policyType when the user's activity type is 1.
        if ("0".equals(flag)) {
            addParams("serialNum", "" + serialNum);
            addParams("brandCd", "" + brandCd);
            addParams("flag", "" + flag);
            sendRequestForCallback("queryNewPosFeeDetailHandle", R.string.progress_dialog_text_loading);
            // After the query is queued, serialNum is swapped for the serialized one-element list,
            // and the log line and click both use that form.
            ArrayList<String> list = new ArrayList<>();
            list.add(serialNum);
            serialNum = JsonUtils.serialize(list);
        } else {
            addParams("flag", "" + flag);
            if ("1".equals(SfbApplication.mUser.getActivityType())) {
                addParams("policyType", policyType);
            }
            sendRequestForCallback("queryNewPosFeeDetailHandle", R.string.progress_dialog_text_loading);
        }

        // The lock controls are shown and wired only for first-level agents (value 1) or users
        // with isShowLock; for everyone else setLimitFlag stays empty.
        if ("1".equals(SfbApplication.mUser.getFirstLevelAgent()) || SfbApplication.mUser.isShowLock()) {
            ll_locked.setVisibility(View.VISIBLE);
            ll_locked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choice 0 turns the lock on (Y) and shows the limit block; choice 1 turns it
                    // off (N) and hides it. tv_lock then shows the chosen label.
                    final String[] mString = {"开启", "关闭"};
                    final NormalListDialog dialog = new NormalListDialog(context, mString);
                    dialog.title("请选择")
                            .titleBgColor(Color.parseColor("#3096FF"))
                            .show();
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) {
                                setLimitFlag = "Y";
                                ll_swich.setVisibility(View.VISIBLE);
                            } else if (position == 1) {
                                setLimitFlag = "N";
                                ll_swich.setVisibility(View.GONE);
                            }
                            tv_lock.setText(mString[position]);
                            dialog.dismiss();
                        }
                    });
                }
            });
            // Initial switch state from the lockstatu extra: 1 means on, and any other value means
            // off.
            if (lockstatu.equals("1")) {
                tv_lock.setText("开启");
                setLimitFlag = "Y";
                ll_swich.setVisibility(View.VISIBLE);
            } else {
                setLimitFlag = "N";
                tv_lock.setText("关闭");
                ll_swich.setVisibility(View.GONE);
            }

        }
        LogUtils.loge("brandCd=" + brandCd + ",serialNum=" + serialNum);
        initEvent();
    }

    /**
     * Attaches a MyTextWatcher to each editable rate field of the three sections, fifteen in all.
     * The lock rate and service-fee fields are not included here.
     */
    private void initEvent() {

        etFirst2_zh.addTextChangedListener(new MyTextWatcher(etFirst2_zh, this));
        etFirst1_zh.addTextChangedListener(new MyTextWatcher(etFirst1_zh, this));
        etSecond1_zh.addTextChangedListener(new MyTextWatcher(etSecond1_zh, this));
        etThird1_zh.addTextChangedListener(new MyTextWatcher(etThird1_zh, this));
        etFourth1_zh.addTextChangedListener(new MyTextWatcher(etFourth1_zh, this));

        etFirst2_L.addTextChangedListener(new MyTextWatcher(etFirst2_L, this));
        etFirst1_L.addTextChangedListener(new MyTextWatcher(etFirst1_L, this));
        etSecond1_L.addTextChangedListener(new MyTextWatcher(etSecond1_L, this));
        etThird1_L.addTextChangedListener(new MyTextWatcher(etThird1_L, this));
        etFourth1_L.addTextChangedListener(new MyTextWatcher(etFourth1_L, this));

        etFirst2.addTextChangedListener(new MyTextWatcher(etFirst2, this));
        etFirst1.addTextChangedListener(new MyTextWatcher(etFirst1, this));
        etSecond1.addTextChangedListener(new MyTextWatcher(etSecond1, this));
        etThird1.addTextChangedListener(new MyTextWatcher(etThird1, this));
        etFourth1.addTextChangedListener(new MyTextWatcher(etFourth1, this));
    }

    /**
     * Submit handler. It collects the lock settings and each visible section, adds the identity
     * fields and sends terminalRateSetHandler. A failed check shows a toast and returns before the
     * request is sent.
     */
    public void click(View v) {
        // A true result from AntiShake.check for this view id drops the click.
        if (AntiShake.check(v.getId())) {
            return;
        }
        // Lock values are required only while the limit block is visible, that is, while the lock
        // is on.
        if (ll_swich.getVisibility() == View.VISIBLE) {
            if (!rb_limit_down.isChecked() && !rb_limit_up.isChecked()) {
                showToast("请选择费率类型", false);
                return;
            }
            addParams("limitFlag", rb_limit_down.isChecked() ? "0" : "1");
            if (TextUtils.isEmpty(et_lockrate.getText())) {
                showToast("请输入锁定费率", false);
                return;
            } else {
                addParams("lockFee", et_lockrate.getText().toString());
            }
        }
        // isShown also requires every ancestor to be visible, so only sections actually on screen
        // are checked and sent. Each section needs all five trimmed fields to be non-empty.
        if (ll_ZhLayout.isShown()) {
            String toDebitFeeZh = etFirst1_zh.getText().toString().trim();
            String toDebitMaxZh = etFirst2_zh.getText().toString().trim();
            String toCreditFeeZh = etSecond1_zh.getText().toString().trim();
            String tzDebitFeeZh = etThird1_zh.getText().toString().trim();
            String tzCreditFeeZh = etFourth1_zh.getText().toString().trim();
            if (TextUtils.isEmpty(toDebitFeeZh)
                    || TextUtils.isEmpty(toDebitMaxZh)
                    || TextUtils.isEmpty(toCreditFeeZh)
                    || TextUtils.isEmpty(tzDebitFeeZh)
                    || TextUtils.isEmpty(tzCreditFeeZh)) {
                showToast("请输入未填写数据", false);
                return;
            }
            addParams("toDebitFeeZh", "" + toDebitFeeZh);
            addParams("toDebitMaxZh", "" + toDebitMaxZh);
            addParams("toCreditFeeZh", "" + toCreditFeeZh);
            addParams("tzDebitFeeZh", "" + tzDebitFeeZh);
            addParams("tzCreditFeeZh", "" + tzCreditFeeZh);
        }
        // Identity fields sent with every submission: the user id, serialNum in the form set by
        // onCreate, and brandCd.
        addParams("id", "" + SfbApplication.mUser.getId());
        addParams("serialNum", "" + serialNum);
        addParams("brandCd", "" + brandCd);
        if (ll_highLayout.isShown()) {
            String toDebitFee = etFirst1.getText().toString().trim();
            String toDebitMax = etFirst2.getText().toString().trim();
            String toCreditFee = etSecond1.getText().toString().trim();
            String tzDebitFee = etThird1.getText().toString().trim();
            String tzCreditFee = etFourth1.getText().toString().trim();
            if (TextUtils.isEmpty(toDebitFee)
                    || TextUtils.isEmpty(toDebitMax)
                    || TextUtils.isEmpty(toCreditFee)
                    || TextUtils.isEmpty(tzDebitFee)
                    || TextUtils.isEmpty(tzCreditFee)) {
                showToast("请输入未填写数据", false);
                return;
            }
            addParams("toDebitFee", "" + toDebitFee);
            addParams("toDebitMax", "" + toDebitMax);
            addParams("toCreditFee", "" + toCreditFee);
            addParams("tzDebitFee", "" + tzDebitFee);
            addParams("tzCreditFee", "" + tzCreditFee);
        }
        if (ll_commLayout.isShown()) {
            String toDebitLFee = etFirst1_L.getText().toString().trim();
            String toDebitLMax = etFirst2_L.getText().toString().trim();
            String toCreditLFee = etSecond1_L.getText().toString().trim();
            String tzDebitLFee = etThird1_L.getText().toString().trim();
            String tzCreditLFee = etFourth1_L.getText().toString().trim();
            if (TextUtils.isEmpty(toDebitLFee)
                    || TextUtils.isEmpty(toDebitLMax)
                    || TextUtils.isEmpty(toCreditLFee)
                    || TextUtils.isEmpty(tzDebitLFee)
                    || TextUtils.isEmpty(tzCreditLFee)) {
                showToast("请输入未填写数据", false);
                return;
            }
            addParams("toDebitLFee", "" + toDebitLFee);
            addParams("toDebitLMax", "" + toDebitLMax);
            addParams("toCreditLFee", "" + toCreditLFee);
            addParams("tzDebitLFee", "" + tzDebitLFee);
            addParams("tzCreditLFee", "" + tzCreditLFee);
        }
        // Sent even when empty, which happens when the lock row was never set up.
        addParams("setLimitFlag", setLimitFlag);

        // At submit time, policyType goes with flag 1 only.
        if ("1".equals(flag)) {
            addParams("policyType", policyType);
        }

        // An empty service-fee field is sent as 0.
        if (ll_secendto.getVisibility() == View.VISIBLE) {
            String secendto = !TextUtils.isEmpty(et_secendtovalue.getText()) ? et_secendtovalue.getText().toString() : "0";
            addParams("snServFee", secendto);
            Logger.e("snServFee====", secendto);
        }
        sendRequestForCallback("terminalRateSetHandler", R.string.progress_dialog_text_loading);
    }
}
