/*
 * Shows the second level of a place picker: the cities under a province passed in the launching
 * intent. init checks which of three province extras is present, installs a matching click
 * listener and sends a request with a tag for that source. onBack parses the reply into City
 * objects in mCities, which CityAdapter renders. For one source a tap returns the city at once;
 * for the other two a tap opens SelectThirdActivity, and onActivityResult attaches the chosen Area
 * to mCheckedCity before returning it with RESULT_RETURN_CITY_CODE. mCheckedCity is kept in the
 * saved state so that step can still finish after the activity is recreated.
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
import cn.com.selledex.shoufubao.bean.Province;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectSecondActivity extends AbstractBaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until then and init must run after the
     * bind.
     */
    @BindView(R.id.lv_common)
    ListView lvCommon;

    private CityAdapter mAdapter;
    /**
     * Backing list for CityAdapter; onBack appends to it and the click listeners index into it by
     * list position, so positions match adapter order.
     */
    private List<City> mCities;
    /**
     * City the user last tapped; set in each click listener and read in onActivityResult, which
     * fills in its areas before returning it.
     */
    private City mCheckedCity;

    /**
     * RETURN_CITY carries the city back to the caller and to SelectThirdActivity on the GB path;
     * RETURN_JYDZ_CITY carries it to SelectThirdActivity on the other path, and
     * SelectThirdActivity uses the key to pick which request to send.
     */
    public static final String RETURN_CITY = "returnCity";
    public static final String RETURN_JYDZ_CITY = "returnJYDZCity";

    /**
     * Result code the caller receives for every completed pick, whether or not an area was chosen.
     */
    public static final int RESULT_RETURN_CITY_CODE=3;

    /**
     * Request codes for SelectThirdActivity; onActivityResult uses them to tell which path
     * returned, though both branches there finish the same way.
     */
    private int REQUEST_GB_COUNTY=5;

    private int REQUEST_JYDZ_COUNTY=6;

    /**
     * This is 0 for the list that returns directly and 1 for lists that open an area step. It is
     * set in init and inside the click listeners.
     */
    private int provinceType;

    /**
     * Dispatches on the tag strings given to sendRequestForCallback in init; each branch reads a
     * different array key and field names but appends the same kind of City to mCities. Results
     * are appended, not replacing the list, and a JSONException stops the loop, leaving cities
     * parsed before the bad entry in mCities but skipping notifyDataSetChanged.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if(tag.equals("queryUnionCityHandler")){
            try {
                JSONArray dataList = resultBean.getJSONArray("resArray");
                int length = dataList.length();
                for(int i=0;i<length;i++){
                    JSONObject jsonObject = dataList.getJSONObject(i);
                    String name = jsonObject.getString("value");
                    // Keeps only the text after the first underscore, e.g. "a_b_c" becomes "b_c";
                    // names without an underscore are used unchanged.
                    if (name.contains("_")){
                        name = name.substring(name.indexOf("_")+1, name.length());
                    }
                    String code = jsonObject.getString("key");
                    City city=new City();
                    city.setName(name);
                    city.setCode(code);
                    mCities.add(city);
                }
                mAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if(tag.equals("queryGbCityHandler")){
            try {
                JSONArray dataList = resultBean.getJSONArray("resArray");
                int length = dataList.length();
                for(int i=0;i<length;i++){
                    JSONObject jsonObject = dataList.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    // Same trim as the union branch; this reply uses name and dicCode instead of
                    // value and key.
                    if (name.contains("_")){
                        name = name.substring(name.indexOf("_")+1, name.length());
                    }
                    String code = jsonObject.getString("dicCode");
                    City city=new City();
                    city.setName(name);
                    city.setCode(code);
                    mCities.add(city);
                }
                mAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(tag.equals("merchantBusiAddrHandler")){
            try {
                // This reply uses dataList with upper-case NAME and CODE fields and gets no
                // underscore trim.
                JSONArray dataList = resultBean.getJSONArray("dataList");
                int length = dataList.length();
                for(int i=0;i<length;i++){
                    JSONObject jsonObject = dataList.getJSONObject(i);
                    String name = jsonObject.getString("NAME");
                    String code = jsonObject.getString("CODE");
                    City city=new City();
                    city.setName(name);
                    city.setCode(code);
                    mCities.add(city);
                }
                mAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_second);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"请选择");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Restored before init so that a result from SelectThirdActivity arriving after recreation
        // still has a city to attach the area to.
        if (savedInstanceState!=null){
            mCheckedCity = (City) savedInstanceState.getSerializable("checkedCity");
        }
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the selection is saved; mCities is not, and is refilled by the request init sends
        // again.
        outState.putSerializable("checkedCity", mCheckedCity);
    }
    private void init() {
        // The guard matters only if init runs again on the same instance; on a fresh instance the
        // list always starts empty.
        if (mCities==null){
            mCities=new ArrayList<City>();
        }
        mAdapter=new CityAdapter();
        lvCommon.setAdapter(mAdapter);

        // Each of the three province extras is checked in turn; if more than one were present,
        // each later setOnItemClickListener replaces the earlier one and every matching request is
        // sent.
        Bundle extras = getIntent().getExtras();
        Province checkCityUnion = (Province) extras.getSerializable("checkCityUnion");
        if (checkCityUnion!=null){
            lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The union path never sets provinceType before loading, so it stays at its
                    // default 0 and rows are inflated without the arrow; setting it here happens
                    // only after rows exist.
                    provinceType=0;
                    mCheckedCity = mCities.get(position);
                    Intent intent=new Intent();
                    intent.putExtra(RETURN_CITY,mCheckedCity);
                    setResult(RESULT_RETURN_CITY_CODE,intent);
                    finish();
                }
            });
            addParams("unionProvinceCode",checkCityUnion.getCode());
            sendRequestForCallback("queryUnionCityHandler", R.string.progress_dialog_text_loading);
        }

        Province checkCityGB = (Province) extras.getSerializable("checkCityGB");
        if (checkCityGB!=null){
            // Set before the request so rows are inflated with the arrow layout once data arrives.
            provinceType=1;
            lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    provinceType=1;
                    mCheckedCity = mCities.get(position);
                    Intent intent = new Intent(SelectSecondActivity.this, SelectThirdActivity.class);
                    // Passing the city under RETURN_CITY makes SelectThirdActivity send its GB
                    // area request.
                    intent.putExtra(RETURN_CITY, mCheckedCity);
                    startActivityForResult(intent, REQUEST_GB_COUNTY);
                }
            });
            addParams("gbProvCd",checkCityGB.getCode());
            sendRequestForCallback("queryGbCityHandler", R.string.progress_dialog_text_loading);
        }

        Province checkCityJYDZ = (Province) extras.getSerializable("checkCityJYDZ");
        if (checkCityJYDZ!=null){
            provinceType=1;
            lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    provinceType=1;
                    mCheckedCity = mCities.get(position);
                    Intent intent = new Intent(SelectSecondActivity.this, SelectThirdActivity.class);
                    // The different key makes SelectThirdActivity send its business-address
                    // request instead of the GB one.
                    intent.putExtra(RETURN_JYDZ_CITY, mCheckedCity);
                    startActivityForResult(intent, REQUEST_JYDZ_COUNTY);
                }
            });
            addParams("pcode",checkCityJYDZ.getCode());
            sendRequestForCallback("merchantBusiAddrHandler", R.string.progress_dialog_text_loading);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick in SelectThirdActivity matches here; leaving that screen with back gives a
        // different result code and this screen stays open with its list.
        if (requestCode==REQUEST_GB_COUNTY&&resultCode==SelectThirdActivity.RESULT_AREA_CODE){
            Area area = (Area) data.getSerializableExtra(SelectThirdActivity.RETURN_AREA);
            List<Area> areas=new ArrayList<Area>();
            areas.add(area);
            // Replaces any previous areas with a one-element list holding the chosen area, so the
            // returned city carries both levels of the choice.
            mCheckedCity.setAreas(areas);
            Intent intent=new Intent();
            intent.putExtra(RETURN_CITY,mCheckedCity);
            setResult(RESULT_RETURN_CITY_CODE,intent);
            finish();
        }else if (requestCode==REQUEST_JYDZ_COUNTY&&resultCode==SelectThirdActivity.RESULT_AREA_CODE){
            Area area = (Area) data.getSerializableExtra(SelectThirdActivity.RETURN_AREA);
            List<Area> areas=new ArrayList<Area>();
            areas.add(area);
            mCheckedCity.setAreas(areas);
            Intent intent=new Intent();
            // Both paths return the city under RETURN_CITY, so the caller reads the same key
            // either way.
            intent.putExtra(RETURN_CITY,mCheckedCity);
            setResult(RESULT_RETURN_CITY_CODE,intent);
            finish();
        }
    }

    /**
     * Reads the outer mCities directly, so whoever changes that list must call
     * notifyDataSetChanged afterwards.
     */
    public class CityAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public City getItem(int position) {
            return mCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView==null){
                 // The layout is chosen only when a row is first inflated; recycled rows keep
                 // whichever layout they were created with.
                 if (provinceType==0) {
                     convertView = getLayoutInflater().inflate(R.layout.item_single_textview, null);
                 }else{
                     convertView = getLayoutInflater().inflate(R.layout.item_single_textview_arrow, null);
                 }
                holder = new ViewHolder();
                holder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            City item = getItem(position);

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
