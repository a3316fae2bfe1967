/*
 * Shows one message's title, content and date. Each is read from the Intent extra of the same name
 * and set only when non-empty, so a missing extra leaves that view's previous text.
 */
package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 消息详情
 */
public class VipMsgDetailActivity extends AbstractBaseActivity {
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header_right_textview, "消息详情");
        setContentView(R.layout.activity_vipmsg_datail);
        setLeftPreShow(true);
        //初始化控件
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }

        TextView tv_date = (TextView) findViewById(R.id.tv_date);
        String date = getIntent().getStringExtra("date");
        if (!TextUtils.isEmpty(date)) {
            // The date extra must be at least ten characters long, and its first ten must be in
            // yyyy-MM-dd form. They are reformatted as yyyy年MM月dd日. A parse failure is printed,
            // and the date view keeps its previous text.
            date = date.substring(0, 10);
            try {
                SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
                Date d = sp.parse(date);
                SimpleDateFormat sp1 = new SimpleDateFormat("yyyy年MM月dd日");
                final String str = sp1.format(d);
                tv_date.setText(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }
}
