/*
 * Shows a list of merchants as rows whose background and coupon text color depend on the
 * merchant's type code, with one action button per row. getView reuses rows through a ViewHolder
 * kept in the row's tag, fills the name, and sets the button to active or disabled from isUser().
 * A tap on an active button is throttled and passed to the OnViewClick set with setOnDialogClick,
 * together with the whole list and the row position. notifyDataSetChanged(List) swaps the list
 * that every other method reads.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.utils.share.RxUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 商户的 list  列表
 */
public class MerchantListAdapater extends BaseAdapter {

    private Context mContext ;
    /**
     * Read by getCount, getItem and getView on every call and handed to the click listener, so
     * swapping it through notifyDataSetChanged(List) changes all of them at once.
     */
    private List<Merchant> datas ;
    /**
     * May stay null; taps on an active button are then ignored.
     */
    public OnViewClick viewClick ;
    private boolean isLook ;
    public MerchantListAdapater(Context context, List<Merchant> datas ){
        this.mContext = context ;
        this.datas = datas ;

    }

    public MerchantListAdapater(Context context, List<Merchant> datas ,boolean isLook){
        this.mContext = context ;
        this.datas = datas ;
        this.isLook = isLook ;

    }

    /**
     * Replaces the list reference first, so the redraw that follows reads rows from the new list.
     */
    public void notifyDataSetChanged(List<Merchant> datas ){
        this.datas = datas ;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so an item's id changes whenever rows before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHoler ;
         // A row is inflated only when no recycled view is offered; its holder goes into the tag
         // so later calls skip the findViewById lookups.
         if(view==null){
             view = LinearLayout.inflate(mContext, R.layout.listview_merchant_item,null) ;
             viewHoler = new ViewHolder(view);
             view.setTag(viewHoler);

         }else {
             viewHoler = (ViewHolder) view.getTag();
         }
         // 获取数据设置背景
        viewHoler.setBackground(datas.get(position).getMccType());
         // 设置商户的名称
        viewHoler.tv_name.setText(datas.get(position).getNameBusi());
        // 判断状态
         if(!datas.get(position).isUser()){
             // 设置点击事件
             viewHoler.iv_over.setVisibility(View.GONE);
             // Both branches set visibility, background, text color and clickability, because a
             // recycled row may still carry the other branch's state from a different merchant.
             viewHoler.btn_click.setBackgroundResource(R.drawable.btn_gray_on);
             viewHoler.btn_click.setTextColor(Color.BLACK);
             // throttleFirst passes the first tap and drops the rest within 500 ms: taps at 0, 200
             // and 600 ms deliver only 0 and 600.
             RxUtils.clickView(viewHoler.btn_click)
                     .throttleFirst(500, TimeUnit.MILLISECONDS)
                     .subscribe(new Action1<View>() {
                         @Override
                         public void call(View view) {
                             if(viewClick!=null){
                                 // The listener gets the full list and the captured position, not
                                 // the single merchant, so it must index the list itself.
                                 viewClick.clickBtn(datas , position );
                             }
                         }
                     });
                  // Re-enabled here because a recycled row may have been made unclickable by the
                  // else branch.
                  viewHoler.btn_click.setClickable(true);
         }else {
             viewHoler.iv_over.setVisibility(View.VISIBLE);
             viewHoler.btn_click.setBackgroundResource(R.drawable.btn_gray_off);
             viewHoler.btn_click.setTextColor(Color.GRAY);
             // Merchants whose isUser() is true get the marker image and a button that ignores
             // taps.
             viewHoler.btn_click.setClickable(false);
         }
        return view;
    }


    /**
     * Returns the adapter so the call can be chained after the constructor.
     */
    public MerchantListAdapater setOnDialogClick(OnViewClick dialogClick){
        this.viewClick = dialogClick ;
        return this ;
    }

    /**
     * Holds one row's child views, looked up once when the row is inflated.
     */
    protected class ViewHolder{
        protected View contextHolder ;
        protected TextView tv_name ;
        protected TextView tv_coupon ;
        protected TextView btn_click ;
        protected ImageView iv_over ;
        public ViewHolder(View view){
            this.contextHolder = view ;
            tv_coupon = (TextView) view.findViewById(R.id.tv_item_list_merchant_coupon);
            tv_name = (TextView) view.findViewById(R.id.tv_item_list_merchant_merchant_name);
            btn_click = (TextView) view.findViewById(R.id.btn_item_list_merchant_merchant_click);
            iv_over = (ImageView) view.findViewById(R.id.iv_item_list_merchant_merchant_over);
        }

        // 根据类型设置状态
        public void setBackground(String mccType ){
            // mccType must be non-null, since a switch on a null String throws
            // NullPointerException; codes "01" to "07" each pick a background and coupon color,
            // and any other code, such as "08", falls to the same look as "07".
            switch (mccType){
                case "01":
                    this.contextHolder.setBackgroundResource(R.drawable.item_bg_list_merchant_hours);
                    tv_coupon.setTextColor(Color.parseColor("#92A4FF"));
                    break;
                case "02":
                    this.contextHolder.setBackgroundResource(R.drawable.item_bg_list_merchant_wholesale);
                    tv_coupon.setTextColor(Color.parseColor("#83DFFF"));
                    break;
                case "03":
                    this.contextHolder.setBackgroundResource(R.drawable.item_bg_list_merchant_money);
                    tv_coupon.setTextColor(Color.parseColor("#69B8FF"));
                    break;
                case "04":
                    this.contextHolder.setBackgroundResource(R.drawable.item_bg_list_merchant_car);
                    tv_coupon.setTextColor(Color.parseColor("#4AE5FF"));
                    break;
                case "05":
                    this.contextHolder.setBackgroundResource(R.drawable.item_bg_list_merchant_lift);
                    tv_coupon.setTextColor(Color.parseColor("#FF5555"));
                    break;
                case "06":
                    this.contextHolder.setBackgroundResource(R.drawable.item_bg_list_merchant_happy);
                    tv_coupon.setTextColor(Color.parseColor("#FF7B4D"));
                    break;
                case "07":
                    this.contextHolder.setBackgroundResource(R.drawable.item_bg_list_merchant_spaceil);
                    tv_coupon.setTextColor(Color.parseColor("#FFDA73"));
                    break;
                    default:
                        this.contextHolder.setBackgroundResource(R.drawable.item_bg_list_merchant_spaceil);
                        tv_coupon.setTextColor(Color.parseColor("#FFDA73"));
                        break;
            }

        }
    }


    public interface OnViewClick{
      /**
       * Receives the whole list and the index of the tapped row.
       */
      void clickBtn(List<Merchant> datas , int position);
    }


}
