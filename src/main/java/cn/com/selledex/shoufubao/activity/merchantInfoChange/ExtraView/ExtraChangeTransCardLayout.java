/*
 * Shows which card type a change application allows, as three radio buttons. dealData checks the
 * button that matches the DTO's bank type code, or hides the section when the DTO is null.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeBankTypeDtoBean;

public class ExtraChangeTransCardLayout extends LinearLayout {


    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.rb_loancard)
    RadioButton rb_loancard;
    @BindView(R.id.rb_debitcard)
    RadioButton rb_debitcard;
    @BindView(R.id.rb_all)
    RadioButton rb_all;

    public ExtraChangeTransCardLayout(Context context) {

        this(context, null);
    }

    public ExtraChangeTransCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ExtraChangeTransCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout and binds the fields; this must run before dealData uses any button.
     */
    private void initView() {
        inflate(getContext(), R.layout.extras_change_transcard_type_lv, this);
        ButterKnife.bind(this);
    }

    public void dealData(ApplyChangeBankTypeDtoBean bankBean) {
        if (bankBean != null) {
            // Set explicitly, so a section hidden by an earlier null call reappears when data
            // arrives.
            ll_layout.setVisibility(VISIBLE);

            // Codes "0", "1" and "2" check rb_all, rb_loancard and rb_debitcard respectively. Each
            // button is set on its own, so any other value, null included, leaves all three
            // unchecked.
            rb_all.setChecked(TextUtils.equals("0",bankBean.getBankType()));
            rb_loancard.setChecked(TextUtils.equals("1",bankBean.getBankType()));
            rb_debitcard.setChecked(TextUtils.equals("2",bankBean.getBankType()));

        } else {
            ll_layout.setVisibility(GONE);
        }
    }
}
