/*
 * Shows the signed-in user's profile and commission settings on one screen. onCreate fills in the
 * account number and a role label from SfbApplication.mUser, and hides rows that roles other than
 * "03" and "15" do not use. onResume then calls getData, which sends a request tagged
 * "myInformationHandler" carrying the user's id. When that response arrives, onSuccess reads it
 * twice: org.json supplies the name, type and opening date, and a Gson-built MineMaterialEntity
 * supplies every other row's text together with that row's visibility. If the code is not "0000",
 * the response's desc is shown as a toast instead.
 */
package cn.com.selledex.shoufubao.activity.Mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MineMaterialEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDocumentActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_user_account)//帐号
    TextView mTvUserAccount;
    @BindView(R.id.tv_user_account_type)//帐号类型
    TextView mTvUserAccountType;
    @BindView(R.id.tv_user_name)//用户名称
    TextView tv_user_name;
    @BindView(R.id.tv_user_open_date)//开通日期
    TextView tv_user_open_date;
    @BindView(R.id.tv_user_type)//代理商类型
    TextView tv_user_type;

    @BindView(R.id.rl_ktrq)
    RelativeLayout rl_ktrq;
    @BindView(R.id.rl_dlslx)
    RelativeLayout rl_dlslx;
    @BindView(R.id.fenrun)
    RelativeLayout rlfenrun;
    @BindView(R.id.rl_fenrun_date_rate)
    RelativeLayout rl_fenrun_date_rate;
    @BindView(R.id.tv_day_fenrun)
    TextView tv_day_fenrun;//日分润
    @BindView(R.id.tv_fenrun_day_rate)
    TextView tv_fenrun_day_rate;//月分润

    @BindView(R.id.rl_jhfx)
    RelativeLayout rl_jhfx;//激活分佣
    @BindView(R.id.rl_jfmc)//分佣名称
            RelativeLayout rl_jfmc;
    @BindView(R.id.tv_jhfx)
    TextView tv_jhfx;
    @BindView(R.id.rl_dzj_rate)
    RelativeLayout rl_dzj_rate;//激活返佣
    @BindView(R.id.tv_jhfx_dzj_rate)
    TextView tv_jhfx_dzj_rate;
    @BindView(R.id.rl_fdzj_rate)
    RelativeLayout rl_fdzj_rate;//非等值机返佣
    @BindView(R.id.tv_fdzj_rate)
    TextView tv_fdzj_rate;

    @BindView(R.id.rl_dbfx)
    RelativeLayout rl_dbfx;//达标返现
    @BindView(R.id.rl_dbfx_rate)
    RelativeLayout rl_dbfx_rate;//达标返现信息
    @BindView(R.id.tv_dbfx_statu)
    TextView tv_dbfx_statu;//达标返现是否
    @BindView(R.id.tv_dbfx_rate)
    TextView tv_dbfx_rate;//达标返现要求

    @BindView(R.id.rl_effActBonumSwt)
    RelativeLayout rl_effActBonumSwt;//有效激活
    @BindView(R.id.rl_mthTransBonumSwt)
    RelativeLayout rl_mthTransBonumSwt;//月累计交易量
    @BindView(R.id.rl_halfYearTransBonumSwt)
    RelativeLayout rl_halfYearTransBonumSwt;//半年累计交易量
    @BindView(R.id.rl_actPosBonumSwt)
    RelativeLayout rl_actPosBonumSwt;//实名POS量
    @BindView(R.id.rl_comServFeeSwt)
    RelativeLayout rl_comServFeeSwt;//服务费收益
    @BindView(R.id.rl_servFeePercent)
    RelativeLayout rl_servFeePercent;//退佣比例
    @BindView(R.id.rl_servFeeAmt)
    RelativeLayout rl_servFeeAmt;//可激活活动
    @BindView(R.id.tv_effActBonumSwt)
    TextView tv_effActBonumSwt;
    @BindView(R.id.tv_mthTransBonumSwt)
    TextView tv_mthTransBonumSwt;
    @BindView(R.id.tv_halfYearTransBonumSwt)
    TextView tv_halfYearTransBonumSwt;
    @BindView(R.id.tv_actPosBonumSwt)
    TextView tv_actPosBonumSwt;
    @BindView(R.id.tv_comServFeeSwt)
    TextView tv_comServFeeSwt;
    @BindView(R.id.tv_servFeePercent)
    TextView tv_servFeePercent;
    @BindView(R.id.tv_servFeeAmt)
    TextView tv_servFeeAmt;

    @BindView(R.id.rl_nakedComSwt)
    RelativeLayout rl_nakedComSwt;//裸机收益
    @BindView(R.id.tv_nakedComSwt)
    TextView tv_nakedComSwt;
    @BindView(R.id.tv_nakedServAmt)
    TextView tv_nakedServAmt;
    @BindView(R.id.rl_nakedServAmt)
    RelativeLayout rl_nakedServAmt;
    @BindView(R.id.rl_nakedComPercent)
    RelativeLayout rl_nakedComPercent;//裸机达标量
    @BindView(R.id.tv_nakedComPercent)
    TextView tv_nakedComPercent;


    /**
     * Filled from resultBean on each successful response. An absent key sets the field to an empty
     * string, and an empty value then leaves the matching TextView unchanged.
     */
    private String name;    //用户名称
    private String dlsType; //代理商类型
    private String ktrq;    //开通日期
    /**
     * Read from SfbApplication.mUser in onCreate and compared with equals, so the user's role type
     * must be non-null before this screen opens.
     */
    private String role;    //用户类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_document_new);
        // Must follow setContentView, because binding looks up the @BindView ids in the inflated
        // layout. Any use of a bound field before this line would see null.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,R.string.text_my_document);
        setLeftPreShow(true);
        setIvRightShow(false);

        // SfbApplication.mUser must already be set here. The account number is shown once and
        // later responses do not refresh it.
        mTvUserAccount.setText(SfbApplication.mUser.getAccountNo());//帐号
        role=SfbApplication.mUser.getRoleType();//设置用户级别名称

        // Only "03" and "15" keep every row. Any other code, for example "07", is labelled as a
        // salesperson and six rows are hidden. rl_jfmc and rl_ktrq stay hidden afterwards, but
        // onSuccess resets the visibility of rl_dbfx, rlfenrun and rl_jhfx from the response.
        if (role.equals("03")) {
            mTvUserAccountType.setText("合作伙伴");
        } else if (role.equals("15")) {
            mTvUserAccountType.setText("商户");
        } else {
            mTvUserAccountType.setText("业务员");
            rl_jfmc.setVisibility(View.GONE);
            rl_ktrq.setVisibility(View.GONE);
            rl_dlslx.setVisibility(View.GONE);
            rlfenrun.setVisibility(View.GONE);
            rl_dbfx.setVisibility(View.GONE);
            rl_jhfx.setVisibility(View.GONE);
        }
        // 用不到，隐藏
        rl_dlslx.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the profile every time the screen returns
        // to the foreground, so each visit issues a new request.
        getData();
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonobject, String tag) {
        super.onSuccess(jsonobject, tag);
        // The tag matches the one getData sends. Responses under any other tag get only the base
        // class handling.
        if ("myInformationHandler".equals(tag)){
            try {
                Gson gson =new Gson();
                // Parsing happens before the code check, so the entity is built even for failed
                // responses. It is used only on the "0000" branch.
                MineMaterialEntity mineMaterial=gson.fromJson(jsonobject.toString(),MineMaterialEntity.class);

                // A response without "code", or a failure response without "desc", throws
                // JSONException and lands in the catch below with no message shown.
                if ("0000".equals(jsonobject.getString("code"))){
                    JSONObject json=jsonobject.getJSONObject("resultBean");
                    // Each has() check turns a missing key into an empty string instead of a
                    // JSONException, so one absent field does not stop the rest.
                    name = (json.has("realName") ? json.getString("realName") : "");
                    dlsType = (json.has("activityType") ? json.getString("activityType") : "");
                    ktrq=(json.has("creatDate3")?json.getString("creatDate3"):"");
                    if(!TextUtils.isEmpty(name)){
                        // Names over ten characters are cut to ten plus an ellipsis. For example,
                        // a 12-character name shows its first 10 characters followed by "...", 13
                        // in all. Length counts UTF-16 units.
                        if(name.length()>10){
                            tv_user_name.setText(name.substring(0,10)+"...");
                        }else{
                            tv_user_name.setText(name);
                        }

                    }
                    // Empty values skip setText, so the view keeps its layout text or the value
                    // from an earlier response.
                    if (!TextUtils.isEmpty(dlsType)) {
                        tv_user_type.setText(dlsType);
                    }

                    if (!TextUtils.isEmpty(ktrq)) {
                        tv_user_open_date.setText(ktrq);
                    }
                    // Name, type and date are already on screen before this check. A missing
                    // entity body therefore hides nothing and leaves every other row as it was.
                    if (mineMaterial==null||mineMaterial.getResultBean()==null){
                        return;
                    }
                    MineMaterialEntity.ResultBeanBean rbBean=mineMaterial.getResultBean();

                    // Each pair writes a value and then passes the entity's matching *Gone result
                    // straight to setVisibility, so those methods must return View visibility
                    // constants.
                    tv_dbfx_statu.setText(rbBean.getPassRabackFlag());
                    rl_dbfx.setVisibility(rbBean.passRackFlagGone());

                    tv_dbfx_rate.setText(rbBean.getPassRabackPercent());
                    rl_dbfx_rate.setVisibility(rbBean.passRabackPercentGone());

                    tv_day_fenrun.setText(rbBean.getDailyProfit());//日分润
                    rlfenrun.setVisibility(rbBean.dailyProfitGone());

                    tv_fenrun_day_rate.setText(rbBean.getProfitPercent());
                    rl_fenrun_date_rate.setVisibility(rbBean.profitGone());


                    tv_jhfx.setText(rbBean.getDailyReback());
                    rl_jhfx.setVisibility(rbBean.dailyRebackGone());


                    tv_jhfx_dzj_rate.setText(rbBean.getRebackPercent());
                    rl_dzj_rate.setVisibility(rbBean.rebackGone());

                    tv_fdzj_rate.setText(rbBean.getRebackCarryMachPercent());
                    rl_fdzj_rate.setVisibility(rbBean.rebackCarryMachGone());

                    // These seven rows get their text here, but their visibility is set only
                    // further down, in the same order.
                    tv_effActBonumSwt.setText(rbBean.getEffActBonumSwt());
                    tv_mthTransBonumSwt.setText(rbBean.getMthTransBonumSwt());
                    tv_halfYearTransBonumSwt.setText(rbBean.getHalfYearTransBonumSwt());
                    tv_actPosBonumSwt.setText(rbBean.getActPosBonumSwt());
                    tv_comServFeeSwt.setText(rbBean.getComServFeeSwt());
                    tv_servFeePercent.setText(rbBean.getServFeePercent());
                    tv_servFeeAmt.setText(rbBean.getServFeeAmt());

                    tv_nakedServAmt.setText(rbBean.getNakedServAmt());
                    rl_nakedServAmt.setVisibility(rbBean.nakedServAmtGone());
                    tv_nakedComSwt.setText(rbBean.getNakedComSwt());
                    rl_nakedComSwt.setVisibility(rbBean.nakedComSwtGone());

                    tv_nakedComPercent.setText(rbBean.getNakedComPercent());
                    rl_nakedComPercent.setVisibility(rbBean.nakedComPercentGone());


                    rl_effActBonumSwt.setVisibility(rbBean.effActBonumSwtGone());
                    rl_mthTransBonumSwt.setVisibility(rbBean.mthTransBonumSwtGone());
                    rl_halfYearTransBonumSwt.setVisibility(rbBean.halfYearTransBonumSwtGone());
                    rl_actPosBonumSwt.setVisibility(rbBean.actPosBonumSwtGone());
                    rl_comServFeeSwt.setVisibility(rbBean.comServFeeSwtGone());
                    rl_servFeePercent.setVisibility(rbBean.servFeePercentGone());
                    rl_servFeeAmt.setVisibility(rbBean.servFeeAmtGone());
                }else{
                    showToast(jsonobject.getString("desc"),false);
                }
            } catch (JSONException e) {
                // Errors are only printed. Views updated before the exception keep their new
                // values.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the current user's id under the "myInformationHandler" tag, which routes the reply to
     * the matching branch in onSuccess.
     */
    private void getData(){
        addParams("id", "" + SfbApplication.mUser.getId());
        sendRequestForCallback("myInformationHandler", R.string.progress_dialog_text_loading);
    }
}
