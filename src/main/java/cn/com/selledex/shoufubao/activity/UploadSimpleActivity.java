package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;

/**
 * 拍摄示例: how the ID card, hand-held and shop pictures are to be taken.
 */
public class UploadSimpleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_simple);
        initCustomActionBar(R.layout.include_header, "拍摄示例");
        setLeftPreShow(true);
    }
}
