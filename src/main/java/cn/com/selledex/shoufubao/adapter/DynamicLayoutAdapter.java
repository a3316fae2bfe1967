/*
 * Renders a form described by server data as a RecyclerView list. Each item's view type, 1 to 16,
 * picks a layout registered in the constructor and a convertTypeN method that fills it in. convert
 * first binds the shared label and error marker, then dispatches by type. Values the user types,
 * toggles or checks are written straight back into the item objects, so the list data itself holds
 * the form's state. Actions that need pickers, dialogs or submission are forwarded to the
 * DynamicLayoutAdapterEvent given to setEvent.
 */
package cn.com.selledex.shoufubao.adapter;

import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.AddressBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.ErrorBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.MerAuthBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.RadioBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商户认证
 */
public class DynamicLayoutAdapter extends BaseMultiItemQuickAdapter<MerAuthBean.ResultBeanBean.DataBean, BaseViewHolder> {
    /**
     * Receiver of forwarded actions. Every listener that uses it checks for null first, so those
     * clicks do nothing until setEvent is called.
     */
    private DynamicLayoutAdapterEvent mEvent;


    /**
     * Callbacks the host screen implements. The adapter passes the bound item so the host can read
     * or update it; the adapter itself opens no picker or dialog.
     */
    public interface DynamicLayoutAdapterEvent {
        /**
         * type is 0 for the province row, 1 for city and 2 for area, as wired in convertType5.
         */
        void selectAddress(MerAuthBean.ResultBeanBean.DataBean item, int type);

        void selectNameCode(MerAuthBean.ResultBeanBean.DataBean item);

        void choosePhoto(MerAuthBean.ResultBeanBean.DataBean item);

        void chooseScanPhoto(MerAuthBean.ResultBeanBean.DataBean item);

        /**
         * type is 0 for the start date and 1 for the end date, as wired in convertType4.
         */
        void selectDate(MerAuthBean.ResultBeanBean.DataBean item, int type);

        void showProtocol(MerAuthBean.ResultBeanBean.DataBean item);

        /**
         * Used when the error has no errorDesc2, and always for the error icon in multi-picture
         * cells.
         */
        void showTipDialog(ErrorBean bean);

        void submit();

        void onHyperlinkClick(MerAuthBean.ResultBeanBean.DataBean item);

        void onProtocolAgree(MerAuthBean.ResultBeanBean.DataBean item);

        /**
         * Receives the item's bindJson, which is only reached from input rows whose bindJson is
         * non-null.
         */
        void onExamplelinkClick(MerAuthBean.ResultBeanBean.DataBean.ButtonListBean bindJson);

        /**
         * Reached from both the type 15 action link and the type 16 text under an uploaded image.
         */
        void onTitleActionClick(MerAuthBean.ResultBeanBean.DataBean item);

        /**
         * Used instead of showTipDialog when the item's ErrorBean has a non-empty errorDesc2.
         */
        void showTipActionDialog(MerAuthBean.ResultBeanBean.DataBean item);
    }


    /**
     * Each number here must equal the item type reported by the data beans, and must match the
     * case it gets in convert. Type 14 has a layout but binds nothing of its own. Each layout must
     * contain the view ids its convertTypeN looks up, because most of those methods use the views
     * without null checks.
     */
    public DynamicLayoutAdapter(List<MerAuthBean.ResultBeanBean.DataBean> list) {
        super(list);
        addItemType(1, R.layout.item_auth_singlepic_type1);//通用图片类型
        addItemType(2, R.layout.item_auth_edittext_type2);//通用输入框类型
        addItemType(3, R.layout.item_auth_radiogroup_type3);//通用单选框类型
        addItemType(4, R.layout.item_auth_date_type4);//日期类型
        addItemType(5, R.layout.item_auth_address_type5);//省市区类型
        addItemType(6, R.layout.item_auth_select_type6);//下拉选择类型
        addItemType(7, R.layout.item_auth_multiplepic_type7);//上传多图类型
        addItemType(8, R.layout.item_auth_checkopen_type8);//地址勾选类型
        addItemType(9, R.layout.item_auth_viewline_type9);//分割线
        addItemType(10, R.layout.item_auth_agreement_type10);//协议
        addItemType(11, R.layout.item_auth_submit_type11);//按钮
        addItemType(12, R.layout.item_auth_title_type12);//标题
        addItemType(13, R.layout.item_auth_bottom_hyperlink13);//超链接
        addItemType(14, R.layout.layout_empty_view);//空布局
        addItemType(15, R.layout.item_auth_action_title_type15);//功能标题
        addItemType(16, R.layout.item_auth_show_img_type16);//上传图片下面有可点击字
    }

    public void setEvent(DynamicLayoutAdapterEvent event) {
        mEvent = event;
    }


    /**
     * Shared views are looked up with null checks because not every layout has tv_authName or
     * iv_error. When the item has an ErrorBean, the icon is made visible and the label is put in
     * the selected state. Tapping the icon picks showTipDialog when errorDesc2 is empty, otherwise
     * showTipActionDialog with the whole item. Holders are marked non-recyclable, so a bound view
     * is not handed to another item.
     */
    @Override
    protected void convert(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        //禁止复用
        helper.setIsRecyclable(false);
        TextView tvAuthName = helper.getView(R.id.tv_authName);
        ErrorBean errorBean = item.getErrorBean();
        if (tvAuthName != null) {
            tvAuthName.setText(item.getAuthName());
        }
        if (errorBean != null) {
            ImageView ivError = helper.getView(R.id.iv_error);
            if (ivError != null) {
                ivError.setVisibility(View.VISIBLE);
                if (tvAuthName != null) {
                    tvAuthName.setSelected(true);
                }
                ivError.setOnClickListener(v -> {
                    if (mEvent != null) {
                        if (TextUtils.isEmpty(errorBean.getErrorDesc2())) {
                            mEvent.showTipDialog(errorBean);
                        } else {
                            mEvent.showTipActionDialog(item);
                        }
                    }
                });
            }
        }
        // Type 14 gets only the shared label binding. Any type not listed falls to convertType9,
        // which does nothing.
        switch (helper.getItemViewType()) {
            case 1://通用图片类型
                convertType1(helper, item);
                break;
            case 2://通用输入框类型
                convertType2(helper, item);
                break;
            case 3://通用单选框类型
                convertType3(helper, item);
                break;
            case 4://日期类型
                convertType4(helper, item);
                break;
            case 5://省市区类型
                convertType5(helper, item);
                break;
            case 6://下拉选择类型
                convertType6(helper, item);
                break;
            case 7://上传多图类型
                convertType7(helper, item);
                break;
            case 8://地址勾选类型
                convertType8(helper, item);
                break;
            case 9://分割线
                convertType9(helper, item);
                break;
            case 10://协议
                convertType10(helper, item);
                break;
            case 11://按钮
                convertType11(helper, item);
                break;
            case 12://title
                convertType12(helper, item);
                break;
            case 13://超链接
                convertType13(helper, item);
                break;
            case 14://空视图
                break;
            case 15://功能板块
                convertType15(helper, item);
                break;
            case 16://上传图片下面有可点击字
                convertType16(helper, item);
                break;
            default:
                convertType9(helper, item);
                break;
        }
    }


    /**
     * 通用图片类型  1
     */
    private void convertType1(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        // The hint is set through the helper, so the layout must have tv_hint.
        helper.setText(R.id.tv_hint, item.getHint());
        ImageView image = helper.getView(R.id.iv_echoPic);
        // A chosen photo URL takes precedence. When imgUrl is null or empty, backgroundImg is
        // shown instead, so the row still displays an image before anything is uploaded.
        String imageUrl = item.getImgUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = item.getBackgroundImg();
        }
        Glide.with(image).load(imageUrl).into(image);
        // Read-only rows get no click listener, so the photo cannot be replaced.
        if (item.canEdit()) {
            image.setOnClickListener(v -> {
                if (mEvent != null) {
                    mEvent.choosePhoto(item);
                }
            });
        }
    }

    /**
     * 通用输入框类型  2
     */
    private void convertType2(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        EditText etContent = helper.getView(R.id.et_content);
        etContent.setHint(item.getPlaceHolder());
        // The text is set before the watcher below is added, so binding the stored content does
        // not echo back into the item.
        etContent.setText(item.getContent());
        // Removing the key listener stops keyboard input while still showing the stored text.
        if (!item.canEdit()) {
            //输入框禁用
            etContent.setKeyListener(null);
        }
        TextView tv_city = helper.getView(R.id.tv_city);
        TextView tv_mcc = helper.getView(R.id.tv_mcc);
        // Only the "shopName" field with a bindJson shows the city and MCC descriptions. Each is
        // hidden when its text is empty.
        if (TextUtils.equals("shopName", item.getId()) && item.getBindJson() != null) {
            tv_city.setVisibility(TextUtils.isEmpty(item.getBindJson().getCityDesc()) ? View.GONE : View.VISIBLE);
            tv_city.setText(item.getBindJson().getCityDesc());
            tv_mcc.setVisibility(TextUtils.isEmpty(item.getBindJson().getMccDesc()) ? View.GONE : View.VISIBLE);
            tv_mcc.setText(item.getBindJson().getMccDesc());
        }
        TextView tv_sample = helper.getView(R.id.tv_sample);
        // The sample link depends on exampleFlag. "1" shows an underlined fixed label, "2" shows
        // bindJson's title, and any other value hides it. The click listener is still attached,
        // but a gone view gets no clicks.
        if (item.getBindJson() == null) {
            tv_sample.setVisibility(View.GONE);
        } else {
            tv_sample.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", item.getBindJson().getExampleFlag())) {
                tv_sample.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_sample.setText("示例");
            } else if (TextUtils.equals("2", item.getBindJson().getExampleFlag())) {
                tv_sample.setText(item.getBindJson().getTitle());
            } else {
                tv_sample.setVisibility(View.GONE);
            }
            tv_sample.setOnClickListener(v -> {
                if (mEvent != null) {
                    mEvent.onExamplelinkClick(item.getBindJson());
                }
            });
        }

        ImageView iv_scan = helper.getView(R.id.iv_scan);
        // The scan icon is shown only for the "bankAcctNo" field. Its listener is set on every
        // type 2 row, but it only fires where the icon is visible.
        iv_scan.setVisibility(TextUtils.equals("bankAcctNo", item.getId()) ? View.VISIBLE : View.GONE);
        iv_scan.setOnClickListener(v -> {
            if (mEvent != null) {
                mEvent.chooseScanPhoto(item);
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is copied into the item, so the bean always holds what is on screen
                // when the host reads it for submission.
                item.setContent(s.toString());
            }
        });
    }

    /**
     * 通用单选框类型     3
     */
    private void convertType3(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {

        RadioGroup radioGroup = helper.getView(R.id.rg);
        List<RadioBean> radioList = item.getRadioList();
        // A null radioList leaves the group empty. Otherwise there is one button per RadioBean, in
        // list order.
        if (radioList != null) {
            for (RadioBean radioButtonInfo : radioList) {
                RadioButton radioButton = (RadioButton) View.inflate(helper.itemView.getContext(), R.layout.item_auth_radiobutton_type3, null);
                radioButton.setText(radioButtonInfo.getName());
                // RadioGroup tracks the checked button by id, so each inflated button needs its
                // own id for single choice to work.
                radioButton.setId(View.generateViewId());//生成唯一性的ID
                // The initial state is set before the listener is attached, so binding does not
                // write back.
                radioButton.setChecked(radioButtonInfo.isChecked());
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // When another button is chosen, RadioGroup unchecks the previous one,
                        // which fires this listener with false. The old bean becomes "0" and the
                        // new one "1".
                        radioButtonInfo.setChecked(isChecked ? "1" : "0");
                    }
                });
                radioButton.setEnabled(item.canEdit());
                radioGroup.addView(radioButton);
            }
        }
    }

    /**
     * 日期类型选择 4
     */
    private void convertType4(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        TextView tvStartDate = helper.getView(R.id.tv_startDate);
        TextView tvEndDate = helper.getView(R.id.tv_endDate);
        CheckBox cbIsLong = helper.getView(R.id.cb_dateIsLongFlag);
        tvStartDate.setHint(item.getStartDatePlaceHolder());
        tvStartDate.setText(item.getStartDate());
        tvEndDate.setHint(item.getEndDatePlaceHolder());
        tvEndDate.setText(item.getEndDate());
        cbIsLong.setChecked(item.dateIsLongFlag());
        cbIsLong.setEnabled(item.canEdit());
        if (item.canEdit()) {
            // An OnClickListener runs after the CheckBox has toggled, so isChecked already holds
            // the new state. Checking writes flag "1" and end date "长期". Unchecking writes "0" and
            // clears the end date to "".
            cbIsLong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setDateIsLongFlag(cbIsLong.isChecked() ? "1" : "0");
                    item.setEndDate(item.dateIsLongFlag() ? "长期" : "");
                    tvEndDate.setText(item.getEndDate());
                }
            });
            tvStartDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEvent != null) {
                        mEvent.selectDate(item, 0);
                    }
                }
            });
            tvEndDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEvent != null) {
                        mEvent.selectDate(item, 1);
                    }
                }
            });
        }

    }

    /**
     * 省市区类型  5
     */
    private void convertType5(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        AddressBean provinceBean = item.getProviceBean();
        AddressBean cityBean = item.getCityBean();
        AddressBean areaBean = item.getAreaBean();

        // Each address row is shown only when its bean exists, so an item may carry only a
        // province, or province and city.
        helper.setVisible(R.id.ll_province, provinceBean != null);
        helper.setVisible(R.id.ll_city, cityBean != null);
        helper.setVisible(R.id.ll_area, areaBean != null);

        TextView tvProvince = helper.getView(R.id.tv_provinceName);
        TextView tvCity = helper.getView(R.id.tv_cityName);
        TextView tvArea = helper.getView(R.id.tv_areaName);
        if (provinceBean != null) {
            helper.setText(R.id.tv_proAuthName, provinceBean.getAuthName());
            tvProvince.setText(provinceBean.getName());
            tvProvince.setHint(provinceBean.getPlaceHolder());
        }
        if (cityBean != null) {
            helper.setText(R.id.tv_cityAuthName, cityBean.getAuthName());
            tvCity.setText(cityBean.getName());
            tvCity.setHint(cityBean.getPlaceHolder());
        }
        if (areaBean != null) {
            helper.setText(R.id.tv_areaAuthName, areaBean.getAuthName());
            tvArea.setText(areaBean.getName());
            tvArea.setHint(areaBean.getPlaceHolder());
        }
        // Listeners go on all three text views when the row is editable, including rows hidden for
        // a null bean. The host receives the same item together with the level index.
        if (item.canEdit()) {
            tvProvince.setOnClickListener(v -> {
                if (mEvent != null) {
                    mEvent.selectAddress(item, 0);
                }
            });
            tvCity.setOnClickListener(v -> {
                if (mEvent != null) {
                    mEvent.selectAddress(item, 1);
                }
            });
            tvArea.setOnClickListener(v -> {
                if (mEvent != null) {
                    mEvent.selectAddress(item, 2);
                }
            });
        }
    }

    /**
     * 下拉选择类型  6
     */
    private void convertType6(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        // The whole row is the tap target. The host is expected to put the chosen value in
        // content, which is what tv_content shows.
        if (item.canEdit()) {
            helper.itemView.setOnClickListener(v -> {
                if (mEvent != null) {
                    mEvent.selectNameCode(item);
                }
            });
        }
    }

    /**
     * 上传多图类型  7
     */
    private void convertType7(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        helper.setText(R.id.tv_hint, item.getHint());
        // setGone's boolean means visible, so the hint view is shown only when the hint has text.
        helper.setGone(R.id.tv_hint, !TextUtils.isEmpty(item.getHint()));
        RecyclerView rvPic = helper.getView(R.id.rv_mutilPic);
        // Each bind builds a new inner adapter over the item's picList, laid out in two columns.
        // The cells are DataBeans too and use the same choosePhoto and error callbacks.
        MultiPicAdapter adapter = new MultiPicAdapter(item.getPicList());
        rvPic.setLayoutManager(new GridLayoutManager(rvPic.getContext(), 2));
        rvPic.setAdapter(adapter);
    }

    /**
     * 地址勾选类型    8
     */
    private void convertType8(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        ImageView ivSwitch = helper.getView(R.id.iv_openclosed);
        // Only content "1" counts as open. Any other value, including null or empty, shows the
        // closed icon and unselected state.
        ivSwitch.setImageResource(TextUtils.equals("1", item.getContent()) ? R.drawable.miaojie_open : R.drawable.miaojie_closed);
        ivSwitch.setSelected(TextUtils.equals("1", item.getContent()));
        if (item.canEdit()) {
            ivSwitch.setOnClickListener(v -> {
                // Selection is flipped first, so the next two lines read the new state. Tapping an
                // open switch stores "0" and shows the closed icon.
                ivSwitch.setSelected(!ivSwitch.isSelected());
                item.setContent(ivSwitch.isSelected() ? "1" : "0");
                ivSwitch.setImageResource(ivSwitch.isSelected() ? R.drawable.miaojie_open : R.drawable.miaojie_closed);
            });
        }
    }

    /**
     * 分割线   9
     */
    private void convertType9(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        //无需处理
    }

    /**
     * 协议   10
     */
    private void convertType10(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        CheckBox cbAgree = helper.getView(R.id.cb_protocol);
        TextView tvProtocol = helper.getView(R.id.tv_xieyi);
        // The initial checked state is applied before the listener is attached, so binding does
        // not fire onProtocolAgree.
        cbAgree.setChecked(item.isOpen());
        cbAgree.setEnabled(item.canEdit());
        String protocol = String.format("%s<font color = '#3096FF' style='color:#3096FF;'>%s</font>", item.getContent(), item.getHint());
        tvProtocol.setText(Html.fromHtml(protocol));
        // The protocol text stays clickable even when the row is read-only.
        tvProtocol.setOnClickListener(v -> {
            if (mEvent != null) {
                mEvent.showProtocol(item);
            }
        });
        if (item.canEdit()) {
            // isOpen is written on every change, but onProtocolAgree is only called when the box
            // becomes checked, never when it is unchecked.
            cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.setIsOpen(isChecked ? "1" : "0");
                if (isChecked) {
                    if (mEvent != null) {
                        mEvent.onProtocolAgree(item);
                    }
                }
            });
        }
    }

    /**
     * 提交按钮   11
     */
    private void convertType11(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        TextView tvSubmit = helper.getView(R.id.btn_submit);
        // The button label comes from authName. submit receives no item, so the host must read the
        // form state from its list.
        tvSubmit.setText(item.getAuthName());
        tvSubmit.setOnClickListener(v -> {
            if (mEvent != null) {
                mEvent.submit();
            }
        });
    }

    /**
     * title   12
     */
    private void convertType12(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        //无需处理
    }

    private void convertType13(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        TextView textView = helper.getView(R.id.tv_hyperlink);
        textView.setText(item.getPlaceHolder());
        // setFlags replaces all paint flags, so anti-aliasing is turned back on in the next line.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);

        textView.setOnClickListener(v -> {
            if (mEvent != null) {
                mEvent.onHyperlinkClick(item);
            }
        });
    }

    /**
     * Same underlined link style as type 13, but the text is the item's placeholder and the click
     * goes to onTitleActionClick.
     */
    private void convertType15(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        TextView tvAction = helper.getView(R.id.tv_action);
        tvAction.setText(item.getPlaceHolder());
        tvAction.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAction.getPaint().setAntiAlias(true);

        tvAction.setOnClickListener(v -> {
            if (mEvent != null) {
                mEvent.onTitleActionClick(item);
            }
        });
    }

    /**
     * Unlike type 15, the link text is not set here, so it comes from the layout.
     */
    private void convertType16(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
        TextView tvAction = helper.getView(R.id.tv_action);
        tvAction.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAction.getPaint().setAntiAlias(true);

        tvAction.setOnClickListener(v -> {
            if (mEvent != null) {
                mEvent.onTitleActionClick(item);
            }
        });
    }

    /**
     * Binds one cell of the multi-picture grid. Unlike the outer convert, it uses tv_authName and
     * iv_error without null checks, so the cell layout must contain both. The error tap always
     * uses showTipDialog, with no errorDesc2 branch.
     */
    private class MultiPicAdapter extends BaseQuickAdapter<MerAuthBean.ResultBeanBean.DataBean, BaseViewHolder> {


        public MultiPicAdapter(List<MerAuthBean.ResultBeanBean.DataBean> data) {
            super(R.layout.item_auth_mutilpic_type7_adapter, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
            //禁止复用
            helper.setIsRecyclable(false);
            TextView tvAuthName = helper.getView(R.id.tv_authName);
            tvAuthName.setText(item.getAuthName());
            ImageView ivContent = helper.getView(R.id.iv_echoPic);
            // The same fallback as type 1 applies: backgroundImg is shown until the cell has an
            // imgUrl.
            String imageUrl = item.getImgUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = item.getBackgroundImg();
            }
            Glide.with(ivContent).load(imageUrl).into(ivContent);
            if (item.canEdit()) {
                ivContent.setOnClickListener(v -> {
                    if (mEvent != null) {
                        mEvent.choosePhoto(item);
                    }
                });
            }

            ErrorBean errorBean = item.getErrorBean();
            if (errorBean != null) {

                ImageView ivError = helper.getView(R.id.iv_error);
                ivError.setVisibility(View.VISIBLE);
                tvAuthName.setSelected(true);
                ivError.setOnClickListener(v -> {
                    if (mEvent != null) {
                        mEvent.showTipDialog(errorBean);
                    }
                });
            }
        }
    }
}
