/*
 * Links BasicInfoFragment's annotated view fields to views found in an inflated layout, and
 * releases them again. It is the Unbinder that ButterKnife.bind returns for that fragment. The
 * constructor looks up each id under source and assigns the view to the matching field. unbind
 * nulls the same fields and then drops the target, so a second call throws, which is why the
 * fragment nulls its unbinder after calling it in onDestroyView.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class BasicInfoFragment_ViewBinding<T extends BasicInfoFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled; setting it to null in unbind is how a repeated unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public BasicInfoFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another class, and
        // the quoted field description goes into that error message.
        target.tvMerchantNo = Utils.findRequiredViewAsType(source, R.id.tv_merchantNo, "field 'tvMerchantNo'", TextView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
        target.tvXiaopiaoName = Utils.findRequiredViewAsType(source, R.id.tv_xiaopiao_name, "field 'tvXiaopiaoName'", TextView.class);
        target.tvZhuangjiArea = Utils.findRequiredViewAsType(source, R.id.tv_zhuangji_area, "field 'tvZhuangjiArea'", TextView.class);
        target.tvZhuangjiDizhi = Utils.findRequiredViewAsType(source, R.id.tv_zhuangji_dizhi, "field 'tvZhuangjiDizhi'", TextView.class);
        target.tvMerchantContacter = Utils.findRequiredViewAsType(source, R.id.tv_merchant_contacter, "field 'tvMerchantContacter'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTuozhanren = Utils.findRequiredViewAsType(source, R.id.tv_tuozhanren, "field 'tvTuozhanren'", TextView.class);
        target.tvTerminalChangquan = Utils.findRequiredViewAsType(source, R.id.tv_terminal_changquan, "field 'tvTerminalChangquan'", TextView.class);
        target.llJianlianZhiying = Utils.findRequiredViewAsType(source, R.id.ll_jianlian_zhiying, "field 'llJianlianZhiying'", LinearLayout.class);
        target.tv_smallaccount = Utils.findRequiredViewAsType(source, R.id.tv_smallaccount, "field 'tv_smallaccount'", TextView.class);
        target.tvJiesuanAccount = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_account, "field 'tvJiesuanAccount'", TextView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        target.tv_belong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tv_belong'", TextView.class);
        target.tv_mainbus = Utils.findRequiredViewAsType(source, R.id.tv_mainbus, "field 'tv_mainbus'", TextView.class);
        }

        /**
         * A subclass that overrides unbind must call this version, or the fields and the target
         * stay set.
         */
        @CallSuper
        @Override
        public void unbind() {
                T target = this.target;
                // A second call ends here with an exception instead of nulling fields twice.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");

                // Nulling the fields releases the destroyed view hierarchy while the fragment
                // instance itself can live on.
                target.tvMerchantNo = null;
                target.tvMerchantName = null;
                target.tvXiaopiaoName = null;
                target.tvZhuangjiArea = null;
                target.tvZhuangjiDizhi = null;
                target.tvMerchantContacter = null;
                target.tvPhone = null;
                target.tvTuozhanren = null;
                target.tvTerminalChangquan = null;
                target.llJianlianZhiying = null;
                target.tv_smallaccount = null;
                target.tvJiesuanAccount = null;
                target.tvCardType = null;
                target.tv_belong = null;
                target.tv_mainbus = null;

                // Marks this binding as spent, so any later unbind call throws.
                this.target = null;
                }
                }
