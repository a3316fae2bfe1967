/*
 * Builder for CommondItemView2 rows that implements ItemViewBuilder. Its steps cover a left text
 * view and the right-side variants: edit texts, arrows with or without text, a radio group, and
 * single or double text views. buildItemView returns the assembled ViewGroup, which in this class
 * is null, and none of the steps has a body.
 */
package cn.com.selledex.shoufubao.views.builder;

import android.view.ViewGroup;

import cn.com.selledex.shoufubao.views.CommondItemView2;

public class CommondItemViewBuilder implements ItemViewBuilder {

    private CommondItemView2 mItemView2;

    public CommondItemViewBuilder() {
    }

    @Override
    public void buildLeftTextView() {

    }

    @Override
    public void buildRightEditText() {

    }

    @Override
    public void buildRightArrowsHasText() {

    }

    @Override
    public void buildRightArrowsNotHasText() {

    }

    @Override
    public void buildRightEditText2() {

    }

    @Override
    public void buildRightRadioGroup() {

    }

    @Override
    public void buildRightTextView() {

    }

    @Override
    public void buildRightDoubleTextView() {

    }

    @Override
    public ViewGroup buildItemView() {
        return null;
    }


}
