/*
 * Shows a paged list of stores belonging to the logged-in agent, filtered by a store status and an
 * optional name-or-code search. Startup first asks for the status options; when they arrive, the
 * first option is selected and page 1 of the store query is sent. Store pages return in onSuccess,
 * which fills the adapter and drives its load-more footer, while the search button, the status
 * dialog and the load-more listener each set pageNum before calling initData. Each row lists its
 * pictures in a nested horizontal list and opens an update or a detail screen, and picture
 * responses handled in onBack are decoded, scaled to the screen and shown in a popup over a dimmed
 * window.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.MchtStatusEntity;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.MerSettleListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchSettleInQueryListActivity extends AbstractBaseActivity {

    /**
     * One-based page to request next; a new search or status selection resets it to 1, load-more
     * increments it, and a failed later page steps it back.
     */
    private int pageNum=1;
    /**
     * Rows requested per page; a returned page shorter than this is treated as the last page.
     */
    private int pageSize=10;
    /**
     * 代理商 id 查询商户列表
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Shows the name of the selected status; taps on it or its row open the status dialog.
     */
    @BindView(R.id.tv_mchtStatus)
    TextView tv_mchtStatus;

    private MerchantSearchListAdapter adapter;
    private String merchant_name = "";
    private String mchtCd="";
    /**
     * Status code sent as storeState; stays empty until the status options arrive and the first
     * one is chosen.
     */
    private String mchtStatus = "";
    /**
     * Last submitted search text, kept so load-more and status changes reuse the same filter.
     */
    private String searchMerName = "";
    /**
     * Organisation code sent with every picture request.
     */
    private String orgCode = "48502000";
    /**
     * Accumulated rows: cleared when page 1 arrives and appended for every page that has data.
     */
    List<MerSettleListEntity.ResultBeanBean.RbcStoreListBean> list = new ArrayList<>();
    /**
     * Status options in server order; while null, showStatusPopu returns without opening a dialog.
     */
    private List<MchtStatusEntity.ResultBeanBean.ListBean> statusList;


    /**
     * Created on the first preview and reused for later ones.
     */
    PopupWindow popupWindow = null;


    /**
     * Dispatches on the request tag; "0000" is the success code for both responses.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryRbcStore")) {
            Gson gson = new Gson();
            MerSettleListEntity merSettleListEntity = gson.fromJson(jsonData.toString(), MerSettleListEntity.class);
            String code = merSettleListEntity.getCode();
            if (code.equals("0000")) {
                MerSettleListEntity.ResultBeanBean resultBean = merSettleListEntity.getResultBean();
                if (resultBean != null) {
                    List<MerSettleListEntity.ResultBeanBean.RbcStoreListBean> dataList = resultBean.getRbcStoreList();

                    // Page 1 replaces earlier results, so a new search does not mix with old rows.
                    if (pageNum == 1) list.clear();
                    if (dataList != null) list.addAll(dataList);

                    LogUtils.loge("size="+list.size());
                    if (dataList != null) {
                        int size = dataList.size();
                        // An empty page ends loading; on page 1 the footer is hidden and the empty
                        // text replaces the list.
                        if (size == 0) {
                            adapter.loadMoreEnd(pageNum == 1);
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // With pageSize 10, a page 1 of 4 rows goes through setNewData and
                            // loadMoreEnd(true), hiding the end footer, while a page 2 of 4 rows
                            // is appended and loadMoreEnd(false) shows it; a full page of 10 calls
                            // loadMoreComplete so scrolling can request the next page.
                            if (size < pageSize) { //第一页如果不够一页就不显示没有更多数据布局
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
                    } else {
                        // A missing row list ends loading like an empty page but leaves the empty
                        // text and list visibility unchanged.
                        adapter.loadMoreEnd(pageNum == 1);
                    }
                }
            } else {
                showToastComm(code, merSettleListEntity.getDesc(), true);
                // Stepping pageNum back makes the next load-more retry the same page; a failure on
                // page 1 leaves the current rows in place.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        }else if (TextUtils.equals(tag,"queryStoreState")){
            Gson gson = new Gson();
            MchtStatusEntity statusEntity = gson.fromJson(jsonData.toString(), MchtStatusEntity.class);
            String code = statusEntity.getCode();
            if (code.equals("0000")) {
                List<MchtStatusEntity.ResultBeanBean.ListBean> list = statusEntity.getResultBean().getList();
                statusList=list;
                // Only a non-empty option list selects a default; the first entry's code becomes
                // the filter and page 1 is requested, so with no options no store query is sent.
                if (list!=null&&list.size()>0){
                    tv_mchtStatus.setText(statusList.get(0).getName());
                    mchtStatus=statusList.get(0).getCode();
                    pageNum=1;
                    initData(pageNum, searchMerName, mchtStatus);
                }



            } else {
                showToastComm(code, statusEntity.getDesc(), true);
            }
        }
    }

    /**
     * Handles the picture response: the "picStr" value is Base64-decoded, scaled down to the
     * screen and shown in the preview popup with the window dimmed.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if (tag.equals("merchantShowPicHandler")) {
            try {
                String mPicAddresses = resultBean.getString("picStr");
                Logger.i(TAG_4, "onBack:\n\t mPicAddresses = " + mPicAddresses);
                Bitmap previewBitmap = null;
                try {
                    // A decoding exception leaves previewBitmap null, which falls through to the
                    // error toast below.
                    byte[] picBytes = Base64Utils.decode(mPicAddresses);
                    previewBitmap = decodeBitmapFromByteArray(picBytes);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                if (previewBitmap != null) {
                    showPopupWindow(previewBitmap);
                    lightoff();
                } else {
                    showToast("获取图片出错", false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends the store query with the agent id of the current user, the search text, the status
     * code, role flag "1", the page size and the page number; the reply returns in onSuccess under
     * the tag "queryRbcStore".
     */
    private void initData(int pageNum, String searchMerName,String mchtStatus) {
        addParams("agentId", SfbApplication.mUser.getId()+"");
        addParams("mchtCdOrName", searchMerName+"");
        addParams("storeState", mchtStatus);
        addParams("roleFlag", "1");
        addParams("pageSize", pageSize + "");
        addParams("currentPage", pageNum + "");

        sendRequestForCallback("queryRbcStore", R.string.progress_dialog_text_loading);

    }
    /**
     * Sent with no added parameters; the reply sets the default status and triggers the first
     * store query.
     */
    private void queryStoreState() {
        sendRequestForCallback("queryStoreState", R.string.progress_dialog_text_loading);

    }

    /**
     * initView must run before queryStoreState, because the reply path uses the adapter and the
     * list views it sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchsettlein_querylist);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商圈入驻查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initListener();
        queryStoreState();
    }





    private PicUtils picUtils;
    private void initView() {
        // The PicUtils instance is also used by PicListAdapter to load row pictures.
        picUtils = new PicUtils(MerchSettleInQueryListActivity.this);

        adapter = new MerchantSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request; onSuccess steps it back if the
                // server reports a failure.
                pageNum++;
                initData(pageNum, searchMerName, mchtStatus);
            }
        });
        rv.setAdapter(adapter);

    }



    private void initListener() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is stored in the field so later pages and status changes use the same
                // search.
                searchMerName=etMerchantName.getText().toString();
                pageNum=1;
                initData(pageNum, searchMerName+"", mchtStatus);
            }
        });
    }



    /**
     * Routes taps on the status text to the status dialog; other ids are ignored.
     */
    void onClickView(View v) {
        switch (v.getId()){
            case R.id.tv_mchtStatus:
                showStatusPopu();
                break;
            default:
                break;
        }
    }
    /**
     * Builds the dialog labels in statusList order, so a clicked position indexes straight back
     * into statusList for its code.
     */
    private void showStatusPopu() {
        if (statusList == null) {
            return;
        }
        ArrayList<String> mTempList = new ArrayList<>();
        for (int i = 0; i < statusList.size(); i++) {
            mTempList.add(statusList.get(i).getName());
        }
        String[] mList = mTempList.toArray(new String[mTempList.size()]);
        final NormalListDialog dialog = new NormalListDialog(MerchSettleInQueryListActivity.this, mList);
        dialog.title("请选择")
                .titleBgColor(getResources().getColor(R.color.ac_title_bg))
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_mchtStatus.setText(mList[position]);
                // Position in the dialog equals the index in statusList; the new status restarts
                // at page 1 with the current search text.
                mchtStatus=statusList.get(position).getCode();
                pageNum=1;
                initData(pageNum, searchMerName, mchtStatus);
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests one picture by name for orgCode; the reply is handled in onBack under the tag
     * "merchantShowPicHandler".
     */
    private void lookAuthProtocol(String picName) {

        addParams("orgCode", orgCode);
        addParams("picName", picName);

        sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);

    }
    private ImageView iconView;
    private View popupView;

    /**
     * 组件的点击事件
     *
     * @param v
     */
    public void click(View v) {

        // Taps for which AntiShake.check returns true are dropped before any action.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()){
            case R.id.ll_mchtStatus:
                showStatusPopu();
                break;
            default:
                break;
        }

    }


    /**
     * Decodes in two passes: the first reads only the image size, the second decodes with the
     * sample size found in between.
     */
    private Bitmap decodeBitmapFromByteArray(byte[] picBytes) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小  inSampleSize为压缩比，解码位图时请求该对象的缩小图像。
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;  //如果设置为 true，则解码器将返回空（无位图），但是 out... 字段将更新，并且可以实现在仅想读取图片的大小时使用。
        BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length, options);
        // 获取屏幕的宽和高
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        int inSampleSize = 1;
        final int width = options.outWidth;
        final int height = options.outHeight;

        // Doubles the sample size until both scaled sides fit the screen; a 4000x3000 image on a
        // 1080x1920 screen goes 1, 2, 4, since 4000/2 = 2000 is still wider than 1080 but 4000/4 =
        // 1000 and 3000/4 = 750 fit, giving about 1000x750. Bytes that are not an image leave both
        // sizes at -1, the loop never runs, and the second decode returns null.
        while (width / inSampleSize > widthPixels || height / inSampleSize > heightPixels) {
            inSampleSize *= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length, options);
    }

    /**
     * The popup view and window are built once and reused; each call only swaps in the new bitmap
     * and shows the window again.
     */
    private void showPopupWindow(Bitmap bitmap) {
        if (popupView == null) {
            popupView = getLayoutInflater().inflate(R.layout.popup_window_preview_insert, null);
            Button btnGoBack = popupView.findViewById(R.id.btn_go_back);
            btnGoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back button closes the popup, which also runs the dismiss listener that
                    // restores brightness.
                    if (popupWindow != null) popupWindow.dismiss();
                }
            });
            if (iconView == null)
                iconView = popupView.findViewById(R.id.iv_icon);
        }
        iconView.setImageBitmap(bitmap);
        if (popupWindow == null) {
            // The window is created focusable, with full screen width and two-thirds of the screen
            // height, so a 1920-pixel-tall screen gives 1280.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int mWidth = metrics.widthPixels;
            int mHeight = metrics.heightPixels;
            popupWindow.setWidth(mWidth);
            popupWindow.setHeight((int) (mHeight / 1.5));
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.popuStyle);
        }
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Any touch on the preview content dismisses the popup.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 弹框消失时恢复窗口亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // Centred over the activity's decor view, which is always attached while the activity is
        // shown.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the activity window alpha back to fully opaque.
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Dims the activity window to 0.3 alpha behind the preview.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    /**
     * Shows one store's pictures, loading each image URL through picUtils with the default upload
     * icon as placeholder.
     */
    public class PicListAdapter extends BaseQuickAdapter<MerSettleListEntity.ResultBeanBean.RbcStoreListBean.ImageBean, BaseViewHolder> {


        public PicListAdapter() {
            super(R.layout.item_merchsettlein_querylist_pic, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, MerSettleListEntity.ResultBeanBean.RbcStoreListBean.ImageBean item) {
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            picUtils.loadImgToView(item.getImgUrl(),iv_pic,R.drawable.icon_img_upload_default);
        }
    }

    /**
     * Binds one store row: text fields, an optional picture strip, and a link to the next screen.
     */
    public class MerchantSearchListAdapter extends BaseQuickAdapter<MerSettleListEntity.ResultBeanBean.RbcStoreListBean, BaseViewHolder> {


        public MerchantSearchListAdapter() {
            super(R.layout.item_merchsettlein_querylist, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, MerSettleListEntity.ResultBeanBean.RbcStoreListBean item) {
            helper.setText(R.id.tv_storeName, item.getStoreName());
            helper.setText(R.id.tv_mchtCd, item.getMchtCd());
            helper.setText(R.id.tv_tradeType, item.getTradeTypeName());
            helper.setText(R.id.tv_joinTypeName, item.getJoinTypeName());
            helper.setText(R.id.tv_linkMan, item.getLinkMan());
            helper.setText(R.id.tv_linkPhone, item.getLinkPhone());

            helper.setText(R.id.tv_applyStatus, item.getStoreStateName());

            LinearLayout ll_pic = helper.getView(R.id.ll_pic);
            //若图片集合有数据,则显示商户图片
            if (item.getPicUrlList() != null && item.getPicUrlList().size() > 0) {
                RecyclerView rv_picList = helper.getView(R.id.rv_picList);
                PicListAdapter adapter = new PicListAdapter();
                LinearLayoutManager lm = new LinearLayoutManager(context);
                lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_picList.setLayoutManager(lm);
                rv_picList.setAdapter(adapter);
                adapter.setNewData(item.getPicUrlList());
                ll_pic.setVisibility(View.VISIBLE);
            } else {
                ll_pic.setVisibility(View.GONE);
            }

            helper.getView(R.id.tv_todetail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent ;
                    // Store state "3" opens the update screen and any other state opens the detail
                    // screen; both receive the store's mchtCd.
                    if (TextUtils.equals("3",item.getStoreState())){
                        intent = new Intent(MerchSettleInQueryListActivity.this, MerchSettleInUpdateActivity.class);
                    }else {
                        intent = new Intent(MerchSettleInQueryListActivity.this, MerchSettleInDetailActivity.class);
                    }

                    intent.putExtra("mchtCd", item.getMchtCd());
                    startActivity(intent);
                }
            });

        }
    }
}
