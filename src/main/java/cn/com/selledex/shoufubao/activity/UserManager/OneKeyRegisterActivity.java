/*
 * Finishes a one-step registration for a phone number passed in by the caller. The user enters a
 * password twice, can toggle masking on each field, and submits. Local checks run before any
 * request is made. The reply is handled in onSimpleBack, which closes the screen with a toast on
 * success. The ButterKnife binding is stored at creation and released in onDestroy.
 */
package cn.com.selledex.shoufubao.activity.UserManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.RegexUtils;
import cn.com.selledex.shoufubao.utils.StatusBarCompat;

import org.json.JSONObject;

public class OneKeyRegisterActivity extends AbstractBaseActivity {
  Unbinder unbinder;
  private String phoneNum;
  EditText etPasswd;
  EditText etPrPasswd;
  CheckBox cbShowPsd;
  CheckBox cbShowConfirmpsd;

  /**
   * Puts the phone number under the same extra key that onCreate reads back.
   */
  public static void launch(Context context, String phone) {
    Intent intent = new Intent(context, OneKeyRegisterActivity.class);
    intent.putExtra("phoneNum", phone);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_one_key_register);
    StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
    unbinder = ButterKnife.bind(this);
    phoneNum = getIntent().getStringExtra("phoneNum");
  }

  @Override protected void onBack(JSONObject resultBean, String tag) {

  }

  /**
   * Replies are handled here rather than in onBack. The tag is not checked, so any reply reaching
   * this method is treated as the registration result.
   */
  @Override public void onSimpleBack(JSONObject jsonData, final String tag) {
    super.onSimpleBack(jsonData, tag);
    String code = jsonData.optString("code");
    String desc = jsonData.optString("desc");
    if (TextUtils.equals(code, "0000")){
      Toast.makeText(this, "注册成功，请登录。", Toast.LENGTH_SHORT).show();
      finish();
    } else {
      // A failure with no description shows nothing.
      if (!TextUtils.isEmpty(desc)){
        showToast(desc,false);
      }
    }

  }

  void click(View v) {
    switch (v.getId()){
      case R.id.btn_register:
        register();
        break;
      case R.id.iv_finish:
        finish();
        break;
    }
  }

  /**
   * Each checkbox controls the masking of its own field; checked shows plain text.
   */
  void onCheckChange(CompoundButton button , boolean isChecked) {
    switch (button.getId()){
      case R.id.cb_show_confirmpsd:
        etPrPasswd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        break;
      case R.id.cb_showpsd:
        etPasswd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        break;
    }
  }

  private void register() {
    // Without a phone number from the launching intent, no request is built.
    if (TextUtils.isEmpty(phoneNum)){
      showToast("未获取到手机号",true);
      return;
    }
    if (checkData()){
      addParams("accountNo",phoneNum);
      // Both passwords are sent untrimmed, exactly as they were checked.
      addParams("pwd",etPasswd.getText().toString());
      addParams("rePwd",etPrPasswd.getText().toString());
      sendRequestForCallback("userOneClickRegistrationHandler", R.string.progress_dialog_text_loading);
    }

  }

  /**
   * Returns true only when every rule passes. The checks run in order and stop at the first
   * failure, so only one toast appears.
   */
  private boolean checkData() {

    String password = etPasswd.getText().toString();
    String rePassword = etPrPasswd.getText().toString();
    if (TextUtils.isEmpty(password)) {
      showToast(R.string.toast_check_password_is_null,false);
      return false;
    }
    if (TextUtils.isEmpty(rePassword)) {
      showToast(R.string.toast_check_repassword_is_null,false);
      return false;

    }
    if (!TextUtils.equals(password, rePassword)) {
      showToast(R.string.toast_check_password_is_not_equals,false);
      return false;
    }
    // Length is checked before the character rules. For example, ab1 stops here, while abc1234
    // goes on to the next checks.
    if (!(password.length() >= 6 && password.length() <= 16)){
      showToast(R.string.toast_check_password_length_error,false);
      return false;
    }
    // A true result from this helper rejects the password with its own message, before the pattern
    // test runs.
    if (RegexUtils.compileExChar(password)) {
      showToast(R.string.toast_check_password_input_error,false);
      return false;
    }
    /**
     * 密码必须是字母+数字双重组合的6~16位
     */
    String pwdreg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
    // Same rule as on the reset screen: 123456 and abcdef fail, while abc123 passes.
    if (!password.matches(pwdreg)) {
      showToast(R.string.toast_check_password_input_rule,false);
      return false;
    }
    return true;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Releases the binding stored in onCreate, which clears the bound view fields.
    unbinder.unbind();
  }
}
