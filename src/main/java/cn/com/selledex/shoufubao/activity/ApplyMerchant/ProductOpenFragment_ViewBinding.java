/*
 * Connects the views of a product-opening fragment's layout to that fragment's fields, and later
 * releases them. The constructor looks up each view by its R.id under the given source view. It
 * stores each view, typed as LinearLayout, CheckBox or TextView, directly into the target's
 * fields, so those fields must be reachable from this class and keep these types. unbind() sets
 * every one of those fields back to null and then drops the target. The constructor and unbind()
 * must therefore run in that order, and unbind() only once. While bound, the target fragment reads
 * its views through the fields set here.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * Generic over T, so any subclass of ProductOpenFragment is bound by the same code; every
 * assignment writes straight into the target's fields rather than going through setters.
 */
public class ProductOpenFragment_ViewBinding<T extends ProductOpenFragment> implements Unbinder {
   /**
    * The fragment being bound. It is non-null from construction until unbind(), which uses a null
    * value here to detect a second call.
    */
   protected T target;

   /**
    * Every lookup is required. If an id is absent under source, or its view is not of the stated
    * class, Utils.findRequiredViewAsType throws, and its description string such as "field
    * 'll_content'" names the field in the message. Adding a field here therefore also means adding
    * the matching id to the layout.
    */
   public ProductOpenFragment_ViewBinding(T target, View source) {
      this.target = target;
      // Each assignment is independent of the others, so their order has no effect on the result.
      // Keeping it parallel to the list in unbind() makes a missing clear easy to spot.
      target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
      target.ll_wechat_alipay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_alipay, "field 'll_wechat_alipay'", LinearLayout.class);
      target.ll_education = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'll_education'", LinearLayout.class);
      target.ll_unionpay_scancode = Utils.findRequiredViewAsType(source, R.id.ll_unionpay_scancode, "field 'll_unionpay_scancode'", LinearLayout.class);
      target.ll_cardpay = Utils.findRequiredViewAsType(source, R.id.ll_cardpay, "field 'll_cardpay'", LinearLayout.class);
      target.ll_showtZeroDebitCardAwardFlag = Utils.findRequiredViewAsType(source, R.id.ll_showtZeroDebitCardAwardFlag, "field 'll_showtZeroDebitCardAwardFlag'", LinearLayout.class);
      target.ll_tOneDebitCardFlag = Utils.findRequiredViewAsType(source, R.id.ll_tOneDebitCardFlag, "field 'll_tOneDebitCardFlag'", LinearLayout.class);
      // Rows follow a pattern of an ll_ container plus its cb_ check box or tv_ text value. Both
      // the row and its child are looked up from source, not from inside the row, so the ids must
      // be unique in the whole layout.
      target.cb_tOneDebitCardFlag = Utils.findRequiredViewAsType(source, R.id.cb_tOneDebitCardFlag, "field 'cb_tOneDebitCardFlag'", CheckBox.class);
      target.ll_tOneDebitCardFee = Utils.findRequiredViewAsType(source, R.id.ll_tOneDebitCardFee, "field 'll_tOneDebitCardFee'", LinearLayout.class);
      target.tv_tOneDebitCardFee = Utils.findRequiredViewAsType(source, R.id.tv_tOneDebitCardFee, "field 'tv_tOneDebitCardFee'", TextView.class);
      target.ll_tOneDebitCardCapping = Utils.findRequiredViewAsType(source, R.id.ll_tOneDebitCardCapping, "field 'll_tOneDebitCardCapping'", LinearLayout.class);
      target.tv_tOneDebitCardCapping = Utils.findRequiredViewAsType(source, R.id.tv_tOneDebitCardCapping, "field 'tv_tOneDebitCardCapping'", TextView.class);
      target.ll_showtOneDebitCardAwardFlag = Utils.findRequiredViewAsType(source, R.id.ll_showtOneDebitCardAwardFlag, "field 'll_showtOneDebitCardAwardFlag'", LinearLayout.class);
      target.tv_tOneDebitCardAward = Utils.findRequiredViewAsType(source, R.id.tv_tOneDebitCardAward, "field 'tv_tOneDebitCardAward'", TextView.class);
      target.ll_tOneCreditCardFee = Utils.findRequiredViewAsType(source, R.id.ll_tOneCreditCardFee, "field 'll_tOneCreditCardFee'", LinearLayout.class);
      target.tv_tOneCreditCardFee = Utils.findRequiredViewAsType(source, R.id.tv_tOneCreditCardFee, "field 'tv_tOneCreditCardFee'", TextView.class);
      target.ll_tZeroDebitCardFlag = Utils.findRequiredViewAsType(source, R.id.ll_tZeroDebitCardFlag, "field 'll_tZeroDebitCardFlag'", LinearLayout.class);
      target.cb_tZeroDebitCardFlag = Utils.findRequiredViewAsType(source, R.id.cb_tZeroDebitCardFlag, "field 'cb_tZeroDebitCardFlag'", CheckBox.class);
      target.ll_tZeroDebitCardFee = Utils.findRequiredViewAsType(source, R.id.ll_tZeroDebitCardFee, "field 'll_tZeroDebitCardFee'", LinearLayout.class);
      target.tv_tZeroDebitCardFee = Utils.findRequiredViewAsType(source, R.id.tv_tZeroDebitCardFee, "field 'tv_tZeroDebitCardFee'", TextView.class);
      target.ll_tZeroCreditCardCapping = Utils.findRequiredViewAsType(source, R.id.ll_tZeroCreditCardCapping, "field 'll_tZeroCreditCardCapping'", LinearLayout.class);
      target.tv_tZeroCreditCardCapping = Utils.findRequiredViewAsType(source, R.id.tv_tZeroCreditCardCapping, "field 'tv_tZeroCreditCardCapping'", TextView.class);
      target.ll_tZeroCreditCardAward = Utils.findRequiredViewAsType(source, R.id.ll_tZeroCreditCardAward, "field 'll_tZeroCreditCardAward'", LinearLayout.class);
      target.tv_tZeroCreditCardAward = Utils.findRequiredViewAsType(source, R.id.tv_tZeroCreditCardAward, "field 'tv_tZeroCreditCardAward'", TextView.class);
      target.ll_tZeroCreditCardFee = Utils.findRequiredViewAsType(source, R.id.ll_tZeroCreditCardFee, "field 'll_tZeroCreditCardFee'", LinearLayout.class);
      target.tv_tZeroCreditCardFee = Utils.findRequiredViewAsType(source, R.id.tv_tZeroCreditCardFee, "field 'tv_tZeroCreditCardFee'", TextView.class);
      // The scan-type rows each bind two separate check boxes, named with _t1 and _d0 as they
      // stand. Nothing here links one box to the other; any exclusivity between them is up to the
      // fragment.
      target.ll_unionScanType = Utils.findRequiredViewAsType(source, R.id.ll_unionScanType, "field 'll_unionScanType'", LinearLayout.class);
      target.cb_unionScanType_t1 = Utils.findRequiredViewAsType(source, R.id.cb_unionScanType_t1, "field 'cb_unionScanType_t1'", CheckBox.class);
      target.cb_unionScanType_d0 = Utils.findRequiredViewAsType(source, R.id.cb_unionScanType_d0, "field 'cb_unionScanType_d0'", CheckBox.class);
      target.ll_unionScanBelow = Utils.findRequiredViewAsType(source, R.id.ll_unionScanBelow, "field 'll_unionScanBelow'", LinearLayout.class);
      target.tv_unionScanBelow = Utils.findRequiredViewAsType(source, R.id.tv_unionScanBelow, "field 'tv_unionScanBelow'", TextView.class);
      target.ll_unionScanAbove = Utils.findRequiredViewAsType(source, R.id.ll_unionScanAbove, "field 'll_unionScanAbove'", LinearLayout.class);
      target.tv_unionScanAbove = Utils.findRequiredViewAsType(source, R.id.tv_unionScanAbove, "field 'tv_unionScanAbove'", TextView.class);
      target.ll_onlineScanType = Utils.findRequiredViewAsType(source, R.id.ll_onlineScanType, "field 'll_onlineScanType'", LinearLayout.class);
      target.cb_onlineScanType_d0 = Utils.findRequiredViewAsType(source, R.id.cb_onlineScanType_d0, "field 'cb_onlineScanType_d0'", CheckBox.class);
      target.cb_onlineScanType_t1 = Utils.findRequiredViewAsType(source, R.id.cb_onlineScanType_t1, "field 'cb_onlineScanType_t1'", CheckBox.class);
      target.ll_onlineScanFee = Utils.findRequiredViewAsType(source, R.id.ll_onlineScanFee, "field 'll_onlineScanFee'", LinearLayout.class);
      target.tv_onlineScanFee = Utils.findRequiredViewAsType(source, R.id.tv_onlineScanFee, "field 'tv_onlineScanFee'", TextView.class);
      target.ll_onlineScanTeach = Utils.findRequiredViewAsType(source, R.id.ll_onlineScanTeach, "field 'll_onlineScanTeach'", LinearLayout.class);
      target.tv_onlineScanTeach = Utils.findRequiredViewAsType(source, R.id.tv_onlineScanTeach, "field 'tv_onlineScanTeach'", TextView.class);
      target.ll_onlineScanPrefer = Utils.findRequiredViewAsType(source, R.id.ll_onlineScanPrefer, "field 'll_onlineScanPrefer'", LinearLayout.class);
      target.tv_onlineScanPrefer = Utils.findRequiredViewAsType(source, R.id.tv_onlineScanPrefer, "field 'tv_onlineScanPrefer'", TextView.class);
      // Last binding. Any new field should be added here and also set to null in unbind().
      target.ll_flagD1 = Utils.findRequiredViewAsType(source, R.id.ll_flagD1, "field 'll_flagD1'", LinearLayout.class);
      target.cb_flagD1 = Utils.findRequiredViewAsType(source, R.id.cb_flagD1, "field 'cb_flagD1'", CheckBox.class);
   }

   /**
    * Releases the views so the fragment no longer holds references into its view hierarchy. It may
    * be called at most once after construction.
    */
   @Override
   public void unbind() {
      T target = this.target;
      // A null target means unbind() already ran, so a repeated call throws IllegalStateException
      // instead of silently doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clears exactly the fields set in the constructor, in the same order. A field bound
         // there but left out here would keep pointing at the old view.
         target.ll_content = null;
         target.ll_wechat_alipay = null;
         target.ll_education = null;
         target.ll_unionpay_scancode = null;
         target.ll_cardpay = null;
         target.ll_showtZeroDebitCardAwardFlag = null;
         target.ll_tOneDebitCardFlag = null;
         target.cb_tOneDebitCardFlag = null;
         target.ll_tOneDebitCardFee = null;
         target.tv_tOneDebitCardFee = null;
         target.ll_tOneDebitCardCapping = null;
         target.tv_tOneDebitCardCapping = null;
         target.ll_showtOneDebitCardAwardFlag = null;
         target.tv_tOneDebitCardAward = null;
         target.ll_tOneCreditCardFee = null;
         target.tv_tOneCreditCardFee = null;
         target.ll_tZeroDebitCardFlag = null;
         target.cb_tZeroDebitCardFlag = null;
         target.ll_tZeroDebitCardFee = null;
         target.tv_tZeroDebitCardFee = null;
         target.ll_tZeroCreditCardCapping = null;
         target.tv_tZeroCreditCardCapping = null;
         target.ll_tZeroCreditCardAward = null;
         target.tv_tZeroCreditCardAward = null;
         target.ll_tZeroCreditCardFee = null;
         target.tv_tZeroCreditCardFee = null;
         target.ll_unionScanType = null;
         target.cb_unionScanType_t1 = null;
         target.cb_unionScanType_d0 = null;
         target.ll_unionScanBelow = null;
         target.tv_unionScanBelow = null;
         target.ll_unionScanAbove = null;
         target.tv_unionScanAbove = null;
         target.ll_onlineScanType = null;
         target.cb_onlineScanType_d0 = null;
         target.cb_onlineScanType_t1 = null;
         target.ll_onlineScanFee = null;
         target.tv_onlineScanFee = null;
         target.ll_onlineScanTeach = null;
         target.tv_onlineScanTeach = null;
         target.ll_onlineScanPrefer = null;
         target.tv_onlineScanPrefer = null;
         target.ll_flagD1 = null;
         target.cb_flagD1 = null;
         // Dropped last so the target stays reachable while its fields are cleared, and so the
         // null check above catches any later call.
         this.target = null;
      }
   }
}
