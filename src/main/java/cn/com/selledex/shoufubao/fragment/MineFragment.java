/*
 * Builds the account tab of the home screen. It inflates one of two layouts, then wires a set of
 * menu rows chosen by the user's role type and flags in SfbApplication.mUser, and sends row taps
 * to onRightClick. Each network call follows one pattern: parameters are queued with addParams,
 * sendRequestForCallback is called with a tag, and onSuccess or onBack matches that tag to handle
 * the reply. User info is requested on start and whenever the tab becomes visible, and its reply
 * relabels rows such as authentication and face-sign status. For role type "17" the fragment also
 * queries, toggles and withdraws a merged balance kept in MergeBalanceInfo. Many taps are wrapped
 * in UserStatus, with the real action placed in its Completed callback.
 */
package cn.com.selledex.shoufubao.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.AuthInfoActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.AuthInfoActivityDls;
import cn.com.selledex.shoufubao.activity.FaceRecog.FaceRecogActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.IndentiActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.SecondRealAuthActivity;
import cn.com.selledex.shoufubao.activity.FenrunRijieDetail.FenRunRijieDetailAc3;
import cn.com.selledex.shoufubao.activity.HehuorenZhaomuActivity;
import cn.com.selledex.shoufubao.activity.Mine.ModifyPasswordActivity;
import cn.com.selledex.shoufubao.activity.Mine.MyDocumentActivity;
import cn.com.selledex.shoufubao.activity.Mine.MyTerminalActivity;
import cn.com.selledex.shoufubao.activity.Mine.MyTerminalActivity1;
import cn.com.selledex.shoufubao.activity.Mine.MyTerminalActivity1New;
import cn.com.selledex.shoufubao.activity.MinePolicyActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.activityInfo.ActivityListActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.mchInfo.MchtRouteListActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.mchInfo.MultiMchListActivity;
import cn.com.selledex.shoufubao.activity.MyJieSuanKa.BindJieSuanKaAc;
import cn.com.selledex.shoufubao.activity.MyJieSuanKa.JiesuanKaListAc;
import cn.com.selledex.shoufubao.activity.MyKefuActivity;
import cn.com.selledex.shoufubao.activity.MyMerchant.MyMerchantListActivity;
import cn.com.selledex.shoufubao.activity.PustSetAc;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.RealAuthActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.YlXwMchtCertActivity;
import cn.com.selledex.shoufubao.activity.UserManager.PdfLoadActivity;
import cn.com.selledex.shoufubao.activity.UserNoticeActivity;
import cn.com.selledex.shoufubao.activity.VipMsgCenterActivity;
import cn.com.selledex.shoufubao.activity.debitCard.VipBindDebitCardActivity;
import cn.com.selledex.shoufubao.activity.debitCard.VipDebitCardListActivity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.DebitCardListEntity;
import cn.com.selledex.shoufubao.activity.facesign.FaceSignActivity;
import cn.com.selledex.shoufubao.activity.mergeBalance.AgentMergeBalanceRecordActivity;
import cn.com.selledex.shoufubao.activity.mergeBalance.MergeBalanceRecordActivity;
import cn.com.selledex.shoufubao.activity.modifyphone.ModifyPhoneActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ResultBaseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TermInfo.MerchUrlEntity;
import cn.com.selledex.shoufubao.activity.profitsummary.ProfitsummaryActivity;
import cn.com.selledex.shoufubao.activity.tx.TxFirstAc;
import cn.com.selledex.shoufubao.activity.tx.TxFirstNewAc;
import cn.com.selledex.shoufubao.activity.tx.TxNeedEntity;
import cn.com.selledex.shoufubao.activity.tx.ZjTxFirstAc;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.contants.CheckStatus.UserStatus;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;
import cn.com.selledex.shoufubao.utils.network.RspUtils;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements CommondItemView.OnItemClickListener {
    private static final String TAG = "MineFragment";
    /**
     * Root view, inflated only while null, so later onCreateView calls reuse the same hierarchy.
     * The findViewById lookups in initView still run on every call.
     */
    private View contentView;

    /**
     * Menu rows, looked up inside ll_func_container after the role-specific include is inflated.
     * Rows that belong only to the other role branch stay null, so code that touches them must sit
     * behind the same role check.
     */
    private CommondItemView comm_item_edit_pwd, comm_item_bind_card, comm_item_push_set,
            comm_item_pushplayset, comm_item_msg, comm_item_kefu,
            comm_item_my_subordinate, comm_item_my_account, comm_item_online_buy,
            comm_item_real_auth_dls, comm_item_fenrun_detail, comm_item_profit_summary, comm_item_my_jsk, comm_zj_dls,
            comm_item_my_terminal, comm_item_my_document, comm_item_backlog, comm_item_my_policy, comm_item_my_merchant,
            comm_item_user_need, comm_item_xw_cert, comm_item_zhaomu,
            comm_item_merge_balance_switch, comm_item_merge_balance_query, comm_item_modify_phone_dls,
            comm_face_sign, comm_item_genhuan_phone;

    //我的商户
    private CommondItemView comm_mineMch;


    /**
     * tv_txtotal, tv_yesterday_shouyi, tv_fenyun_yue, tv_fanxian_yue and tv_pending_profit are
     * looked up only in the non-"17" branch, and the last three only when DaityKnotsFlag is "01".
     * onBack writes to them under those same conditions.
     */
    private TextView tv_minetitle, tv_account, tv_txtotal, tv_yesterday_shouyi, tv_fenyun_yue, tv_fanxian_yue, tv_pending_profit, mRightText;
    private ImageView ib_user_icon, iv_setting, iv_tx;
    private LinearLayout ll_func_container, ll_tx;
    /**
     * JSON of the last terminal summary given to toTerminal. It is kept so the
     * queryActivityArticleHandle reply, which arrives later, can pass it to MyTerminalActivity
     * together with the rules text.
     */
    private String toTerminalResult = "";
    /**
     * Face-sign status copied from the user after the QueryUserInfo reply. It stays null until
     * then, so the face-sign tap does nothing before the first reply arrives, because of its
     * isEmpty check.
     */
    private String faceSignStatu;

    // 商户切金额
    LinearLayout ll_merge_balance;
    /**
     * The merge-balance views exist only when the role type is "17". onSuccess writes to them only
     * on the ysbQueryMergeBalance reply, which is requested only for that role.
     */
    TextView tv_merge_balance, tv_merge_check_out;
    ImageView iv_merge_tip;

    public static final String USER_ROLE = "userRole";

    /**
     * Created lazily on the first successful ysbQueryMergeBalance reply and updated in place after
     * that. It is null until then, so every reader checks for null first.
     */
    MergeBalanceInfo mergeBalanceInfo;
    /**
     * Cached tip text from the first successful article fetch of type "06". Later taps show it
     * without another request.
     */
    String mergeBalanceTip;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView fills contentView, and this method returns it. No null check is needed, because
        // both branches of initView inflate when the field is null.
        initView(inflater, container);
        return contentView;
    }

    public void requestQueryUserInfo() {
        // The reply comes back to onBack under the ReqName.QueryUserInfo tag, where the user data
        // and labels are refreshed.
        ReqUtils.getInstance(this).QueryUserInfo();
    }

    public void initView(LayoutInflater inflater, ViewGroup container) {
        // DaityKnotsFlag "01" chooses the fragment_mine_dls layout. Other values use
        // fragment_mine, and the same flag later decides which balance views exist.
        LogUtils.loge("初始化我的" + SfbApplication.mUser.getDaityKnotsFlag());
        if (contentView == null) {
            if ("01".equals(SfbApplication.mUser.getDaityKnotsFlag())) {
                contentView = inflater.inflate(R.layout.fragment_mine_dls, container, false);
            } else {
                contentView = inflater.inflate(R.layout.fragment_mine, container, false);
            }
        }
        // These four header views are looked up on every call, in both layouts, before the role
        // split below.
        ll_func_container = (LinearLayout) contentView.findViewById(R.id.ll_func_container);
        tv_account = (TextView) contentView.findViewById(R.id.tv_account_moubile);
        tv_minetitle = (TextView) contentView.findViewById(R.id.tv_minetitle);
        ib_user_icon = (ImageView) contentView.findViewById(R.id.iv_head);
        iv_setting = (ImageView) contentView.findViewById(R.id.iv_setting);

        // 商户切 页面处理
        if (SfbApplication.mUser.getRoleType().equals("17")) {
            // Role type "17" branch. It shows the merge-balance strip and uses the VIP function
            // list, the power-off icon and the masked account number.
            ll_merge_balance = (LinearLayout) contentView.findViewById(R.id.ll_merge_balance);
            ll_merge_balance.setVisibility(View.VISIBLE);
            iv_merge_tip = (ImageView) contentView.findViewById(R.id.iv_merge_tip);
            tv_merge_balance = (TextView) contentView.findViewById(R.id.tv_merge_balance);
            tv_merge_check_out = (TextView) contentView.findViewById(R.id.tv_merge_check_out);

            // The first tap fetches article type "06" with a loading dialog, and the
            // queryUserArticleByTypeHandle reply caches it in mergeBalanceTip and shows it. Later
            // taps show the cached text directly.
            iv_merge_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(mergeBalanceTip)) {
                        addParams("type", "06");
                        sendRequestForCallback("queryUserArticleByTypeHandle", R.string.progress_dialog_text_loading);
                    } else {
                        showTipDialog(mergeBalanceTip, "我知道了");
                    }
                }
            });

            tv_merge_check_out.setOnClickListener(new BaseOnClickListener(getActivity()) {
                @Override
                public void OnAnimClick(View v) {
                    // The withdraw check runs inside UserStatus's Completed callback, with
                    // jumpByUserStatus given the user's status string.
                    UserStatus.getInstance(MineFragment.this)
                            .setOnUserStatusListener(new UserStatus.onUserStatusListener() {
                                @Override
                                public void Completed() {
                                    // Returns silently in three cases: the balance has not been
                                    // queried yet, the amount is empty or not above zero (for
                                    // example "0.00"), or the server sent no notify text to
                                    // confirm with.
                                    if (mergeBalanceInfo == null || !mergeBalanceInfo.hasAmount() || TextUtils.isEmpty(mergeBalanceInfo.notify)) return;
                                    // A bank account number on the user is required before a
                                    // withdraw is offered. Without one, only a toast is shown.
                                    if (!TextUtils.isEmpty(SfbApplication.mUser.getBankAcctNo())) {
                                        // The callback is registered before showDialog3, so
                                        // confirming the dialog sends ysbMergeWithdraw. The whole
                                        // queried amount is sent as setAmount.
                                        setDialogCallback(new BaseFragment.DialogCallback() {
                                            @Override
                                            public void onDialogClick() {
                                                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                                                addParams("roleType", SfbApplication.mUser.getRoleType());
                                                addParams("setAmount", mergeBalanceInfo.amount);
                                                // On success the onSuccess handler toasts the reply
                                                // and re-queries the merged balance to refresh the
                                                // shown amount.
                                                sendRequestForCallback("ysbMergeWithdraw", R.string.progress_dialog_text_loading);
                                            }
                                        });
                                        showDialog3(mergeBalanceInfo.notify);
                                    } else {
                                        showToast("未查询到结算卡，无法结算");
                                    }

                                }
                            }).jumpByUserStatus(SfbApplication.mUser.getStatus());
                }
            });

            ib_user_icon.setImageResource(R.drawable.icon_member);

            iv_setting.setImageResource(R.drawable.icon_power_off);
            // The power-off icon asks for confirmation and then unregisters the push ID. Logout
            // happens only after the deleteAuroraIosHandler reply returns code "0000".
            iv_setting.setOnClickListener(new BaseOnClickListener(getActivity()) {
                @Override
                public void OnAnimClick(View v) {
                    setDialogCallback(new BaseFragment.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            Logger.e(TAG, "postCode:" + SfbApplication.APP_INFO.getString("postCode", ""));
                            cancleDevideId();
                        }
                    });
                    showDialog2("是否退出重新登录？");
                }
            });

            // The include is inflated into the container only when comm_mineMch is not already
            // present. This keeps repeated initView calls on the cached contentView from adding a
            // second copy of the rows.
            if (ll_func_container.findViewById(R.id.comm_mineMch) == null) {
                inflater.inflate(R.layout.include_vip_func, ll_func_container);
            }
            comm_mineMch = ll_func_container.findViewById(R.id.comm_mineMch);
            comm_mineMch.setOnItemClickListener(this);
            // 待补充
            comm_mineMch.setRightTitleText(SfbApplication.mUser.xwNeedSuppleInfo() ? "待补充" : "");


            comm_item_xw_cert = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_xw_cert);
            comm_item_my_merchant = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_my_merchant);
            comm_item_genhuan_phone = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_genhuan_phone);
            // Once merchant auth is done, the row reads as completed. Otherwise it shows the
            // default label with the user's current auth status text. onBack repeats this after
            // each refresh.
            if (SfbApplication.mUser.isDoneMchtAuth()) {
                comm_item_xw_cert.setLeftTitleText("商户入网");
                comm_item_xw_cert.setRightTitleText("已完成");
            } else {
                comm_item_xw_cert.setLeftTitleText(getString(R.string.text_xw_cert));
                comm_item_xw_cert.setRightTitleText(SfbApplication.mUser.getXwAuthStatusDesc());
            }
            comm_item_xw_cert.setOnItemClickListener(this);
            comm_item_xw_cert.setOnItemClickListener(this);
            comm_item_my_merchant.setOnItemClickListener(this);
            comm_item_genhuan_phone.setOnItemClickListener(this);

            comm_item_bind_card = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_bind_card);
            comm_item_pushplayset = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_pushplayset);
            comm_item_msg = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_msg);
            comm_item_kefu = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_kefu);
            comm_item_kefu.setOnItemClickListener(this);
            comm_item_bind_card.setOnItemClickListener(this);
            comm_item_pushplayset.setOnItemClickListener(this);
            comm_item_msg.setOnItemClickListener(this);


            comm_item_my_subordinate = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_my_subordinate);
            comm_item_my_subordinate.setOnItemClickListener(this);
            comm_item_online_buy = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_online_buy);
            comm_item_online_buy.setOnItemClickListener(this);
            comm_item_my_account = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_my_account);
            comm_item_my_account.setOnItemClickListener(this);
            comm_item_my_terminal = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_my_terminal);
            comm_item_my_terminal.setOnItemClickListener(this);
            comm_item_user_need = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_user_need);
            comm_item_user_need.setOnItemClickListener(this);
            // This row gets a plain OnClickListener. The method reference still sends the tap to
            // onRightClick, where its id selects the comm_item_merch_pro case.
            ll_func_container.findViewById(R.id.comm_item_merch_pro).setOnClickListener(this::onRightClick);

            comm_item_merge_balance_switch = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_merge_balance_switch);
            comm_item_merge_balance_switch.setOnItemClickListener(this);
            comm_item_merge_balance_query = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_merge_balance_query);
            comm_item_merge_balance_query.setOnItemClickListener(this);


            // Masks characters 3 to 6 of the account number, so "12345678901" becomes
            // "123****8901". The account number must be at least 7 characters long, or substring
            // throws StringIndexOutOfBoundsException.
            tv_account.setText(SfbApplication.mUser.getAccountNo().substring(0, 3) + "****" + SfbApplication.mUser.getAccountNo().substring(7, SfbApplication.mUser.getAccountNo().length()));

        } else {
            // Non-"17" branch. The settings icon opens MoreActivity, and the account number is
            // shown unmasked.
            iv_setting.setOnClickListener(new BaseOnClickListener(getActivity()) {
                @Override
                public void OnAnimClick(View view) {
                    startActivity(MoreActivity.class);
                }
            });
            String accountNo = SfbApplication.mUser.getAccountNo();
            tv_account.setText(accountNo);
            // Role "03" and role "16" get the partner icon, and role "15" gets the
            // commercial-tenant icon. Any other role keeps the layout's default image.
            if (SfbApplication.mUser.getRoleType().equals("03")) {
                ib_user_icon.setImageResource(R.drawable.icon_partner);
            }
            if (SfbApplication.mUser.getRoleType().equals("16")) {
                ib_user_icon.setImageResource(R.drawable.icon_partner);
            } else if (SfbApplication.mUser.getRoleType().equals("15")) {
                ib_user_icon.setImageResource(R.drawable.icon_commercial_tenant);
            }
            iv_tx = (ImageView) contentView.findViewById(R.id.iv_tx);
            ll_tx = (LinearLayout) contentView.findViewById(R.id.ll_tx);
            tv_txtotal = (TextView) contentView.findViewById(R.id.tv_txtotal);
            tv_yesterday_shouyi = (TextView) contentView.findViewById(R.id.tv_yesterday_shouyi);

            // Guarded like the VIP include: the non-VIP rows are inflated only if
            // comm_item_real_auth_dls is not already in the container.
            if (ll_func_container.findViewById(R.id.comm_item_real_auth_dls) == null) {
                inflater.inflate(R.layout.include_not_vip_func, ll_func_container);
            }
            comm_item_merge_balance_query = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_merge_balance_query);
            comm_item_merge_balance_query.setOnItemClickListener(this);
            comm_item_real_auth_dls = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_real_auth_dls);
            comm_item_my_jsk = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_my_jsk);
            comm_face_sign = (CommondItemView) ll_func_container.findViewById(R.id.comm_face_sign);
            comm_zj_dls = (CommondItemView) ll_func_container.findViewById(R.id.comm_zj_dls);
            // Visibility comes from isShowRiseIncome here, and refreshView applies it again after
            // each user-info reply.
            int visibility = SfbApplication.mUser.isShowRiseIncome() ? View.VISIBLE : View.GONE;
            comm_zj_dls.setVisibility(visibility);
            // Gated by agentAuth. "07" opens ZjTxFirstAc. "06" asks the user to bind a settlement
            // card first. Any other value offers chargeAgentAuth through a confirmation dialog.
            comm_zj_dls.setOnItemClickListener(new CommondItemView.OnItemClickListener() {
                @Override
                public void onRightClick(View v) {
                    String agentAuth = SfbApplication.mUser.getAgentAuth();
                    if ("07".equals(agentAuth)) {
                        startActivity(ZjTxFirstAc.class);
                    } else if ("06".equals(agentAuth)) {//绑定结算卡
                        // dialog is a builder inherited from BaseFragment. Its positive button
                        // dismisses the dialog and then opens the card-binding screen.
                        dialog.setMessage("请先绑定结算卡!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(BindJieSuanKaAc.class);
                            }
                        }).create(0).show();
                    } else {
                        setDialogCallback(new BaseFragment.DialogCallback() {
                            @Override
                            public void onDialogClick() {
                                chargeAgentAuth();
                            }
                        });
                        showDialog2(getResources().getString(R.string.dialog_goto_userinfo_perfect));
                    }

                }
            });
            comm_item_fenrun_detail = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_fenrun_detail);
            comm_item_profit_summary = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_profit_summary);
            comm_item_modify_phone_dls = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_modify_phone);
            // The phone-change row is hidden for role "16", and also whenever the change-phone
            // switch forbids it. onBack applies the switch check again with fresh data.
            if (SfbApplication.mUser.getRoleType().equals("16")) {
                comm_item_modify_phone_dls.setVisibility(View.GONE);
            }
            if (!SfbApplication.mUser.isCanOperationChangePhoneSwith()) {
                comm_item_modify_phone_dls.setVisibility(View.GONE);
            }
            comm_item_modify_phone_dls.setOnItemClickListener(this);

            // Only DaityKnotsFlag "01" users get the balance texts, the auth, card, profit rows
            // and the withdraw icon. For everyone else those rows are hidden below.
            if ("01".equals(SfbApplication.mUser.getDaityKnotsFlag())) {
                tv_fenyun_yue = (TextView) contentView.findViewById(R.id.tv_fenyun_yue);
                // Each balance is written only when non-empty, so an empty value leaves the
                // layout's placeholder in place.
                if (!TextUtils.isEmpty(SfbApplication.mUser.getWithdrawBalance())) {
                    tv_fenyun_yue.setText(SfbApplication.mUser.getWithdrawBalance());
                }
                tv_fanxian_yue = (TextView) contentView.findViewById(R.id.tv_fanxian_yue);
                if (!TextUtils.isEmpty(SfbApplication.mUser.getRebackWithdraw())) {
                    tv_fanxian_yue.setText(SfbApplication.mUser.getRebackWithdraw());
                }
                tv_pending_profit = (TextView) contentView.findViewById(R.id.tv_pending_profit);
                if (!TextUtils.isEmpty(SfbApplication.mUser.getDiscountSum())) {
                    tv_pending_profit.setText(SfbApplication.mUser.getDiscountSum());
                }


                comm_item_real_auth_dls.setOnItemClickListener(this);
                comm_item_my_jsk.setOnItemClickListener(this);
                comm_item_fenrun_detail.setOnItemClickListener(this);
                comm_item_profit_summary.setOnItemClickListener(this);
                // The withdraw icon follows the same agentAuth gate as comm_zj_dls, but opens
                // TxFirstNewAc when agentAuth is "07".
                iv_tx.setOnClickListener(new BaseOnClickListener(getActivity()) {
                    @Override
                    public void OnAnimClick(View view) {
                        String agentAuth = SfbApplication.mUser.getAgentAuth();
                        if ("07".equals(agentAuth)) {
                            startActivity(TxFirstNewAc.class);
                        } else if ("06".equals(agentAuth)) {//绑定结算卡
                            dialog.setMessage("请先绑定结算卡!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startActivity(BindJieSuanKaAc.class);
                                }
                            }).create(0).show();
                        } else {
                            setDialogCallback(new BaseFragment.DialogCallback() {
                                @Override
                                public void onDialogClick() {
                                    chargeAgentAuth();
                                }
                            });
                            showDialog2(getResources().getString(R.string.dialog_goto_userinfo_perfect));
                        }


                    }
                });
            } else {
                // Hidden rather than removed, so the fields stay non-null, and onBack can still
                // relabel comm_item_real_auth_dls without a null check.
                comm_item_real_auth_dls.setVisibility(View.GONE);
                comm_item_my_jsk.setVisibility(View.GONE);
                comm_item_fenrun_detail.setVisibility(View.GONE);
                comm_item_profit_summary.setVisibility(View.GONE);
            }

            comm_item_my_document = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_my_document);
            comm_item_backlog = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_backlog);
            comm_item_my_policy = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_my_policy);
            comm_item_kefu = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_kefu);
            comm_item_zhaomu = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_zhaomu);
            comm_item_push_set = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_push_set);
            // Role "16" users do not see the policy row.
            if (SfbApplication.mUser.getRoleType().equals("16")) {
                comm_item_my_policy.setVisibility(View.GONE);
            }
            comm_item_my_document.setOnItemClickListener(this);
            comm_item_backlog.setOnItemClickListener(this);
            comm_item_my_policy.setOnItemClickListener(this);
            comm_item_kefu.setOnItemClickListener(this);
            comm_item_zhaomu.setOnItemClickListener(this);
            comm_item_push_set.setOnItemClickListener(this);

        }
        // The password row exists in both includes, so it is wired after the role split for every
        // user.
        comm_item_edit_pwd = (CommondItemView) ll_func_container.findViewById(R.id.comm_item_edit_pwd);
        comm_item_edit_pwd.setOnItemClickListener(this);
    }

    /**
     * 取消设备推送ID
     */
    private void cancleDevideId() {
        // The user id is turned into a string by concatenating it with "". The
        // deleteAuroraIosHandler reply triggers Utils.logout only on code "0000".
        addParams("customerId", "" + SfbApplication.mUser.getId());
        sendRequestForCallback("deleteAuroraIosHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * 商户签约协议
     */
    private void merchantElectronicProtocol() {
        // Asks for the signed protocol document. A reply with code "0000" and a non-empty URL
        // opens PdfLoadActivity with that URL.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("merchantElectronicProtocol", R.string.progress_dialog_text_loading);
    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryAnnounceListRCountHandler".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    String noRead = jsonData.getJSONObject("resultBean").getString("count");
                    if (!TextUtils.isEmpty(noRead)) {
                        // Shows "N条未读消息" in the unread colour when the server count is non-empty.
                        // The label is never cleared here, so a count that later drops to zero
                        // keeps the old text.
                        comm_item_msg.setRightTitleText(noRead + "条未读消息");
                        comm_item_msg.setRightTitleColor(R.color.color_auth_none_pass);
                    }
                } else {
                    showToast(jsonData.getString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ("queryTransSumHandler".equals(tag)) {
            // code is a field inherited from BaseFragment. Code "7056" opens MyTerminalActivity
            // without data. Any other non-"0000" code shows the reply's desc.
            if (("7056").equals(code)) {
                Intent intent = new Intent(getActivity(), MyTerminalActivity.class);
                startActivity(intent);
            }else if(!("0000").equals(code)){
                try {
                    showToast(jsonData.getString("desc"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if ("deleteAuroraIosHandler".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    Utils.logout(getActivity());
                } else {
                    showToast(jsonData.getString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // optString returns "" for missing keys. The switch counts as open only when switchType is
        // exactly "01", so a missing switchType reads as closed.
        if ("ysbQueryMergeBalance".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");

                    if (mergeBalanceInfo == null) {
                        mergeBalanceInfo = new MergeBalanceInfo();
                    }

                    mergeBalanceInfo.amount = resultBean.optString("TX_SETT_AMOUNT");
                    mergeBalanceInfo.isOpen = TextUtils.equals("01", resultBean.optString("switchType"));
                    mergeBalanceInfo.notify = resultBean.optString("notify");

                    tv_merge_balance.setText(mergeBalanceInfo.amount);
                    // Withdraw is clickable only when hasAmount holds. For example, "0.00"
                    // disables it and "12.50" enables it.
                    tv_merge_check_out.setClickable(mergeBalanceInfo.hasAmount());

                    comm_item_merge_balance_switch.setRightIcon(
                            (mergeBalanceInfo.isOpen) ? getResources().getDrawable(R.drawable.miaojie_open) : getResources().getDrawable(R.drawable.miaojie_closed)
                    );
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // On success the local flag is flipped to match the value just sent, and the icon is
        // redrawn. A fresh balance query then reloads the server's view. mergeBalanceInfo is
        // non-null here, because changeMergeBalanceSwitch sends only when it exists.
        if ("ysbUpdateMergeSwitch".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    mergeBalanceInfo.isOpen = !mergeBalanceInfo.isOpen;
                    comm_item_merge_balance_switch.setRightIcon(
                            (mergeBalanceInfo.isOpen) ? getResources().getDrawable(R.drawable.miaojie_open) : getResources().getDrawable(R.drawable.miaojie_closed)
                    );
                    queryMergeBalanceInfo();
                    showToast(jsonData.getString("desc"));
                } else {
                    showToast(jsonData.getString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if ("ysbMergeWithdraw".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    showToast(jsonData.getString("desc"));
                    queryMergeBalanceInfo();
                } else {
                    showToast(jsonData.getString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ("queryUserArticleByTypeHandle".equals(tag)) {
            // The reply is mapped through Gson. A "0000" reply with empty content does nothing,
            // and the tip is cached only when content is present.
            TxNeedEntity txNeedEntity = new Gson().fromJson(jsonData.toString(), TxNeedEntity.class);
            if ("0000".equals(txNeedEntity.getCode())) {
                String content = txNeedEntity.getResultBean().getContent();
                if (!TextUtils.isEmpty(content)) {
                    mergeBalanceTip = content;
                    showTipDialog(content, "我知道了");
                }
            } else {
                showToast(txNeedEntity.getDesc());
            }
        }
        if ("merchantElectronicProtocol".equals(tag)) {
            Gson gson = new Gson();
            MerchUrlEntity base = gson.fromJson(jsonData.toString(), MerchUrlEntity.class);
            if (TextUtils.equals("0000", base.getCode())) {
                if (base.getResultBean() != null && !TextUtils.isEmpty(base.getResultBean().getUrl())) {
                    Intent intent = new Intent(getActivity(), PdfLoadActivity.class);
                    intent.putExtra("url", base.getResultBean().getUrl());
                    startActivity(intent);
                }
            } else {
                showToast(base.getDesc());
            }
        }
        // With no cards listed, or a null list, the binding screen opens. Otherwise the raw reply
        // JSON is passed to the card-list screen, which parses it again.
        if("queryMemberCardList".equals(tag)){
            DebitCardListEntity en = new Gson().fromJson(jsonData.toString(), DebitCardListEntity.class);
            if("0000".equals(en.getCode())){
                List<DebitCardListEntity.ResultBean.ListBean> merchantList = en.getResultBean().getList();
                if(merchantList == null || merchantList.size() <= 0){
                    startActivity(VipBindDebitCardActivity.class);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("merchantListJson",jsonData.toString());
                    startActivity(VipDebitCardListActivity.class,bundle);
                }
            }else{
                showToast(en.getDesc());
            }
        }else if("queryStepHandler".equals(tag)){
            // isVitify is set only by the xw-cert and merchant-list taps just before
            // queryStepHandler is sent, so only replies to those taps are acted on. It is cleared
            // afterwards in every case.
            if(isVitify){
                ResultBaseEntity resultBaseEntity = new Gson().fromJson(jsonData.toString(), ResultBaseEntity.class);
                if ("0000".equals(resultBaseEntity.getCode())) {
                    String resultBean = resultBaseEntity.getResultBean().getStep();
                    // Step "02" sends VIP users to YlXwMchtCertActivity and others to
                    // IndentiActivity. Step "08" is shown as pending. Any other step opens the
                    // merchant list only if checkXwAuthStatus passes.
                    if (TextUtils.equals(resultBean, "02")) {
                        if (SfbApplication.mUser.isVip()) {
                            startActivity(YlXwMchtCertActivity.class);
                        } else {
                            startActivity(IndentiActivity.class);
                        }
                    } else if (TextUtils.equals(resultBean, "08")) {
                        showToast("待审核");
                    } else {
                        if (!UserStatus.getInstance(this).checkXwAuthStatus(SfbApplication.mUser)) {
                            return;
                        }
                        startActivity(MultiMchListActivity.class);
                    }
                } else {
                    showToast(resultBaseEntity.getDesc());
                }
            }
            isVitify = false;
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if (ReqName.QueryUserInfo.getName().equals(tag)) {
            // The reply is handed to RspUtils first. refreshView and the labels below then read
            // SfbApplication.mUser, so this call must come first.
            RspUtils.getInstance(this).QueryUserInfo(resultBean);
            refreshView();
            if (SfbApplication.mUser.getRoleType().equals("17")) {
                if (SfbApplication.mUser.getRoleType().equals("17")) {
                    comm_mineMch.setRightTitleText(SfbApplication.mUser.xwNeedSuppleInfo() ? "待补充" : "");
                }

                // Repeats the initView labelling of the xw-cert row, so the row follows the
                // freshly loaded auth state.
                if (SfbApplication.mUser.isDoneMchtAuth()) {
                    comm_item_xw_cert.setLeftTitleText("商户入网");
                    comm_item_xw_cert.setRightTitleText("已完成");
                } else {
                    comm_item_xw_cert.setLeftTitleText(getString(R.string.text_xw_cert));
                    comm_item_xw_cert.setRightTitleText(SfbApplication.mUser.getXwAuthStatusDesc());
                }


                // Same masking as initView: "12345678901" becomes "123****8901".
                tv_account.setText(SfbApplication.mUser.getAccountNo().substring(0, 3) + "****" + SfbApplication.mUser.getAccountNo().substring(7, SfbApplication.mUser.getAccountNo().length()));

            } else {

                // Face-sign and phone-switch fields are read only when agentLevel is present.
                // getString throws on a missing key, so one absent field skips every setter after
                // it, and the throw is caught below.
                if (resultBean.has("agentLevel")) {
                    try {
                        SfbApplication.mUser.setAgentLevel(resultBean.getString("agentLevel"));
                        if (SfbApplication.mUser.getRoleType().equals("03")) {
                            // Only role "03" reads the three profit flags, so for that role all
                            // three keys must be in the reply.
                            SfbApplication.mUser.setFrProfitFlag(resultBean.getString("frProfitFlag"));
                            SfbApplication.mUser.setJhProfitFlag(resultBean.getString("jhProfitFlag"));
                            SfbApplication.mUser.setDbProfitFlag(resultBean.getString("dbProfitFlag"));
                        }

                        SfbApplication.mUser.setFaceSignStatus(resultBean.getString("faceSignStatus"));
                        SfbApplication.mUser.setIsFaceSignFlag(resultBean.getString("isFaceSignFlag"));

                        faceSignStatu = SfbApplication.mUser.getFaceSignStatus();
                        // The face-sign row is shown, and given its listener, only when
                        // isFaceSignFlag is "1". The status label below is set whatever the flag.
                        if ("1".equals(SfbApplication.mUser.getIsFaceSignFlag())) {
                            // 面签入口
                            comm_face_sign.setVisibility(View.VISIBLE);
                            comm_face_sign.setOnItemClickListener(this);
                        }
                        // "01" is passed, "02" failed, "03" awaiting review, and "04" not
                        // verified. Any other value leaves the previous label and colour.
                        if ("01".equals(faceSignStatu)) {
                            comm_face_sign.setRightTitleText("已通过");
                            comm_face_sign.setRightTitleColor(R.color.color_auth_has_pass);
                        } else if ("02".equals(faceSignStatu)) {
                            comm_face_sign.setRightTitleText("认证失败");
                            comm_face_sign.setRightTitleColor(R.color.color_auth_none_pass);
                        } else if ("03".equals(faceSignStatu)) {
                            comm_face_sign.setRightTitleText("待审核");
                            comm_face_sign.setRightTitleColor(R.color.color_auth_wait_audit);
                        } else if ("04".equals(faceSignStatu)) {
                            comm_face_sign.setRightTitleColor(R.color.color_auth_none_pass);
                            comm_face_sign.setRightTitleText("未认证");
                        }

                        SfbApplication.mUser.setChangePhoneSwith(resultBean.getString("changePhoneSwith"));
                        if (!SfbApplication.mUser.isCanOperationChangePhoneSwith()) {
                            comm_item_modify_phone_dls.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if ("01".equals(SfbApplication.mUser.getDaityKnotsFlag())) {
                    // The wallet texts are updated only when the user already has a balance. A
                    // missing balance key shows an empty string, but a missing yestedayDateProfit
                    // throws and is printed.
                    if (!TextUtils.isEmpty(SfbApplication.mUser.getBalance())) {
                        //代理钱包
                        try {
                            tv_txtotal.setText(resultBean.has("balance") ? resultBean.getString("balance") : "");
                            tv_yesterday_shouyi.setText(resultBean.getString("yestedayDateProfit"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(SfbApplication.mUser.getWithdrawBalance())) {
                        tv_fenyun_yue.setText(SfbApplication.mUser.getWithdrawBalance());
                    }
                    if (!TextUtils.isEmpty(SfbApplication.mUser.getRebackWithdraw())) {
                        tv_fanxian_yue.setText(SfbApplication.mUser.getRebackWithdraw());
                    }
                    if (!TextUtils.isEmpty(SfbApplication.mUser.getDiscountSum())) {
                        tv_pending_profit.setText(SfbApplication.mUser.getDiscountSum());
                    }
                    // Maps agentAuth to the real-name label. "05" is pending review, "06" and "07"
                    // are verified, and everything else, including null, shows as not verified.
                    if ("05".equals(SfbApplication.mUser.getAgentAuth())) {
                        comm_item_real_auth_dls.setRightTitleText("待审核");
                        comm_item_real_auth_dls.setRightTitleColor(R.color.color_auth_wait_audit);

                    } else if ("06".equals(SfbApplication.mUser.getAgentAuth()) || "07".equals(SfbApplication.mUser.getAgentAuth())) {
                        comm_item_real_auth_dls.setRightTitleText("已认证");
                        comm_item_real_auth_dls.setRightTitleColor(R.color.color_auth_has_pass);
                    } else {
                        comm_item_real_auth_dls.setRightTitleText("未认证");
                        comm_item_real_auth_dls.setRightTitleColor(R.color.color_auth_none_pass);
                    }
                }
            }
        } else if ("queryTransSumHandler".equals(tag)) {
            // The terminal summary reply. Code "7056" opens the plain terminal page. Otherwise
            // toTerminal decides which terminal screen to open from the flags.
            if (("7056").equals(code)) {
                Intent intent = new Intent(getActivity(), MyTerminalActivity.class);
                startActivity(intent);
            } else {
                Logger.i(TAG, "resultBean: " + resultBean + "tag:" + tag);
                toTerminal(resultBean);
            }

        } else if ("queryActivityArticleHandle".equals(tag)) {
            // The second step of toTerminal's zcFlag "0" path: the saved summary JSON and this
            // rules reply are passed together to MyTerminalActivity.
            Intent intent = new Intent(getActivity(), MyTerminalActivity.class);
            intent.putExtra(BaseActivity.INTENT_JSON, toTerminalResult);
            intent.putExtra(MyTerminalActivity.INTENT_TERMINAL_RULE_RESULT, resultBean.toString());
            startActivity(intent);
        } else if ("queryUserArticleHandle".equals(tag)) {
            LogUtils.loge("queryUserArticleHandle:" + resultBean.toString());
            // The notices reply is passed as raw JSON to UserNoticeActivity.
            Intent intent = new Intent(getContext(), UserNoticeActivity.class);
            intent.putExtra(BaseActivity.INTENT_JSON, resultBean.toString());
            startActivity(intent);
        }
    }

    /**
     * 按用户信息刷新入口显示
     */
    private void refreshView() {
        // Only the comm_zj_dls visibility is refreshed. It stays null for role "17", hence the
        // null check.
        if (SfbApplication.mUser != null) {
            if (comm_zj_dls != null) {
                comm_zj_dls.setVisibility(SfbApplication.mUser.isShowRiseIncome() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
    }


    @Override
    public void onStart() {
        super.onStart();
        // User info is requested every time the fragment starts. For role "17" the unread-message
        // count is also fetched.
        requestQueryUserInfo();
        if (SfbApplication.mUser.getRoleType().equals("17")) {
            addParams("accountNo", SfbApplication.mUser.getAccountNo());
            sendRequestForCallback("queryAnnounceListRCountHandler", R.string.progress_dialog_text_loading);
        }
    }

    @Override
    public void onResume() {
        // For role "17" the unread count is fetched here as well as in onStart, so a normal start
        // asks for it twice. The merged balance is refreshed too, so the strip is current after
        // returning from another screen.
        super.onResume();
        if (SfbApplication.mUser.getRoleType().equals("17")) {
            addParams("accountNo", SfbApplication.mUser.getAccountNo());
            sendRequestForCallback("queryAnnounceListRCountHandler", R.string.progress_dialog_text_loading);

            queryMergeBalanceInfo();
        }
    }

    private void queryMergeBalanceInfo() {
        // Both the account number and the role type go with the request. The reply fills
        // mergeBalanceInfo and the strip views in onSuccess.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("roleType", SfbApplication.mUser.getRoleType());
        sendRequestForCallback("ysbQueryMergeBalance", R.string.progress_dialog_text_loading);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        //setUserVisibleHint回调当前tab是否选中， 只有tab被选中再更新数据
        super.setUserVisibleHint(isVisibleToUser);
        // Only a tab that becomes visible reloads user info, so swapping to another tab sends no
        // request.
        if (isVisibleToUser) {
            requestQueryUserInfo();
        }
    }


    private void NormalDialogCustomAttr1() {
        // The cast needs the host activity to be a TabHomeActivity, or ClassCastException is
        // thrown.
        final NormalDialog dialog = new NormalDialog((TabHomeActivity) getActivity());
        dialog.isTitleShow(false)//
                .bgColor(Color.parseColor("#ffffff"))//
                .cornerRadius(5)//
                .content("请先绑定结算卡")//
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))//
                .dividerColor(Color.parseColor("#222222"))//
                .btnTextSize(15.5f, 15.5f)//
                .btnTextColor(Color.parseColor("#3096FF"), Color.parseColor("#3096FF"))//
                .btnPressColor(Color.parseColor("#ffffff"))//
                .widthScale(0.85f)//
                .btnText("确定", "取消")//
                .show();
        // Touching outside does not close the dialog, so one of its two buttons must be used.
        dialog.setCanceledOnTouchOutside(false);

        // The first button opens card binding and then dismisses the dialog. The second only
        // dismisses it.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        startActivity(BindJieSuanKaAc.class);
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }
        );
    }

    @Override
    public void onRightClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        switch (id) {

            case R.id.comm_face_sign:
                // Role "03" needs agentAuth "06" or "07" to reach face signing. Otherwise it is
                // offered chargeAgentAuth, which sends the user to the right auth step.
                if ("03".equals(SfbApplication.mUser.getRoleType())) {
                    String agentAuth = SfbApplication.mUser.getAgentAuth();
                    if ("07".equals(agentAuth) || "06".equals(agentAuth)) {
                        if (!TextUtils.isEmpty(faceSignStatu)) {
                            // "02" (failed) and "04" (not verified) open face signing. "01" and
                            // "03" only show a toast. Other values do nothing.
                            if ("02".equals(faceSignStatu) || "04".equals(faceSignStatu)) {
                                startActivity(FaceSignActivity.class);

                            } else if ("01".equals(faceSignStatu)) {
                                showToast("面签已通过");
                            } else if ("03".equals(faceSignStatu)) {
                                showToast("面签审核中，请等待");
                            }
                        }

                    } else {
                        setDialogCallback(new BaseFragment.DialogCallback() {
                            @Override
                            public void onDialogClick() {
                                chargeAgentAuth();
                            }
                        });
                        showDialog2(getResources().getString(R.string.dialog_goto_userinfo_perfect));

                    }

                } else if (SfbApplication.mUser.getRoleType().equals("16")) {
                    // Role "16" gets the same face-sign gate but separate messages per auth stage.
                    // "05" is pending, while "02", "03" and "04" offer the matching auth screen.
                    // Anything else falls back to IndentiActivity.
                    String agentAuth = SfbApplication.mUser.getAgentAuth();
                    if ("07".equals(agentAuth) || "06".equals(agentAuth)) {
                        if (!TextUtils.isEmpty(faceSignStatu)) {
                            if ("02".equals(faceSignStatu) || "04".equals(faceSignStatu)) {
                                startActivity(FaceSignActivity.class);
                            } else if ("01".equals(faceSignStatu)) {
                                showToast("面签已通过");
                            } else if ("03".equals(faceSignStatu)) {
                                showToast("面签审核中，请等待");
                            }
                        }
                    } else if ("05".equals(agentAuth)) {
                        showToast("实名审核中，请等待");
                    } else if ("02".equals(agentAuth)) {
                        setDialogCallback(new BaseFragment.DialogCallback() {
                            @Override
                            public void onDialogClick() {
                                startActivity(FaceRecogActivity.class);
                            }
                        });
                        showDialog2(getResources().getString(R.string.dialog_goto_userinfo_perfect));
                    } else if ("03".equals(agentAuth)) {
                        setDialogCallback(new BaseFragment.DialogCallback() {
                            @Override
                            public void onDialogClick() {
                                startActivity(RealAuthActivity.class);
                            }
                        });
                        showDialog2(getResources().getString(R.string.dialog_goto_userinfo_perfect));
                    } else if ("04".equals(agentAuth)) {
                        setDialogCallback(new BaseFragment.DialogCallback() {
                            @Override
                            public void onDialogClick() {
                                startActivity(SecondRealAuthActivity.class);
                            }
                        });
                        showDialog2(getResources().getString(R.string.dialog_goto_userinfo_perfect));
                    } else {//其他
                        setDialogCallback(new BaseFragment.DialogCallback() {
                            @Override
                            public void onDialogClick() {
                                startActivity(IndentiActivity.class);
                            }
                        });
                        showDialog2(getResources().getString(R.string.dialog_goto_userinfo_perfect));
                    }
                }
                break;
            case R.id.comm_item_bind_card: //银行卡
                // The card-list query runs from Completed after jumpByUserStatusMine. The
                // queryMemberCardList reply in onSuccess picks the bind screen or the list screen.
                UserStatus.getInstance(this).setOnUserStatusListener(new UserStatus.onUserStatusListener() {
                    @Override
                    public void Completed() {
                        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                        sendRequestForCallback("queryMemberCardList", R.string.progress_dialog_text_loading);
                    }
                }).jumpByUserStatusMine(SfbApplication.mUser.getStatus());
                break;
            case R.id.comm_item_edit_pwd:
                intent.setClass(getActivity(), ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.comm_item_fenrun_detail:
                //分润明细
                String agentAuth = SfbApplication.mUser.getAgentAuth();
                // Profit detail opens only for agentAuth "07". "06" asks for a settlement card,
                // and any other value offers chargeAgentAuth.
                if ("07".equals(agentAuth)) {
                    startActivity(FenRunRijieDetailAc3.class);
                } else if ("06".equals(agentAuth)) {//绑定结算卡
                    showToast("请先绑定结算卡");

                } else {
                    setDialogCallback(new BaseFragment.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            chargeAgentAuth();
                        }
                    });
                    showDialog2(getResources().getString(R.string.dialog_goto_userinfo_perfect));
                }
                break;
            case R.id.comm_item_genhuan_phone:
                //更换手机号
                if (SfbApplication.mUser.isRealNameExpectBC()) {
                    applyPermissionToChangePhone();
                } else {
                    if (SfbApplication.mUser.getStatus().equals("05")) {
                        showToast("请先绑定结算卡");
                    }
                }
                break;
            case R.id.comm_item_kefu:
                // A null user only gets a login toast. Other cases in this switch call mUser
                // without this check.
                if (SfbApplication.mUser == null) {
                    showToast("请登录");
                    return;
                }
                startActivity(MyKefuActivity.class);
                break;
            case R.id.comm_item_merch_pro:
                //特约商户电子协议
                UserStatus.getInstance(this).setOnUserStatusListener(new UserStatus.onUserStatusListener() {
                    @Override
                    public void Completed() {
                        Intent it1 = new Intent(getActivity(), MchtRouteListActivity.class);
                        it1.putExtra("title", "特约商户电子协议");
                        startActivity(it1);
                    }
                }).jumpByUserStatus(SfbApplication.mUser.getStatus());
                break;
            case R.id.comm_item_merge_balance_switch:
                // The switch request is sent from Completed. changeMergeBalanceSwitch does nothing
                // if the balance has not been queried yet.
                UserStatus.getInstance(this).setOnUserStatusListener(new UserStatus.onUserStatusListener() {
                    @Override
                    public void Completed() {
                        changeMergeBalanceSwitch();
                    }
                }).jumpByUserStatus(SfbApplication.mUser.getStatus());
                break;
            case R.id.comm_item_merge_balance_query:
                UserStatus.getInstance(this).setOnUserStatusListener(new UserStatus.onUserStatusListener() {
                    @Override
                    public void Completed() {
                        // Role "17" opens its own record screen with the last queried amount, or
                        // "0.00" before any query. Other roles open the agent record screen
                        // without an amount.
                        if (SfbApplication.mUser.getRoleType().equals("17")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("amount", (mergeBalanceInfo == null) ? "0.00" : mergeBalanceInfo.amount);
                            startActivity(MergeBalanceRecordActivity.class, bundle);
                        } else {
                            startActivity(AgentMergeBalanceRecordActivity.class);
                        }
                    }
                }).jumpByUserStatus(SfbApplication.mUser.getStatus());
                break;
            case R.id.comm_item_my_terminal:
                // Despite the row name, this opens ActivityListActivity after the user-status
                // check.
                UserStatus.getInstance(this).setOnUserStatusListener(new UserStatus.onUserStatusListener() {
                    @Override
                    public void Completed() {
                        startActivity(ActivityListActivity.class);
                    }
                }).jumpByUserStatus(SfbApplication.mUser.getStatus());
                break;
            case R.id.comm_item_my_account:
                //我的账户
                showToast("正在开发中,请稍后...");

                break;
            case R.id.comm_item_my_subordinate:
                //我的下级
                showToast("正在开发中,请稍后...");

                break;
            case R.id.comm_item_online_buy:
                //在线订购
                showToast("正在开发中,请稍后...");

                break;
            case R.id.comm_item_user_need:
                //用户须知
                queryUserNotice();
                break;
            case R.id.comm_item_real_auth_dls:
                //代理商实名认证
                chargeAgentAuth();
                break;
            case R.id.comm_item_modify_phone:
                //更换绑定手机号码
                String agentAuth1 = SfbApplication.mUser.getAgentAuth();
                // The phone change needs agentAuth "06" or "07". After that it still has to pass
                // the camera and storage permission request.
                if ("07".equals(agentAuth1) || "06".equals(agentAuth1)) {
                    applyPermissionToChangePhone();
                } else {
                    setDialogCallback(new BaseFragment.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            chargeAgentAuth();
                        }
                    });
                    showDialog2(getResources().getString(R.string.dialog_goto_userinfo_perfect));
                }


                break;
            case R.id.comm_item_zhaomu:
                //代理商招募
                startActivity(HehuorenZhaomuActivity.class);
                break;
            case R.id.comm_item_my_document:
                //我的档案
                intent.setClass(getActivity(), MyDocumentActivity.class);
                startActivity(intent);
                break;
            case R.id.comm_item_my_policy:
                //我的政策
                startActivity(MinePolicyActivity.class);

                break;
            case R.id.comm_item_push_set:
                //消息推送 设置
                Intent pushIn = new Intent(getActivity(), PustSetAc.class);
                startActivity(pushIn);
                break;
            case R.id.comm_item_pushplayset:
                Intent pushInVip = new Intent(getActivity(), PustSetAc.class);
                pushInVip.putExtra("isVip", true);
                startActivity(pushInVip);
                break;
            case R.id.comm_item_my_jsk: //代理商绑定结算卡
                String agentAuth4 = SfbApplication.mUser.getAgentAuth();
                // "07" shows the existing cards. "06" means no card yet and opens binding. Others
                // are offered chargeAgentAuth.
                if ("07".equals(agentAuth4)) {
                    startActivity(JiesuanKaListAc.class);

                } else if ("06".equals(agentAuth4)) {
                    startActivity(BindJieSuanKaAc.class);
                } else {
                    setDialogCallback(new BaseFragment.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            chargeAgentAuth();
                        }
                    });
                    showDialog2(getResources().getString(R.string.dialog_goto_userinfo_perfect));
                }

                break;
            case R.id.comm_item_my_merchant:
                // Statuses "00" and "05" open the merchant list directly. Other statuses go
                // through jumpByUserStatus with an empty Completed, so only its own handling runs.
                if (SfbApplication.mUser.getStatus().equals("00") || SfbApplication.mUser.getStatus().equals("05")) {
                    startActivity(MyMerchantListActivity.class);
                } else {
                    UserStatus.getInstance(this).setOnUserStatusListener(new UserStatus.onUserStatusListener() {
                        @Override
                        public void Completed() {
                        }
                    }).jumpByUserStatus(SfbApplication.mUser.getStatus());
                }
                break;
            case R.id.comm_item_xw_cert://商户入网
                if (SfbApplication.mUser == null) return;
                // When merchant auth is done or the xw auth is complete, the auth info opens. Flag
                // "2" is shown as pending. Otherwise queryStepHandler asks which step to continue,
                // and isVitify marks the reply as one to act on.
                if (SfbApplication.mUser.isDoneMchtAuth()) {
                    startActivity(AuthInfoActivity.class);
                    return;
                }

                if (SfbApplication.mUser.xwAuthComplete()) {
                    startActivity(AuthInfoActivity.class);
                } else {
                    if (TextUtils.equals("2", SfbApplication.mUser.getXwAuthFlag())) {
                        showToast("待审核");
                    } else {
                        isVitify = true;
                        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                        sendRequestForCallback("queryStepHandler", R.string.progress_dialog_text_loading);
                    }

                }
                break;
            case R.id.comm_mineMch:
                if (SfbApplication.mUser == null) return;
                // Same gate as comm_item_xw_cert, but a finished auth opens MultiMchListActivity
                // instead of the auth info.
                if (SfbApplication.mUser.isDoneMchtAuth()) {
                    startActivity(MultiMchListActivity.class);
                    return;
                }
                if (SfbApplication.mUser.xwAuthComplete()) {
                    startActivity(MultiMchListActivity.class);
                } else {
                    if (TextUtils.equals("2", SfbApplication.mUser.getXwAuthFlag())) {
                        showToast("待审核");
                    } else {
                        isVitify = true;
                        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                        sendRequestForCallback("queryStepHandler", R.string.progress_dialog_text_loading);
                    }

                }
                break;
            case R.id.comm_item_msg:
                //我的消息
                UserStatus.getInstance(this).setOnUserStatusListener(new UserStatus.onUserStatusListener() {
                    @Override
                    public void Completed() {
                        startActivity(VipMsgCenterActivity.class);
                    }
                }).jumpByUserStatus(SfbApplication.mUser.getStatus());
                break;
            case R.id.comm_item_profit_summary:
                //收益汇总
                String agentAuth2 = SfbApplication.mUser.getAgentAuth();
                // Profit summary uses the same agentAuth gate as profit detail: "07" opens it, and
                // "06" asks for a settlement card.
                if ("07".equals(agentAuth2)) {
                    startActivity(ProfitsummaryActivity.class);
                } else if ("06".equals(agentAuth2)) {//绑定结算卡
                    showToast("请先绑定结算卡");
                } else {
                    setDialogCallback(new DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            chargeAgentAuth();
                        }
                    });
                    showDialog2(getResources().getString(R.string.dialog_goto_userinfo_perfect));
                }
                break;
            case R.id.comm_item_my_tx:
                String agentAuth3 = SfbApplication.mUser.getAgentAuth();
                // "07" opens TxFirstAc. "06" shows the bind-card dialog built in
                // NormalDialogCustomAttr1. Any other value only asks the user to finish real-name
                // auth.
                if ("07".equals(agentAuth3)) {
                    startActivity(TxFirstAc.class);
                } else if ("06".equals(agentAuth3)) {//绑定结算卡
                    NormalDialogCustomAttr1();
                } else {
                    showToast("请先完成实名");
                }
                break;
        }
    }


    private void applyPermissionToChangePhone() {
        // Asks for camera, write-storage and read-storage access together through XXPermissions.
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // ModifyPhoneActivity opens only when every requested permission was
                        // granted. A partial grant does nothing more here.
                        if (all) {
                            startActivity(ModifyPhoneActivity.class);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means at least one permission was denied permanently. The dialog
                        // then offers the app's permission settings, and a plain denial only shows
                        // a toast.
                        if (never) {
                            ((AbstractBaseActivity) getActivity()).showActionDialog("请前往设置打开拍照权限和存储权限",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                                        }
                                    }, null);
                        } else {
                            Toast.makeText(getActivity(), "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * 切换商户 切金额 开关
     */
    private void changeMergeBalanceSwitch() {
        // Sends nothing before the first balance query has created mergeBalanceInfo.
        if (mergeBalanceInfo != null) {
            addParams("accountNo", SfbApplication.mUser.getAccountNo());
            addParams("roleType", SfbApplication.mUser.getRoleType());
            // Requests the opposite of the current state. An open switch sends "00" and a closed
            // one sends "01", matching the "01" that onSuccess reads as open.
            addParams("switchType", (mergeBalanceInfo.isOpen) ? "00" : "01");
            sendRequestForCallback("ysbUpdateMergeSwitch", R.string.text_loading_more);

        }
    }

    /**
     * 代理商认证
     */
    private void chargeAgentAuth() {
        // Maps agentAuth to the next screen. "01" opens IndentiActivity, "02" FaceRecogActivity,
        // "03" RealAuthActivity and "04" SecondRealAuthActivity. "05" is a pending toast, and "06"
        // or "07" show AuthInfoActivityDls. Any other value, null included, does nothing.
        String agentAuth = SfbApplication.mUser.getAgentAuth();
        if ("01".equals(agentAuth)) {
            startActivity(IndentiActivity.class);
        } else if ("02".equals(agentAuth)) {
            startActivity(FaceRecogActivity.class);
        } else if ("03".equals(agentAuth)) {
            startActivity(RealAuthActivity.class);
        } else if ("04".equals(agentAuth)) {
            startActivity(SecondRealAuthActivity.class);
        } else if ("05".equals(agentAuth)) {
            showToast("待审核");
        } else if ("06".equals(agentAuth) || "07".equals(agentAuth)) {
            startActivity(AuthInfoActivityDls.class);
        }
    }

    /**
     * 查询用户公告列表
     */
    private void queryUserNotice() {
        // No parameters are added. The reply comes back to onBack under queryUserArticleHandle.
        sendRequestForCallback("queryUserArticleHandle", R.string.text_loading_more);
    }

    public void toTerminal(JSONObject result) {
        Log.e("dev_tag", "--toTerminal--");
        String beginDate = "";
        String freezeInfMoney = "";
        if (result != null) {
            try {
                // Saved before branching, so the delayed queryActivityArticleHandle reply can
                // still send this summary to MyTerminalActivity.
                toTerminalResult = result.toString();
                // 以下字段取自基类保存的 resultBean
                String assetFlag = "";
                String zcflag = "";
                // Missing keys leave the flags as "". An empty zcFlag then falls through to the
                // MyTerminalActivity1New branch.
                if(resultBean.has("assetFlag")){
                    assetFlag = resultBean.getString("assetFlag");
                }
                if(resultBean.has("zcFlag")){
                    zcflag = resultBean.getString("zcFlag");
                }
                Log.e("dev_tag", "--toTerminal--zcflag---" + zcflag);
                String serialNum="";
                String zcName="";
                // zcFlag "0" with assetFlag other than "2" first fetches activity rules, and the
                // screen opens from onBack. With assetFlag "2" the summary opens
                // MyTerminalActivity at once.
                if ("0".equals(zcflag)) {
                    if (!("2".equals(assetFlag))) {
                        sendRequestForCallback("queryActivityArticleHandle", R.string.text_loading_more);
                    } else {
                        Intent intent = new Intent(getActivity(), MyTerminalActivity.class);
                        intent.putExtra(BaseActivity.INTENT_JSON, toTerminalResult);
                        startActivity(intent);
                    }
                } else if ("1".equals(zcflag)) {
                    // zcFlag "1" opens MyTerminalActivity1. Each extra is filled only when its key
                    // is present, and otherwise stays "".
                    if (resultBean.has("freezeInfMoney")) {
                        freezeInfMoney = resultBean.getString("freezeInfMoney");
                    }
                    if (resultBean.has("serialNum")) {
                        serialNum = resultBean.getString("serialNum");
                    }
                    if(resultBean.has("beginDate")){
                        beginDate = resultBean.getString("beginDate");
                    }
                    if(resultBean.has("zcName")){
                        zcName = resultBean.getString("zcName");
                    }
                    Intent intent = new Intent(getActivity(), MyTerminalActivity1.class);
                    intent.putExtra("freezeInfMoney", freezeInfMoney);
                    intent.putExtra("serialNum", serialNum);
                    intent.putExtra("beginDate", beginDate);
                    intent.putExtra("zcflag", zcflag);
                    intent.putExtra("zcName", zcName);
                    startActivity(intent);
                } else {
                    // Any other zcFlag, including "", passes the same extras to
                    // MyTerminalActivity1New.
                    if (resultBean.has("freezeInfMoney")) {
                        freezeInfMoney = resultBean.getString("freezeInfMoney");
                    }
                    if (resultBean.has("serialNum")) {
                        serialNum = resultBean.getString("serialNum");
                    }
                    if(resultBean.has("beginDate")){
                        beginDate = resultBean.getString("beginDate");
                    }
                    if(resultBean.has("zcName")){
                        zcName = resultBean.getString("zcName");
                    }
                    Intent intent = new Intent(getActivity(), MyTerminalActivity1New.class);
                    intent.putExtra("freezeInfMoney", freezeInfMoney);
                    intent.putExtra("serialNum", serialNum);
                    intent.putExtra("beginDate", beginDate);
                    intent.putExtra("zcflag", zcflag);
                    intent.putExtra("zcName", zcName);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Merged-balance state for role "17": the amount string, whether the merge switch is on, and
     * the notify text shown when confirming a withdraw.
     */
    public static class MergeBalanceInfo {
        private String amount;
        private boolean isOpen;
        private String notify;

        public boolean hasAmount() {
            // True only for a non-empty amount that parses above zero. For example, "0.00" and ""
            // give false and "3.20" gives true. A non-numeric amount makes parseDouble throw
            // NumberFormatException.
            return !TextUtils.isEmpty(amount) && Double.parseDouble(amount) > 0.00;
        }
    }
}
