/*
 * Shows the card number, id number and reserved mobile from a merchant-grade change DTO as
 * read-only text. dealData fills the three text views, or hides the section when the DTO is null.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeMchtGradeDtoBean;

public class ExtraChangeMerchLevelLayout extends LinearLayout {


    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.et_cardNo)
    TextView et_cardNo;
    @BindView(R.id.et_pid)
    TextView et_pid;
    @BindView(R.id.et_reserveMobile)
    TextView et_reserveMobile;

    public ExtraChangeMerchLevelLayout(Context context) {

        this(context, null);
    }

    public ExtraChangeMerchLevelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ExtraChangeMerchLevelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout and binds the fields; this must run before dealData reads any bound
     * view.
     */
    private void initView() {
        inflate(getContext(), R.layout.extra_change_merchantlevel_lv, this);
        ButterKnife.bind(this);
    }


    /**
     * Values appear exactly as the Desen getters return them, with no further formatting. This
     * method never sets the section back to visible.
     */
    public void dealData(ApplyChangeMchtGradeDtoBean bankBean) {
        if (bankBean != null) {

            et_cardNo.setText(bankBean.getCardNoDesen());
            et_pid.setText(bankBean.getPidDesen());
            et_reserveMobile.setText(bankBean.getReserveMobileDesen());

        } else {
            ll_layout.setVisibility(GONE);
        }

    }


}
