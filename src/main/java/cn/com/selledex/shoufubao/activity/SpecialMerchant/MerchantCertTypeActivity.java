/*
 * Picker for a merchant certificate type. onCreate sends one merchantBusiCertTypeHandler request,
 * onBack turns the reply's dataList of code/value objects into CertTypeInfo rows, and a tap
 * returns the chosen row as the certType result and finishes. The adapter is built over the same
 * list instance that onBack fills.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantCertTypeActivity extends AbstractBaseActivity {
    /**
     * Result extra key that callers read back in onActivityResult.
     */
    public static final String CERT_TYPE = "certType";

    RecyclerView rv;
    TextView tvEmpty;
    List<CertTypeInfo> list = new ArrayList<>();
    /**
     * Built over list itself, so rows appended to list appear once notifyDataSetChanged is called.
     */
    BaseQuickAdapter<CertTypeInfo, BaseViewHolder> adapter = new BaseQuickAdapter<CertTypeInfo, BaseViewHolder>(R.layout.item_rv_bank, list) {
        @Override
        protected void convert(BaseViewHolder helper, CertTypeInfo item) {
            helper.setText(R.id.tv, item.name);
        }
    };

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // Each entry needs both "code" and "value", and value becomes the shown name. A missing
        // key throws JSONException, which ends the loop before notifyDataSetChanged runs. Rows are
        // appended without clearing, so each reply adds to what is already there.
        try {
            JSONArray dataList = resultBean.getJSONArray("dataList");
            int count = dataList.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = dataList.getJSONObject(i);
                String code = json.getString("code");
                String value = json.getString("value");
                CertTypeInfo certTypeInfo = new CertTypeInfo(code, value);
                list.add(certTypeInfo);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);

        // Shows the empty hint whenever this callback fires; the list view's visibility is left as
        // it is.
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_merchant_cert_type);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "选择类目");
        setLeftPreShow(true);
        setIvRightShow(false);

        initView();
        initData();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // CertTypeInfo implements Serializable, so this resolves to the Serializable
                // putExtra overload.
                intent.putExtra(CERT_TYPE, list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initData() {
        sendRequestForCallback("merchantBusiCertTypeHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Code/name pair carried back to the caller through the result intent; it is Serializable for
     * that reason.
     */
    public static class CertTypeInfo implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public CertTypeInfo(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
