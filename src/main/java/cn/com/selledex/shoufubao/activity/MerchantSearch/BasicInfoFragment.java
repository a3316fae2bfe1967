/*
 * Shows a merchant's basic details from a JSON response handed in as a string, along with a
 * separately supplied date description. newInstance stores both in the fragment arguments,
 * onCreate reads them back, and onCreateView looks up every row view before calling initView,
 * which depends on those views already being assigned. initView parses the resultBean object,
 * fills each row whose key is present, and mirrors the values into a MerchantDetail. The
 * institution list is joined into multi-line text with a tap toggle between expanded and
 * collapsed, and the contact phone is partly masked before display.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.MerchantDetail;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.views.CommondItemView2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicInfoFragment extends Fragment {

    /**
     * Use this factory rather than the constructor so both values travel in the arguments bundle
     * and are restored with the fragment.
     */
    public static BasicInfoFragment newInstance(String json, String dataDsc) {

        BasicInfoFragment basicInfoFragment = new BasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        bundle.putString("dataDsc", dataDsc);
        basicInfoFragment.setArguments(bundle);
        return basicInfoFragment;
    }

    CommondItemView2 commMerchantNo;
    CommondItemView2 commMerchantName;


    CommondItemView2 commOpenDate;
    CommondItemView2 commMerchantArea;
    CommondItemView2 commMerchantAddress;
    CommondItemView2 commMerchantPersonName;
    CommondItemView2 commMerchantMobile;
    CommondItemView2 comm_serialNum;

    /**
     * Institution entries from the last parse; the list is created once, cleared on each parse,
     * then handed to merchantDetail.
     */
    private List<String> insList;
    /**
     * True while the address text is collapsed, so the next tap expands it.
     */
    private boolean loadMore = true;
    /**
     * Builds the newline-joined institution text; it is reset before every parse so entries do not
     * pile up across calls.
     */
    private StringBuffer sb = new StringBuffer();
    private String productType1 = "T+1";
    private String productType2 = "T+1 , 秒到";
    private boolean isPublic;

    private MerchantDetail merchantDetail;
    private String json;
    private String dataDsc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            json = getArguments().getString("json");
            dataDsc = getArguments().getString("dataDsc");
        }

    }

    /**
     * Source of the asterisks that hide the middle of the phone number; only a slice starting at
     * index 3 is used.
     */
    private static final String MASK_CHARS = "***************************";

    private void initView(String json) {

        // A JSONException from a malformed string, a missing resultBean or any later getter stops
        // filling at that point, and rows after it, including the open date set last, keep their
        // layout defaults.
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject resultBean = jsonObject.getJSONObject("resultBean");
            merchantDetail = new MerchantDetail();
            if (resultBean.has("mchtCd")) {
                merchantDetail.setMchtCd(resultBean.getString("mchtCd"));
                LogUtils.loge("" + merchantDetail.getMchtCd());
                LogUtils.loge("" + commMerchantNo);
                LogUtils.loge("" + commMerchantNo.getRightTag());
                commMerchantNo.getRightTag().setText(merchantDetail.getMchtCd());
            }
            if (resultBean.has("nameBusi")) {
                merchantDetail.setNameBusi(resultBean.getString("nameBusi"));
                commMerchantName.getRightTag().setText(merchantDetail.getNameBusi());
            }
            if (resultBean.has("unionCityDesc")) {
                merchantDetail.setUnionCityDesc(resultBean.getString("unionCityDesc"));
                commMerchantArea.getRightTag().setText(merchantDetail.getUnionCityDesc());
            }

            if (resultBean.has("insList")) {

                JSONArray jsonArray = resultBean.getJSONArray("insList");
                final int count = jsonArray.length();
                if (insList == null) {
                    insList = new ArrayList<>();
                }
                insList.clear();
                sb.setLength(0);

                for (int i = 0; i < count; i++) {
                    insList.add(jsonArray.getString(i));
                    sb.append(jsonArray.getString(i));
                    sb.append("\n");
                }
                // Top padding equal to one line's text size pushes the institution text down, and
                // the right_margin dimension is added on the right.
                commMerchantAddress.getRightTag().setPadding(0, (int) commMerchantAddress.getRightTag().getTextSize(),
                        (int) getResources().getDimension(R.dimen.right_margin), 0);

                // A single entry has nothing to expand, so the toggle is hidden and the text view
                // is stretched over the whole row, right-aligned and vertically centered, with
                // room for two lines.
                if (count == 1) {
                    commMerchantAddress.getmRightTouchMore().setVisibility(View.GONE);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    commMerchantAddress.getRightTag().setLayoutParams(lp);
                    commMerchantAddress.getRightTag().setLines(2);
                }


                Logger.i("xx", "onBack: " + sb.toString());
                commMerchantAddress.getRightTag().setText(sb.toString());


                // Toggle between the full address list and a single ellipsized line
                commMerchantAddress.getmRightTouchMore().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expanding shows one line per entry with no ellipsis, and collapsing
                        // returns to a single line cut off with an ellipsis. count is captured
                        // from this parse, so a later parse registers a new listener with its own
                        // count.
                        if (loadMore) {
                            loadMore = false;
                            commMerchantAddress.getRightTag().setLines(count);
                            commMerchantAddress.getRightTag().setLineSpacing(1, 1);
                            commMerchantAddress.getRightTag().setEllipsize(null);
                            commMerchantAddress.getmRightTouchMore().setText("点击收起");
                        } else {
                            loadMore = true;
                            commMerchantAddress.getRightTag().setLines(1);
                            commMerchantAddress.getRightTag().setEllipsize(TextUtils.TruncateAt.END);
                            commMerchantAddress.getmRightTouchMore().setText("点击展开");
                        }
                    }
                });


                merchantDetail.setInsList(insList);
            }
            if (resultBean.has("contactName")) {
                merchantDetail.setContactName(resultBean.getString("contactName"));
                commMerchantPersonName.getRightTag().setText(merchantDetail.getContactName());
            }
            if (resultBean.has("contactPhoneno")) {
                merchantDetail.setContactPhoneno(resultBean.getString("contactPhoneno"));
                String contactPhoneno = merchantDetail.getContactPhoneno();
                // Mask the middle digits, keeping the first 3 and last 4
                if (contactPhoneno.length() > 7) {
                    // For an 11-digit number this keeps the 3 leading digits, takes 4 asterisks
                    // from MASK_CHARS index 3 to 7, and keeps the last 4, giving 11 characters. At
                    // 8 digits only one asterisk is inserted, and numbers of 7 or fewer digits are
                    // shown unmasked.
                    contactPhoneno = contactPhoneno.substring(0, 3) +
                            MASK_CHARS.substring(3, contactPhoneno.length() - 4) +
                            contactPhoneno.substring(contactPhoneno.length() - 4);
                }
                commMerchantMobile.getRightTag().setText(contactPhoneno);
            }
            if (resultBean.has("serialNum")) {
                merchantDetail.setSerialNum(resultBean.getString("serialNum"));
                comm_serialNum.getRightTag().setText(merchantDetail.getSerialNum());
            }

            // This row is filled whatever keys the response has, because the date comes from the
            // arguments rather than the JSON.
            commOpenDate.getRightTag().setText(dataDsc);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_basic_info_new, null);

        commMerchantNo = (CommondItemView2) mRootView.findViewById(R.id.comm_merchant_no);

        commMerchantName = (CommondItemView2) mRootView.findViewById(R.id.comm_merchant_name);


        commOpenDate = (CommondItemView2) mRootView.findViewById(R.id.comm_open_date);
        commMerchantArea = (CommondItemView2) mRootView.findViewById(R.id.comm_merchant_area);
        commMerchantAddress = (CommondItemView2) mRootView.findViewById(R.id.comm_merchant_address);
        commMerchantPersonName = (CommondItemView2) mRootView.findViewById(R.id.comm_merchant_person_name);
        commMerchantMobile = (CommondItemView2) mRootView.findViewById(R.id.comm_merchant_mobile);
        comm_serialNum = (CommondItemView2) mRootView.findViewById(R.id.comm_serialNum);


        // This call must come after all the findViewById calls, because initView writes straight
        // into these fields.
        initView(json);


        return mRootView;
    }


}
