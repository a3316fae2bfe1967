package cn.com.selledex.shoufubao.views.builder;

import android.view.ViewGroup;

/**
 * The steps that build a form row, one per kind of right-hand widget, and the row itself.
 */
public interface ItemViewBuilder {

    void buildLeftTextView();

    void buildRightEditText();

    void buildRightArrowsHasText();

    void buildRightArrowsNotHasText();

    void buildRightEditText2();

    void buildRightRadioGroup();

    void buildRightTextView();

    void buildRightDoubleTextView();

    ViewGroup buildItemView();
}
