/*
 * Full-screen popup that lists the two settlement card categories and marks the one equal to the
 * current type. The constructor inflates the layout, fills the list through initData and wires the
 * caller's item click listener, a close button and a tap on the dimmed area to dismiss. The
 * adapter reads the shared dataList and type fields, so notifyData changes the type and rebuilds
 * the adapter to move the mark. Picking an item does not move the mark by itself; the caller
 * decides and calls notifyData.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡类别
 */
public class CardTypeDialog extends PopupWindow {
    private Context mContext;
    /**
     * Currently selected category label, compared with each row's text; it must be non-null
     * because getView calls type.equals on it.
     */
    private String type;

    /**
     * Fixed row labels; type must equal one of these exactly for a row to be marked.
     */
    private String[] categorys = {"本人结算卡", "他人结算卡"};
    private List<String> dataList;
    private TypeListAdapter adapter;
    private ListView lv_marchant_type;
    private View view;

    public CardTypeDialog(Context context, String type, AdapterView.OnItemClickListener listener) {
        this.mContext = context;
        this.view = LayoutInflater.from(mContext).inflate(R.layout.pop_cardtype, null);

        this.type = type;
        this.lv_marchant_type = (ListView) view.findViewById(R.id.lv_card_type);
        initData();

        ImageView btn_cancle = (ImageView) view.findViewById(R.id.btn_cancle);
        // The caller's listener gets position 0 or 1, matching the order of categorys.
        this.lv_marchant_type.setOnItemClickListener(listener);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOutsideTouchable(true);
        // On finger-up, a touch on the root view above the top edge of pop_layout, which is the
        // dimmed area, dismisses the popup; returning true consumes every touch on the root.
        this.view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = CardTypeDialog.this.view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // An alpha of 0xb0 is 176 of 255, about 69 percent opaque black, which dims the screen
        // behind the full-screen popup.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.take_photo_anim);
    }

    public void notifyData(String type) {
        this.type = type;
        initData();
    }

    /**
     * Builds a new list and a new adapter on each call, so every row is redrawn against the
     * current type.
     */
    public void initData() {
        dataList = new ArrayList<String>();
        for (int i = 0; i < categorys.length; i++) {
            dataList.add(categorys[i]);
        }
        adapter = new TypeListAdapter(mContext);
        lv_marchant_type.setAdapter(adapter);
    }


    class TypeListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context ctx;

        public TypeListAdapter(Context context) {
            ctx = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int i) {
            return dataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            String lxr = dataList.get(i);
            // Reuses recycled row views through the ViewHolder stored in the tag, so findViewById
            // runs only when a row is first inflated.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_listview_card_type, null);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) view.findViewById(R.id.text);
                viewHolder.img = (ImageView) view.findViewById(R.id.img);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.text.setText(lxr);
            // The selected row gets blue text and a visible marker image; other rows use INVISIBLE
            // rather than GONE, so the image keeps its space in the row layout.
            if (type.equals(lxr)) {
                viewHolder.text.setTextColor(Color.parseColor("#3096FF"));
                viewHolder.img.setVisibility(View.VISIBLE);
            } else {
                viewHolder.text.setTextColor(Color.parseColor("#222222"));
                viewHolder.img.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        class ViewHolder {
            public TextView text;
            public ImageView img;
        }
    }
}
