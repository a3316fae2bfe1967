/*
 * Shows the agent's settlement cards in a list and lets the user add a card, make one the default,
 * delete one, or start face authorisation for one. Every server call adds its parameters with
 * addParams and then sends them under a handler name, and onSuccess branches on that same name. A
 * successful set-default or delete calls requestData again, so the list is rebuilt from the server
 * and not edited in place. onResume also reloads the list, which refreshes it after the add-card
 * screen or the face-auth web page closes. The field list is the single source for both the
 * adapter rows and the click listeners' position lookups.
 */
package cn.com.selledex.shoufubao.activity.MyJieSuanKa;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.gas.CommH5Activity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action1;

public class JiesuanKaListAc extends AbstractBaseActivity {
    /**
     * Card rows from the last successful query; click handlers index it by adapter position, so it
     * must stay the same list the adapter was last given.
     */
    List<JiesuankaListEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Created in onCreate before any request can return, so onSuccess may call setNewData on it.
     */
    private ListAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;


    @Override
    public void onSuccess(JSONObject response, String handlerName) {
        super.onSuccess(response, handlerName);
        // Replaces the list with the server's cards only when the code is "0000" and a resultBean
        // is present; otherwise the previous rows stay on screen, and a failed query shows no
        // toast.
        if ("queryAgentAllCardHandler".equals(handlerName)) {
            LogUtils.loge(response.toString());
            Gson gson = new Gson();
            JiesuankaListEntity entity = gson.fromJson(response.toString(), JiesuankaListEntity.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                JiesuankaListEntity.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    // Clearing first keeps rows from an earlier load from being duplicated when
                    // onResume reloads.
                    list.clear();
                    List<JiesuankaListEntity.ResultBeanBean.DataListBean> dataList = entity.getResultBean().getDataList();
                    list.addAll(dataList);
                    LogUtils.loge("list=" + JsonUtils.serialize(list));
                    // An empty result hides the RecyclerView entirely rather than showing an empty
                    // adapter.
                    if (list.size() != 0 && list != null) {
                        rv.setVisibility(View.VISIBLE);
                        adapter.setNewData(list);
                    } else {
                        rv.setVisibility(View.GONE);
                    }
                }
            }
        } else if ("agentSetCardHandler".equals(handlerName)) {
            LogUtils.loge(response.toString());
            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(response.toString(), BaseEntity.class);
            String code = baseEntity.getCode();
            if ("0000".equals(code)) {

                // On success the whole list is fetched again so the default badge moves to the new
                // card; on failure only the server's desc text is shown.
                requestData();
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        } else if ("agentDeleteCardHandler".equals(handlerName)) {
            LogUtils.loge(response.toString());
            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(response.toString(), BaseEntity.class);
            String code = baseEntity.getCode();
            if ("0000".equals(code)) {

                // Deletion is confirmed by reloading, so the removed card disappears only if the
                // server no longer returns it.
                requestData();
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        } else if ("agentSignUserFaceHandler".equals(handlerName)) {
            LogUtils.loge(response.toString());
            Gson gson = new Gson();
            final FaceAuthInfoEntity faceAuthInfo = gson.fromJson(response.toString(), FaceAuthInfoEntity.class);
            String code = faceAuthInfo.getCode();
            if ("0000".equals(code)) {
                FaceAuthInfoEntity.ResultBeanBean resultBean = faceAuthInfo.getResultBean();
                if (resultBean != null) {
                    // Face authorisation opens only when the server returns a non-empty sign URL;
                    // a "0000" reply without one does nothing.
                    if (!TextUtils.isEmpty(resultBean.getSignH5Url())) {
                        toFaceAuth(resultBean.getSignH5Url());
                    }
                }

            } else {
                showToast(faceAuthInfo.getDesc(), false);
            }
        }
    }

    /**
     * The camera permission is requested before the web page opens, because the face check in the
     * page needs the camera.
     */
    private void toFaceAuth(final String signH5Url) {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted; here that
                        // is the single CAMERA permission.
                        if (all) {
                            Intent intent = new Intent(JiesuanKaListAc.this,
                                    CommH5Activity.class);
                            intent.putExtra("url",signH5Url);
                            // Request code 1000 is what the web page result comes back under; in
                            // any case the list reloads in onResume when this activity returns.
                            startActivityForResult(intent, 1000);
                        }
                    }

                    @Override
                    public void onDenied(final List<String> permissions, boolean never) {
                        // never means the user chose not to be asked again, so only the system
                        // settings page can grant it; otherwise a toast is enough and the next tap
                        // will ask again.
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //被永久拒绝后跳转到系统设置的权限管理页
                                    XXPermissions.startPermissionActivity(JiesuanKaListAc.this, permissions);
                                }
                            }, null);

                        } else {
                            Toast.makeText(JiesuanKaListAc.this, "请前往设置打开拍照权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onBack(JSONObject jResultBean, String handlerName) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than only in onCreate keeps the list current after returning from
        // the add-card screen or the face-auth page.
        requestData();
    }

    private void requestData() {
        // The account number and operator id come from the logged-in user held in
        // SfbApplication.mUser, so that user must be set before this screen opens.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("operatorId", "" + SfbApplication.mUser.getId());
        sendRequestForCallback("queryAgentAllCardHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_jiesuanka_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "我的结算卡");
        setLeftPreShow(true);
        setRightIconDrawable(R.mipmap.jia);
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a double tap
        // does not open the add-card screen twice.
        RxUtils.clickView(iv_right)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        if (view.equals(iv_right)) {
                            startActivity(BindJieSuanKaAc.class);
                        }
                    }
                });
        adapter = new ListAdapter();
        // context is the activity context provided by the base class, which the layout manager
        // needs to lay out rows vertically.
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final String cardNo = list.get(position).getCardNo();
                String status = list.get(position).getStatus();
                // A card whose status is "2" carries the default badge, so tapping it only shows a
                // notice; any other card asks for confirmation to make it the default.
                if ("2".equals(status)) {
                    NormalDialogOneBtn();
                } else {
                    NormalDialogCustomAttr1(cardNo);
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final String cardNo = list.get(position).getCardNo();
                String status = list.get(position).getStatus();
                // Long-press leads to deletion, but a status "2" card gets a one-button notice
                // instead, so the default card cannot be deleted from here.
                if ("2".equals(status)) {
                    NormalDialogOneBtn1();
                } else {
                    NormalDialogCustomAttr2(cardNo);
                }
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire after it.
                return true;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the face-auth button raises child clicks, because convert registers it only
                // for cards that are not yet authorised.
                if (view.getId() == R.id.bt_face_auth) {
                    // The card's id, not its number, identifies the card in the face-auth request.
                    String cardId = "" + list.get(position).getId();
                    queryFaceAuthUrl(cardId);
                }
            }
        });


    }

    /**
     * 刷脸授权
     */
    private void queryFaceAuthUrl(String cardId) {
        addParams("cardId", cardId);
        addParams("operatorId", "" + SfbApplication.mUser.getId());
        // redirectUrl and redirectBtnName tell the server where the sign page should send the user
        // after the face check, and how to label that button.
        addParams("redirectUrl", "https://www.pay-redirect.example");
        addParams("redirectBtnName", "认证成功");//返回按钮文案
        sendRequestForCallback("agentSignUserFaceHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Confirmation before making a card the default; the first listener belongs to the first
     * button text "确定", the second to "取消".
     */
    private void NormalDialogCustomAttr1(final String cardNo) {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .content("设置当前结算卡为默认结算卡吗")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#222222"))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(Color.parseColor("#3096FF"), Color.parseColor("#3096FF"))
                .btnPressColor(Color.parseColor("#ffffff"))
                .widthScale(0.85f)
                .btnText("确定", "取消")
                .show();

        // Outside taps are ignored, so the dialog closes only through one of its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                        addParams("cardNo", "" + cardNo);
                        addParams("operatorId", "" + SfbApplication.mUser.getId());
                        // The request is sent before the dialog closes; its result arrives in
                        // onSuccess under agentSetCardHandler.
                        sendRequestForCallback("agentSetCardHandler", R.string.progress_dialog_text_loading);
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

    /**
     * One-button notice shown on long press of the default card, in place of the delete
     * confirmation.
     */
    private void NormalDialogOneBtn1() {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .cornerRadius(5)
                .contentGravity(Gravity.CENTER)
                .content("当前结算卡为默认结算卡,不可删除")
                .btnNum(1)
                .btnText("确定")
                .show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                    }
                }
        );
    }

    /**
     * One-button notice shown on a tap of the card that is already the default.
     */
    private void NormalDialogOneBtn() {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .cornerRadius(5)
                .contentGravity(Gravity.CENTER)
                .content("设置的当前结算卡已为默认结算卡")
                .btnNum(1)
                .btnText("确定")
                .show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                    }
                }
        );
    }

    /**
     * Delete confirmation; it has the same layout as the set-default dialog but sends
     * agentDeleteCardHandler with the same three parameters.
     */
    private void NormalDialogCustomAttr2(final String cardNo) {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .content("是否删除当前结算卡")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#222222"))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(Color.parseColor("#3096FF"), Color.parseColor("#3096FF"))
                .btnPressColor(Color.parseColor("#ffffff"))
                .widthScale(0.85f)
                .btnText("确定", "取消")
                .show();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                        addParams("cardNo", "" + cardNo);
                        addParams("operatorId", "" + SfbApplication.mUser.getId());
                        sendRequestForCallback("agentDeleteCardHandler", R.string.progress_dialog_text_loading);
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

    public class ListAdapter extends BaseQuickAdapter<JiesuankaListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            // A null list starts the adapter empty; rows arrive through setNewData after the first
            // query.
            super(R.layout.item_jiesuanka_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are never recycled, so each row keeps its own views, and badge or button
            // visibility set for one card cannot appear on another row; the cost is one holder per
            // row in long lists.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, JiesuankaListEntity.ResultBeanBean.DataListBean item) {
            RoundImageView iv_logo_bank = (RoundImageView) helper.getView(R.id.iv_logo_bank);
            // The bank logo is fetched by bankId; if the load fails, the drawable yinlian is shown
            // instead.
            String url = "http://bankpic.example:10083/infointrfc/showBankPic.action?bankid=" + item.getBankId();
            url = url.trim();
            LogUtils.loge("url=" + url);
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.yinlian);
            Glide.with(mContext)
                    .load(url)
                    .apply(options)
                    .into(iv_logo_bank);

            String bankName = item.getBankName();
            // Shows the last four characters of the card number; for example, "6222020200112233"
            // gives "2233", shown as bankName(尾号2233).
            String weihao = item.getCardNo().substring(item.getCardNo().length() - 4, item.getCardNo().length());
            helper.setText(R.id.tv_name, item.getAccountName())
                    .setText(R.id.tv_bank_card, bankName + "(尾号" + weihao + ")");
            //是否默认
            ImageView iv_moren = (ImageView) helper.getView(R.id.iv_moren);
            String status = item.getStatus();
            if ("2".equals(status)) {//默认
                iv_moren.setVisibility(View.VISIBLE);
                iv_moren.setImageDrawable(getResources().getDrawable(R.drawable.moren_new));
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or
                // not they are the default.
                iv_moren.setVisibility(View.INVISIBLE);
            }
            // 刷脸认证状态
            if (TextUtils.equals(item.getAuthStatus(), "3")) {//未認證
                // With this adapter, setGone(id, true) makes the view visible and false hides it
                // with GONE, so here the button shows and the status text hides.
                helper.setGone(R.id.bt_face_auth, true);//去授权显示
                helper.setGone(R.id.tv_face_auth_status, false);
                // Registering the child click here is what lets onItemChildClick receive taps on
                // this button.
                helper.addOnClickListener(R.id.bt_face_auth);
            } else {
                helper.setGone(R.id.bt_face_auth, false);
                helper.setGone(R.id.tv_face_auth_status, true);
                // Authorised or pending cards show the server's status description text in place
                // of the button.
                helper.setText(R.id.tv_face_auth_status, item.getAuthStatusDesc());
            }

        }
    }
}
