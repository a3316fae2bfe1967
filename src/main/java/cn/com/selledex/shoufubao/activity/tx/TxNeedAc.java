/*
 * Shows a text notice fetched from the server. onCreate sets the header, adds the parameter type
 * "03" and sends the "queryUserArticleByTypeHandle" request. The reply arrives in onSuccess, which
 * parses it as a TxNeedEntity. On code "0000" it renders the content as HTML in the single text
 * view; otherwise it shows the reply's desc as a toast.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

public class TxNeedAc extends AbstractBaseActivity {


    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tx_need);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "提现须知");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The parameter is added before sendRequestForCallback so that it goes out with this
        // request.
        addParams("type", "03");
        sendRequestForCallback("queryUserArticleByTypeHandle", R.string.progress_dialog_text_loading);
    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
     LogUtils.loge( jsonData.toString());
        // The tag is not checked, so any successful reply is parsed as this entity type.
        TxNeedEntity txNeedEntity = new Gson().fromJson(jsonData.toString(), TxNeedEntity.class);


        if ("0000".equals(txNeedEntity.getCode())) {

            // A missing result object leaves the text view unchanged instead of failing on null.
            if (txNeedEntity.getResultBean() != null) {
                tv.setText(Html.fromHtml(txNeedEntity.getResultBean().getContent()));
            }

        }else {
            showToast(txNeedEntity.getDesc(),false);
        }

    }



    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
