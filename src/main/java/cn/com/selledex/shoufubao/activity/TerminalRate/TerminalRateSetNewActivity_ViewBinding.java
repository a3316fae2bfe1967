/*
 * Binds the rate-setting activity's views: the constructor finds each required view under source
 * by id, casts it to its widget type and stores it in a field of target. It also attaches a
 * debounced click listener on btn_commit that forwards to target.click. unbind undoes this by
 * nulling the same fields, detaching that listener and dropping target, and a second call throws.
 * The constructor must run after a layout holding every id exists, because any missing id stops
 * binding at that lookup. unbind must be called only once, and afterwards the target's view fields
 * are null.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * T lets the binding fill fields on TerminalRateSetNewActivity or a subclass of it; the fields it
 * writes must be visible from this package.
 */
public class TerminalRateSetNewActivity_ViewBinding<T extends TerminalRateSetNewActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  protected T target;

  /**
   * Kept separately because unbind nulls target.btnCommit before removing the listener and still
   * needs this view.
   */
  private View btnCommitView;

  /**
   * source is the root to search; each lookup throws IllegalStateException naming the field if the
   * id is absent or the view has another type, so a layout change can break binding at run time.
   */
  public TerminalRateSetNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    target.ll_ZhLayout = Utils.findRequiredViewAsType(source, R.id.ll_ZhLayout, "field 'll_ZhLayout'", LinearLayout.class);
    target.ll_zhTitle = Utils.findRequiredViewAsType(source, R.id.ll_zh_title, "field 'll_zhTitle'", LinearLayout.class);
    target.ll_highLayout = Utils.findRequiredViewAsType(source, R.id.ll_highLayout, "field 'll_highLayout'", LinearLayout.class);
    target.ll_highTitle = Utils.findRequiredViewAsType(source, R.id.ll_highTitle, "field 'll_highTitle'", LinearLayout.class);
    target.ll_commLayout = Utils.findRequiredViewAsType(source, R.id.ll_commLayout, "field 'll_commLayout'", LinearLayout.class);
    target.ll_commTitle = Utils.findRequiredViewAsType(source, R.id.ll_comm_title, "field 'll_commTitle'", LinearLayout.class);
    target.ll_locked=Utils.findRequiredViewAsType(source, R.id.ll_locked, "field 'll_locked'", LinearLayout.class);
    target.tv_lock=Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
    // Four rows follow, first to fourth: the first row has two EditTexts and a trailing TextView,
    // and each other row has one EditText between two TextViews.
    target.tvFirst0 = Utils.findRequiredViewAsType(source, R.id.tv_first_0, "field 'tvFirst0'", TextView.class);
    target.etFirst1 = Utils.findRequiredViewAsType(source, R.id.et_first_1, "field 'etFirst1'", EditText.class);
    target.etFirst2 = Utils.findRequiredViewAsType(source, R.id.et_first_2, "field 'etFirst2'", EditText.class);
    target.tvFirst3 = Utils.findRequiredViewAsType(source, R.id.tv_first_3, "field 'tvFirst3'", TextView.class);

    target.tvSecond0 = Utils.findRequiredViewAsType(source, R.id.tv_second_0, "field 'tvSecond0'", TextView.class);
    target.etSecond1 = Utils.findRequiredViewAsType(source, R.id.et_second_1, "field 'etSecond1'", EditText.class);
    target.tvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second_2, "field 'tvSecond2'", TextView.class);

    target.tvThird0 = Utils.findRequiredViewAsType(source, R.id.tv_third_0, "field 'tvThird0'", TextView.class);
    target.etThird1 = Utils.findRequiredViewAsType(source, R.id.et_third_1, "field 'etThird1'", EditText.class);
    target.tvThird2 = Utils.findRequiredViewAsType(source, R.id.tv_third_2, "field 'tvThird2'", TextView.class);

    target.tvFourth0 = Utils.findRequiredViewAsType(source, R.id.tv_fourth_0, "field 'tvFourth0'", TextView.class);
    target.etFourth1 = Utils.findRequiredViewAsType(source, R.id.et_fourth_1, "field 'etFourth1'", EditText.class);
    target.tvFourth2 = Utils.findRequiredViewAsType(source, R.id.tv_fourth_2, "field 'tvFourth2'", TextView.class);

    // The same four-row shape again, for the ids ending in _L.
    target.tvFirst0_L = Utils.findRequiredViewAsType(source, R.id.tv_first_0_L, "field 'tvFirst0_L'", TextView.class);
    target.etFirst1_L = Utils.findRequiredViewAsType(source, R.id.et_first_1_L, "field 'etFirst1_L'", EditText.class);
    target.etFirst2_L = Utils.findRequiredViewAsType(source, R.id.et_first_2_L, "field 'etFirst2_L'", EditText.class);
    target.tvFirst3_L = Utils.findRequiredViewAsType(source, R.id.tv_first_3_L, "field 'tvFirst3_L'", TextView.class);

    target.tvSecond0_L = Utils.findRequiredViewAsType(source, R.id.tv_second_0_L, "field 'tvSecond0_L'", TextView.class);
    target.etSecond1_L = Utils.findRequiredViewAsType(source, R.id.et_second_1_L, "field 'etSecond1_L'", EditText.class);
    target.tvSecond2_L = Utils.findRequiredViewAsType(source, R.id.tv_second_2_L, "field 'tvSecond2_L'", TextView.class);

    target.tvThird0_L = Utils.findRequiredViewAsType(source, R.id.tv_third_0_L, "field 'tvThird0_L'", TextView.class);
    target.etThird1_L = Utils.findRequiredViewAsType(source, R.id.et_third_1_L, "field 'etThird1_L'", EditText.class);
    target.tvThird2_L = Utils.findRequiredViewAsType(source, R.id.tv_third_2_L, "field 'tvThird2_L'", TextView.class);

    target.tvFourth0_L = Utils.findRequiredViewAsType(source, R.id.tv_fourth_0_L, "field 'tvFourth0_L'", TextView.class);
    target.etFourth1_L = Utils.findRequiredViewAsType(source, R.id.et_fourth_1_L, "field 'etFourth1_L'", EditText.class);
    target.tvFourth2_L = Utils.findRequiredViewAsType(source, R.id.tv_fourth_2_L, "field 'tvFourth2_L'", TextView.class);

    // The same shape once more, for the ids ending in _zh; the three groups differ only in suffix.
    target.tvFirst0_zh = Utils.findRequiredViewAsType(source, R.id.tv_first_0_zh, "field 'tvFirst0_zh'", TextView.class);
    target.etFirst1_zh = Utils.findRequiredViewAsType(source, R.id.et_first_1_zh, "field 'etFirst1_zh'", EditText.class);
    target.etFirst2_zh = Utils.findRequiredViewAsType(source, R.id.et_first_2_zh, "field 'etFirst2_zh'", EditText.class);
    target.tvFirst3_zh = Utils.findRequiredViewAsType(source, R.id.tv_first_3_zh, "field 'tvFirst3_zh'", TextView.class);

    target.tvSecond0_zh = Utils.findRequiredViewAsType(source, R.id.tv_second_0_zh, "field 'tvSecond0_zh'", TextView.class);
    target.etSecond1_zh = Utils.findRequiredViewAsType(source, R.id.et_second_1_zh, "field 'etSecond1_zh'", EditText.class);
    target.tvSecond2_zh = Utils.findRequiredViewAsType(source, R.id.tv_second_2_zh, "field 'tvSecond2_zh'", TextView.class);

    target.tvThird0_zh = Utils.findRequiredViewAsType(source, R.id.tv_third_0_zh, "field 'tvThird0_zh'", TextView.class);
    target.etThird1_zh = Utils.findRequiredViewAsType(source, R.id.et_third_1_zh, "field 'etThird1_zh'", EditText.class);
    target.tvThird2_zh = Utils.findRequiredViewAsType(source, R.id.tv_third_2_zh, "field 'tvThird2_zh'", TextView.class);

    target.tvFourth0_zh = Utils.findRequiredViewAsType(source, R.id.tv_fourth_0_zh, "field 'tvFourth0_zh'", TextView.class);
    target.etFourth1_zh = Utils.findRequiredViewAsType(source, R.id.et_fourth_1_zh, "field 'etFourth1_zh'", EditText.class);
    target.tvFourth2_zh = Utils.findRequiredViewAsType(source, R.id.tv_fourth_2_zh, "field 'tvFourth2_zh'", TextView.class);

    // A standalone container and its input, outside the three row groups.
    target.ll_secendto = Utils.findRequiredViewAsType(source, R.id.ll_secendto, "field 'll_secendto'", LinearLayout.class);
    target.et_secendtovalue = Utils.findRequiredViewAsType(source, R.id.et_secendtovalue, "field 'et_secendtovalue'", EditText.class);

    View view;
    // findRequiredView and castView are split here because the raw View is also kept in
    // btnCommitView and receives the listener; the description names both the field and the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so this anonymous listener can capture it, which keeps the activity
        // reachable until unbind clears the listener.
        target.click(p0);
      }
    });
    // These lookups come after the button; order among the lookups does not matter because each is
    // independent, but all of them run before the constructor returns.
    target.ll_swich = Utils.findRequiredViewAsType(source, R.id.ll_swich, "field 'll_swich'", LinearLayout.class);
    target.rl_ratetype= Utils.findRequiredViewAsType(source, R.id.rl_ratetype, "field 'rl_ratetype'", RelativeLayout.class);
    target.rb_limit_down= Utils.findRequiredViewAsType(source, R.id.rb_limit_down, "field 'rb_limit_down'", RadioButton.class);
    target.rb_limit_up= Utils.findRequiredViewAsType(source, R.id.rb_limit_up, "field 'rb_limit_up'", RadioButton.class);
    target.et_lockrate=Utils.findRequiredViewAsType(source,R.id.et_lockrate,"field 'et_lockrate'",EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all the field writes use one reference.
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here; a field added there must also be added
    // here, or the activity keeps that view after unbinding.
    target.svContainer = null;
    target.ll_ZhLayout = null;
    target.ll_zhTitle = null;
    target.ll_highLayout = null;
    target.ll_highTitle = null;
    target.ll_commLayout = null;
    target.ll_commTitle = null;
    target.ll_locked=null;
    target.tv_lock=null;
    target.tvFirst0 = null;
    target.etFirst1 = null;
    target.etFirst2 = null;
    target.tvFirst3 = null;

    target.tvSecond0 = null;
    target.etSecond1 = null;
    target.tvSecond2 = null;

    target.tvThird0 = null;
    target.etThird1 = null;
    target.tvThird2 = null;

    target.tvFourth0 = null;
    target.etFourth1 = null;
    target.tvFourth2 = null;

    target.tvFirst0_L = null;
    target.etFirst1_L = null;
    target.etFirst2_L = null;
    target.tvFirst3_L = null;

    target.tvSecond0_L = null;
    target.etSecond1_L = null;
    target.tvSecond2_L = null;

    target.tvThird0_L = null;
    target.etThird1_L = null;
    target.tvThird2_L = null;

    target.tvFourth0_L = null;
    target.etFourth1_L = null;
    target.tvFourth2_L = null;

    target.tvFirst0_zh = null;
    target.etFirst1_zh = null;
    target.etFirst2_zh = null;
    target.tvFirst3_zh = null;

    target.tvSecond0_zh = null;
    target.etSecond1_zh = null;
    target.tvSecond2_zh = null;

    target.tvThird0_zh = null;
    target.etThird1_zh = null;
    target.tvThird2_zh = null;

    target.tvFourth0_zh = null;
    target.etFourth1_zh = null;
    target.tvFourth2_zh = null;
    target.ll_secendto = null;
    target.et_secendtovalue = null;
    target.btnCommit = null;
    target.ll_swich = null;
    target.rl_ratetype=null;
    target.rb_limit_down=null;
    target.rb_limit_up=null;
    target.et_lockrate=null;

    // Removes the forwarding listener so the button no longer holds the activity through it.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // Set last, so a later unbind call hits the guard above.
    this.target = null;
  }
}
