/*
 * Backs a list of rate options: each row inflates rate_set_item, shows the RateBean's rate text,
 * marks that text selected when the bean is open, and toggles a check icon. The list is supplied
 * through setList after construction, and getCount reports 0 while it is still null.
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

public class RateSetAdapter extends BaseAdapter {
    /**
     * Null until setList is called; after replacing it, notifyDataSetChanged is needed for the
     * rows to refresh.
     */
    private ArrayList<RateBean> list;
    private Context mcontext;
    private boolean isshow;

    public ArrayList<RateBean> getList() {
        return list;
    }

    public void setList(ArrayList<RateBean> list) {
        this.list = list;
    }

    public RateSetAdapter(Context mcontext, boolean isshow) {
        this.mcontext = mcontext;
        this.list = list;
        this.isshow = isshow;
    }

    @Override
    public int getCount() {
        // Reporting 0 for a null list keeps the list view from calling getItem or getView before
        // data arrives.
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mcontext)
                .inflate(R.layout.rate_set_item, null);
        TextView tv_rate = (TextView) convertView.findViewById(R.id.tv_rate);
        ImageView rate_set_select = (ImageView) convertView.findViewById(R.id.rate_set_select);

        RateBean bean = list.get(position);
        tv_rate.setText(bean.getRate());
        // The text view's selected flag follows isOpen, so any selector on it can style open rates
        // differently.
        tv_rate.setSelected(bean.isOpen());
        if (isshow) {
            rate_set_select.setVisibility(View.VISIBLE);
        } else {
            rate_set_select.setVisibility(View.GONE);
        }
        if (bean.isOpen()) {
            rate_set_select.setVisibility(View.VISIBLE);
        } else {
            rate_set_select.setVisibility(View.GONE);
        }

        return convertView;
    }
}
