/*
 * Shows the third level of the picker: the areas within a city chosen in SelectSecondActivity.
 * init reads the city from one of two intent extras and sends the matching request, and onBack
 * turns the reply into Area objects in the areas list shown by AreaAdapter. A tap returns the
 * tapped Area under RETURN_AREA with RESULT_AREA_CODE and closes the screen; SelectSecondActivity
 * checks both before attaching the area to its city.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.Area;
import cn.com.selledex.shoufubao.bean.City;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectThirdActivity extends AbstractBaseActivity {

    @BindView(R.id.lv_areas)
    ListView lvAreas;

    private City city;
    private List<Area> areas;
    private AreaAdapter areaAdapter;
    /**
     * SelectSecondActivity treats only this result code as a completed pick; any other code, such
     * as a cancel, is ignored there.
     */
    public static final int RESULT_AREA_CODE=257;
    public static final String RETURN_AREA = "returnArea";

    private Area mCheckedArea;

    /**
     * Follows the city screen's pattern: the GB reply uses resArray with name and dicCode, the
     * other uses dataList with NAME and CODE. Items are appended, and a JSONException keeps the
     * entries parsed so far but skips notifyDataSetChanged.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if(tag.equals("queryGbAreaHandler")){
            try {
                JSONArray dataList = resultBean.getJSONArray("resArray");
                int length = dataList.length();
                for(int i=0;i<length;i++){
                    JSONObject jsonObject = dataList.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    // Keeps only the text after the first underscore, e.g. "a_b_c" becomes "b_c".
                    if (name.contains("_")){
                        name = name.substring(name.indexOf("_")+1, name.length());
                    }
                    String code = jsonObject.getString("dicCode");
                    Area region=new Area();
                    region.setName(name);
                    region.setCode(code);
                    areas.add(region);
                }
                areaAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if(tag.equals("merchantBusiAddrHandler")){
            try {
                JSONArray dataList = resultBean.getJSONArray("dataList");
                int length = dataList.length();
                for(int i=0;i<length;i++){
                    JSONObject jsonObject = dataList.getJSONObject(i);
                    String name = jsonObject.getString("NAME");
                    String code = jsonObject.getString("CODE");
                    Area region=new Area();
                    region.setName(name);
                    region.setCode(code);
                    areas.add(region);
                }
                areaAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_third);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"请选择");
        setLeftPreShow(true);
        setIvRightShow(false);

        init();
    }

    private void init() {
        // Created before the adapter is attached and before any request is sent, so onBack has a
        // list to fill.
        areas=new ArrayList<>();
        areaAdapter=new AreaAdapter();
        lvAreas.setAdapter(areaAdapter);
        // One listener serves both sources; only the request sent below differs.
        lvAreas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCheckedArea = areas.get(position);
                Intent intent = new Intent();
                intent.putExtra(RETURN_AREA, mCheckedArea);
                setResult(RESULT_AREA_CODE, intent);
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();

        // The extra key tells which source the city came from: RETURN_CITY selects the GB area
        // query keyed by gbCityCd.
        city = (City) extras.getSerializable(SelectSecondActivity.RETURN_CITY);
        if (city!=null) {
            addParams("gbCityCd", city.getCode());
            sendRequestForCallback("queryGbAreaHandler", R.string.progress_dialog_text_loading);
        }

        // city is overwritten by this second lookup, so after init it holds the business-address
        // city or null, even when the GB extra was present.
        city = (City) extras.getSerializable(SelectSecondActivity.RETURN_JYDZ_CITY);
        if (city!=null) {
            addParams("pcode", city.getCode());
            sendRequestForCallback("merchantBusiAddrHandler", R.string.progress_dialog_text_loading);
        }
    }

    public class AreaAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return areas.size();
        }

        @Override
        public Area getItem(int position) {
            return areas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView==null){
                // Always the plain single-text row, since a tap here opens no further screen.
                convertView=getLayoutInflater().inflate(R.layout.item_single_textview,null);
                holder=new ViewHolder();
                holder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }
            Area item = getItem(position);
            holder.tv_name.setText(item.getName());
            return convertView;
        }
        /**
         * Caches the row's TextView in the view tag so recycled rows skip findViewById.
         */
        class ViewHolder{
            private TextView tv_name;
        }

    }
}
