package cn.com.selledex.shoufubao.views.builder;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * A form row's style: builds the right-hand part of the row from its attributes.
 */
public interface IStyleable {

    void buildRight(Context context, TypedArray a);
}
