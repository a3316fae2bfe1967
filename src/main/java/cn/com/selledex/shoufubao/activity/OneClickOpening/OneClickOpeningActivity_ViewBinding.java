/*
 * Connects the screen's layout views to fields of a OneClickOpeningActivity and sends clicks on
 * fifteen of them to the activity's single click method. All binding happens once, in the
 * constructor. Each required view is looked up by id under the given root, cast to its declared
 * widget type and stored in the activity field. Each clickable view is also kept here and given a
 * debouncing listener. unbind undoes this by nulling the activity's fields, then detaching each
 * kept listener, then forgetting the activity, so a second unbind call fails.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import com.zcw.togglebutton.ToggleButton;

/**
 * Generic over T so a subclass of the activity can reuse this binding. The ids and widget types
 * listed here must stay in step with the activity's layout, because one missing or wrongly typed
 * view makes the whole bind fail.
 */
public class OneClickOpeningActivity_ViewBinding<T extends OneClickOpeningActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each view* field keeps a clickable view so unbind can remove its listener. These are held
   * apart from the activity's fields because unbind nulls those fields before it detaches
   * listeners.
   */
  private View viewLlKaihushengshi;

  private View viewLlKaihuZhihang;

  private View viewLlKaihuhang;

  private View viewLlSfzStartTime;

  private View viewLlSfzEndTime;

  private View viewLlAtProvinceCity;

  private View viewIbIdentiyFront;

  private View viewIbIdentiySide;

  private View viewIbIdentiyPerson;

  private View viewIbIdentiyPerson2;

  private View viewIbShopFrontImgId;

  private View viewIbShopIndoorImgId;

  private View viewIbShopCashierImgId;

  private View viewTvMcc;

  private View viewBtnNext;

  /**
   * Searches the activity's window decor view, so the content view must already be set. Otherwise
   * the required lookups find nothing and throw.
   */
  public OneClickOpeningActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each listener below captures it and forwards clicks to it.
   */
  public OneClickOpeningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is looked up once, then cast, remembered and
    // given a listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source. The
    // description string is used only in that message.
    view = Utils.findRequiredView(source, R.id.ll_kaihushengshi, "field 'llKaihushengshi' and method 'click'");
    // castView throws if the found view is not a LinearLayout, so changing the widget type in the
    // layout breaks binding here rather than at a later use.
    target.llKaihushengshi = Utils.castView(view, R.id.ll_kaihushengshi, "field 'llKaihushengshi'", LinearLayout.class);
    viewLlKaihushengshi = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a double tap does not run click twice. Every clickable view in this constructor forwards to
    // the same click method, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaihu_zhihang, "field 'llKaihuZhihang' and method 'click'");
    target.llKaihuZhihang = Utils.castView(view, R.id.ll_kaihu_zhihang, "field 'llKaihuZhihang'", LinearLayout.class);
    viewLlKaihuZhihang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaihuhang, "field 'llKaihuhang' and method 'click'");
    target.llKaihuhang = Utils.castView(view, R.id.ll_kaihuhang, "field 'llKaihuhang'", LinearLayout.class);
    viewLlKaihuhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz_start_time, "field 'llSfzStartTime' and method 'click'");
    target.llSfzStartTime = Utils.castView(view, R.id.ll_sfz_start_time, "field 'llSfzStartTime'", LinearLayout.class);
    viewLlSfzStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz_end_time, "field 'llSfzEndTime' and method 'click'");
    target.llSfzEndTime = Utils.castView(view, R.id.ll_sfz_end_time, "field 'llSfzEndTime'", LinearLayout.class);
    viewLlSfzEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_at_province_city, "field 'llAtProvinceCity' and method 'click'");
    target.llAtProvinceCity = Utils.castView(view, R.id.ll_at_province_city, "field 'llAtProvinceCity'", LinearLayout.class);
    viewLlAtProvinceCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that are read or written but never clicked are found and cast in one step. They get no
    // view* field because they have no listener to remove.
    target.tvKaihushengshi = Utils.findRequiredViewAsType(source, R.id.tv_kaihushengshi, "field 'tvKaihushengshi'", TextView.class);
    target.tvKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tvKaihuhang'", TextView.class);
    target.tvKaihuZhihang = Utils.findRequiredViewAsType(source, R.id.tv_kaihu_zhihang, "field 'tvKaihuZhihang'", TextView.class);
    target.tvSfzStartTime = Utils.findRequiredViewAsType(source, R.id.tv_sfz_start_time, "field 'tvSfzStartTime'", TextView.class);
    target.tvSfzEndTime = Utils.findRequiredViewAsType(source, R.id.tv_sfz_end_time, "field 'tvSfzEndTime'", TextView.class);
    target.tvAtProvinceCity = Utils.findRequiredViewAsType(source, R.id.tv_at_province_city, "field 'tvAtProvinceCity'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // The four identity views are cast to ImageButton, while the three shop images from
    // ib_shopFrontImgId onward are cast to ImageView. The layout must declare a matching widget,
    // or a subclass of it, for each.
    view = Utils.findRequiredView(source, R.id.ib_identiy_front, "field 'ibIdentiyFront' and method 'click'");
    target.ibIdentiyFront = Utils.castView(view, R.id.ib_identiy_front, "field 'ibIdentiyFront'", ImageButton.class);
    viewIbIdentiyFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_identiy_side, "field 'ibIdentiySide' and method 'click'");
    target.ibIdentiySide = Utils.castView(view, R.id.ib_identiy_side, "field 'ibIdentiySide'", ImageButton.class);
    viewIbIdentiySide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_identiy_person, "field 'ibIdentiyPerson' and method 'click'");
    target.ibIdentiyPerson = Utils.castView(view, R.id.ib_identiy_person, "field 'ibIdentiyPerson'", ImageButton.class);
    viewIbIdentiyPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_identiy_person_2, "field 'ibIdentiyPerson2' and method 'click'");
    target.ibIdentiyPerson2 = Utils.castView(view, R.id.ib_identiy_person_2, "field 'ibIdentiyPerson2'", ImageButton.class);
    viewIbIdentiyPerson2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId' and method 'click'");
    target.ib_shopFrontImgId = Utils.castView(view, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId'", ImageView.class);
    viewIbShopFrontImgId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shopIndoorImgId, "field 'ib_shopIndoorImgId' and method 'click'");
    target.ib_shopIndoorImgId = Utils.castView(view, R.id.ib_shopIndoorImgId, "field 'ib_shopIndoorImgId'", ImageView.class);
    viewIbShopIndoorImgId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shopCashierImgId, "field 'ib_shopCashierImgId' and method 'click'");
    target.ib_shopCashierImgId = Utils.castView(view, R.id.ib_shopCashierImgId, "field 'ib_shopCashierImgId'", ImageView.class);
    viewIbShopCashierImgId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // toggleButton is the ToggleButton from com.zcw.togglebutton, not the platform widget, so the
    // layout must hold a view of that class.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ToggleButton.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    target.tv_shopNameSample = Utils.findRequiredViewAsType(source, R.id.tv_shopNameSample, "field 'tv_shopNameSample'", TextView.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    // tv_mcc is a TextView but still clickable, so it gets both an activity field and a kept view
    // with a listener.
    view = Utils.findRequiredView(source, R.id.tv_mcc, "field 'tv_mcc' and method 'click'");
    target.tv_mcc = Utils.castView(view, R.id.tv_mcc, "field 'tv_mcc'", TextView.class);
    viewTvMcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btnNext is bound like the other clickable views, and its click also goes through click
    // rather than a separate handler.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Every lookup must succeed, or the constructor throws and leaves the activity partly bound
    // with only the earlier fields set.
    target.etDetailArea = Utils.findRequiredViewAsType(source, R.id.et_detail_area, "field 'etDetailArea'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind with a clear IllegalStateException, since target is nulled at the
    // end and the field writes below would otherwise fail on null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets it drop its references to the view tree. Any later use of
    // these fields sees null.
    target.llKaihushengshi = null;
    target.llKaihuZhihang = null;
    target.llKaihuhang = null;
    target.llSfzStartTime = null;
    target.llSfzEndTime = null;
    target.llAtProvinceCity = null;
    target.tvKaihushengshi = null;
    target.tvKaihuhang = null;
    target.tvKaihuZhihang = null;
    target.tvSfzStartTime = null;
    target.tvSfzEndTime = null;
    target.tvAtProvinceCity = null;
    target.etPhone = null;
    target.etName = null;
    target.etIdcard = null;
    target.etAccount = null;
    target.ibIdentiyFront = null;
    target.ibIdentiySide = null;
    target.ibIdentiyPerson = null;
    target.ibIdentiyPerson2 = null;
    target.ib_shopFrontImgId = null;
    target.ib_shopIndoorImgId = null;
    target.ib_shopCashierImgId = null;
    target.toggleButton = null;
    target.sc = null;
    target.tv_shopNameSample = null;
    target.et_shopName = null;
    target.tv_mcc = null;
    target.btnNext = null;
    target.etDetailArea = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // target, so the views no longer keep the activity reachable.
    viewLlKaihushengshi.setOnClickListener(null);
    viewLlKaihushengshi = null;
    viewLlKaihuZhihang.setOnClickListener(null);
    viewLlKaihuZhihang = null;
    viewLlKaihuhang.setOnClickListener(null);
    viewLlKaihuhang = null;
    viewLlSfzStartTime.setOnClickListener(null);
    viewLlSfzStartTime = null;
    viewLlSfzEndTime.setOnClickListener(null);
    viewLlSfzEndTime = null;
    viewLlAtProvinceCity.setOnClickListener(null);
    viewLlAtProvinceCity = null;
    viewIbIdentiyFront.setOnClickListener(null);
    viewIbIdentiyFront = null;
    viewIbIdentiySide.setOnClickListener(null);
    viewIbIdentiySide = null;
    viewIbIdentiyPerson.setOnClickListener(null);
    viewIbIdentiyPerson = null;
    viewIbIdentiyPerson2.setOnClickListener(null);
    viewIbIdentiyPerson2 = null;
    viewIbShopFrontImgId.setOnClickListener(null);
    viewIbShopFrontImgId = null;
    viewIbShopIndoorImgId.setOnClickListener(null);
    viewIbShopIndoorImgId = null;
    viewIbShopCashierImgId.setOnClickListener(null);
    viewIbShopCashierImgId = null;
    viewTvMcc.setOnClickListener(null);
    viewTvMcc = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    // Cleared last so that the guard above rejects any later unbind call.
    this.target = null;
  }
}
