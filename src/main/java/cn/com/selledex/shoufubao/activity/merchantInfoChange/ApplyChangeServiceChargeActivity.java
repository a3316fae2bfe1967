/*
 * Lets a merchant edit the fee and max values of each product's fee models and submit only the
 * entries that changed. onCreate reads the serialized ApplyChangeFeeDtoBean from the "serviceInfo"
 * extra. dealData keeps that list as the baseline and binds a deep copy to the outer adapter,
 * which builds one inner ItemAdapter per product; the inner adapter's text watchers write the
 * edits straight into the copied beans. On btn_next, dealList diffs the copy against the baseline
 * and sends the "applyChangeFee" request, and onSuccess reports the result. Editing a module "4"
 * max can show or hide module "3", which triggers a full refresh that carries focus through
 * isNotifyAll, focusItem and focusId.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeFeeDtoBean;
import cn.com.selledex.shoufubao.utils.JsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApplyChangeServiceChargeActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Outer adapter over mChangeMchbizProdList, one row per product; its rows host the inner
     * fee-model lists.
     */
    private ServiceChargeAdapter codeAdapter;
    /**
     * Reassigned on every outer convert, so it only ever refers to the inner adapter of the most
     * recently bound product.
     */
    private ItemAdapter itemAdapter;
    /**
     * Baseline for dealList; the UI never edits these beans because both adapters are bound to the
     * deep copy instead.
     */
    private List<ApplyChangeFeeDtoBean.MchbizProdListBean> mOldMchbizProdList = new ArrayList<>();
    /**
     * Edited copy whose beans the text watchers mutate; dealList relies on it having the same
     * order and sizes as the baseline.
     */
    private List<ApplyChangeFeeDtoBean.MchbizProdListBean> mChangeMchbizProdList  = new ArrayList<>();
    private ApplyChangeFeeDtoBean applyChangeFeeDto;
    /**
     * Set together with focusItem and focusId just before a full refresh, and cleared by
     * ItemAdapter.convert once the matching bean is rebound, so focus is restored only once.
     */
    boolean isNotifyAll;
    private ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean focusItem;
    /**
     * Zero means no pending focus target, because convert only acts when focusId is greater than
     * zero.
     */
    private int focusId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_servicecharge);
        ButterKnife.bind(ApplyChangeServiceChargeActivity.this);
        initCustomActionBar(R.layout.include_header,"申请变更手续费");
        setLeftPreShow(true);
        setIvRightShow(false);
        applyChangeFeeDto = (ApplyChangeFeeDtoBean) getIntent().getSerializableExtra("serviceInfo");
        // initData must run before dealData, because dealData calls setNewData on codeAdapter,
        // which initData creates.
        initData();
        dealData();

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Matches the tag passed to sendRequestForCallback in click.
        if ("applyChangeFee".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            // A response code of "0000" is shown as success; any other code is shown with the
            // failure flag.
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), true);
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private void initData() {
        codeAdapter = new ServiceChargeAdapter();
        rv.setLayoutManager(new LinearLayoutManager(ApplyChangeServiceChargeActivity.this));
        rv.setAdapter(codeAdapter);
    }

    private void dealData() {
        if (applyChangeFeeDto != null) {
            // addAll copies references only, so the baseline shares its beans with the DTO rather
            // than with the edited copy.
            mOldMchbizProdList.addAll(applyChangeFeeDto.getMchbizProdList());
            // the edited list is a separate copy so changes can be compared against the original
            mChangeMchbizProdList = deepCopy(applyChangeFeeDto.getMchbizProdList());
            codeAdapter.setNewData(mChangeMchbizProdList);
        }

    }

    /**
     * Copies through Java serialization, writing the whole list to a byte array and reading it
     * back, so the result holds new element objects; the elements must be Serializable. On any
     * exception it prints the trace and returns a new empty list.
     */
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<T>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return  new ArrayList<>();
        }
    }

    /**
     * True only when the text parses to a number from 20 to 999 inclusive; for example, "500"
     * passes both negated comparisons. Empty or null text short-circuits to false before any
     * parsing.
     */
    private static boolean isMaxInStayRange(String max) {
        try {
            return !TextUtils.isEmpty(max) && !(20 > Double.parseDouble(max)) && !(999 < Double.parseDouble(max));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The merchant code is added before checking for changes, so it is set even when
                // no request is sent.
                addParams("mchtCd", applyChangeFeeDto.getMchtCd());
                List<ApplyChangeFeeDtoBean.MchbizProdListBean> mchbizProdListBeans = dealList();
                // When nothing differs, a toast is shown and no request is made.
                if (mchbizProdListBeans != null && mchbizProdListBeans.size() > 0) {
                    // The changed products are sent as one JSON string under "mchbizProdListStr".
                    String json = JsonUtils.serialize(mchbizProdListBeans);
                    LogUtil.e("applyfee","提交json===="+json);
                    addParams("mchbizProdListStr", json);
                    sendRequestForCallback("applyChangeFee", R.string.progress_dialog_text_loading);
                } else {
                    showToast("暂无变更内容",false);
                }
                break;
        }
    }

    /** Collects only the fee models whose fee or max differs from the original values. */
    private List<ApplyChangeFeeDtoBean.MchbizProdListBean> dealList() {
        // Pairs the baseline and the edited copy by index at both levels. Each product with at
        // least one changed model yields a new bean that copies the edited product's header fields
        // and holds only the changed models. Example: if one product's fee goes from "0.38" to
        // "0.5" on its second model only, the result is one bean holding that single model.
        List<ApplyChangeFeeDtoBean.MchbizProdListBean> mSbList = new ArrayList<>();

        for (int i = 0; i < mOldMchbizProdList.size(); i++) {
            ApplyChangeFeeDtoBean.MchbizProdListBean firstList = mOldMchbizProdList.get(i);
            List<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean> firstModels = firstList.getMchtFeeModels();

            ApplyChangeFeeDtoBean.MchbizProdListBean secendList = mChangeMchbizProdList.get(i);
            List<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean> secendModles = secendList.getMchtFeeModels();
            ApplyChangeFeeDtoBean.MchbizProdListBean tempBean = new ApplyChangeFeeDtoBean.MchbizProdListBean(
                    secendList.getBindFlag(),secendList.getProdCd(),secendList.getProdName(),secendList.getDesc());

            List<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean> mTempModels = new ArrayList<>();
            LogUtil.e("applyfee","firstModels.size="+firstModels.size()+"===="+secendModles.size());
            for (int j = 0; j < firstModels.size(); j++) {
                // TextUtils.equals treats two nulls as equal, so a max that stays null is not
                // counted as a change.
                if (!TextUtils.equals(firstModels.get(j).getFee(),secendModles.get(j).getFee()) ||
                        !TextUtils.equals(firstModels.get(j).getMax(),secendModles.get(j).getMax())) {
                    mTempModels.add(secendModles.get(j));
                }
            }
            if (mTempModels.size() > 0) {
                tempBean.setMchtFeeModels(mTempModels);
                mSbList.add(tempBean);
            }
        }
        return mSbList;
    }

    public class ServiceChargeAdapter extends BaseQuickAdapter<ApplyChangeFeeDtoBean.MchbizProdListBean, BaseViewHolder> {

        public ServiceChargeAdapter() {
            super(R.layout.item_change_service_charge_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyChangeFeeDtoBean.MchbizProdListBean item) {
            // Keeps this holder out of the recycled pool, so each bind works on fresh views.
            helper.setIsRecyclable(false);
            helper.getView(R.id.tv_prodName).setVisibility(TextUtils.isEmpty(item.getProdName()) ? View.GONE : View.VISIBLE);
            helper.setText(R.id.tv_prodName, item.getProdName());
            helper.getView(R.id.ll_desc).setVisibility(!TextUtils.isEmpty(item.getDesc()) ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_desc, item.getDesc());

            RecyclerView rv_item = helper.getView(R.id.rv_item);

            // A new inner adapter is created on every bind, including the rebinds caused by
            // codeAdapter.notifyDataSetChanged.
            itemAdapter = new ItemAdapter();
            rv_item.setLayoutManager(new LinearLayoutManager(context));
            rv_item.setAdapter(itemAdapter);
            List<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean> data = item.getMchtFeeModels();

            // module "3" is only shown while the max of module "4" lies between 20 and 999
            for (ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean datum : data) {
                if (TextUtils.equals("4",datum.getModuleIndex())) {
                    for (ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean modelsBean : data) {
                        if (TextUtils.equals("3",modelsBean.getModuleIndex())) {
                            // The bounds are inclusive. A max of "20" or "999" shows module "3",
                            // while "19.9", "1000" or an empty max hide it. Non-numeric text also
                            // hides it.
                            modelsBean.setShowStayFlag(isMaxInStayRange(datum.getMax()));
                        }
                    }
                    // Only the first module "4" found decides the flag, which is applied to every
                    // module "3" in the product.
                    break;
                }

            }

            // Uses the same bean list whose flags were just set, so getItemCount and getItem see
            // the updated visibility.
            itemAdapter.setNewData(item.getMchtFeeModels());
        }
    }

    public class ItemAdapter extends BaseQuickAdapter<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean, BaseViewHolder> {

        public ItemAdapter() {
            super(R.layout.item_change_service_charge_adapter2, null);
        }

        /** Counts only the items flagged to be shown. */
        @Override
        public int getItemCount() {
            // mData is the base adapter's field; the local list below shadows it within the else
            // branch.
            if (mData == null) {
                return 0;
            } else {
                // The count covers only flagged beans, so hidden models take up no rows at all.
                int size = 0;
                List<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean> mData = getData();
                for (ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean mDatum : mData) {
                    if (mDatum.isShowStayFlag()) {
                        size++;
                    }
                }
                return size;
            }
        }

        @Override
        public ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean getItem(int position) {
            // Maps a visible position to its bean by counting flagged beans until the count
            // reaches the position. Example: with flags [true, false, true], position 1 skips the
            // unflagged middle bean and returns the third. It returns null when the position is
            // past the last flagged bean.
            int index = -1;
            LogUtil.e("applyfee","position=="+position);
            List<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean> mData = getData();
            for (ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean mDatum : mData) {
                if (mDatum.isShowStayFlag())
                    index++;
                if (index == position) {
                    return mDatum;
                }
            }
            return null;
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean item) {
            helper.setIsRecyclable(false);
            // Hides the divider above the first visible row.
            helper.getView(R.id.view_item).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            helper.setText(R.id.tv_prodName, item.getProdCdName());
            EditText et_feeOld = helper.getView(R.id.et_feeOld);
            et_feeOld.setText(item.getFee());
            LinearLayout llMaxOld = helper.getView(R.id.ll_maxOld);

            EditText et_maxOld = helper.getView(R.id.et_maxOld);
            // Only a null max hides the max row; the max watcher stores "" for empty text, so a
            // cleared max keeps the row visible.
            if (item.getMax() != null) {
                llMaxOld.setVisibility(View.VISIBLE);
                et_maxOld.setText(item.getMax());
                // Puts the cursor at the end of the text, so after a rebind, typing continues
                // where it left off.
                et_maxOld.setSelection(item.getMax().length());
            }
            else {
                llMaxOld.setVisibility(View.GONE);
            }

            // restore focus to the field that triggered a full refresh
            if (isNotifyAll && focusId > 0 && focusItem == item) {
                isNotifyAll = false;
                View focusView = helper.getView(focusId);
                if (focusView != null) {
                    focusView.requestFocus();
                }
            }

            // Also hides any unflagged bean's row directly.
            helper.itemView.setVisibility(!item.isShowStayFlag() ? View.GONE : View.VISIBLE);
            et_feeOld.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes into the copied bean that dealList later compares against the
                    // baseline.
                    item.setFee(s.toString());

                }
            });
            et_maxOld.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    LogUtil.e("applyfee","===afterTextChanged=="+s.toString());
                    item.setMax(TextUtils.isEmpty(s.toString()) ? "" : s.toString());
                    String msg = String.valueOf(s);
                        // Only an edit to a module "4" max can change whether module "3" is shown.
                        if (TextUtils.equals("4",item.getModuleIndex())) {
                            List<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean> data = getData();
                            for (ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean datum : data) {
                                if (TextUtils.equals("3",datum.getModuleIndex())) {
                                    boolean showFlag =  isMaxInStayRange(msg);
                                    LogUtil.e("applyfee","===showFlag=="+showFlag+"==="+datum.isShowStayFlag());
                                    // Refreshes only when visibility actually flips, because a
                                    // full refresh rebuilds the rows. Example: typing "2" gives
                                    // false, and typing "20" flips it to true and triggers the
                                    // refresh. The focus state is stored before
                                    // notifyDataSetChanged, so the rebound max field of this same
                                    // bean gets focus back.
                                    if (showFlag != datum.isShowStayFlag()) {
                                        datum.setShowStayFlag(showFlag);
                                        isNotifyAll = true;
                                        focusItem = item;
                                        focusId = et_maxOld.getId();
                                        codeAdapter.notifyDataSetChanged();
                                    }
                                   // Stops at the first module "3" found in this product's list.
                                   break;
                                }

                            }
                        }

                }
            });
        }
    }



}
