/*
 * Shows the about screen with a standard header and the app's version text.
 */
package cn.com.selledex.shoufubao.activity.UserManager;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.contants.Contants;

/**
 * 
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about_us);
    // Uses the shared header layout, then shows the back arrow and hides the right-hand icon.
    initCustomActionBar(R.layout.include_header, R.string.text_about_us);
    setLeftPreShow(true);
    setIvRightShow(false);
    initViews();
  }

  public void initViews() {
    TextView tv_version = (TextView) findViewById(R.id.tv_version);
    // The version shown comes from a constant in the app; it is not read from the installed
    // package at runtime.
    tv_version.setText(Contants.APP_VERSION);
  }

}
