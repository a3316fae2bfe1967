/*
 * Displays the logged-in user's real-name details from SfbApplication.mUser without any network
 * request. onCreate binds the three TextViews with ButterKnife, sets up the header, then calls
 * initData to fill them. The ID number and phone are passed through Utils.jiamiIcard and
 * Utils.jiamiPhone before they are shown.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Utils;

import org.json.JSONObject;

public class AuthInfoActivityDls extends AbstractBaseActivity {

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.idcard)
    TextView idcard;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_info_dls);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "实名信息");

        setLeftPreShow(true);
        setIvRightShow(false);

        initData();
    }

    /**
     * This must run after ButterKnife.bind, because the bound views are null before binding.
     */
    private void initData() {
        name.setText(SfbApplication.mUser.getAgentRealName());
        idcard.setText(Utils.jiamiIcard(SfbApplication.mUser.getPid()));
        tvPhone.setText(Utils.jiamiPhone(SfbApplication.mUser.getAgentRealPhone()));
    }
}
