/*
 * Collects optional agent account number and name filters plus a direct/indirect flag, then opens
 * TerminalStatisticsListActivity with them. Both text fields start cleared and not focusable, so
 * they cannot be edited until rb1 is chosen. Choosing rb2 puts them back in that locked, empty
 * state. The flag seachIsDirectly is the only state shared between the radio handlers and the
 * search button.
 */
package cn.com.selledex.shoufubao.activity.TerminalStatistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

public class TerminalStatisticsActivity extends AbstractBaseActivity {

    @BindView(R.id.et_seach_accountNo)
    EditText etSeachAccountNo;
    @BindView(R.id.et_seach_accountName)
    EditText etSeachAccountName;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    /**
     * Value sent as seachIsDirectly: "1" at start and after rb2, "0" after rb1. A search made
     * before touching either radio therefore sends "1", which matches the locked fields.
     */
    private String seachIsDirectly = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_statistics);
        ButterKnife.bind(this);
        //初始化标题,并设置展示内容
        initCustomActionBar(R.layout.include_header, "终端统计");
        setLeftPreShow(true);
        setIvRightShow(false);
        etSeachAccountNo.setText("");
        etSeachAccountNo.setHint("请输入代理商账号");
        // Turning off both focusable and focusable-in-touch-mode keeps a tap on the field from
        // focusing it or opening the keyboard.
        etSeachAccountNo.setFocusable(false);
        etSeachAccountNo.setFocusableInTouchMode(false);
        etSeachAccountName.setText("");
        etSeachAccountName.setHint("请输入代理商名称");
        etSeachAccountName.setFocusable(false);
        etSeachAccountName.setFocusableInTouchMode(false);

    }

    @OnClick({R.id.btn_search, R.id.rb1, R.id.rb2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                String seachAccountNo = etSeachAccountNo.getText().toString().trim();
                String seachAccountName = etSeachAccountName.getText().toString().trim();
                Bundle bundle = new Bundle();
                // Empty or whitespace-only input is left out of the bundle rather than sent as an
                // empty string, so the list screen reads null for that key.
                if (!TextUtils.isEmpty(seachAccountNo)) {
                    bundle.putString("seachAccountNo", "" + seachAccountNo);
                }
                if (!TextUtils.isEmpty(seachAccountName)) {
                    bundle.putString("seachAccountName", "" + seachAccountName);
                }
                // The flag is always put in the bundle, unlike the two text filters.
                bundle.putString("seachIsDirectly", "" + seachIsDirectly);
                startActivity(TerminalStatisticsListActivity.class, bundle);

                break;
            case R.id.rb1:
                seachIsDirectly = "0";
                etSeachAccountName.setFocusableInTouchMode(true);
                etSeachAccountName.setFocusable(true);
                etSeachAccountName.requestFocus();//获取焦点
                etSeachAccountNo.setFocusableInTouchMode(true);
                etSeachAccountNo.setFocusable(true);
                // This second requestFocus runs last, so the account number field is the one left
                // focused.
                etSeachAccountNo.requestFocus();//获取焦点
                break;
            case R.id.rb2:
                seachIsDirectly = "1";
                // Repeats the onCreate setup, so any text typed while rb1 was active is discarded
                // here.
                etSeachAccountNo.setText("");
                etSeachAccountNo.setHint("请输入代理商账号");
                etSeachAccountNo.setFocusable(false);
                etSeachAccountNo.setFocusableInTouchMode(false);
                etSeachAccountName.setText("");
                etSeachAccountName.setHint("请输入代理商名称");
                etSeachAccountName.setFocusable(false);
                etSeachAccountName.setFocusableInTouchMode(false);
                break;

        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

}
