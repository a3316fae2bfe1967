/*
 * Shows a merchant's fee rates as editable rows and sends the edited rates back to the server.
 * onCreate reads the merchant from the intent and issues queryMerchantRate. onSuccess then builds
 * an optional service-fee header and up to three titled sections: fee rows are built inline, and
 * feeLow and feeZh rows are built by addHighOrCommServerLayout. Each row is backed by a string
 * HashMap in list_data, list_data2 or list_data3 at the row's own index, and text watchers write
 * user edits into that map. click serializes the three lists to JSON and issues
 * modifyMerchantRate; onSuccess turns that reply into a toast.
 */
package cn.com.selledex.shoufubao.activity.newversion;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.bean.FeeLowBean;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.bean.RateModifyEntity;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.views.LineView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RateModifyNewActivity extends AbstractBaseActivity {
    /**
     * Row maps for the fee section, in display order. Each map has the keys prodCd, bizCd,
     * subBizCd, mchtFeePercentNum and mchtFeePctMaxNum. Watchers read and write the map at their
     * row's index.
     */
    ArrayList<HashMap> list_data = new ArrayList<>();
    /**
     * Row maps for the feeLow section, with the same keys and index rule as list_data.
     * addHighOrCommServerLayout fills it.
     */
    ArrayList<HashMap> list_data2 = new ArrayList<>();
    /**
     * Row maps for the feeZh section, filled by addHighOrCommServerLayout with the same keys.
     */
    ArrayList<HashMap> list_data3 = new ArrayList<>();
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Counts the section titles added while handling one query response. The first title is
     * hidden, and it is shown again only when this count ends above one.
     */
    int feeCount = 0;
    /**
     * Title view of the first section added. It stays hidden if it turns out to be the only
     * section.
     */
    View firstTitle = null;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    private Merchant merchant;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    /**
     * Stays null unless the query response had showSnServFee set. click checks for null to decide
     * whether to send snServFee at all.
     */
    private EditText et_secendtovalue;

    /**
     * Left empty, so this screen does nothing with this callback.
     */
    @Override
    protected void onBack(JSONObject resultBean, String flag) {

    }

    @Override
    public void onSuccess(final JSONObject jsonData, String flag) {
        super.onSuccess(jsonData, flag);

        // The flag is the same string passed to sendRequestForCallback, so each branch handles the
        // reply to one request.
        if (flag.equals("queryMerchantRate")) {

            Gson gson = new Gson();
            try {
                // Only a "0000" code builds the screen. Any other code shows the code and desc in
                // a toast instead.
                if ("0000".equals(jsonData.getString("code"))) {
                    RateModifyEntity rateModifyEntity = gson.fromJson(jsonData.toString(), RateModifyEntity.class);
                    RateModifyEntity.ResultBeanBean resultBean = rateModifyEntity.getResultBean();
                    List<FeeLowBean> fee = resultBean.getFee();
                    List<FeeLowBean> feeLow = resultBean.getFeeLow();
                    List<FeeLowBean> feeZh = resultBean.getFeeZh();

                    boolean showSnServFee = resultBean.isShowSnServFee();
                    // The header with the extra service-fee field is added only when the response
                    // asks for it. Otherwise et_secendtovalue stays null.
                    if (showSnServFee) {
                        View headerLay = LayoutInflater
                                .from(this)
                                .inflate(
                                        R.layout.item_secendto_header, null);
                        headerLay.findViewById(R.id.ll_secendto).setVisibility(View.VISIBLE);
                        et_secendtovalue = headerLay.findViewById(R.id.et_secendtovalue);
                        et_secendtovalue.setText(resultBean.getSnServFee());
                        et_secendtovalue.addTextChangedListener(new TextWatcher() {
                            private int selectionStart;
                            private int selectionEnd;

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                                selectionStart = et_secendtovalue.getSelectionStart();
                                selectionEnd = et_secendtovalue.getSelectionEnd();
                                // isOnlyPointNumber allows at most one integer digit and two
                                // decimals. With "5" shown and the cursor after it, typing "2"
                                // gives "52", which fails. The delete then removes the character
                                // before the cursor, leaving "5".
                                boolean b = isOnlyPointNumber(et_secendtovalue.getText().toString());
                                if (!b) {

                                    if (s.length() > 0) {
                                        //删除相关字符
                                        s.delete(selectionStart - 1, selectionEnd);
                                        // setText runs this watcher again with the shortened text.
                                        // That text passes the check, so the second pass leaves it
                                        // alone. The cursor is then moved to the end.
                                        et_secendtovalue.setText(s);
                                        et_secendtovalue.setSelection(s.length());
                                    }
                                }
                            }
                        });

                        llList.addView(headerLay);


                    }

                    // Resetting here restarts the title count for this response, so the visibility
                    // rule below counts only sections built now.
                    feeCount=0;
                    firstTitle = null;
                    // The fee section is built only when the list is non-null and non-empty.
                    // Otherwise it adds no title and no entries to list_data.
                    if (fee != null && fee.size() > 0) {
                        View headerView = LayoutInflater.from(this).inflate(R.layout.item_ll_merchantinfo_update_header2, null);
                        LineView lv1 = (LineView) headerView.findViewById(R.id.lv);
                        lv1.getTextView().setText("高端服务费率");
                        llList.addView(headerView);
                        feeCount++;
                        // This branch is taken only when fee is the first section. Its title is
                        // hidden until a later section raises feeCount.
                        if (feeCount == 1) {
                            firstTitle = headerView;
                            headerView.setVisibility(View.GONE);
                        }
                        // Row i becomes entry i of list_data. The watchers capture finalI to find
                        // it, which holds as long as list_data starts empty; the query is sent
                        // once from onCreate.
                        for (int i = 0; i < fee.size(); i++) {
                            final int finalI = i;

                            View headerView00 = LayoutInflater
                                    .from(this)
                                    .inflate(
                                            R.layout.item_rv_ratemodify, null);
                            TextView tv_mchtFeeMd = (TextView) headerView00.findViewById(R.id.tv_mchtFeeMd);
                            final EditText et_mchtFeePercentNum = (EditText) headerView00.findViewById(R.id.et_mchtFeePercentNum);
                            // Rows whose prodCd is "1391" or "1191" cannot be focused or clicked,
                            // so their rate can't be edited here. All other rows are made
                            // editable.
                            if ("1391".equals(fee.get(finalI).getProdCd()) || "1191".equals(fee.get(finalI).getProdCd())) {
                                et_mchtFeePercentNum.setFocusable(false);
                                et_mchtFeePercentNum.setFocusableInTouchMode(false);
                                et_mchtFeePercentNum.setClickable(false);
                            } else {
                                et_mchtFeePercentNum.setFocusableInTouchMode(true);
                                et_mchtFeePercentNum.setFocusable(true);
                                et_mchtFeePercentNum.requestFocus();
                                et_mchtFeePercentNum.setClickable(true);
                            }


                            LinearLayout ll_fengding = (LinearLayout) headerView00.findViewById(R.id.ll_fengding);
                            TextView tv_feeRemark = (TextView) headerView00.findViewById(R.id.tv_feeRemark);

                            String subBizCd = fee.get(i).getSubBizCd();
                            // Only rows whose subBizCd is "0001000" show the cap block with
                            // et_mchtFeePctMax. Other rows keep their cap value in the map
                            // unchanged.
                            if (subBizCd.equals("0001000")) {
                                ll_fengding.setVisibility(View.VISIBLE);
                                EditText et_mchtFeePctMax = (EditText) headerView00.findViewById(R.id.et_mchtFeePctMax);
                                // The starting cap is set before the watcher is attached, so
                                // loading it does not run the watcher.
                                et_mchtFeePctMax.setText(fee.get(i).getMchtFeePctMaxNum());
                                et_mchtFeePctMax.addTextChangedListener(new TextWatcher() {
                                    private int selectionStart;
                                    private int selectionEnd;

                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        selectionStart = et_mchtFeePctMax.getSelectionStart();
                                        selectionEnd = et_mchtFeePctMax.getSelectionEnd();
                                        // isOnlyPointNumber2 needs at least one digit and at most
                                        // two decimals. For example, "12.555" fails and "12.55"
                                        // passes. The selectionStart > 0 guard keeps the delete
                                        // from starting at index -1.
                                        boolean b = isOnlyPointNumber2(et_mchtFeePctMax.getText().toString());
                                        if (!b) {

                                            if (s.length() > 0 && selectionStart > 0) {                    //删除相关字符
                                                s.delete(selectionStart - 1, selectionEnd);
                                                et_mchtFeePctMax.setText(s);
                                                et_mchtFeePctMax.setSelection(s.length());
                                            }
                                        }
                                        String s1 = s.toString();
                                        if (!s1.equals("")) {
                                            // A cap below 20 turns red but is kept. Above 300 it
                                            // is replaced by "300". From 20 to 300 the text goes
                                            // back to black.
                                            if (Double.parseDouble(s1) < 20) {
                                                et_mchtFeePctMax.setTextColor(getResources().getColor(R.color.color_red_text));
                                            } else if (Double.parseDouble(s1) > 300) {
                                                // Typing "350" sets the text to "300", which runs
                                                // this watcher again and stores "300". When the
                                                // outer call goes on, s1 is still "350", so the
                                                // check below also stores "300".
                                                et_mchtFeePctMax.setText("300");
                                                et_mchtFeePctMax.setSelection(3);
                                            } else {
                                                et_mchtFeePctMax.setTextColor(getResources().getColor(R.color.black));
                                            }
                                        }

                                        // 将ArrayList中位置为index处的元素值设定为s
                                        HashMap map = list_data.get(finalI);
                                        // The stored cap is clamped the same way as the shown
                                        // text, so the submitted value for "350" is "300".
                                        if (!s1.equals("") && Double.parseDouble(s1) > 300) {
                                            map.put("mchtFeePctMaxNum", "300");
                                        }else {
                                            map.put("mchtFeePctMaxNum", s.toString());
                                        }

                                        list_data.set(finalI, map);
                                        String s2 = JsonUtils.serialize(list_data);
                                        Logger.e("00000====", s2);
                                    }
                                });
                            } else {
                                ll_fengding.setVisibility(View.GONE);
                            }
                            // Concatenating with "" shows the text "null" when the bean has no
                            // value.
                            tv_mchtFeeMd.setText(fee.get(finalI).getMchtFeeMd() + "");
                            // The starting rate is set before the watcher below is attached. So
                            // the load does not write back into the map, which at this point has
                            // not been added yet.
                            et_mchtFeePercentNum.setText(fee.get(finalI).getMchtFeePercentNum());
                            tv_feeRemark.setText(fee.get(i).getFeeRemark() + "");
                            String prodCd = fee.get(i).getProdCd();
                            String bizCd = fee.get(i).getBizCd();
                            String subBizCd1 = fee.get(i).getSubBizCd();

                            // Each value is concatenated with "", so a missing bean field is
                            // stored as the string "null" and sent that way on submit.
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("prodCd", prodCd + "");
                            hashMap.put("bizCd", bizCd + "");
                            hashMap.put("subBizCd", subBizCd1 + "");
                            hashMap.put("mchtFeePercentNum", fee.get(i).getMchtFeePercentNum() + "");
                            hashMap.put("mchtFeePctMaxNum", fee.get(i).getMchtFeePctMaxNum() + "");

                            // Adding the map before attaching the rate watcher means
                            // list_data.get(finalI) already exists when the watcher first runs.
                            list_data.add(hashMap);
                            String s = JsonUtils.serialize(list_data);
                            Log.e("xlee","初始化数据后的json==="+s);

                            // Cleans the rate text as it changes: it prefixes a leading dot with
                            // 0, keeps at most two decimals, and drops extra digits after a
                            // leading zero. The stored value is taken from the final text in
                            // afterTextChanged.
                            et_mchtFeePercentNum.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    // A leading dot becomes "0." plus the rest. Text of "1.234"
                                    // has three digits after the dot, because 5 - 1 - 1 = 3 > 2,
                                    // so it is cut to "1.23".
                                    if (s.toString().contains(".")) {
                                        if (s.toString().indexOf(".") == 0) {
                                            s = "0" + s;
                                            et_mchtFeePercentNum.setText(s);
                                            et_mchtFeePercentNum.setSelection(s.length());
                                        }
                                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                            s = s.toString().subSequence(0,
                                                    s.toString().indexOf(".") + 3);
                                            et_mchtFeePercentNum.setText(s);
                                            et_mchtFeePercentNum.setSelection(s.length());
                                        }
                                    }
                                    // substring(0) is the whole trimmed text, so this matches only
                                    // when the text is exactly ".". It then becomes "0." with the
                                    // cursor after the dot.
                                    if (s.toString().trim().substring(0).equals(".")) {
                                        s = "0" + s;
                                        et_mchtFeePercentNum.setText(s);
                                        et_mchtFeePercentNum.setSelection(2);
                                    }

                                    // Text of "05" starts with 0 and its second character is not a
                                    // dot, so it is reset to "0". Text of "0.5" is kept.
                                    if (s.toString().startsWith("0")
                                            && s.toString().trim().length() > 1) {
                                        if (!s.toString().substring(1, 2).equals(".")) {
                                            et_mchtFeePercentNum.setText(s.subSequence(0, 1));
                                            et_mchtFeePercentNum.setSelection(1);
                                        }
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                    // The text after all corrections is written into this row's
                                    // map. This is the rate that click submits.
                                    HashMap map = list_data.get(finalI);

                                    map.put("mchtFeePercentNum", s.toString());
                                    list_data.set(finalI, map);

                                }
                            });


                            // hashMap is the object just added at finalI. The get/put/set here
                            // leaves the entry holding the starting rate that it already had.
                            HashMap map = list_data.get(finalI);
                            hashMap.put("mchtFeePercentNum", fee.get(i).getMchtFeePercentNum() + "");

                            list_data.set(finalI, map);
                            llList.addView(headerView00);
                        }
                    }
                    // Both sections are built by the same method, each with its own title, data
                    // and backing list. They keep raising the shared feeCount.
                    addHighOrCommServerLayout("普通服务费率", feeLow, list_data2);
                    addHighOrCommServerLayout("综合服务费率", feeZh, list_data3);
                    // Example: when fee and feeZh are present, the fee title was hidden as the
                    // first title, feeCount ends at 2, and it is shown again. A lone section keeps
                    // its title hidden.
                    if(firstTitle!=null&&feeCount>1){
                        firstTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Shows the server's code and desc instead of building any rows.
                    showToastComm(jsonData.getString("code"), jsonData.getString("desc"), true);
                }
                // post defers the scroll until work already queued on the view has run. The reset
                // to the top then applies after the new rows are added.
                svContent.post(() -> RateModifyNewActivity.this.scrollToTop());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The submit reply is read through BaseEntity just for its code. Only "0000" counts as
        // success, and any other code shows the server's desc.
        if (flag.equals("modifyMerchantRate")) {
            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(jsonData.toString(), BaseEntity.class);
            String code = baseEntity.getCode();
            if (code.equals("0000")) {
                showToast("变更成功", true);

            } else {
                try {
                    showToast(jsonData.getString("desc"), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Scrolls the content back to its top-left corner.
     */
    private void scrollToTop() {
        svContent.scrollTo(0, 0);
    }

    /**
     * Builds one titled section from feeLow and appends one row map per item to the given list,
     * following the same rules as the fee section in onSuccess. The list_data2 parameter hides the
     * field of the same name, so the list the caller passes is the one filled and written by the
     * watchers. The method does nothing when feeLow is null or empty, so no title is counted and
     * the list stays empty.
     */
    private void addHighOrCommServerLayout(String title,List<FeeLowBean>feeLow,List<HashMap> list_data2) {
        if (feeLow != null && feeLow.size() != 0) {

            View headerView2 = LayoutInflater.from(RateModifyNewActivity.this).inflate(R.layout.item_ll_merchantinfo_update_header2, null);
            LineView lv1 = (LineView) headerView2.findViewById(R.id.lv);
            lv1.getTextView().setText(title);
            llList.addView(headerView2);
            feeCount++;
            // Hides this title only when no section came before it. onSuccess may show it again
            // once all sections are counted.
            if (feeCount == 1) {
                firstTitle = headerView2;
                headerView2.setVisibility(View.GONE);
            }
            for (int i = 0; i < feeLow.size(); i++) {
                final int finalI = i;

                View headerView01 = LayoutInflater
                        .from(this)
                        .inflate(
                                R.layout.item_rv_ratemodify, null);
                TextView tv_mchtFeeMd = (TextView) headerView01.findViewById(R.id.tv_mchtFeeMd);
                final EditText et_mchtFeePercentNum = (EditText) headerView01.findViewById(R.id.et_mchtFeePercentNum);
                // Rows with prodCd "1391" or "1191" keep a read-only rate, as in the fee section.
                if ("1391".equals(feeLow.get(finalI).getProdCd()) || "1191".equals(feeLow.get(finalI).getProdCd())) {
                    et_mchtFeePercentNum.setFocusable(false);
                    et_mchtFeePercentNum.setFocusableInTouchMode(false);
                    et_mchtFeePercentNum.setClickable(false);
                } else {
                    et_mchtFeePercentNum.setFocusableInTouchMode(true);
                    et_mchtFeePercentNum.setFocusable(true);
                    et_mchtFeePercentNum.requestFocus();
                    et_mchtFeePercentNum.setClickable(true);
                }

                LinearLayout ll_fengding = (LinearLayout) headerView01.findViewById(R.id.ll_fengding);
                TextView tv_feeRemark = (TextView) headerView01.findViewById(R.id.tv_feeRemark);
                final String subBizCd = feeLow.get(i).getSubBizCd();
                // Only subBizCd "0001000" shows the cap field. The variable is final but is read
                // only here.
                if (subBizCd.equals("0001000")) {
                    ll_fengding.setVisibility(View.VISIBLE);
                    EditText et_mchtFeePctMax = (EditText) headerView01.findViewById(R.id.et_mchtFeePctMax);
                    et_mchtFeePctMax.setText(feeLow.get(i).getMchtFeePctMaxNum());


                    et_mchtFeePctMax.addTextChangedListener(new TextWatcher() {
                        private int selectionStart;
                        private int selectionEnd;

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            selectionStart = et_mchtFeePctMax.getSelectionStart();
                            selectionEnd = et_mchtFeePctMax.getSelectionEnd();
                            // The same cap rules apply as in the fee section: at least one digit,
                            // at most two decimals. A failed edit removes the character before the
                            // cursor when the cursor is past index 0.
                            boolean b = isOnlyPointNumber2(et_mchtFeePctMax.getText().toString());
                            if (!b) {

                                if (s.length() > 0 && selectionStart > 0) {                    //删除相关字符
                                    s.delete(selectionStart - 1, selectionEnd);
                                    et_mchtFeePctMax.setText(s);
                                    et_mchtFeePctMax.setSelection(s.length());
                                }
                            }
                            String s1 = s.toString();
                            if (!s1.equals("")) {
                                // A cap under 20 is shown in red, one over 300 is replaced with
                                // "300", and anything else is shown in black.
                                if (Double.parseDouble(s1) < 20) {
                                    et_mchtFeePctMax.setTextColor(getResources().getColor(R.color.color_red_text));
                                } else if (Double.parseDouble(s1) > 300) {
                                    et_mchtFeePctMax.setText("300");
                                    et_mchtFeePctMax.setSelection(3);
                                } else {
                                    et_mchtFeePctMax.setTextColor(getResources().getColor(R.color.black));
                                }
                            }
                            // 将ArrayList中位置为index处的元素值设定为s
                            HashMap map = list_data2.get(finalI);
                            // Clamps the stored cap to "300" the same way as the shown text, so
                            // the submitted value matches the clamped display.
                            if (!s1.equals("") && Double.parseDouble(s1) > 300) {
                                map.put("mchtFeePctMaxNum", "300");
                            }else {
                                map.put("mchtFeePctMaxNum", s.toString());
                            }
                            list_data2.set(finalI, map);
                            String s2 = JsonUtils.serialize(list_data2);
                            Logger.e("00000====", s2);
                        }
                    });


                } else {
                    ll_fengding.setVisibility(View.GONE);
                }
                tv_mchtFeeMd.setText(feeLow.get(i).getMchtFeeMd() + "");
                // Unlike the fee section, the rate here is concatenated with "", so a missing
                // value shows as "null".
                et_mchtFeePercentNum.setText(feeLow.get(i).getMchtFeePercentNum() + "");
                tv_feeRemark.setText(feeLow.get(i).getFeeRemark() + "");

                String prodCd2 = feeLow.get(i).getProdCd();
                String bizCd2 = feeLow.get(i).getBizCd();
                String subBizCd2 = feeLow.get(i).getSubBizCd();

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("prodCd", prodCd2 + "");
                hashMap.put("bizCd", bizCd2 + "");
                hashMap.put("subBizCd", subBizCd2 + "");
                hashMap.put("mchtFeePercentNum", feeLow.get(i).getMchtFeePercentNum() + "");
                hashMap.put("mchtFeePctMaxNum", feeLow.get(i).getMchtFeePctMaxNum() + "");

                // Appending in loop order keeps entry i of the given list matched to row i, which
                // the watchers rely on through finalI.
                list_data2.add(hashMap);
                String s = JsonUtils.serialize(list_data2);
                Logger.e("初始化数据后的json"+"22", s);

                // Same rate cleanup as the fee section. For example, ".5" becomes "0.5", "2.345"
                // becomes "2.34" and "07" becomes "0".
                et_mchtFeePercentNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        if (s.toString().contains(".")) {
                            if (s.toString().indexOf(".") == 0) {
                                s = "0" + s;
                                et_mchtFeePercentNum.setText(s);
                                et_mchtFeePercentNum.setSelection(s.length());
                            }
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + 3);
                                et_mchtFeePercentNum.setText(s);
                                et_mchtFeePercentNum.setSelection(s.length());
                            }
                        }
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            et_mchtFeePercentNum.setText(s);
                            et_mchtFeePercentNum.setSelection(2);
                        }

                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                et_mchtFeePercentNum.setText(s.subSequence(0, 1));
                                et_mchtFeePercentNum.setSelection(1);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Logs each edit with the row's prodCd so a stored value can be matched to
                        // its product.
                        Log.e("xlee", "s.toString()==" + s.toString()+"=="+"feeLow.get(finalI).getProdCd()=="+feeLow.get(finalI).getProdCd());

                        // Stores the cleaned rate in this row's map in the list that was passed
                        // in.
                        HashMap map = list_data2.get(finalI);

                        map.put("mchtFeePercentNum", s.toString());
                        list_data2.set(finalI, map);

                    }
                });


                // hashMap is the entry at finalI, so this get/put/set leaves it holding the
                // starting rate.
                HashMap map2 = list_data2.get(finalI);
                hashMap.put("mchtFeePercentNum", feeLow.get(i).getMchtFeePercentNum() + "");

                list_data2.set(finalI, map2);


                llList.addView(headerView01);
            }
        }
    }


    /**
     * Sends every current row value at once. Each list is serialized whole, so a section that was
     * never built goes out as an empty JSON list.
     */
    public void click(View v) {
        String s = JsonUtils.serialize(list_data);
        String s2 = JsonUtils.serialize(list_data2);
        String s3 = JsonUtils.serialize(list_data3);
        Logger.e("提交json====", s);
        Logger.e("提交json2222====", s2);

        // The account comes from the application-wide user and the merchant code from the intent.
        // Both must be set before this runs.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", merchant.getMchtCd());
        addParams("feeList", s);
        addParams("feeLowList", s2);
        addParams("feeZhList", s3);
        if (et_secendtovalue != null) {
            // An empty service-fee field is sent as "0". When the header was never shown, no
            // snServFee is added at all.
            String secvalue = TextUtils.isEmpty(et_secendtovalue.getText()) ? "0" : et_secendtovalue.getText().toString();
            addParams("snServFee", secvalue);
            Logger.e("snServFee====", secvalue);
        }

        // The reply comes back through onSuccess with the flag "modifyMerchantRate".
        sendRequestForCallback("modifyMerchantRate", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_modify);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "费率变更");
        setLeftPreShow(true);
        setIvRightShow(false);

        // The screen requires a Merchant extra under "checkMerchant". Its code is the only
        // parameter of the rate query.
        merchant = (Merchant) getIntent().getExtras().getSerializable(
                "checkMerchant");
        addParams("mchtCd", merchant.getMchtCd());
        // Loads the rates. onSuccess builds every row from the "queryMerchantRate" reply.
        sendRequestForCallback("queryMerchantRate", R.string.progress_dialog_text_loading);
    }

    /**
     * Allows zero or one integer digit, then an optional dot with up to two digits. It accepts "",
     * "5", "5." and ".25", and rejects "12" and "5.123".
     */
    public boolean isOnlyPointNumber(String number) {
        Pattern p = Pattern.compile("^\\d{0,1}+(\\.\\d{0,2})?$");
        Matcher m = p.matcher(number);
        return m.matches();
    }
    /**
     * Needs one or more digits, then an optional dot and up to two digits. It accepts "300" and
     * "12.5", and rejects "", ".5" and "12.555".
     */
    public boolean isOnlyPointNumber2(String number) {
        Pattern p = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        Matcher m = p.matcher(number);
        return m.matches();
    }

}
