/*
 * Lets a merchant pick products to open and edit their fee settings before submitting the request.
 * onCreate takes the ApplyChangeFeeDtoBean passed as the "serviceInfo" extra and deep-copies its
 * product list into mOldMchbizProdList. The popup's SNListAdapter shows that list and toggles the
 * select flags on its entries. Confirming the popup gathers the selected entries into sbList,
 * which becomes codeAdapter's data; each outer row nests an ItemAdapter over that product's fee
 * models, and text edits write straight back into those models. The Next button serializes sbList
 * and sends it under the tag "applyProdOpen", and onSuccess turns the reply into a toast.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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

/**
 * 功    能：商户变更-申请产品开通
 */
public class ApplyProductOpenActivity extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    /**
     * Outer adapter over the confirmed products, given sbList each time the popup is confirmed.
     */
    private ServiceChargeAdapter codeAdapter;
    /**
     * Holds only the ItemAdapter created for the most recently bound outer row, since each outer
     * row builds its own.
     */
    private ItemAdapter itemAdapter;
    private PopupWindow popupWindow;
    private ApplyChangeFeeDtoBean applyChangeFeeDto;
    /**
     * Deep copy of the incoming product list; the popup shows and toggles these entries, so
     * selecting never touches the object taken from the intent.
     */
    private List<ApplyChangeFeeDtoBean.MchbizProdListBean> mOldMchbizProdList = new ArrayList<>();
    /**
     * Selected entries taken from mOldMchbizProdList and rebuilt on each popup confirm; they are
     * the same objects as in the copy, so fee edits reach both lists.
     */
    private List<ApplyChangeFeeDtoBean.MchbizProdListBean> sbList = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only the reply to the "applyProdOpen" request is handled here; code "0000" is shown as
        // success and any other code as failure.
        if ("applyProdOpen".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && TextUtils.equals("0000", en.getCode()))
                showToastComm(en.getCode(), en.getDesc(), true);
            else
                showToastComm(en.getCode(), en.getDesc(), false);
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_open);
        // Binding has to happen before initData, which uses rv.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "申请产品开通");
        setLeftPreShow(true);
        setIvRightShow(false);

        applyChangeFeeDto = (ApplyChangeFeeDtoBean) getIntent().getSerializableExtra("serviceInfo");
        initData();
        dealData();
    }

    private void dealData() {
        if (applyChangeFeeDto != null && applyChangeFeeDto.getMchbizProdList() != null) {
            // If the copy fails, the list is empty and the popup has nothing to pick.
            mOldMchbizProdList = deepCopy(applyChangeFeeDto.getMchbizProdList());
        }
    }

    /**
     * 实现一个List的深拷贝,解决集合浅拷贝问题
     *
     * @param src
     * @param <T>
     * @return
     */
    private static boolean isCapInShowRange(String max) {
        // Shared by the row binding and the cap watcher so both apply the same rule; empty text
        // returns false before any parsing is tried.
        if (TextUtils.isEmpty(max)) return false;
        try {
            double value = Double.parseDouble(max);
            return !(20 > value) && !(999 < value);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Copies by a Java serialization round trip through an in-memory byte array, so the list and
     * every element must be Serializable; the result shares no objects with src.
     */
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            //先将参数的集合转换成 二进制，体现 流的属性，和 深拷贝的完全性
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            //转换
            objectOutputStream.writeObject(src);
            //用转换后的二进制数据，创建一条新的输入流
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            //转换成 变量的输出集合
            @SuppressWarnings("unchecked")
            List<T> dest = (List<T>) objectInputStream.readObject();
            //返回输出的集合
            return dest;
        } catch (Exception e) {
            // Any failure, such as a non-serializable element, is logged and an empty list
            // returned instead of throwing.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private void initData() {
        // Starts with no data; rows appear only after the popup is confirmed.
        codeAdapter = new ServiceChargeAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(codeAdapter);
    }

    public class ServiceChargeAdapter extends BaseQuickAdapter<ApplyChangeFeeDtoBean.MchbizProdListBean, BaseViewHolder> {

        public ServiceChargeAdapter() {
            super(R.layout.item_change_service_charge_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyChangeFeeDtoBean.MchbizProdListBean item) {
            // Rows are not recycled, so each bound row keeps its own nested adapter and watchers.
            helper.setIsRecyclable(false);
            // The name and description blocks collapse when their text is empty or null.
            helper.getView(R.id.tv_prodName).setVisibility(TextUtils.isEmpty(item.getProdName()) ? View.GONE : View.VISIBLE);
            helper.setText(R.id.tv_prodName, item.getProdName());

            helper.getView(R.id.ll_desc).setVisibility(!TextUtils.isEmpty(item.getDesc()) ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_desc, item.getDesc());

            RecyclerView rv_item = helper.getView(R.id.rv_item);
            // A fresh inner adapter on every bind; rebinding the row, as notifyDataSetChanged
            // does, rebuilds it and reruns the module 3 check below.
            itemAdapter = new ItemAdapter();
            rv_item.setLayoutManager(new LinearLayoutManager(context));
            rv_item.setAdapter(itemAdapter);
            List<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean> data = item.getMchtFeeModels();
            // 模块4的封顶值在20到999之间时，显示模块3
            for (ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean datum : data) {
                if (!TextUtils.equals("4", datum.getModuleIndex())) {
                    continue;
                }
                for (ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean datum2 : data) {
                    if (TextUtils.equals("3", datum2.getModuleIndex())) {
                        // Only the first module "4" entry counts (see the break). The bounds are
                        // inclusive: max "20" or "999" shows module 3, while "19.9" or "1000"
                        // hides it. An empty max, or one that does not parse as a number, hides
                        // it. Flags of other modules are left as they are.
                        datum2.setShowStayFlag(isCapInShowRange(datum.getMax()));
                    }
                }
                break;
            }
            // Set after the flags are updated, so the inner adapter's count already reflects them.
            itemAdapter.setNewData(item.getMchtFeeModels());

        }
    }

    /**
     * Lists one product's fee models but leaves out those whose showStayFlag is false, by
     * shrinking the count and remapping positions rather than only hiding views.
     */
    public class ItemAdapter extends BaseQuickAdapter<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean, BaseViewHolder> {
        public ItemAdapter() {
            super(R.layout.item_change_service_charge_adapter2, null);
        }

        @Override
        public int getItemCount() {
            // Counts flagged entries only; with flags true, false, true it reports 2.
            if (mData == null) return 0;
            int count = 0;
            for (ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean mDatum : mData) {
                if (mDatum.isShowStayFlag()) count++;
            }
            return count;
        }

        @Override
        public ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean getItem(int position) {
            //实现隐藏item的关键代码
            ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean bean = null;
            // count is the index among flagged entries, and starting at -1 makes the first flagged
            // entry index 0. With flags true, false, true, position 1 skips the second entry and
            // returns the third; a position past the flagged count returns null.
            int count = -1;
            for (ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean mDatum : mData) {
                if (mDatum.isShowStayFlag()) count++;
                if (count == position) {
                    bean = mDatum;
                    break;
                }
            }
            return bean;
        }


        @Override
        protected void convert(BaseViewHolder helper, ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean item) {
            helper.setIsRecyclable(false);
            // view_item is hidden on the first row only.
            helper.getView(R.id.view_item).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

            helper.setText(R.id.tv_prodName, item.getProdCdName());
            EditText et_feeOld = helper.getView(R.id.et_feeOld);
            // The text is set before the watcher below is attached, so loading the stored fee does
            // not write back into the model.
            et_feeOld.setText(item.getFee());

            LinearLayout ll_maxOld = helper.getView(R.id.ll_maxOld);
            EditText et_maxOld = helper.getView(R.id.et_maxOld);
            // A null max hides the cap field, while an empty string still shows it.
            if (item.getMax() != null) {
                ll_maxOld.setVisibility(View.VISIBLE);
                et_maxOld.setText(item.getMax());
                // Puts the cursor at the end of the loaded cap.
                et_maxOld.setSelection(item.getMax().length());
            } else {
                ll_maxOld.setVisibility(View.GONE);
            }

            // Also hides the view itself when the flag is false, on top of getItemCount leaving
            // such entries out.
            helper.itemView.setVisibility(!item.isShowStayFlag() ? View.GONE : View.VISIBLE);

            et_feeOld.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence rate, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit is stored in the model object, which is the same entry held in
                    // sbList, so the submitted list carries the typed fee.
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
                    LogUtil.e("devlog", "===afterTextChanged==" + s.toString());
                    // The cap is stored first, so a rebind triggered below reads the new value.
                    // Only a module 4 entry's cap drives module 3, and only the first module 3
                    // entry in this product's list is updated.
                    item.setMax(TextUtils.isEmpty(s.toString()) ? "" : s.toString());
                    String discountValue = String.valueOf(s);
                    if (TextUtils.equals("4", item.getModuleIndex())) {
                        List<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean> data = getData();
                        for (ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean datum : data) {
                            if (!TextUtils.equals("3", datum.getModuleIndex())) {
                                continue;
                            }
                            // 封顶值在20到999之间时显示模块3，否则隐藏
                            boolean showFlag = isCapInShowRange(discountValue);
                            LogUtil.e("devlog", "===showFlag==" + showFlag + "===" + datum.isShowStayFlag());
                            // codeAdapter is notified only when the flag actually flips, so typing
                            // within the same range does not rebind the outer rows. A rebind
                            // reruns convert, which recomputes the flag from the stored max and
                            // rebuilds the inner list; for example, changing the cap from "50" to
                            // "5" hides module 3.
                            if (showFlag != datum.isShowStayFlag()) {
                                datum.setShowStayFlag(showFlag);
                                codeAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                }
            });

        }
    }

    /**
     * Handles clicks on the product chooser and on the Next button.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_productchoose:
                // Any open popup is closed first, so only one is showing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                showPopup(mOldMchbizProdList, tv_choose);
                break;
            case R.id.btn_next:
                // mchtCd and mchbizProdListStr are sent as request parameters; an empty selection
                // stops here with a toast and sends nothing.
                addParams("mchtCd", applyChangeFeeDto.getMchtCd());
                if (sbList != null && sbList.size() > 0) {
                    String listStr = JsonUtils.serialize(sbList);
                    LogUtil.e("devlog", "sbList==" + sbList.toString());
                    addParams("mchbizProdListStr", listStr);
                } else {
                    showToast("请选择开通的产品", false);
                    return;
                }
                // The reply arrives in onSuccess under the same tag.
                sendRequestForCallback("applyProdOpen", R.string.progress_dialog_text_loading);
                break;
        }
    }

    /**
     * Popup list over the deep-copied entries, so toggles persist between popup openings, even
     * when the popup is cancelled.
     */
    private class SNListAdapter extends BaseQuickAdapter<ApplyChangeFeeDtoBean.MchbizProdListBean, BaseViewHolder> {
        public SNListAdapter() {
            super(R.layout.item_product_open_choose_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyChangeFeeDtoBean.MchbizProdListBean item) {
            helper.setText(R.id.tv_choose, item.getProdName());
            helper.getView(R.id.tv_choose).setSelected(item.isSelect());
            helper.setChecked(R.id.cb_item, item.isSelect());
            helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelect(!item.isSelect());
                    // Selecting clears every other selected entry with the same bindFlag and a
                    // different prodCd. For example, with A selected and B in A's bindFlag group,
                    // tapping B leaves only B selected. Deselecting just clears the tapped entry.
                    if (item.isSelect()) {
                        // 同一bindFlag下的产品互斥，只能选中一种
                        for (int i = 0; i < mOldMchbizProdList.size(); i++) {
                            if (mOldMchbizProdList.get(i).isSelect()) {
                                if (TextUtils.equals(item.getBindFlag(), mOldMchbizProdList.get(i).getBindFlag())) {
                                    // 取消同组内其他产品的选中
                                    if (!TextUtils.equals(item.getProdCd(), mOldMchbizProdList.get(i).getProdCd()))
                                        mOldMchbizProdList.get(i).setSelect(false);
                                }
                            }
                        }
                    }
                    // Rebinds every row so the cleared checkboxes update too.
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void showPopup(List<ApplyChangeFeeDtoBean.MchbizProdListBean> list, View showView) {

        // A new view and adapter are built each time the popup opens, over the same shared list.
        View popuView = getLayoutInflater().inflate(R.layout.show_productopen_popuwindow, null);
        RecyclerView rc_snlist = popuView.findViewById(R.id.rc_snlist);
        TextView tv_cancle = popuView.findViewById(R.id.tv_cancle);
        TextView tv_confirm = popuView.findViewById(R.id.tv_confirm);
        final SNListAdapter adapter = new SNListAdapter();
        adapter.setNewData(list);
        rc_snlist.setLayoutManager(new LinearLayoutManager(this));
        rc_snlist.setAdapter(adapter);

        popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not dismiss it; cancel and confirm do.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // tv_choose is marked selected while the popup is up and unmarked on any dismissal.
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        showView.setSelected(true);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel keeps sbList and the outer list unchanged, though toggles made in the
                // popup stay on the entries.
                popupWindow.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String text = "";
                // sbList is rebuilt from the selected entries, in mOldMchbizProdList order.
                sbList.clear();
                for (int i = 0; i < mOldMchbizProdList.size(); i++) {
                    if (mOldMchbizProdList.get(i).isSelect()) {
                        sbList.add(mOldMchbizProdList.get(i));
                        text += mOldMchbizProdList.get(i).getProdName() + ",";
                    }
                }
                codeAdapter.setNewData(sbList);
                if (!TextUtils.isEmpty(text)) {
                    // Drops the trailing comma, so "A,B," becomes "A,B".
                    text = text.substring(0, text.length() - 1);
                    tv_choose.setText(text);
                } else {
                    tv_choose.setText("");
                }
                popupWindow.dismiss();

            }
        });

        // Shown below tv_choose with no offset.
        popupWindow.showAsDropDown(tv_choose, 0, 0);

    }
}
