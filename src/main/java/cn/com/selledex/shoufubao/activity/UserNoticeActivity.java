/*
 * Shows a notice as text. When the launching intent carries a JSON extra, its "content" field is
 * shown as HTML and its "title" may replace the header; otherwise a bundled raw text resource is
 * shown.
 */
package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNoticeActivity extends BaseActivity {
  @BindView(R.id.tv_user_notice)
  TextView tvContent;
  String title;
  String content = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_notice);
    ButterKnife.bind(this);
    initCustomActionBar(R.layout.include_header, R.string.text_user_notice);
    setLeftPreShow(true);
    setIvRightShow(false);
    initData();//初始化数据
  }

  private void initData() {
    // A null or empty extra falls back to the raw resource.
    String htmlJson = getIntent().getStringExtra(INTENT_JSON);
    if (!TextUtils.isEmpty(htmlJson)) {
      tvContent.setText(Html.fromHtml(readJson(htmlJson)));
    } else {
      tvContent.setText(readText());
    }
  }

  public String readText() {
    // Try-with-resources closes the reader chain even on failure. Each line gets "\n" appended, so
    // line breaks are kept and the result ends with one. If reading fails, null is returned and
    // passed to `setText`.
    try (InputStream in = getResources().openRawResource(R.raw.merchant_notice);
         InputStreamReader isr = new InputStreamReader(in, "UTF-8");
         BufferedReader br = new BufferedReader(isr)) {
      String str;
      StringBuffer buffer = new StringBuffer("");
      while ((str = br.readLine()) != null) {
        buffer.append(str + "\n");
      }
      return buffer.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private String readJson(String htmlJson) {
    JSONObject resultBean;
    try {
      resultBean = new JSONObject(htmlJson);
      // Missing keys become "". If parsing fails, `content` keeps its earlier value, initially "",
      // so an empty notice is shown.
      title = resultBean.has("title") ? resultBean.getString("title") : "";
      content = resultBean.has("content") ? resultBean.getString("content") : "";

      // The header title is replaced only when the header view exists and already shows some text.
      if (UserNoticeActivity.this.tv_title != null) {
        CharSequence sequence = UserNoticeActivity.this.tv_title.getText();
        if (!TextUtils.isEmpty(sequence)) {
          UserNoticeActivity.this.tv_title.setText(title);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return content;
  }
}
