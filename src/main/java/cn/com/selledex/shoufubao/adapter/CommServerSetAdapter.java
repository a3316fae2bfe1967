/*
 * Shows a list of RateBean rates, highlighting each open rate's text and showing a selection icon
 * beside it. The list comes only from setList, which must be called before the adapter is attached
 * because getCount reads its size.
 */
package cn.com.selledex.shoufubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.RateBean;

import java.util.ArrayList;

public class CommServerSetAdapter extends BaseAdapter {
    private Context mcontext;
    private ArrayList<RateBean> list;
    private boolean isshow;

    public ArrayList<RateBean> getList() {
        return list;
    }

    public void setList(ArrayList<RateBean> list) {
        this.list = list;
    }

    public CommServerSetAdapter(Context context, boolean isshow) {

        mcontext = context;
        this.list = list;
        this.isshow = isshow;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is not reused.
        View inflate = LayoutInflater.from(mcontext).inflate(R.layout.rate_set_item, null);
        TextView tv_rate = (TextView) inflate.findViewById(R.id.tv_rate);
        ImageView rate_set_select = (ImageView) inflate.findViewById(R.id.rate_set_select);

        RateBean rateBean = list.get(position);
        tv_rate.setText(rateBean.getRate());
        tv_rate.setSelected(rateBean.isOpen());

        // The isOpen check just below runs last and overrides this isshow check, so the icon ends
        // up visible exactly when the rate is open. For example, isshow set to true with a closed
        // rate still hides the icon.
        if (isshow) {
            rate_set_select.setVisibility(View.VISIBLE);
        } else {
            rate_set_select.setVisibility(View.GONE);
        }

        if (rateBean.isOpen()) {
            rate_set_select.setVisibility(View.VISIBLE);

        } else {
            rate_set_select.setVisibility(View.GONE);

        }
        return inflate;
    }
}
