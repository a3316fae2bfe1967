/*
 * Wires the views of a TxFirstNewAc screen into its fields and later releases them, following the
 * ButterKnife Unbinder contract. The constructor looks up 26 views inside the given source view by
 * resource id and assigns each one to a field of the target activity. unbind then sets those same
 * 26 fields to null and drops the target. The constructor runs first, and unbind may be called
 * only once per instance.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TxFirstNewAc_ViewBinding<T extends TxFirstNewAc> implements Unbinder {
    /**
     * Holds the bound activity between construction and unbind; a null value marks the bindings as
     * already cleared, which unbind checks before touching any field.
     */
    protected T target;

    public TxFirstNewAc_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is absent from source or the view is not
        // of the requested class, and the quoted string names the field in that error message. The
        // lookups run in order, so an earlier failure leaves the later fields unassigned.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tvKaihuhang'", TextView.class);
        target.tvShoukuanCard = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan_card, "field 'tvShoukuanCard'", TextView.class);
        target.etWihtdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_wihtdraw_money, "field 'etWihtdrawMoney'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.rb_fanxian = Utils.findRequiredViewAsType(source, R.id.rb_fanxian, "field 'rb_fanxian'", RadioButton.class);
        target.rb_fenrun = Utils.findRequiredViewAsType(source, R.id.rb_fenrun, "field 'rb_fenrun'", RadioButton.class);
        target.rb_kaipiao = Utils.findRequiredViewAsType(source, R.id.rb_kaipiao, "field 'rb_kaipiao'", RadioButton.class);
        target.rb_fpsd1 = Utils.findRequiredViewAsType(source, R.id.rb_fpsd1, "field 'rb_fpsd1'", RadioButton.class);
        target.rb_fpsd = Utils.findRequiredViewAsType(source, R.id.rb_fpsd, "field 'rb_fpsd'", RadioButton.class);
        target.rb_fpsd2 = Utils.findRequiredViewAsType(source, R.id.rb_fpsd2, "field 'rb_fpsd2'", RadioButton.class);
        // The field tv_protocol is filled from the id tv_auth_protocol, so here the field name and
        // the layout id differ.
        target.check_protocol=Utils.findRequiredViewAsType(source,R.id.check_protocol,"field 'check_protocol'", CheckBox.class);
        target.tv_protocol=Utils.findRequiredViewAsType(source,R.id.tv_auth_protocol,"field 'tv_protocol'",TextView.class);

        target.tv_fpsd_monery = Utils.findRequiredViewAsType(source, R.id.tv_fpsd_monery, "field 'tv_fpsd_monery'", TextView.class);
        target.tv_fpsd_monery1 = Utils.findRequiredViewAsType(source, R.id.tv_fpsd_monery1, "field 'tv_fpsd_monery1'", TextView.class);
        target.tv_fpsd_monery2 = Utils.findRequiredViewAsType(source, R.id.tv_fpsd_monery2, "field 'tv_fpsd_monery2'", TextView.class);
        // The view with id ll_cardinfo must be a RelativeLayout in the layout despite its prefix;
        // any other view class fails the lookup.
        target.ll_cardinfo = Utils.findRequiredViewAsType(source, R.id.ll_cardinfo, "field 'll_cardinfo'", RelativeLayout.class);
        target.fl_kaipiaosd = Utils.findRequiredViewAsType(source, R.id.fl_kaipiaosd, "field 'fl_kaipiaosd'", FrameLayout.class);
        target.tv_tixianrecord = Utils.findRequiredViewAsType(source, R.id.tv_tixianrecord, "field 'tv_tixianrecord'", TextView.class);
        target.tv_fenrunkt = Utils.findRequiredViewAsType(source, R.id.tv_fenrunkt, "field 'tv_fenrunkt'", TextView.class);
        target.tv_fanxiankt = Utils.findRequiredViewAsType(source, R.id.tv_fanxiankt, "field 'tv_fanxiankt'", TextView.class);
        target.tv_kaipiaokt = Utils.findRequiredViewAsType(source, R.id.tv_kaipiaokt, "field 'tv_kaipiaokt'", TextView.class);
        target.tv_tipmoney = Utils.findRequiredViewAsType(source, R.id.tv_tipmoney, "field 'tv_tipmoney'", TextView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.rg_top = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rg_top'", RadioGroup.class);
        target.rg_buttom = Utils.findRequiredViewAsType(source, R.id.rg_buttom, "field 'rg_buttom'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local so that the null check and every clearing below act on the
        // same reference.
        T target = this.target;
        // A second unbind call lands here instead of dereferencing null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each view field stops the activity from referring to the views after unbinding;
        // this list must stay in step with the assignments in the constructor.
        target.tvName = null;
        target.tvKaihuhang = null;
        target.tvShoukuanCard = null;
        target.etWihtdrawMoney = null;
        target.btnNext = null;

        target.rb_fanxian = null;
        target.rb_fenrun = null;
        target.rb_kaipiao = null;
        target.rb_fpsd1 = null;
        target.rb_fpsd = null;
        target.rb_fpsd2 = null;

        target.check_protocol=null;
        target.tv_protocol=null;

        target.tv_fpsd_monery = null;
        target.tv_fpsd_monery1 = null;
        target.tv_fpsd_monery2 = null;
        target.ll_cardinfo = null;
        target.fl_kaipiaosd = null;
        target.tv_tixianrecord = null;
        target.tv_fenrunkt = null;
        target.tv_fanxiankt = null;
        target.tv_kaipiaokt = null;
        target.tv_tipmoney = null;
        target.ll_parent = null;
        target.rg_top = null;
        target.rg_buttom = null;

        // Clearing the reference last makes any later unbind call throw at the check above.
        this.target = null;
    }
}
