/*
 * Shows a merchant search result in a ListView. init reads the search filters from the launching
 * Intent, builds request parameters from them and from the logged-in user's role, and sends one
 * request tagged queryMerchantHandler. onBack turns each dataList entry of that reply into a
 * Merchant and appends it to the shared merchants list, which the adapter reads directly.
 * onSimpleBack shows the error description in the empty view when a non-0000 result arrives and
 * nothing is listed. Tapping an item's detail link opens the detail screen with that Merchant as
 * an extra.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSearch.MerchantSearchDetailActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantQueryListActivity extends AbstractBaseActivity {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ivMerchant)
    ListView ivMerchant;
    @BindView(R.id.et_input_merchantName)
    EditText etInputMerchantName;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Extra key for the tapped Merchant; it has the same text as the constant in
     * MerchantQueryListNewActivity2.
     */
    public static final String CHECK_MERCHANT = "checkMerchant";
    /**
     * Backing list for MerchantListAdapter. It is created in init, so it is null until onCreate
     * reaches init, and every callback that touches it must come after that.
     */
    private List<Merchant> merchants;
    private MerchantListAdapter mAdapter;
    /**
     * When true, onBack replaces the list contents with the reply instead of appending to them.
     */
    private boolean isQuery;
    /**
     * Search filters. init overwrites them with the Intent extras, which are null when the caller
     * did not supply them; TextUtils.isEmpty treats null and empty alike.
     */
    private String merchantNo = "";
    private String merchantName = "";
    private String terminalNo = "";
    private String phone = "";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only logs the raw response after the base handling; the list itself is filled in onBack.
        LogUtils.loge("商户列表json:" + jsonData.toString() + "");
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // Only the reply tagged queryMerchantHandler, the tag init sends, is parsed.
        if (tag.equals("queryMerchantHandler")) {
            try {
                // getJSONArray throws if dataList is absent, and getString throws if an entry
                // lacks mchtCd. The catch then ends parsing: entries already added stay in
                // merchants, but the adapter is not notified and the views are not switched.
                JSONArray dataList = resultBean.getJSONArray("dataList");
                int count = dataList.length();
                if (isQuery) {
                    merchants.clear();
                }
                for (int i = 0; i < count; i++) {
                    JSONObject object = dataList.getJSONObject(i);
                    Merchant merchant = new Merchant();
                    // mchtCd is required; the other fields are optional and are left unset when
                    // missing.
                    merchant.setMchtCd(object.getString("mchtCd"));
                    if (object.has("nameBusi")) {
                        merchant.setNameBusi(object.getString("nameBusi"));
                    }
                    if (object.has("statusDesc")) {
                        merchant.setStatusDesc(object.getString("statusDesc"));
                    }
                    if (object.has("dateDesc")) {
                        merchant.setDateDesc(object.getString("dateDesc"));
                    }
                    if (object.has("zsFlag")) {
                        merchant.setZsFlag(object.getString("zsFlag"));
                    }
                    if (object.has("serialNum")) {
                        merchant.setSerialNum(object.getString("serialNum"));
                    }
                    merchants.add(merchant);
                }
                mAdapter.notifyDataSetChanged();
                // The empty message and the top header are mutually exclusive. With no merchants
                // the header is hidden and the message is shown; otherwise it is the reverse.
                if (merchants.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    llTop.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    llTop.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        // code and desc are inherited fields. On any code other than 0000 the error text replaces
        // the empty message, but only when nothing is listed, so an error after a successful load
        // leaves the list in place.
        if (!code.equals("0000")) {
            if (merchants.size() == 0) {
                tvEmpty.setText(desc);
                tvEmpty.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the @BindView fields in it, and
        // binding must come before init, which uses ivMerchant.
        setContentView(R.layout.activity_merchant_query_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, R.string.text_merchant_query);
        setLeftPreShow(true);
        setIvRightShow(false);
        init();
    }

    /**
     * Fills merchants with 50 fixed entries: the first has a short name and the rest have a long
     * name ending in their index. It then applies the same empty/header switch as onBack.
     */
    public void initData() {
        for (int i = 0; i < 50; i++) {
            Merchant merchant = new Merchant();
            if (i != 0) {
                merchant.setNameBusi("上海最高逼格的餐厅哈哈哈哈斯蒂芬萨克来访接待室里的风上海最高逼格的餐厅哈哈哈哈斯蒂芬萨克来访接待室里的风" + i);
            } else {
                merchant.setNameBusi("乐音琴行");
            }
            merchant.setDateDesc("2017-1-10");
            merchant.setStatusDesc("已通过");
            merchant.setMchtCd("0909200");
            merchants.add(merchant);
        }
        mAdapter.notifyDataSetChanged();
        if (merchants.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
        }
    }

    public void init() {
        // Extras missing from the Intent come back as null, and the isEmpty checks below skip
        // them.
        merchantNo = getIntent().getStringExtra("MerchantNo");
        merchantName = getIntent().getStringExtra("MerchantName");
        terminalNo = getIntent().getStringExtra("TerminalNo");
        phone = getIntent().getStringExtra("Phone");
        LogUtils.loge("merchantNo=" + merchantNo + "," + "merchantName=" + merchantName + "," + "terminalNo" + terminalNo + "," + "phone=" + phone);
        // The list and adapter exist before the request is sent, so the reply has somewhere to go.
        merchants = new ArrayList<>();
        mAdapter = new MerchantListAdapter();
        ivMerchant.setAdapter(mAdapter);
        // roleType is always sent; each search filter is added only when it is non-empty.
        addParams("roleType", SfbApplication.mUser.getRoleType());
        if (!TextUtils.isEmpty(merchantName)) {
            addParams("searchMerName", "" + merchantName);
        }
        if (!TextUtils.isEmpty(merchantNo)) {
            addParams("searchMchtCd", merchantNo + "");
        }
        if (!TextUtils.isEmpty(terminalNo)) {
            addParams("searchSn", terminalNo + "");
        }
        if (!TextUtils.isEmpty(phone)) {
            addParams("phNo", phone + "");
        }
        // Role types 17, 03 and 16 are scoped by user id, and 15 by the user's account number sent
        // as mchtCd. Other roles send neither.
        if (SfbApplication.mUser.getRoleType().equals("17") || SfbApplication.mUser.getRoleType().equals("03") || SfbApplication.mUser.getRoleType().equals("16")) {
            addParams("id", SfbApplication.mUser.getId() + "");
        } else if (SfbApplication.mUser.getRoleType().equals("15")) {
            addParams("mchtCd", SfbApplication.mUser.getAccountNo());
        }
        // The tag here is the one onBack tests for.
        sendRequestForCallback("queryMerchantHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Reads merchants directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private class MerchantListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return merchants.size();
        }

        @Override
        public Merchant getItem(int position) {
            return merchants.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids; a merchant has no stable id of its own.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Child views are inflated and looked up only for a new row; a recycled row reuses the
            // ViewHolder stored in its tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_merchant_query_list, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_mchtCd = (TextView) convertView.findViewById(R.id.tv_mchtCd);
                viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                viewHolder.tv_show_detail = (TextView) convertView.findViewById(R.id.tv_show_detail);
                viewHolder.tv_nameBusi = (TextView) convertView.findViewById(R.id.tv_nameBusi);
                viewHolder.tv_serialNum = (TextView) convertView.findViewById(R.id.tv_serialNum);
                viewHolder.tv_dateDesc = (TextView) convertView.findViewById(R.id.tv_dateDesc);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_mchtCd.setText(getItem(position).getMchtCd());
            // Names longer than 11 characters become the first 11 plus "...", so a 15-character
            // name shows as 14 characters. A null name shows as empty.
            String nameBusi = getItem(position).getNameBusi() == null ? "" : getItem(position).getNameBusi();
            if (nameBusi.length() > 11) {
                nameBusi = nameBusi.substring(0, 11) + "...";
            }
            viewHolder.tv_nameBusi.setText("" + nameBusi);
            viewHolder.tv_serialNum.setText("终端编号 : " + getItem(position).getSerialNum());
            viewHolder.tv_dateDesc.setText("" + getItem(position).getDateDesc());
            viewHolder.tv_status.setText(getItem(position).getStatusDesc());
            // A null status, or one containing 正常, uses color_passed; any other status uses
            // color_auth_none_pass.
            if (getItem(position).getStatusDesc() != null && !getItem(position).getStatusDesc().contains("正常")) {
                viewHolder.textColor = R.color.color_auth_none_pass;
            } else {
                viewHolder.textColor = R.color.color_passed;
            }
            viewHolder.tv_status.setTextColor(getResources().getColor(viewHolder.textColor));
            // setFlags replaces all paint flags with the underline flag, so anti-aliasing has to
            // be turned back on right after.
            viewHolder.tv_show_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.tv_show_detail.getPaint().setAntiAlias(true);
            // A new listener is attached on every bind, so a recycled row opens the merchant at
            // its current position, read from merchants at click time.
            viewHolder.tv_show_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MerchantQueryListActivity.this, MerchantSearchDetailActivity.class);
                    Merchant merchant = merchants.get(position);
                    // This putExtra call compiles only because Merchant is Serializable or
                    // Parcelable.
                    intent.putExtra(CHECK_MERCHANT, merchant);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Holds a row's child views so findViewById runs once per inflated row; textColor only
         * carries the chosen color resource to setTextColor.
         */
        class ViewHolder {
            private TextView tv_mchtCd;
            private TextView tv_status;
            private TextView tv_show_detail;
            private TextView tv_nameBusi;
            private TextView tv_serialNum;
            private TextView tv_dateDesc;
            private int textColor;
        }
    }

}
