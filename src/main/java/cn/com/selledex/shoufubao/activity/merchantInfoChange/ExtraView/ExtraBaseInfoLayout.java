/*
 * Shows a read-only summary of a merchant's basic-information change: names, certificate and
 * registration details, and uploaded attachments. dealData fills the bound text views from one
 * bean and builds the attachment list through the inner adapter. It then calls dealXwMerch, which
 * swaps labels and hides company rows when the merchant type is "2". Tapping an attachment row
 * sends its picture id and key to showPicView, which picks a placeholder drawable per key before
 * calling PicUtils. A null bean only hides the outer container.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeBasicInfoDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.PicImgBean;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExtraBaseInfoLayout extends LinearLayout {
    private final Context mContext;
    /**
     * Bound views stay non-private because ExtraBaseInfoLayout_ViewBinding assigns them directly,
     * and they are null until initView has run.
     */
    LinearLayout ll_baseInfo;

    TextView tv_shortName;

    LinearLayout ll_isXwNationality;
    LinearLayout ll_nationalCode;
    TextView tv_nationalCode;
    LinearLayout ll_careerTypeCode;
    TextView tv_careerTypeCode;
    LinearLayout ll_workUnitCode;
    TextView tv_workUnitCode;

    TextView tv_legalNameDesen;
    TextView tv_legalCertNoDesen;
    TextView tv_legalInDate;

    TextView tv_regName;
    TextView tv_regAddress;
    TextView tv_regProCityArea;
    TextView tv_busInDate;
    RecyclerView rc_enclosure;
    private EnclosureAdapter adapter;
    private PicUtils picUtils;


    LinearLayout ll_busInDate;
    LinearLayout ll_regName;
    LinearLayout ll_regAddress;

    /**
     * Set in dealData and read by dealXwMerch, so dealXwMerch is only correct when called after
     * that assignment.
     */
    boolean isXwMerch;

    TextView tv_certificateName;
    TextView tv_certificateNoName;
    TextView tv_certificateTimeName;
    TextView tv_reg_area_tip;


    public ExtraBaseInfoLayout(Context context) {
        this(context, null);
    }

    public ExtraBaseInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so every instance is inflated and bound.
     */
    public ExtraBaseInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.extra_baseinfo_lv, this);
        // Runs after inflation so the ids resolve among this view's children.
        ButterKnife.bind(this);
    }

    /**
     * The Context must be an Activity for the PicUtils cast below.
     */
    public void dealData(ApplyChangeBasicInfoDtoBean baseInfo) {
        if (baseInfo != null) {

            // TextUtils.equals returns false when the type is null, so a missing type leaves
            // isXwMerch false.
            isXwMerch = TextUtils.equals("2", baseInfo.getMerchantsType());

            ll_isXwNationality.setVisibility(isXwMerch ? VISIBLE : GONE);
            // Each optional row is hidden when its value is empty; its text is set either way.
            ll_nationalCode.setVisibility(TextUtils.isEmpty(baseInfo.getNationalCode())?GONE:VISIBLE);
            tv_nationalCode.setText(baseInfo.getNationalCode());
            ll_careerTypeCode.setVisibility(TextUtils.isEmpty(baseInfo.getCareerTypeName())?GONE:VISIBLE);
            tv_careerTypeCode.setText(baseInfo.getCareerTypeName());
            ll_workUnitCode.setVisibility(!TextUtils.isEmpty(baseInfo.getWorkUnitCode())?VISIBLE:GONE);
            tv_workUnitCode.setText(baseInfo.getWorkUnitCode());

            picUtils = new PicUtils((Activity) mContext);

            ll_baseInfo.setVisibility(VISIBLE);

            tv_shortName.setText(baseInfo.getShortName());

            tv_legalNameDesen.setText(baseInfo.getLegalNameDesen());
            tv_legalCertNoDesen.setText(baseInfo.getLegalCertNoDesen());
            // Start and end are joined with a tab, a bar and a tab; e.g. start "S" and end "E"
            // show as S, tab, |, tab, E.
            tv_legalInDate.setText(baseInfo.getLegalInDateStart() + "\t|\t" + baseInfo.getLegalInDateEnd());
            tv_regName.setText(baseInfo.getRegName());
            tv_regAddress.setText(baseInfo.getRegAddress());
            // Province, city and area names are concatenated with no separator.
            tv_regProCityArea.setText(baseInfo.getRegProvinceName() + baseInfo.getRegCityName() + baseInfo.getRegAreaName());
            tv_busInDate.setText(baseInfo.getBusInDateStart() + "\t|\t" + baseInfo.getBusInDateEnd());

            adapter = new EnclosureAdapter();
            rc_enclosure.setLayoutManager(new LinearLayoutManager(mContext));
            rc_enclosure.setAdapter(adapter);

            //附件资料
            LinkedHashMap<String, PicImgBean> mInsertIcons = new LinkedHashMap<>();
            // Unlike the terminal layout, this map is local, so each call starts with only these
            // three keys, in this order.
            mInsertIcons.put(Contants.licenceIdKey, new PicImgBean("营业执照", baseInfo.getLicenceId()));
            mInsertIcons.put(Contants.legalFrontIdKey, new PicImgBean("法人身份证正面", baseInfo.getLegalFrontId()));
            mInsertIcons.put(Contants.legalReverseIdKey, new PicImgBean("法人身份证反面", baseInfo.getLegalReverseId()));


            List<PicImgBean> mAdapterList = new ArrayList<>();
            Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
            Iterator<Map.Entry<String, PicImgBean>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PicImgBean> next = iterator.next();
                PicImgBean value = next.getValue();
                // Storing the key on the bean lets showPicView choose the matching placeholder.
                value.setSbPicIdKey(next.getKey());
                // Only non-empty picture ids become rows, so the list can be empty.
                if (!TextUtils.isEmpty(value.getSbPicId())) {
                    mAdapterList.add(value);
                }
            }
            adapter.setNewData(mAdapterList);

            // Must stay after the isXwMerch assignment at the top of dealData.
            dealXwMerch();

        } else {
            ll_baseInfo.setVisibility(GONE);
        }
    }

    /**
     * For type "2" it hides the registered name, business term and address rows and uses
     * personal-ID labels; otherwise it shows those rows with legal-representative labels.
     */
    private void dealXwMerch() {
        ll_regName.setVisibility(isXwMerch ? GONE : VISIBLE);
        ll_busInDate.setVisibility(isXwMerch ? GONE : VISIBLE);
        ll_regAddress.setVisibility(!isXwMerch ? VISIBLE : GONE);

        tv_reg_area_tip.setText(isXwMerch?"省市区":"工商注册地址");

        tv_certificateName.setText(isXwMerch?"姓名":"法人姓名");
        tv_certificateNoName.setText(isXwMerch?"身份证号":"法人证件号码");
        tv_certificateTimeName.setText(isXwMerch?"证件有效期":"法人证件有效期");
    }


    /**
     * Maps the three attachment keys to their own placeholder drawables, and any other key, null
     * included, gets the generic one; the popup anchors on ll_baseInfo.
     */
    private void showPicView(String picUrl, String sbKey) {
        int defaultPic;

        if (TextUtils.equals(sbKey,Contants.licenceIdKey)){
            defaultPic = R.drawable.icon_apply_yyzz;
        }else if (TextUtils.equals(sbKey,Contants.legalFrontIdKey)){
            defaultPic = R.drawable.icon_apply_zm;
        }else if (TextUtils.equals(sbKey,Contants.legalReverseIdKey)){
            defaultPic = R.drawable.icon_apply_fm;
        }else {
            defaultPic = R.drawable.icon_img_upload_default;
        }

        picUtils.showPopupWindow(ll_baseInfo, picUrl, defaultPic);
        picUtils.lightoff();
    }

    private class EnclosureAdapter extends BaseQuickAdapter<PicImgBean, BaseViewHolder> {

        public EnclosureAdapter() {
            super(R.layout.item_enclosure_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PicImgBean item) {
            // Keeps the holder out of RecyclerView's recycled pool.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_left, item.getHintText());
            helper.setText(R.id.tv_right, "已上传");
            // Passes both the picture id and its key so showPicView can pick the placeholder.
            helper.getView(R.id.tv_right).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPicView(item.getSbPicId(), item.getSbPicIdKey());
                }
            });
        }
    }

}
