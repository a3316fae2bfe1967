/*
 * Shows a paged list of merchants fetched from the server, filtered by the name typed in
 * etMerchantName and by a status picked from a dialog, and lets the user act on each row. initData
 * sends the query, and onSuccess fills MerchantSearchListAdapter, using the shared pageNum field
 * to decide whether to replace or append rows and how to set the load-more footer. Row clicks open
 * a detail screen, start an auth flow through dealReCommit, or request the authorization-protocol
 * image. onBack turns that image into a sampled Bitmap, shows it in a popup and dims the window
 * until the popup is dismissed. A new search, a new status filter, or a RESULT_OK return from
 * request code 100 each restart the list at page 1.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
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
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ApplyMerchant.ApplyMerchantSearchActivity;
import cn.com.selledex.shoufubao.activity.MerchantAuth.ToAuthActivity;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.MerAuthBean;
import cn.com.selledex.shoufubao.activity.UserAuth.DynamicPageListActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AuthCodeEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantSearchEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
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

/**
 * Server replies arrive through the AbstractBaseActivity callbacks onSuccess and onBack, matched
 * by the tag string that was passed to sendRequestForCallback.
 */
public class SpecialMerchantSearchActivityNew extends AbstractBaseActivity {

    @BindView(R.id.llTypeMerchant)
    LinearLayout llTypeMerchant;
    @BindView(R.id.tvTypeMerchant)
    TextView tvTypeMerchant;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.rv_)
    RecyclerView rv;

    private MerchantSearchListAdapter adapter;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    //查询的商户状态
    private String mchtStatus = "";

    /**
     * Sent only with the protocol-image request in lookAuthProtocol.
     */
    private String orgCode = "48502000";

    /**
     * Collects every page that has loaded and is cleared on page 1, but the adapter is given each
     * page's dataList directly, so here this list is read only for the size log.
     */
    List<MerchantSearchEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // The base handling runs first, then this method reacts only to the list query's tag,
        // which initData uses.
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryTyMerchantList")) {
            LogUtils.loge("特约商户查询列表json=" + jsonData.toString());
            Gson gson = new Gson();
            MerchantSearchEntity merchantSearchEntity = gson.fromJson(jsonData.toString(), MerchantSearchEntity.class);
            String code = merchantSearchEntity.getCode();
            // Only "0000" counts as success; any other code goes to the failure branch, which
            // rolls back paging and shows the server's desc.
            if (code.equals("0000")) {
                MerchantSearchEntity.ResultBeanBean resultBean = merchantSearchEntity.getResultBean();
                if (resultBean != null) {
                    List<MerchantSearchEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // Page 1 replaces earlier results, so a new search or filter does not mix with
                    // old rows.
                    if (pageNum == 1) {
                        list.clear();
                    }

                    if (dataList != null) {
                        list.addAll(dataList);
                    }
                    LogUtils.loge("size=" + list.size());
                    if (dataList != null) {
                        int size = dataList.size();
                        // An empty page shows "暂无数据" only on page 1. An empty later page leaves
                        // the views as they were and ends load-more.
                        if (size == 0) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // A page shorter than pageSize is treated as the last one. For
                            // example, with pageSize 10, receiving 7 rows on page 3 appends them
                            // and calls loadMoreEnd(false), which shows the end footer. On page 1,
                            // loadMoreEnd(true) hides that footer instead.
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                // A full page calls loadMoreComplete, so scrolling to the end
                                // fires onLoadMoreRequested again for the next pageNum.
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
                }
            } else {
                // This undoes the increment made by the load-more listener, so a retry asks for
                // the same page. For example, if page 3 fails, pageNum goes back to 2 and the next
                // load-more requests 3 again. A failure on page 1 leaves the current rows and
                // pageNum unchanged.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToastComm(code, merchantSearchEntity.getDesc(), true);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // This is the reply to lookAuthProtocol.
        if (tag.equals("merchantShowPicHandler")) {
            String mPicAddresses;
            try {
                // picStr carries the image as Base64. If the key is missing, getString throws, the
                // outer catch only prints the trace, and no popup or toast appears.
                mPicAddresses = resultBean.getString("picStr");
                Logger.i(TAG_4, "onBack:\n\t mPicAddresses = " + mPicAddresses);
                Bitmap previewBitmap = null;
                try {
                    // If decoding fails, previewBitmap stays null and the user sees the error
                    // toast instead of the popup.
                    byte[] picBytes = Base64Utils.decode(mPicAddresses);
                    previewBitmap = decodeBitmapFromByteArray(picBytes);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (previewBitmap != null) {
                    // The popup is shown first and then the window is dimmed; the popup's dismiss
                    // listener later calls lighton to undo the dimming.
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
     * 网络请求查询特约商户列表
     */
    private void initData(int pageNum) {
        // These parameters make up the list query under the tag "queryTyMerchantList", which
        // onSuccess checks. The pageNum parameter shadows the field, and every caller passes the
        // field.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        //商户名称
        addParams("searchMerName", TextUtils.isEmpty(etMerchantName.getText()) ? "" : etMerchantName.getText().toString());
        addParams("status", mchtStatus);
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("queryTyMerchantList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, because initListener sends the page 1 request
        // right away and onSuccess calls methods on adapter, which initView creates.
        setContentView(R.layout.activity_backlog_new);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initListener();
    }

    @BindView(R.id.etMerchantName)
    EditText etMerchantName;
    /**
     * Pages are numbered from 1. pageSize is both sent to the server and compared with each
     * reply's size to detect the last page.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private void initView() {
        adapter = new MerchantSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The listener moves to the next page before fetching it; onSuccess moves pageNum back if
        // the server reports failure.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
    }

    private void initListener() {
        // This loads the first page as soon as the screen opens.
        pageNum = 1;
        initData(pageNum);

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon restarts at page 1 with the current name text and mchtStatus.
                pageNum = 1;
                initData(pageNum);
            }
        });
    }


    /**
     * This is an inner class so its row listeners can call the activity's startActivity,
     * lookAuthProtocol and dealReCommit and write its fields. It starts with no data and is filled
     * only by setNewData and addData in onSuccess.
     */
    public class MerchantSearchListAdapter extends BaseQuickAdapter<MerchantSearchEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public MerchantSearchListAdapter() {
            super(R.layout.item_special_merchant_search_list_new, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantSearchEntity.ResultBeanBean.DataListBean item) {
            // Each holder is marked non-recyclable, so RecyclerView does not reuse it, along with
            // its listeners and visibilities, for another item.
            helper.setIsRecyclable(false);
            String name = item.getName();
            if (!TextUtils.isEmpty(name)) {
                // Long names are cut to their first 10 characters plus "..."; a 12-character name
                // shows 10 characters followed by "...".
                if (name.length() > 10) {
                    name = name.substring(0, 10) + "...";
                }
            }
            helper.setText(R.id.tv_name, name)
                    .setText(R.id.tv_date, item.getRecCrtTsStr());
            final TextView tv_detail = helper.getView(R.id.tv_detail);
            tv_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tv_detail.getPaint().setAntiAlias(true);//消除锯齿

            final TextView tv_status = helper.getView(R.id.tv_status);
            tv_status.setText(item.getStatusName());
            // The status colour is chosen by mchtTrueStatus "01" to "04"; any other code leaves
            // the colour the layout already has.
            if ("01".equals(item.getMchtTrueStatus())) {
                tv_status.setTextColor(Color.parseColor("#38b2e7"));
            } else if ("02".equals(item.getMchtTrueStatus())) {
                tv_status.setTextColor(Color.parseColor("#ED7171"));
            } else if ("03".equals(item.getMchtTrueStatus())) {
                tv_status.setTextColor(Color.parseColor("#F2931A"));
            } else if ("04".equals(item.getMchtTrueStatus())) {
                tv_status.setTextColor(Color.parseColor("#c73939"));
            }

            helper.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // This writes the activity-wide fields, so they hold whichever row was tapped
                    // last. The name is cut the same way as the row label before it is passed on
                    // with mchtFlag "2".
                    merchant_name = item.getName();
                    mchtCd = item.getMchtCd();
                    if (merchant_name != null && merchant_name.length() > 10) {
                        merchant_name = merchant_name.substring(0, 10) + "...";
                    }
                    bundle.putString("merchant_name", merchant_name);
                    bundle.putString("tmpMerNo", mchtCd);
                    bundle.putString("mchtFlag", "2");
                    startActivity(ApplyMerchantSearchActivity.class, bundle);
                }
            });

            final TextView tv_auth_protocol = helper.getView(R.id.tv_auth_protocol);
            tv_auth_protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tv_auth_protocol.getPaint().setAntiAlias(true);//消除锯齿
            helper.getView(R.id.tv_auth_protocol).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String picName = item.getAccessAuthorizeUrlName();
                    // An empty file name shows a toast and sends no request.
                    if (TextUtils.isEmpty(picName)) {
                        showToast("未获取到授权协议", false);
                    } else {
                        lookAuthProtocol(item.getAccessAuthorizeUrlName());
                    }
                }
            });

            AuthCodeEntity zfbAuthStatusBean = item.getZfbAuthStatusBean();
            final TextView tv_zfb_status = helper.getView(R.id.tv_zfb_status);
            final TextView btn_zfb_status = helper.getView(R.id.btn_zfb_status);
            // Both channels share the same display rules; a null status bean leaves the two views
            // exactly as the layout defines them.
            dealTextOrBtnStatus(zfbAuthStatusBean, tv_zfb_status, btn_zfb_status);
            btn_zfb_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealReCommit(zfbAuthStatusBean, "zfb", item.getMchtCd());
                }
            });

            AuthCodeEntity wxAuthStatusBean = item.getWxAuthStatusBean();
            final TextView tv_wx_status = helper.getView(R.id.tv_wx_status);
            final TextView btn_wx_status = helper.getView(R.id.btn_wx_status);
            dealTextOrBtnStatus(wxAuthStatusBean, tv_wx_status, btn_wx_status);
            btn_wx_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealReCommit(wxAuthStatusBean, "wx", item.getMchtCd());
                }
            });
        }

        /**
         * The text colour comes from the status: "03" uses result_error, "04" uses yellow, and
         * anything else, including null, uses blue.
         */
        private void dealTextOrBtnStatus(AuthCodeEntity authCodeEntity, TextView mCurTextView, TextView mCurBtnView) {
            if (authCodeEntity != null) {
                int textZfbColor;
                if (TextUtils.equals("03", authCodeEntity.getStatus())) {
                    textZfbColor = getResources().getColor(R.color.result_error);
                } else if (TextUtils.equals("04", authCodeEntity.getStatus())) {
                    textZfbColor = getResources().getColor(R.color.yellow);
                } else {
                    textZfbColor = getResources().getColor(R.color.blue);//蓝色
                }

                mCurTextView.setTextColor(textZfbColor);
                // A null status is mapped to "" because a switch on a null String throws
                // NullPointerException. Statuses "01" and "02" put the content on the button;
                // every other status puts it in the text view and hides the button.
                switch (authCodeEntity.getStatus() == null ? "" : authCodeEntity.getStatus()) {
                    case "01":
                    case "02":
                        mCurBtnView.setText(authCodeEntity.getContent());
                        mCurTextView.setVisibility(View.VISIBLE);
                        mCurTextView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        mCurTextView.setText(authCodeEntity.getContent());
                        mCurTextView.setVisibility(View.VISIBLE);
                        mCurBtnView.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Status "02" opens DynamicPageListActivity with request code 100, and onActivityResult
     * reloads page 1 when it returns RESULT_OK. Every other status opens ToAuthActivity with a
     * bean copied from the entity, and no result is awaited.
     */
    private void dealReCommit(AuthCodeEntity authCodeEntity, String channel, String mchtCd) {
        if (TextUtils.equals("02", authCodeEntity.getStatus())) {
            Intent intent = new Intent(this, DynamicPageListActivity.class);
            intent.putExtra("mchtCd", mchtCd);
            intent.putExtra("dynamicType", "1");
            intent.putExtra("channel", channel);
            startActivityForResult(intent, 100);
        } else {
            Intent intent = new Intent(this, ToAuthActivity.class);
            MerAuthBean.ResultBeanBean.DataBean authBean = new MerAuthBean.ResultBeanBean.DataBean();
            authBean.setContentCode(authCodeEntity.getContentCode());
            authBean.setText1(authCodeEntity.getText1());
            authBean.setText2(authCodeEntity.getText2());
            authBean.setText3(authCodeEntity.getText3());
            authBean.setRequestHttp(authCodeEntity.getRequestHttp());
            // Channel "wx" gets id "bus_200"; any other channel, here "zfb", gets "bus_201".
            authBean.setId(TextUtils.equals("wx", channel) ? "bus_200" : "bus_201");
            intent.putExtra("authBean", authBean);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 100 matches the request sent in dealReCommit; a cancelled return keeps the
        // current list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            pageNum = 1;
            initData(pageNum);
        }
    }

    /**
     * 查看授权协议，成功弹出widow
     */
    private void lookAuthProtocol(String picName) {
        // The image request reuses the fixed orgCode field; onBack handles the reply under the tag
        // "merchantShowPicHandler".
        addParams("orgCode", orgCode);//机构号
        addParams("picName", picName);
        sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Both fields are set by the detail click in a row and hold the values of the last row tapped.
     */
    private String merchant_name = "";
    private String mchtCd = "";//特商的商户号

    @OnClick({R.id.llTypeMerchant})
    public void click(View v) {
        // A repeated click is dropped when AntiShake.check reports true for this view id.
        if (AntiShake.check(v.getId())) {
            return;
        }
        final String[] mStringItems = {"全部", "正常", "注销", "冻结", "银联未通过"};
        final NormalListDialog dialog = new NormalListDialog(SpecialMerchantSearchActivityNew.this, mStringItems);
        dialog.title("请选择").titleBgColor(getResources().getColor(R.color.ac_title_bg)).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to the labels in mStringItems: 0 → "" for all, 1 → "01", 2 → "02",
                // 3 → "03", 4 → "M1". The same index also sets the label shown in tvTypeMerchant.
                if (position == 0) {
                    mchtStatus = "";
                } else if (position == 1) {
                    mchtStatus = "01";
                } else if (position == 2) {
                    mchtStatus = "02";
                } else if (position == 3) {
                    mchtStatus = "03";
                } else if (position == 4) {
                    mchtStatus = "M1";
                }
                tvTypeMerchant.setText(mStringItems[position]);
                pageNum = 1;
                initData(pageNum);
                dialog.dismiss();
            }
        });
    }

    /**
     * 按屏幕尺寸采样解码图片
     */
    private Bitmap decodeBitmapFromByteArray(byte[] picBytes) {

        final BitmapFactory.Options options = new BitmapFactory.Options();

        //设置为true,decodeFile/decodeResource/decodeStream/decodeByteArray不会返回bitmap对象,但是Options会被填充相应的参数
        options.inJustDecodeBounds = true;
        // The first pass reads only the image size into options without allocating pixels.
        BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length, options);

        final int bmpWidth = getResources().getDisplayMetrics().widthPixels;
        final int bmpHeight = getResources().getDisplayMetrics().heightPixels;

        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;

        int inSampleSize = 1;//不缩放
        // inSampleSize doubles until both sides fit on the screen, using integer division. For
        // example, a 4000x3000 image on a 1080x1920 screen tries 1, then 2 (2000 > 1080), then 4
        // (1000 and 750 fit), and decodes at about 1000x750. If the bytes are not an image, the
        // sizes are -1, the loop never runs, and the second decode returns null.
        while (outWidth / inSampleSize > bmpWidth || outHeight / inSampleSize > bmpHeight) {
            inSampleSize *= 2;
        }
        //按采样比例真正解码图片，避免oom异常

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length, options);
    }

    /**
     * This is created on the first preview and reused for later ones.
     */
    PopupWindow popupWindow = null;

    /**
     * popupWindow显示预览图片
     */
    private void showPopupWindow(Bitmap bitmap) {

        // The content view is inflated once, and iconView is looked up together with it, so later
        // previews only swap the bitmap.
        if (popupView == null) {
            popupView = getLayoutInflater().inflate(R.layout.popup_window_preview_insert, null);
            Button btnGoBack = popupView.findViewById(R.id.btn_go_back);
            btnGoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            if (iconView == null) {
                iconView = popupView.findViewById(R.id.iv_icon);
            }

        }

        iconView.setImageBitmap(bitmap);
        if (popupWindow == null) {
            // The popup spans the full screen width and two thirds of its height; for example, a
            // 1920-pixel-tall screen gives (int)(1920 / 1.5) = 1280.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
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

        // This gives the popup a transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //点图返回，退出popup图窗口
        popupView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return true;
                } else {
                    return false;
                }

            }

        });

        // Dismissing the popup in any way restores the window alpha that lightoff lowered in
        // onBack.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // The popup is centred over the activity's decor view.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    // 恢复窗口不透明
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 1 makes the window fully opaque again after the preview.
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    // 窗口变暗
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 0.3 dims the activity behind the preview popup.
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    /**
     * Both views start as null and are created lazily in showPopupWindow.
     */
    private View popupView;
    private ImageView iconView;

}
