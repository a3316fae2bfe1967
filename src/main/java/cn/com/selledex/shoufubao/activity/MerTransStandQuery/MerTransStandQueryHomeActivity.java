/*
 * Menu screen with a title bar and three tappable rows, each opening a separate list screen. It
 * sends no requests of its own, so onBack has nothing to handle.
 */
package cn.com.selledex.shoufubao.activity.MerTransStandQuery;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

public class MerTransStandQueryHomeActivity extends AbstractBaseActivity {



    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mertransstand_query_home);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"商户交易达标查询");
        setLeftPreShow(true);
        setIvRightShow(false);

    }


    /**
     * ButterKnife sends clicks on the three rows here. Each case opens one screen without passing
     * any extras, and an id not listed in the switch does nothing.
     */
    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3})
    void onClickView(View view) {
        switch (view.getId()) {
            //倒计时60天商户未达标提醒
            case R.id.rl_1:
                startActivity(CountDownRemindActivity.class);
                break;
            //商户交易达标查询
            case R.id.rl_2:
                startActivity(MerTransStandQueryListActivity.class);
                break;

              //直属代理商商户交易达标查询
            case R.id.rl_3:
                startActivity(MerTransStandQueryDirectAgentActivity.class);
                break;
        }
    }




}
