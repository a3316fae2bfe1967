/*
 * Shows a paged list of nearby gas stations and lets the user open a station's detail page or
 * answer a card prompt. onStart requires a stored postal code and a location fix no more than ten
 * minutes old, relocating first if needed, then requests page 1 through initData. onSuccess sends
 * each server reply, by its tag, to the list, detail or benefits branch. The field pageNum is
 * shared by the load-more listener, initData and onSuccess: it is raised before each further page
 * request and lowered again when that page fails. A popup value in a list reply can open a card
 * dialog, at most once per instance, whose buttons close the screen, open card binding or claim
 * benefits.
 */
package cn.com.selledex.shoufubao.activity.gas;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.gas.entity.GasStationEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.ImageUtils;
import cn.com.selledex.shoufubao.utils.LocationManager;
import cn.com.selledex.shoufubao.utils.RxTools.GasBindCardDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GasStationListActivity extends AbstractBaseActivity{

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private GasStaionAdapter adapter;
    /**
     * One-based index of the last requested page, starting at 1; the load-more listener, onStart
     * and the failure branches of onSuccess all move it.
     */
    private int pageNum = 1;
    /**
     * Never sent with the request; it is only compared with the returned row count, so any page
     * with fewer than 20 rows ends paging.
     */
    private int pageSize = 20;

    /**
     * Running copy of every row received since page 1, cleared on each reload, while the adapter
     * itself is fed each page directly.
     */
    private List<GasStationEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Set once the card dialog has been shown, so later list replies such as further pages never
     * open it again for this activity instance.
     */
    private boolean isShowed;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Replies are told apart by the tag given to sendRequestForCallback, and in each branch
        // code 0000 marks success.
        if (tag.equals("gasGetInfoListHandler")){
            Gson gson = new Gson();
            GasStationEntry entity = gson.fromJson(jsonData.toString(),GasStationEntry.class);
            if (TextUtils.equals("0000",entity.getCode())){
                GasStationEntry.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null){
                    rcv_list.setVisibility(View.VISIBLE);
                    List<GasStationEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // A first page replaces earlier rows, so a reload from onStart never appends
                    // to rows from a previous visit.
                    if (pageNum == 1){
                        list.clear();
                    }
                    if (dataList != null){
                        list.addAll(dataList);
                    }else{
                        // A missing data list is handled like an empty one and hides the list,
                        // whatever page was asked for.
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText("暂无数据");
                        rcv_list.setVisibility(View.GONE);
                    }

                    if (dataList != null){
                        int size = dataList.size();
                        // An empty page 1 shows the empty text, while an empty later page only
                        // ends paging and keeps the rows already shown.
                        if (size == 0){
                            if (pageNum == 1){
                                tv_empty.setVisibility(View.VISIBLE);
                                tv_empty.setText("暂无数据");
                                rcv_list.setVisibility(View.GONE);
                            }else{
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            tv_empty.setVisibility(View.GONE);
                            rcv_list.setVisibility(View.VISIBLE);
                            // Example: 12 rows on page 1 set the data and end paging at once; 20
                            // rows on page 2 are appended and paging stays open, so scrolling to
                            // the end asks for page 3.
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    }

                    //收到弹窗，加弹窗显示的逻辑
                    if (!TextUtils.isEmpty(resultBean.getGasPopup())){
                        // Value 0 opens the dialog in its benefits mode and value 1 in its
                        // bind-card mode; any other value shows no dialog.
                        if(TextUtils.equals("0",resultBean.getGasPopup())){//未开卡
                            showGasBindCardDialog(false);
                        }else if (TextUtils.equals("1",resultBean.getGasPopup())){//未绑卡
                            showGasBindCardDialog(true);
                        }
                    }



                }else{
                    // A failed later page undoes the increment made by the load-more listener, so
                    // a retry asks for the same page. If page 3 fails, pageNum goes back to 2 and
                    // the next load-more asks for 3 again.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    rcv_list.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.VISIBLE);
                    tv_empty.setText("暂无数据");
                }
            }else{
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                rcv_list.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
                // A non-0000 code replaces the list with the server's desc text.
                tv_empty.setText(entity.getDesc());
            }

        }else if (tag.equals("gasGetDetailHandler")){


            // getString on desc throws JSONException when the field is absent; the exception is
            // caught and only printed.
            try {
                Gson gson = new Gson();
                GasStationEntry entity = gson.fromJson(jsonData.toString(),GasStationEntry.class);
                if (TextUtils.equals("0000",entity.getCode())){
                    // Only a non-empty url opens the in-app page, which receives it under the
                    // extra key url.
                    if (entity.getResultBean() != null && !TextUtils.isEmpty(entity.getResultBean().getUrl())){
                        Intent intent = new Intent(this,GasH5Activity.class);
                        String url = entity.getResultBean().getUrl();
                        intent.putExtra("url",url);
                        startActivity(intent);
                    }else{
                        showToast("暂无详情", false);
                    }
                }else{
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (tag.equals("gasReceiveBenefitsHandler")){
            try {
                Gson gson = new Gson();
                GasStationEntry entity = gson.fromJson(jsonData.toString(),GasStationEntry.class);
                if (TextUtils.equals("0000",entity.getCode())){
                   showToast("领取成功",false);
                }else{
                    showToast(jsonData.getString("desc"),true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The stored location is reused only when a postal code exists and the last fix is at most
        // 600000 ms old. A fix from nine minutes ago reloads at once; one from eleven minutes ago
        // relocates first.
        postCode = SfbApplication.APP_INFO.getString("postCode", "");
        long lastLocationTimeStamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp", 0);
        if (!TextUtils.isEmpty(postCode) && System.currentTimeMillis() - lastLocationTimeStamp <= 10 * 60 * 1000) {
            // Every start, including a return from another screen, resets paging and the running
            // list before requesting page 1.
            pageNum = 1;
            list.clear();
            initData(pageNum);
        }else{
            location(new LocationManager.LocationCallback() {
                @Override
                public void callback(boolean result) {
                    if (result) {
                        pageNum = 1;
                        list.clear();
                        initData(pageNum);
                    } else {
                        // When locating fails, no request is sent and the list keeps whatever it
                        // showed before.
                        showToast("获取位置信息失败,无法查询加油站信息", true);

                    }
                }
            }, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Sends the account number and the page index under the list tag, and the reply comes back
     * through onSuccess.
     */
    private void initData(int pageNum){
        addParams("accountNo",""+SfbApplication.mUser.getAccountNo());
        addParams("pageNum",""+pageNum);
        sendRequestForCallback("gasGetInfoListHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gasstation_list);
        // Binding must follow setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview,"乐享加油");
        setLeftPreShow(true);
        setIvRightShow(false);
        setRightTextCharacter("订单");
        // The header's right text opens the order list screen.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GasStationListActivity.this,GasStationOrderListActivity.class));
            }
        });
        // The adapter is built here, before onStart sends the first request, because onSuccess
        // calls it on every list reply.
        initAdapter();
        tv_address.setText(area);
    }

    /**
     * isBindCard chooses both the dialog's mode and what its main button does; the isShowed guard
     * limits the dialog to one showing.
     */
    private void showGasBindCardDialog(final boolean isBindCard) {
        if (!isShowed) {
            final GasBindCardDialog gasBindCardDialog = new GasBindCardDialog(this, false, isBindCard, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }
            });
            // Closing the dialog with its icon also finishes this screen, not just the dialog.
            gasBindCardDialog.getIv_close().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gasBindCardDialog.cancel();
                    GasStationListActivity.this.finish();
                }
            });
            gasBindCardDialog.getIv_bindcard().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gasBindCardDialog.cancel();
                    // In bind-card mode the user goes to card binding and this screen closes;
                    // otherwise benefits are requested and the screen stays open.
                    if (isBindCard) {//去绑卡
                        startActivity(new Intent(GasStationListActivity.this,VipBindCardActivity.class));
                        GasStationListActivity.this.finish();
                    } else {
                        receiveFits();
                    }
                }
            });
            gasBindCardDialog.show();
            isShowed = true;
        }
    }

    /**
     * 领取
     */
    private void receiveFits() {
        // The reply arrives under the benefits tag, and its only effect is a toast.
        addParams("accountNo",""+SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("gasReceiveBenefitsHandler", R.string.progress_dialog_text_loading);
    }

    private void dealShowBindCardDialog() {
        // The preference defaults to true, so the prompt keeps showing until the user taps the
        // do-not-remind button, which stores false.
        boolean isShowDialog = SfbApplication.APP_INFO.getBoolean("is_show_gas_bindcard",true);
        LogUtil.e("jdoe","是否显示弹框=isShowDialog=="+isShowDialog);
        if (isShowDialog){
            showDialog2("绑定星汇VIP加油卡享受更多\n优惠");
        }
    }

    public void showDialog2(String content) {
        dialog.setMessage(content).setTitle("通知")
                .setMessageCenter(true)
                .setNegativeButton("不再提示", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // commit writes the false value to the shared preferences file, so the
                        // prompt stays off after restarts.
                        SfbApplication.APP_INFO_EDIT.putBoolean("is_show_gas_bindcard",false);
                        SfbApplication.APP_INFO_EDIT.commit();
                    }
                }).setPositiveButton("立即绑卡", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                startActivity(new Intent(GasStationListActivity.this,VipBindCardActivity.class));
            }
        }).create(2).show();
    }

    private void initAdapter(){
        adapter = new GasStaionAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page index is raised before the request, and onSuccess lowers it again if
                // that page fails.
                pageNum++;
                initData(pageNum);
            }
        });
        rcv_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_list.setAdapter(adapter);

        // Custom footer whose view ids must exist in the given layout for the loading, failed and
        // end states to show.
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.activity_load_end1;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view1;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view1;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.ll_load_end1;
            }
        });

    }

    public class GasStaionAdapter extends BaseQuickAdapter<GasStationEntry.ResultBeanBean.DataListBean,BaseViewHolder>{
        public GasStaionAdapter(){
            super(R.layout.item_gasstaion_list,null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Every bound holder is kept out of recycling, so no row's view, image or click
            // listener is reused for another row.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GasStationEntry.ResultBeanBean.DataListBean item) {
            ImageView ivGas = helper.getView(R.id.iv_platform_gas_img);
            ImageUtils.loadImageView(item.getPlatform_gas_img(), ivGas);

            // Prices get a currency sign and a per-litre suffix, so a sale price of 6.5 is shown
            // as ￥6.5/升.
            helper.setText(R.id.tv_gasname,item.getGas_name())
            .setText(R.id.tv_gasaddress,item.getAddress())
            .setText(R.id.tv_price_sale,"￥"+item.getPrice_sale()+"/升")
                    .setText(R.id.tv_price_official,"原价￥"+item.getPrice_official()+"/升")
                    .setText(R.id.tv_distance,item.getDistance());

            // Tapping a row asks for that station's detail using its gas_id.
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestGasDetail(item.getGas_id());
                }
            });

        }
    }

    /**
     * Applies the same ten-minute location rule as onStart. After a successful relocation it calls
     * itself again, so the rule is checked once more before the detail request is sent.
     */
    private void requestGasDetail(final String gas_id) {
        postCode = SfbApplication.APP_INFO.getString("postCode", "");
        long lastLocationTimeStamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp", 0);
        if (!TextUtils.isEmpty(postCode) && System.currentTimeMillis() - lastLocationTimeStamp <= 10 * 60 * 1000) {
            addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
            addParams("gas_id", "" + gas_id);
            sendRequestForCallback("gasGetDetailHandler", R.string.progress_dialog_text_loading);
        }else{
            location(new LocationManager.LocationCallback() {
                @Override
                public void callback(boolean b) {
                    if (b){
                        requestGasDetail(gas_id);
                    }else{
                        showToast("获取位置信息失败,无法查询加油站信息", false);
                    }
                }
            },true);
        }

    }

}
