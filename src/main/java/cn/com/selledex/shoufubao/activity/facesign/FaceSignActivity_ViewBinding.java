/*
 * Connects FaceSignActivity's layout to its fields and click handler through ButterKnife. The
 * constructor looks up each required view by id, casts it, stores it on the target, and sends
 * clicks on the five image buttons and the submit button to the target's single click(View)
 * method. The view handles for those six are also kept here, so that unbind can detach their
 * listeners. unbind nulls the target's fields and handles, then the target itself. It works once
 * per binding, and a second call throws.
 */
package cn.com.selledex.shoufubao.activity.facesign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * T is the activity type that owns the bound fields; they must not be private, because this class
 * writes to them directly.
 */
public class FaceSignActivity_ViewBinding<T extends FaceSignActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these six handles is kept only so unbind can remove the listener it attached; the
   * target's own fields are cleared separately.
   */
  private View viewIvbtnHyz;

  private View viewIvbtnGrz;

  private View viewIvbtnZm;

  private View viewIvbtnFm;

  private View viewIvbtnSc;

  private View viewBtnComit;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView, or the
   * required lookups fail.
   */
  public FaceSignActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong widget type makes the Utils lookups throw, naming the field in the
   * message, so a layout change shows up as soon as binding runs.
   */
  public FaceSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field and the listener, which is why
    // findRequiredView and castView are separate steps here.
    view = Utils.findRequiredView(source, R.id.ivbtn_hyz, "field 'ivbtn_hyz' and method 'click'");
    target.ivbtn_hyz = Utils.castView(view, R.id.ivbtn_hyz, "field 'ivbtn_hyz'", ImageButton.class);
    viewIvbtnHyz = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already being
    // handled, so a double tap calls target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button goes to the same click method, which must tell them apart by the View it
        // receives, such as by its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivbtn_grz, "field 'ivbtn_grz' and method 'click'");
    target.ivbtn_grz = Utils.castView(view, R.id.ivbtn_grz, "field 'ivbtn_grz'", ImageButton.class);
    viewIvbtnGrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivbtn_zm, "field 'ivbtn_zm' and method 'click'");
    target.ivbtn_zm = Utils.castView(view, R.id.ivbtn_zm, "field 'ivbtn_zm'", ImageButton.class);
    viewIvbtnZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivbtn_fm, "field 'ivbtn_fm' and method 'click'");
    target.ivbtn_fm = Utils.castView(view, R.id.ivbtn_fm, "field 'ivbtn_fm'", ImageButton.class);
    viewIvbtnFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivbtn_sc, "field 'ivbtn_sc' and method 'click'");
    target.ivbtn_sc = Utils.castView(view, R.id.ivbtn_sc, "field 'ivbtn_sc'", ImageButton.class);
    viewIvbtnSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The container is bound as a field only, with no listener, so it needs no handle for unbind.
    target.ll_hey = Utils.findRequiredViewAsType(source, R.id.ll_hey, "field 'll_hey'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btn_comit' and method 'click'");
    target.btn_comit = Utils.castView(view, R.id.btn_comit, "field 'btn_comit'", Button.class);
    viewBtnComit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Order matters: the null check first makes a repeat call fail fast, and clearing this.target
   * last is what arms that check.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivbtn_hyz = null;
    target.ivbtn_grz = null;
    target.ivbtn_zm = null;
    target.ivbtn_fm = null;
    target.ivbtn_sc = null;
    target.ll_hey = null;
    target.btn_comit = null;

    // Removing listeners drops the anonymous classes' hold on target, so the views cannot keep the
    // activity alive after unbind.
    viewIvbtnHyz.setOnClickListener(null);
    viewIvbtnHyz = null;
    viewIvbtnGrz.setOnClickListener(null);
    viewIvbtnGrz = null;
    viewIvbtnZm.setOnClickListener(null);
    viewIvbtnZm = null;
    viewIvbtnFm.setOnClickListener(null);
    viewIvbtnFm = null;
    viewIvbtnSc.setOnClickListener(null);
    viewIvbtnSc = null;
    viewBtnComit.setOnClickListener(null);
    viewBtnComit = null;

    this.target = null;
  }
}
