/*
 * Third step of a merchant application: it collects the terminal count, an installation area and,
 * for each terminal, a type, a shop short name and an installation address, then submits them and
 * opens the fourth step. initView reads the intent extras, and dealData either restores the saved
 * step-three entity or starts one empty row. The adapter draws the rows from termsList; text
 * watchers and the type picker write edits back into that same list by row index. click validates
 * termsList into maps, serializes them and sends "merchantsApplyThree". onSuccess then forwards
 * the response to ApplyMerchant4Activity.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettle.MerchantSettleAddressActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyMerchantTermEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryThreeEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 新版商户进件三输入终端信息
 */
public class ApplyMerchant3Activity extends AbstractBaseActivity {
    @BindView(R.id.et_termNums)
    EditText et_termNums;
    @BindView(R.id.rc_termNumsList)
    RecyclerView rc_termNumsList;
    @BindView(R.id.ll_zhuangji_area)
    LinearLayout ll_zhuangji_area;
    @BindView(R.id.tv_zhuangji_area)
    TextView tv_zhuangji_area;
    /**
     * shopName comes from the previous step and fills only the first row; tmpMerNo is sent with
     * every submission.
     */
    private String shopName, tmpMerNo; //商户简称
    private ApplyMerchantTermNumsListAdapter adapter;
    /**
     * Rows are looked up by adapter position, so this list must stay in the same order as the rows
     * on screen.
     */
    private List<ApplyMerchantTermEntity> termsList = new ArrayList<>();
    /**
     * Maps built by dealTermList, one per valid terminal, serialized as shopInfoListStr; click
     * clears it before each build.
     */
    private ArrayList<HashMap> list = new ArrayList<>();
    private boolean isXwMerch;  //是否新稀微进件
    /**
     * Picker labels; new rows default to the first one, and getTermType maps each label to the
     * code sent to the server.
     */
    private String[] termTypeLists = {"传统POS", "智能POS", "云喇叭", "简易POS"};
    /**
     * tv_add refuses once size+1 exceeds this, so at most 5 rows can exist.
     */
    private int terminalMax = 5; // 终端最大设置数
    /**
     * Code of the deepest area level picked; it is required when the area row is visible.
     */
    private String sbUcBcCd32;
    @Override
    public void onSuccess(JSONObject result, String tag) {
        super.onSuccess(result, tag);
        // Only the submission tag is handled here; other tags go only to the superclass.
        if ("merchantsApplyThree".equals(tag)) {
            LogUtils.loge("three下一步" + result.toString());
            Gson gson = new Gson();
            ApplyQueryEntity queryEntity = gson.fromJson(result.toString(),ApplyQueryEntity.class);
            // "0000" marks success; any other code shows the response's desc as a toast.
            if (queryEntity != null && TextUtils.equals("0000", queryEntity.getCode())) { //请求成功,有数据
                if (queryEntity.getResultBean() != null) {
                    Bundle bundle = new Bundle();
                    // The tmpMerNo passed on is the one from the response, not the field.
                    bundle.putString("tmpMerNo",queryEntity.getResultBean().getTmpMerNo());
                    bundle.putSerializable("queryEntity", queryEntity);
                    startActivity(ApplyMerchant4Activity.class, bundle);
                } else {
                    showToast("暂无数据", false);
                }
            } else {
                showToast(queryEntity.getDesc(), false);
            }
        }
    }
    @Override
    protected void onBack(JSONObject result, String tag) {
    }

    /**获取数据后的业务处理*/
    private void dealData(ApplyQueryThreeEntity queryThreeEntity) {
        // No saved data: add one row, and because termsList is still empty it takes shopName.
        if (queryThreeEntity==null){
            initData(true);
        }else {
            et_termNums.setText(queryThreeEntity.getShopTerminalNumber());
            sbUcBcCd32 = queryThreeEntity.getUcBcCd32();
            if (!TextUtils.isEmpty(queryThreeEntity.getProvName())) {
                // Province, city and area are joined with commas, for example "P,C,A"; empty city
                // or area parts are skipped, and with no province the label is left unchanged.
                String showText = queryThreeEntity.getProvName();
                if (!TextUtils.isEmpty(queryThreeEntity.getCityName())) {
                    showText += ","+queryThreeEntity.getCityName();
                }
                if (!TextUtils.isEmpty(queryThreeEntity.getAreaName())) {
                    showText += ","+queryThreeEntity.getAreaName();
                }
                tv_zhuangji_area.setText(showText);
            }
            // Replaces termsList with the restored rows, so watchers and the picker now edit this
            // list.
            termsList = queryThreeEntity.getShopInfoList();
            adapter.setNewData(termsList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_merchant3);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "商户申请");
        setRightTextCharacter("首页");
        setLeftPreShow(true);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(TabHomeActivity.class);
            }
        });
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, started from tv_zhuangji_area, with an OK result is handled.
        if (requestCode != 1 || resultCode != RESULT_OK) return;
        String str = data.getStringExtra("regBean");
        Gson gson = new Gson();
        List<AddressEntity.ResultBeanBean.DataListBean> list = gson.fromJson(str,
                new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
                }.getType());
        if (list != null && list.size() > 0) {
            String showText = "";
            // The last entry is the deepest level, so its code is kept; for [province, city,
            // district] the label reads "province,city,district" and the district code is stored.
            sbUcBcCd32 = list.get(list.size()-1).getCode();
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size()-1) {
                    showText += list.get(i).getName();
                } else {
                    showText += list.get(i).getName() + ",";
                }
            }
            tv_zhuangji_area.setText(showText);
        }
    }

    /**
     * Maps a picker label to its terminal type code, for example "智能POS" to "3"; a label not
     * listed gives "".
     */
    private String getTermType(String termName){
        String termType = "";
        switch (termName){
            case "传统POS":
                termType = "1";
                break;
            case "智能POS": //3：智能POS
                termType = "3";
                break;
            case "云喇叭": //4：云喇叭
                termType = "4";
                break;
            case "简易POS": //5：简易POS
                termType ="5";
                break;
        }
        return termType;
    }

    /**
     * 获取数据/重置数据
     *
     * @param isAdd true添加，false减
     */
    private void initData(boolean isAdd) {
        //添加数据
        if (isAdd) {
            // Only the first row gets shopName; later rows start with an empty name and the first
            // terminal type.
            termsList.add(new ApplyMerchantTermEntity(isAdd&&termsList.size()==0?shopName:"",termTypeLists[0]));
        } else {    //移除最后一个数据
            // Needs at least one row; tv_reduce only calls this when more than one row exists.
            termsList.remove(termsList.size() - 1);
        }
        // Rebinds every row so the titles and the watcher indexes match the new list.
        adapter.setNewData(termsList);
    }

    private void initView() {
        tmpMerNo = getIntent().getStringExtra("tmpMerNo");
        shopName = getIntent().getStringExtra("shopName");
        isXwMerch = getIntent().getBooleanExtra("isXwMerch", false);    //是否新稀微进件
        // For isXwMerch the area row is hidden, so click skips the area check and does not send
        // ucBcCd32.
        ll_zhuangji_area.setVisibility(isXwMerch?View.GONE:View.VISIBLE);
        adapter = new ApplyMerchantTermNumsListAdapter();
        rc_termNumsList.setLayoutManager(new LinearLayoutManager(this));
        rc_termNumsList.setAdapter(adapter);

        //获取上一次填写数据 然后填入
        ApplyQueryThreeEntity queryThreeEntity = (ApplyQueryThreeEntity) getIntent().getSerializableExtra("merchantsApplyThreeDto");
        dealData(queryThreeEntity);
    }

    private class ApplyMerchantTermNumsListAdapter extends BaseQuickAdapter<ApplyMerchantTermEntity, BaseViewHolder> {

        public ApplyMerchantTermNumsListAdapter() {
            super(R.layout.item_apply_merchant3_termlist, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, ApplyMerchantTermEntity item) {
            // Each bind adds new text watchers, so holders are not reused; otherwise a recycled
            // EditText would also keep the watchers of an earlier row index.
            helper.setIsRecyclable(false);
            // The title is "终端" plus a Chinese numeral of position+1, so the first row is terminal
            // one.
            helper.setText(R.id.tv_title, "终端" + PicUtils.changeChineseNum(helper.getAdapterPosition() + 1));
            TextView tv_terminalType = ((TextView) helper.getView(R.id.tv_terminalType));
            tv_terminalType.setText(item.getTerminalName());
            EditText et_shopName = ((EditText) helper.getView(R.id.et_shopName));
            et_shopName.setText(item.getShopName());
            // The first row's shop name is locked because it holds shopName from the previous
            // step.
            if (helper.getAdapterPosition() == 0) {
                et_shopName.setEnabled(false);
            }else {
                et_shopName.setEnabled(true);
            }
            EditText et_installAddress = ((EditText) helper.getView(R.id.et_installAddress));
            et_installAddress.setText(item.getInstallAddress());

            helper.getView(R.id.tv_terminalType).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's current position is passed so the picker writes its choice to this
                    // row.
                    showListPopu("终端类型",
                            Arrays.asList(termTypeLists),helper.getAdapterPosition());
                }
            });

            // Each watcher keeps the position from bind time and uses the EditText tag set in the
            // layout to choose the field it updates.
            et_shopName.addTextChangedListener(new MyTextWatcher(et_shopName, helper.getAdapterPosition()));
            et_installAddress.addTextChangedListener(new MyTextWatcher(et_installAddress,helper.getAdapterPosition()));
        }
    }

    /**
     * 终端类型
     */
    private void showListPopu(final String title,final List<String> list,final int select){
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // select is the row index and options1 is the index of the chosen label.
                ApplyMerchantTermEntity termEntity = termsList.get(select);
                termEntity.setTerminalName(list.get(options1));
                // A full refresh redraws the row with its new type label.
                adapter.notifyDataSetChanged();
            }
        }).setTitleText(title).setSubCalSize(14).setTitleSize(18).setTitleColor(getResources().
                getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.white)).
                setCancelColor(getResources().getColor(R.color.transparent)).
                setTitleBgColor(getResources().getColor(R.color.item_role_name_color1)).build();
        pvOptions.setPicker(list);
        hideInputMethod();
        // The picker always opens on the first option, whatever type the row has now.
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                //下一步,提交请求
                addParams("tmpMerNo",tmpMerNo);
                addParams("shopTerminalNumber",et_termNums.getText().toString());
                // The area is required only while its row is visible; if no code was picked, the
                // view's content description is shown as the toast.
                if (ll_zhuangji_area.getVisibility()==View.VISIBLE) {
                    if (TextUtils.isEmpty(sbUcBcCd32)) {
                        showToast(tv_zhuangji_area.getContentDescription().toString(), false);
                        return;
                    }
                    addParams("ucBcCd32",sbUcBcCd32);
                }

                // Clearing first keeps maps from an earlier attempt out of this submission.
                list.clear();
                //执行数据
                if (dealTermList(termsList)) return;

                String shopInfoListStr = JsonUtils.serialize(list);
                LogUtil.e("xlee", "shopInfoList==serialize tijiao===" + shopInfoListStr);
                addParams("shopInfoListStr",shopInfoListStr);
                sendRequestForCallback("merchantsApplyThree", R.string.progress_dialog_text_loading);
                break;

            case R.id.tv_add:   //添加
                // With 5 rows, addNum is 6, which exceeds terminalMax, so no row is added and the
                // count field loses focusability.
                int addNum = termsList.size()+1;
                if (addNum>terminalMax) {
                    et_termNums.setFocusable(false);
                    return;
                }
                et_termNums.setFocusable(true);
                // The count field mirrors the row count after the add.
                et_termNums.setText(addNum+"");
                initData(true);
                break;
            case R.id.tv_reduce: //减去
                // At least one terminal row must remain.
                if (termsList.size() <= 1) {
                    et_termNums.setFocusable(false);
                    return;
                }
                et_termNums.setClickable(true);
                et_termNums.setText(termsList.size() - 1+"");
                initData(false);
                break;

            case R.id.tv_zhuangji_area:
                Intent intent = new Intent(this, MerchantSettleAddressActivity.class); // 选择地址
                // These extras set up the address screen for choosing an installation address; the
                // result comes back under request code 1.
                intent.putExtra("filterType", "1");
                intent.putExtra("flag","1");
                intent.putExtra("type","3");//装机地址
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 数据处理
     */
    private boolean dealTermList(List<ApplyMerchantTermEntity> termsList){
        // Each row is checked in the order type, name, address, and the loop stops at the first
        // gap, so at most one toast is shown.
        boolean isShow = false;
        for (int i = 0; i < termsList.size(); i++) {
            if (isShow) break;
            ApplyMerchantTermEntity termEntity = termsList.get(i);
            HashMap<String, String> shopInfoMap = new HashMap<>();
            if (TextUtils.isEmpty(termEntity.getTerminalName())) {
                showToast("请选择终端类型", false);
                isShow = true;
                break;
            }
            // A label that getTermType does not know is sent as an empty type code.
            shopInfoMap.put("terminalType",getTermType(termEntity.getTerminalName()));
            if (TextUtils.isEmpty(termEntity.getShopName())) {
                showToast("请输入商户简称", false);
                isShow = true;
                break;
            }
            shopInfoMap.put("shopName",termEntity.getShopName());
            if (TextUtils.isEmpty(termEntity.getInstallAddress())) {
                showToast("请输入装机地址", false);
                isShow = true;
                break;
            }
            shopInfoMap.put("installAddress",termEntity.getInstallAddress());
            // Only rows that pass all three checks are added; when a check fails the caller
            // returns before anything is sent.
            list.add(shopInfoMap);
        }
        return isShow;
    }

    /**
     * Copies edits in one row's EditText into the matching termsList entry so the submission sees
     * typed values without reading the views.
     */
    public class MyTextWatcher implements TextWatcher {
        private EditText editText;
        private int selectIndex;

        public MyTextWatcher(EditText editText, int selectIndex) {
            this.editText = editText;
            this.selectIndex = selectIndex;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A null entry at this index is ignored.
            if (termsList.get(selectIndex) == null)
                return;

            // The field is chosen by the view tag set in the layout; a tag other than these two
            // changes nothing.
            switch (editText.getTag().toString()) {
                case "shopName":    //商户简称
                    termsList.get(selectIndex).setShopName(s.toString());
                    break;
                case "installAddress":  //装机地址
                    termsList.get(selectIndex).setInstallAddress(s.toString());
                    break;
            }
        }
    }

}
