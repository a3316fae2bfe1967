package cn.com.selledex.shoufubao.activity.UserManager;

import android.os.Bundle;

import cn.com.selledex.shoufubao.activity.UserAuth.RealAuthActivity;

/**
 * 注册过程走的实名认证: RealAuthActivity in its second-register mode (the "secondRegister" extra).
 */
public class SecondRegisterActivity extends RealAuthActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("secondRegister", true);
        super.onCreate(savedInstanceState);
    }
}
