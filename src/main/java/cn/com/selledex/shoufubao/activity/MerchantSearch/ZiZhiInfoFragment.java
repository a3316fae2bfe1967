/*
 * Fills the qualification tab from the merchant-detail response JSON passed in as an argument.
 * initView reads the "resultBean" object with org.json and, for each key present, copies the value
 * into a MerchantDetail and writes it to its row. The licence number, legal ID and "stlmWayDesc"
 * values are partly masked with asterisks. Missing "notCertif" or "stlmWayDesc" keys hide their
 * rows. A JSONException stops the filling part way, and only the rows already set keep their text.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.MerchantDetail;
import cn.com.selledex.shoufubao.views.CommondItemView2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZiZhiInfoFragment extends Fragment {
    CommondItemView2 commCompanyName;
    CommondItemView2 commBusiLiceNo;
    CommondItemView2 commBusiLiceArea;
    CommondItemView2 commBusiLiceAddress;
    CommondItemView2 commLegalPersonName;
    CommondItemView2 commLegalPersonId;
    CommondItemView2 commNorLegalName;
    CommondItemView2 commNorLegalId;
    LinearLayout llNorLegalContainer;

    private List<String> insList;

    private String json;
    private MerchantDetail merchantDetail;

    /**
     * Source of the asterisks for masking: a substring taken at matching positions fills the gap
     * between the kept prefix and suffix.
     */
    private static final String MASK = "***************************";

    private boolean loadMore = true;
    private boolean isPublic;
    private StringBuffer sb = new StringBuffer();
    private String productType1 = "T+1";
    private String productType2 = "T+1 , 秒到";

    public static ZiZhiInfoFragment newInstance(String json) {
        ZiZhiInfoFragment fragment = new ZiZhiInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json = getArguments().getString("json");
        }
    }

    private void initView(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Throws when "resultBean" is absent, which skips every row through the catch below.
            // The MerchantDetail is rebuilt on each call.
            JSONObject resultBean = jsonObject.getJSONObject("resultBean");
            merchantDetail = new MerchantDetail();
            if (resultBean.has("name")) {
                merchantDetail.setName(resultBean.getString("name"));
                commCompanyName.getRightTag().setText(merchantDetail.getName());
            }
            if (resultBean.has("busiLiceNo")) {
                merchantDetail.setBusiLiceNo(resultBean.getString("busiLiceNo"));
                String s = merchantDetail.getBusiLiceNo();
                // Values of 10 characters or fewer are shown in full. For an 18-character value,
                // the first 6 and last 4 characters stay and MASK.substring(6, 14) adds 8
                // asterisks, so the shown text is still 18 long.
                if (s.length() > 10) {
                    s = s.substring(0, 6) + MASK.substring(6, s.length() - 4) + s.substring(s.length() - 4);
                }
                commBusiLiceNo.getRightTag().setText(s);
            }
            if (resultBean.has("certif")) {
                merchantDetail.setCertif(resultBean.getString("certif"));
                commLegalPersonName.getRightTag().setText(merchantDetail.getCertif());
            }
            if (resultBean.has("certifNo")) {
                merchantDetail.setCertifNo(resultBean.getString("certifNo"));
                String s = merchantDetail.getCertifNo();
                // Same masking as the licence number: keep 6 leading and 4 trailing characters and
                // fill the middle with asterisks.
                if (s.length() > 10) {
                    s = s.substring(0, 6) + MASK.substring(6, s.length() - 4) + s.substring(s.length() - 4);
                }
                commLegalPersonId.getRightTag().setText(s);
            }
            if (resultBean.has("notCertif")) {
                merchantDetail.setNotCertif(resultBean.getString("notCertif"));
                commNorLegalName.getRightTag().setText(merchantDetail.getNotCertif());
                // When the non-legal name row is shown, the line view of the legal ID row gets
                // left padding equal to the action-button height dimension. Layout and redraw are
                // then requested so the new padding is applied.
                commLegalPersonId.getmLine().setPadding((int) getResources().getDimension(R.dimen.layout_action_button_height), 0, 0, 0);
                commLegalPersonId.requestLayout();
                commLegalPersonId.invalidate();
            } else {
                commNorLegalName.setVisibility(View.GONE);
            }
            if (resultBean.has("stlmWayDesc")) {
                merchantDetail.setStlmWayDesc(resultBean.getString("stlmWayDesc"));
                String s = merchantDetail.getStlmWayDesc();
                // The "stlmWayDesc" value is shown in the non-legal ID row with the same 6 plus 4
                // masking.
                if (s.length() > 10) {
                    s = s.substring(0, 6) + MASK.substring(6, s.length() - 4) + s.substring(s.length() - 4);
                }
                commNorLegalId.getRightTag().setText(s);
            } else {
                commNorLegalId.setVisibility(View.GONE);
            }
            if (resultBean.has("belongArea")) {
                merchantDetail.setBelongArea(resultBean.getString("belongArea"));
                commBusiLiceArea.getRightTag().setText(merchantDetail.getBelongArea());
            }
            if (resultBean.has("regAddr")) {
                merchantDetail.setRegAddr(resultBean.getString("regAddr"));
                commBusiLiceAddress.getRightTag().setText(merchantDetail.getRegAddr());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, and bound before initView because initView writes to the
        // bound row fields.
        View mRootView = inflater.inflate(R.layout.fragment_zizhi_info_new, null);
        ButterKnife.bind(ZiZhiInfoFragment.this, mRootView);
        initView(json);
        return mRootView;
    }


}
