/*
 * Lists the user's bank cards page by page in a LoadMoreListView, starting from the first page
 * passed in the INTENT_JSON extra. The header's right icon opens CardBankAuthAddActivity. paseJson
 * appends parsed rows to the shared banks list and switches the empty text from totalNum;
 * BankAdapter reads that same list. Scrolling to the end calls onLoadMoreData, which advances
 * curPageNum. It stops once that number passes the page count; otherwise it calls queryData. The
 * reply reaches onBack, which parses it, refreshes the adapter and resets the footer.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Bank;
import cn.com.selledex.shoufubao.utils.ImageUnify;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.LineView;
import cn.com.selledex.shoufubao.views.LoadMoreListView;
import cn.com.selledex.shoufubao.views.SwipeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class CardBankAuthActivity extends AbstractBaseActivity
        implements LoadMoreListView.OnUpdateDateListener {

    @BindView(R.id.lv_bank)
    LoadMoreListView lvBank;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * 1-based number of the last requested page. onLoadMoreData rolls it back when no further page
     * exists.
     */
    private int curPageNum = 1;
    private int pageSize = 20;
    /**
     * totalNums is the server's total card count and drives the page count and the empty view.
     * nums is the row count of the latest reply; parsing of dataList runs only when nums is above
     * zero.
     */
    private int totalNums, nums;
    /**
     * Set once a load-more request has been sent; onBack resets the footer only after that.
     */
    private boolean isLoad=false;
    private BankAdapter bankAdapter;

    List<Bank> banks;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "银行卡认证");
        setContentView(R.layout.activity_card_bank_auth);
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(true);
        setRightIconDrawable(R.drawable.icon_add);
        // initData runs before initView, so banks is filled from the intent before the adapter
        // exists. paseJson touches only the views bound above, not the adapter.
        initData();
        initView();
    }

    private void initView() {
        bankAdapter =new BankAdapter();
        lvBank.setAdapter(bankAdapter);
        lvBank.setUpdateDateListener(this);

        //增加事件
        RxUtils.clickView(iv_right).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                Intent intent=new Intent(CardBankAuthActivity.this,CardBankAuthAddActivity.class);
                startActivity(intent);
            }
        });
    }
    private void initData() {
        banks=new ArrayList<Bank>();
        String resultString=getIntent().getStringExtra(INTENT_JSON);
        paseJson(resultString);

    }

    class BankAdapter extends BaseAdapter implements SwipeLayout.OnSwipeStateChangeListener{

        @Override
        public int getCount() {
            // Counts every card appended so far, across all loaded pages.
            return banks.size();
        }

        @Override
        public Object getItem(int position) {
            return banks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHoler=null;
            if (convertView == null) {
                // A row is inflated only when no recycled view is given. Its ViewHolder is stored
                // as the view's tag so that later calls can reuse it.
                View view=LinearLayout.inflate(CardBankAuthActivity.this, R.layout.listview_card_bank_auth_item,null);
                viewHoler=new ViewHolder(view);
                view.setTag(viewHoler);
            }else{
                viewHoler= (ViewHolder) convertView.getTag();
            }
            // The icon is loaded for every row, so a reused row view shows its own bank's icon.
            viewHoler.setBankIcon(banks.get(position).getBankId());
            viewHoler.line.getTextView().setText(banks.get(position).getBankName());
            return viewHoler.contextHolder;
        }

        protected class ViewHolder {
            protected SwipeLayout swipe;
            protected View contextHolder;
            protected TextView btnDelete;
            protected LineView line;

            public ViewHolder(View view) {
                contextHolder=view;
                line= (LineView) view.findViewById(R.id.line_card_auth_bank_item);
            }

            /**
             * 设置银行icon
             * @param bankId
             */
            protected void setBankIcon(String bankId){
                // Builds the icon address by appending the row's bankId as the bankid query value.
                StringBuffer sb=new StringBuffer();
                sb.append("http://infosys.example:10083/infointrfc/showBankPic.action");
                sb.append("?");
                sb.append("bankid=");
                sb.append(bankId);
                String Url=sb.toString();
                ImageUnify.getInstance().loadImage(CardBankAuthActivity.this,line.getLeftImageView(),Url);
            }
        }

        @Override
        public void onOpen(Object tag) {

        }

        @Override
        public void onClose(Object tag) {

        }
    }

    private void queryData(){
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // onLoadMoreData has already advanced curPageNum, so this request asks for the next page.
        addParams("pageNum", ""+curPageNum);
        addParams("pageSize", ""+pageSize);
        sendRequestForCallback("queryCardHisHandle", R.string.text_loading_more);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if ("queryCardHisHandle".equals(tag)){
            paseJson(resultBean.toString());
            bankAdapter.notifyDataSetChanged();
            // The footer is reset only after a load-more request, not when the list came from the
            // intent.
            if (isLoad&&lvBank.getUpdateDateListener()!=null) {
                lvBank.hideFooterView();
                lvBank.setLoadStatus(LoadMoreListView.LoadStatus.TAP_TO_LOAD);
            }
        }
    }

    @Override
    public void onLoadMoreData() {
        lvBank.setLoadStatus(LoadMoreListView.LoadStatus.LOADING);
        curPageNum++;
        // Full pages plus one for a partial page. For example, totalNums 45 gives 2 + 1 = 3, 40
        // gives 2, and 0 gives 0. With 0, the first load-more from page 1 stops at once.
        int totalPages=totalNums / pageSize + ((totalNums % pageSize == 0 || totalNums / pageSize >= totalNums) ? 0 : 1);
        // Past the last page, the counter is put back so a later attempt still starts from the
        // real last page. The footer then shows that there is no more data.
        if (curPageNum > totalPages) {
            curPageNum--;
            lvBank.showNoMoreView();
            return;
        }
        isLoad=true;
        queryData();
    }

    private void paseJson(String resultBean){
        try {
            JSONObject resultObject=new JSONObject(resultBean);
            // A missing totalNum or num reads as 0. With num at 0, no rows are added even if
            // dataList is present.
            totalNums=resultObject.has("totalNum")?resultObject.getInt("totalNum"):0;
            nums=resultObject.has("num")?resultObject.getInt("num"):0;
            if (nums>0){
                JSONArray bankArray;
                // Without dataList the loop runs zero times.
                if (resultObject.has("dataList")){
                    bankArray=resultObject.getJSONArray("dataList");
                }else {
                    bankArray=new JSONArray();
                }
                Bank bank;
                for (int i=0;i<bankArray.length();i++){
                    bank=new Bank();
                    bank.setBankName(bankArray.getJSONObject(i).has("settleAccount")?bankArray.getJSONObject(i).getString("settleAccount"):"");
                    // The imgUrl value is stored as the bank id, and setBankIcon later sends it as
                    // bankid.
                    bank.setBankId(bankArray.getJSONObject(i).has("imgUrl")?bankArray.getJSONObject(i).getString("imgUrl"):"");
                    banks.add(bank);
                }
            }
            // Visibility follows the server's total count, not the number of rows in this page.
            if (totalNums>0){
                tvEmpty.setVisibility(View.GONE);
                lvBank.setVisibility(View.VISIBLE);
            }else {
                tvEmpty.setVisibility(View.VISIBLE);
                lvBank.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
