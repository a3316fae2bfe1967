/*
 * Reads the raw agreement resource line by line inside onCreate, on the main thread, and shows the
 * whole text in one TextView.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * 协议: the merchant authentication agreement that the forms' agreement box refers to.
 */
public class XieyiAc extends AbstractBaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_xieyi);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "协议");
        setLeftPreShow(true);
        setIvRightShow(false);
        // readText returns null after any exception, and setText(null) leaves the view empty.
        tvContent.setText(readText());
    }

    /**
     * 读取协议文档
     */
    private String readText() {
        try {
            InputStream in = getResources().openRawResource(R.raw.merchant_auth_protocol);
            // Decoding as UTF-8 explicitly keeps the text independent of the device's default
            // charset.
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder buffer = new StringBuilder();
            String str;
            while ((str = br.readLine()) != null) {
                // readLine strips line endings, so each line gets a newline back; lines "a" and
                // "b" give "a\nb\n".
                buffer.append(str).append("\n");
            }
            // Closing the reader also closes the resource stream it wraps.
            br.close();
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
