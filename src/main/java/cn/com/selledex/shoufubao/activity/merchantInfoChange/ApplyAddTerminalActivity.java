/*
 * Lets a merchant request extra terminals and attach supporting pictures, then sends both in one
 * "applyAddTerminal" request. onCreate reads the ApplyAddTerminalDtoBean passed as the "termInfo"
 * extra, and dealData uses it to build the attachment list. The add and reduce buttons grow or
 * shrink termsList one row at a time, and each row is edited in place by the row adapter's text
 * watchers and type picker. Picture uploads and the install-area pick come back through
 * onActivityResult and are kept in mInsertIcons and sbUcBcCd32. On submit, click collects these
 * values with addParams, checks the rows and sends the request, and onSuccess shows the reply as a
 * toast.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettle.MerchantSettleAddressActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.UploadPicEntity;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyAddTerminalDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.PicImgBean;
import cn.com.selledex.shoufubao.bean.merchantChange.TerminalTypeListBean;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * desc: 申请添加终端
 */

public class ApplyAddTerminalActivity extends AbstractBaseActivity {
    /**
     * Row adapter backed by termsList; initData hands it the list again after every add or remove.
     */
    private ApplyMerchantTermNumsListAdapter adapter;
    /**
     * Attachment adapter, created in dealData only when the terminal type list is non-empty.
     */
    private EnclosureAdapter enAdapter;

    @BindView(R.id.et_termNums)
    EditText et_termNums;
    @BindView(R.id.rc_termNumsList)
    RecyclerView rc_termNumsList;
    @BindView(R.id.rc_enclosure)
    RecyclerView rc_enclosure;
    /**
     * One bean per requested terminal row; the add button keeps it at no more than terminalMax
     * rows, and the count field is rewritten to match its size on every add or reduce.
     */
    private List<ApplyAddTerminalDtoBean.ShopInfoListBean> termsList = new ArrayList<>();
    /**
     * Scratch list that dealTermList refills on each submit; each map holds terminalType, shopName
     * and installAddress for one row and is serialized into shopInfoListStr.
     */
    private ArrayList<HashMap> list = new ArrayList<>();
    private ApplyAddTerminalDtoBean termInfo;
    private List<TerminalTypeListBean> termTypeList;
    /**
     * Upper bound checked by the add button: with 5 rows the next count would be 6, so the add is
     * refused.
     */
    private int terminalMax = 5;
    private PicUtils picUtils;
    @BindView(R.id.rl_base)
    FrameLayout rl_base;
    @BindView(R.id.tv_zhuangji_area)
    TextView tv_zhuangji_area;
    /**
     * Code of the install area picked on the address screen, sent as ucBcCd32 once one is picked.
     */
    private String sbUcBcCd32;
    /**
     * Request code for the picture upload screen; the address screen uses request code 1.
     */
    private final int REQUEST_UPLOADPIC = 1000;
    /**
     * Keyed by the five id keys below; insertion order set in dealData fixes both the attachment
     * list order and the order in which picture params are added on submit. Its values are the
     * same objects held in mAdapterList, so setting an id here also changes what the attachment
     * list shows.
     */
    private LinkedHashMap<String, PicImgBean> mInsertIcons = new LinkedHashMap();
    private List<PicImgBean> mAdapterList = new ArrayList();
    /**
     * These keys are also used as the request parameter names for the uploaded picture ids.
     */
    private String storefrontIdKey = "storefrontId";//门头照
    private String ashierIdKey = "ashierId";//收银台照
    private String businessIdKey = "businessId";//经营场所
    private String changeApplyIdKey = "changeApplyId";//变更项的申请照
    private String breakdownIdKey = "breakdownId";//分店明细表

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only the reply to the submit request is handled; the code "0000" counts as success and
        // the boolean tells showToastComm which outcome to show.
        if ("applyAddTerminal".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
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

    /**
     * If the bean has no terminal types, it shows a toast and returns before the count field, the
     * type list or the attachment list are set up. Otherwise it prefills the count, keeps the
     * types for initData and the picker, and builds five attachment entries from the bean's
     * picture ids.
     */
    private void dealData(ApplyAddTerminalDtoBean threeEntity) {
        if (threeEntity != null) {
            if (threeEntity.getTermTypeList() == null || threeEntity.getTermTypeList().size() == 0) {
                showToast("暂无终端类型", true);
                return;
            }

            et_termNums.setText(threeEntity.getShopTerminalNumber());
            termTypeList = threeEntity.getTermTypeList();
            enAdapter = new EnclosureAdapter();
            rc_enclosure.setLayoutManager(new LinearLayoutManager(this));
            rc_enclosure.setAdapter(enAdapter);
            mInsertIcons.put(storefrontIdKey, new PicImgBean("门头照", true, threeEntity.getStorefrontId()));
            mInsertIcons.put(ashierIdKey, new PicImgBean("收银台照", true, threeEntity.getAshierId()));
            mInsertIcons.put(businessIdKey, new PicImgBean("经营场所", true, threeEntity.getBusinessId()));
            mInsertIcons.put(changeApplyIdKey, new PicImgBean("变更项的申请照片", "变更项的申请单", threeEntity.getChangeApplyId()));
            mInsertIcons.put(breakdownIdKey, new PicImgBean("分店明细表照片", "分店明细表", threeEntity.getBreakdownId()));
            // Tags each entry with its own map key so that an upload result, which carries that
            // key back, can find the entry again.
            Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
            for (Map.Entry<String, PicImgBean> en : entries) {
                PicImgBean value = en.getValue();
                value.setSbPicIdKey(en.getKey());
                mAdapterList.add(value);
            }
            enAdapter.setNewData(mAdapterList);
        }
    }

    /**
     * Opens the picture in a popup anchored on rl_base, with the default upload icon as fallback,
     * then calls lightoff.
     */
    private void showPicView(String picUrl) {
        int defaultPic = R.drawable.icon_img_upload_default;
        picUtils.showPopupWindow(rl_base, picUrl, defaultPic);
        picUtils.lightoff();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An upload result changes anything only when it carries a non-empty picture id.
        // Cancelling or returning no id leaves the earlier upload in place.
        if (requestCode == REQUEST_UPLOADPIC && resultCode == RESULT_OK && data != null) {
            // The key in the result is the one the attachment click stored via setSmPicKey, so it
            // matches a key in mInsertIcons. Putting it back under the same key keeps its place,
            // because LinkedHashMap does not reorder on reinsertion.
            UploadPicEntity ulEntity = (UploadPicEntity) data.getSerializableExtra("ulEntity");
            if (ulEntity != null && !TextUtils.isEmpty(ulEntity.getSmPicId())) {
                PicImgBean picImgBean = mInsertIcons.get(ulEntity.getSmPicKey());
                picImgBean.setSbPicId(ulEntity.getSmPicId());
                mInsertIcons.put(ulEntity.getSmPicKey(), picImgBean);
                enAdapter.notifyDataSetChanged();
            }
        }
        // Request code 1 is the address pick. The chosen levels are joined with commas for
        // display, and only the last level's code is kept. For example, three areas A, B and C
        // show "A,B,C" and store C's code.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            List<AddressEntity.ResultBeanBean.DataListBean> areas = new Gson().fromJson(data.getStringExtra("regBean"),
                    new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
                    }.getType());
            if (areas != null && areas.size() > 0) {
                String showText = "";
                sbUcBcCd32 = areas.get(areas.size() - 1).getCode();
                for (int i = 0; i < areas.size(); i++) {
                    if (i == areas.size() - 1) {
                        showText += areas.get(i).getName();
                    } else {
                        showText += areas.get(i).getName() + ",";
                    }
                }
                tv_zhuangji_area.setText(showText);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_addterminal);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "申请添加终端");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Both dealData and the submit and upload paths read this bean.
        termInfo = (ApplyAddTerminalDtoBean) getIntent().getSerializableExtra("termInfo");
        adapter = new ApplyMerchantTermNumsListAdapter();
        rc_termNumsList.setLayoutManager(new LinearLayoutManager(this));
        rc_termNumsList.setAdapter(adapter);
        picUtils = new PicUtils(this);
        dealData(termInfo);
    }

    /**
     * With isAdd set, it appends a row whose type defaults to the first entry of termTypeList.
     * Otherwise it drops the last row, so callers must make sure the list is non-empty. Either way
     * the adapter is given the list again so row titles renumber.
     */
    private void initData(boolean isAdd) {
        if (isAdd) {
            termsList.add(new ApplyAddTerminalDtoBean.ShopInfoListBean(termTypeList.get(0).getDictCode(), termTypeList.get(0).getDictName()));
        } else {
            termsList.remove(termsList.size() - 1);
        }
        adapter.setNewData(termsList);
    }

    /**
     * Shows a picker over the type names; select is the row index, and picking an option copies
     * that type's code and name into the row. The keyboard is hidden first and the first option is
     * preselected.
     */
    private void showListPopu(String title, final List<TerminalTypeListBean> list, final int select) {
        List<String> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            tempList.add(list.get(i).getDictName());
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ApplyAddTerminalDtoBean.ShopInfoListBean entity = termsList.get(select);
                entity.setTerminalType(list.get(options1).getDictCode());
                entity.setTerminalName(list.get(options1).getDictName());
                adapter.notifyDataSetChanged();
            }
        })
                .setTitleText(title)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(tempList);
        hideInputMethod();
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    @OnClick({R.id.tv_reduce, R.id.tv_add, R.id.btn_next, R.id.tv_zhuangji_area})
    public void click(View v) {
        Intent intent;
        switch (v.getId()) {
            // Opens the area picker with request code 1; onActivityResult fills tv_zhuangji_area
            // and sbUcBcCd32 from its result.
            case R.id.tv_zhuangji_area://地址
                intent = new Intent(this, MerchantSettleAddressActivity.class);
                intent.putExtra("filterType", "1");
                intent.putExtra("flag", "1");
                intent.putExtra("type", "3");
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_reduce:
                // With no rows nothing is decremented, so the count and the row list never go
                // below zero.
                if (termsList.isEmpty()) {
                    et_termNums.setFocusable(false);
                    return;
                }
                et_termNums.setClickable(true);
                //终端数不能小于0个
                et_termNums.setText("" + (termsList.size() - 1));
                initData(false);
                break;
            case R.id.tv_add:
                // num is the count after adding; any value over terminalMax leaves the rows and
                // the count unchanged.
                int num = termsList.size() + 1;
                if (num > terminalMax) {
                    et_termNums.setFocusable(false);
                    return;
                }
                //终端数不能大于5个
                et_termNums.setFocusable(true);
                et_termNums.setText("" + num);
                initData(true);
                break;
            case R.id.btn_next:
                // Values build up through addParams and go out together in sendRequestForCallback;
                // ucBcCd32 stays null until an area has been picked.
                addParams("mchtCd", termInfo.getMchtCd());
                addParams("ucBcCd32", sbUcBcCd32);
                // TextUtils.equals compares content, so exactly "0" skips sending rows; any other
                // text is sent as typed and the rows are checked.
                if (TextUtils.equals("0", et_termNums.getText())) {
                } else {
                    addParams("shopTerminalNumber", et_termNums.getText().toString());
                    list.clear();
                    // An invalid row has already raised a toast, so submission stops here before
                    // any picture params are added or a request is sent.
                    if (dealTermList(termsList)) return;
                    String serialize = JsonUtils.serialize(list);
                    LogUtil.e("dev", "shopInfoList==serialize tijiao===" + serialize);
                    addParams("shopInfoListStr", serialize);
                }
                // Only entries that are not view-only and have a non-empty id are sent, each under
                // its map key; changePic counts them.
                Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
                int changePic = 0;
                for (Map.Entry<String, PicImgBean> entry : entries) {
                    String key = entry.getKey();
                    PicImgBean value = entry.getValue();
                    if (value.isOnlyLook()) continue;
                    if (TextUtils.isEmpty(value.getSbPicId())) continue;
                    changePic += 1;
                    addParams(key, value.getSbPicId());
                }
                // A zero count with no picture to send means there is nothing to submit.
                if (TextUtils.equals("0", et_termNums.getText()) && changePic == 0) {
                    showToast("暂无变更内容", false);
                    return;
                }
                sendRequestForCallback("applyAddTerminal", R.string.progress_dialog_text_loading);
                break;
            default:
                break;
        }
    }

    /**
     * Checks each row for a type name, then a shop name, then an install address. The first gap
     * found gets a toast and a true return, and list keeps only the rows before it. An empty list
     * returns false and leaves list empty.
     */
    private boolean dealTermList(List<ApplyAddTerminalDtoBean.ShopInfoListBean> data) {
        boolean emptyFlag = false;
        HashMap temp;
        ApplyAddTerminalDtoBean.ShopInfoListBean termEntity;
        for (int i = 0; i < data.size(); i++) {
            if (emptyFlag) break;
            termEntity = data.get(i);
            temp = new HashMap();
            if (TextUtils.isEmpty(termEntity.getTerminalName())) {
                emptyFlag = true;
                showToast("请选择终端类型", false);
                break;
            }
            temp.put("terminalType", termEntity.getTerminalType());
            if (TextUtils.isEmpty(termEntity.getShopName())) {
                emptyFlag = true;
                showToast("请输入商户简称", false);
                break;
            }
            temp.put("shopName", termEntity.getShopName());
            if (TextUtils.isEmpty(termEntity.getInstallAddress())) {
                emptyFlag = true;
                showToast("请输入装机地址", false);
                break;
            }
            temp.put("installAddress", termEntity.getInstallAddress());
            list.add(temp);
        }
        return emptyFlag;
    }

    /**
     * Binds one terminal row, titled with the Chinese numeral of its position plus one. Holders
     * are marked non-recyclable so the text watchers added in convert are not stacked onto a
     * reused view.
     */
    private class ApplyMerchantTermNumsListAdapter extends BaseQuickAdapter<ApplyAddTerminalDtoBean.ShopInfoListBean, BaseViewHolder> {

        public ApplyMerchantTermNumsListAdapter() {
            super(R.layout.item_apply_merchant3_termlist, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ApplyAddTerminalDtoBean.ShopInfoListBean item) {
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_title, "终端" + PicUtils.changeChineseNum(helper.getAdapterPosition() + 1));
            //终端类型
            TextView tv_terminalType = helper.getView(R.id.tv_terminalType);
            tv_terminalType.setText(item.getTerminalName());
            //商户简称
            EditText et_shopName = helper.getView(R.id.et_shopName);
            et_shopName.setText(item.getShopName());
            //装机地址
            EditText et_installAddress = helper.getView(R.id.et_installAddress);
            et_installAddress.setText(item.getInstallAddress());
            //框选点击
            helper.getView(R.id.tv_terminalType).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, so the picker writes to the row's current
                    // index rather than the one it had at bind time.
                    showListPopu("终端类型", termTypeList, helper.getAdapterPosition());
                }
            });
            //输入事件
            et_shopName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Edits go straight into the row bean, which dealTermList reads on submit.
                    item.setShopName(s.toString());
                }
            });
            //输入事件
            et_installAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setInstallAddress(s.toString());
                }
            });
        }
    }

    /**
     * Binds one attachment line, whose right text reads "已上传" once an id is present and is blank
     * otherwise. View-only entries open a preview using the id as the picture address. Other
     * entries open the upload screen with the merchant code, titles, the current id and the map
     * key that onActivityResult uses to store the new id.
     */
    private class EnclosureAdapter extends BaseQuickAdapter<PicImgBean, BaseViewHolder> {
        public EnclosureAdapter() {
            super(R.layout.item_enclosure_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PicImgBean item) {
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_left, item.getHintText());
            helper.setText(R.id.tv_right, TextUtils.isEmpty(item.getSbPicId()) ? "" : "已上传");
            helper.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isOnlyLook()) {
                        showPicView(item.getSbPicId());
                    } else {
                        Intent licenceIn = new Intent(ApplyAddTerminalActivity.this, PicLoadCommActivity.class);
                        UploadPicEntity en = new UploadPicEntity(termInfo.getMchtCd(), item.getTitle(), item.getHintText());
                        en.setEchoUrl(item.getSbPicId());
                        en.setSmPicKey(item.getSbPicIdKey());
                        licenceIn.putExtra("ulEntity", en);
                        startActivityForResult(licenceIn, REQUEST_UPLOADPIC);
                    }
                }
            });
        }
    }
}
