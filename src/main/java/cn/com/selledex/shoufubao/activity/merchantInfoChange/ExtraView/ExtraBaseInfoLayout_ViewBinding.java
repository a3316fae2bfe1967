/*
 * Binding for ExtraBaseInfoLayout: the constructor looks up each child view by id in the inflated
 * layout and assigns it to the matching field, and unbind clears every one of them.
 * ButterKnife.bind in the layout's initView is what creates this object.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ExtraBaseInfoLayout_ViewBinding<T extends ExtraBaseInfoLayout> implements Unbinder {
    /**
     * The layout being bound; unbind sets it to null, which marks the binding as cleared.
     */
    protected T target;

    /**
     * source is the layout itself, because ButterKnife.bind(this) uses the same view as both
     * target and source.
     */
    public ExtraBaseInfoLayout_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup throws if its id is missing or the view found is not of the given class,
        // and the string names the field in that error. Any layout change that drops or retypes
        // one of these ids therefore fails here, at construction.
        target.ll_baseInfo = Utils.findRequiredViewAsType(source, R.id.ll_baseInfo, "field 'll_baseInfo'", LinearLayout.class);
        target.tv_shortName = Utils.findRequiredViewAsType(source, R.id.tv_shortName, "field 'tv_shortName'", TextView.class);

        // Optional rows and their text views, which dealData shows or hides depending on whether
        // each value is empty.
        target.ll_isXwNationality = Utils.findRequiredViewAsType(source, R.id.ll_isXwNationality, "field 'll_isXwNationality'", LinearLayout.class);
        target.ll_nationalCode = Utils.findRequiredViewAsType(source, R.id.ll_nationalCode, "field 'll_nationalCode'", LinearLayout.class);
        target.tv_nationalCode = Utils.findRequiredViewAsType(source, R.id.tv_nationalCode, "field 'tv_nationalCode'", TextView.class);
        target.ll_careerTypeCode = Utils.findRequiredViewAsType(source, R.id.ll_careerTypeCode, "field 'll_careerTypeCode'", LinearLayout.class);
        target.tv_careerTypeCode = Utils.findRequiredViewAsType(source, R.id.tv_careerTypeCode, "field 'tv_careerTypeCode'", TextView.class);
        target.ll_workUnitCode = Utils.findRequiredViewAsType(source, R.id.ll_workUnitCode, "field 'll_workUnitCode'", LinearLayout.class);
        target.tv_workUnitCode = Utils.findRequiredViewAsType(source, R.id.tv_workUnitCode, "field 'tv_workUnitCode'", TextView.class);

        // Legal-person and registration text views, which dealData fills directly from the bean.
        target.tv_legalNameDesen = Utils.findRequiredViewAsType(source, R.id.tv_legalNameDesen, "field 'tv_legalNameDesen'", TextView.class);
        target.tv_legalCertNoDesen = Utils.findRequiredViewAsType(source, R.id.tv_legalCertNoDesen, "field 'tv_legalCertNoDesen'", TextView.class);
        target.tv_legalInDate = Utils.findRequiredViewAsType(source, R.id.tv_legalInDate, "field 'tv_legalInDate'", TextView.class);
        target.tv_regName = Utils.findRequiredViewAsType(source, R.id.tv_regName, "field 'tv_regName'", TextView.class);
        target.tv_regAddress = Utils.findRequiredViewAsType(source, R.id.tv_regAddress, "field 'tv_regAddress'", TextView.class);
        target.tv_regProCityArea = Utils.findRequiredViewAsType(source, R.id.tv_regProCityArea, "field 'tv_regProCityArea'", TextView.class);
        target.tv_busInDate = Utils.findRequiredViewAsType(source, R.id.tv_busInDate, "field 'tv_busInDate'", TextView.class);
        // The attachment list; its adapter and layout manager are set in dealData, not here.
        target.rc_enclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rc_enclosure'", RecyclerView.class);
        // Rows that dealXwMerch hides when the merchant type is "2".
        target.ll_busInDate = Utils.findRequiredViewAsType(source, R.id.ll_busInDate, "field 'll_busInDate'", LinearLayout.class);
        target.ll_regName = Utils.findRequiredViewAsType(source, R.id.ll_regName, "field 'll_regName'", LinearLayout.class);
        target.ll_regAddress = Utils.findRequiredViewAsType(source, R.id.ll_regAddress, "field 'll_regAddress'", LinearLayout.class);
        // Label views whose text dealXwMerch switches between two wordings.
        target.tv_certificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificateName, "field 'tv_certificateName'", TextView.class);
        target.tv_certificateNoName = Utils.findRequiredViewAsType(source, R.id.tv_certificateNoName, "field 'tv_certificateNoName'", TextView.class);
        target.tv_certificateTimeName = Utils.findRequiredViewAsType(source, R.id.tv_certificateTimeName, "field 'tv_certificateTimeName'", TextView.class);
        target.tv_reg_area_tip = Utils.findRequiredViewAsType(source, R.id.tv_reg_area_tip, "field 'tv_reg_area_tip'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the same 24 fields the constructor assigned, so the layout keeps no references to
        // its child views.
        target.ll_baseInfo = null;
        target.tv_shortName = null;
        target.ll_isXwNationality = null;
        target.ll_nationalCode = null;
        target.tv_nationalCode = null;
        target.ll_careerTypeCode = null;
        target.tv_careerTypeCode = null;
        target.ll_workUnitCode = null;
        target.tv_workUnitCode = null;
        target.tv_legalNameDesen = null;
        target.tv_legalCertNoDesen = null;
        target.tv_legalInDate = null;
        target.tv_regName = null;
        target.tv_regAddress = null;
        target.tv_regProCityArea = null;
        target.tv_busInDate = null;
        target.rc_enclosure = null;
        target.ll_busInDate = null;
        target.ll_regName = null;
        target.ll_regAddress = null;
        target.tv_certificateName = null;
        target.tv_certificateNoName = null;
        target.tv_certificateTimeName = null;
        target.tv_reg_area_tip = null;

        // Clearing target last is what makes any later unbind call fail the check above.
        this.target = null;
    }
}
