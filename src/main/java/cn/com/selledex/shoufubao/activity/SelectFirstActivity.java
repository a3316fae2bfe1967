/*
 * Lets the user pick either a merchant category code or a province, depending on the
 * FLAG_WORK_TYPE string in the launching intent, and returns the choice to the caller. init sets
 * up the adapter, click listener and server request for that mode. Replies come back through
 * onBack, which appends the parsed rows to mccs or mProvinces and refreshes the adapter. An MCC
 * tap returns at once. A province tap stores the province in mCheckedProvince and opens
 * SelectSecondActivity; onActivityResult then attaches the returned city to that province and
 * passes it back. mCheckedProvince is kept in the saved instance state because that round trip
 * depends on it.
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
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.Mcc;
import cn.com.selledex.shoufubao.bean.Province;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectFirstActivity extends AbstractBaseActivity {

    /**
     * Extra keys under which the chosen MCC, or the province with its city attached, is returned
     * to the caller, one key per mode.
     */
    public static final String RETURN_MCC_INFO = "mccInfo";
    public static final String RETURN_UNION_PROVINCE_CITY = "provinceAndCityUnion";
    public static final String RETURN_GB_PROVINCE_CITY = "provinceAndCityGB";
    public static final String RETURN_PROVINCE_JYDZ = "provinceAndCityJYDZ";

    /**
     * Result codes set on return, one per mode, so the caller can tell which kind of choice came
     * back.
     */
    public static final int RESULT_MCC_CODE = 6;
    public static final int RESULT_UNION_PROVINCE_CITY_CODE = 4;
    public static final int RESULT_GB_PROVINCE_CITY_CODE = 16;
    public static final int RESULT_JYDZ_PROVINCE_CITY_CODE = 32;

    /**
     * Extra keys under which the tapped province is passed to SelectSecondActivity.
     */
    public static final String CHECK_CITY_UNION = "checkCityUnion";
    public static final String CHECK_CITY_GB = "checkCityGB";
    public static final String CHECK_CITY_JYDZ = "checkCityJYDZ";

    /**
     * Values of the FLAG_WORK_TYPE extra that select the province modes; init also accepts the
     * literal bussProvinceGB, which behaves like CHECK_PROVINCE_GB.
     */
    public static final String CHECK_PROVINCE_UNION = "checkProvinceUnion";
    public static final String CHECK_PROVINCE_GB = "checkProvinceGB";
    public static final String CHECK_PROVINCE_JYDZ = "checkProvinceJYDZ";

    /**
     * CHECK_MCC selects the MCC mode; FLAG_WORK_TYPE is the extra key that carries the mode
     * string.
     */
    public static final String CHECK_MCC = "checkMcc";
    public static final String FLAG_WORK_TYPE = "requestType";

    /**
     * Request codes for SelectSecondActivity; onActivityResult uses them to pick the return key
     * and result code.
     */
    public static final int REQUEST_UNION_CITY = 0x02;
    public static final int REQUEST_GB_CITY = 0x08;
    public static final int REQUEST_JYZD_CITY = 0x40;

    @BindView(R.id.lv_common)
    ListView lvCommon;
    private List<Mcc> mccs;
    private MccAdapter mccAdapter;
    private List<Province> mProvinces;
    private ProvinceAdapter provinceAdapter;
    private String TAG = "SelectFirstActivity";
    /**
     * The province tapped most recently; it must still be set when SelectSecondActivity returns,
     * because onActivityResult adds the city to it.
     */
    private Province mCheckedProvince;
    private City mGetCity;
    /**
     * Mode string read from the intent in init and used to choose one setup branch.
     */
    String flag;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // The resArray province replies share one parser: each object's key becomes the code and
        // its value becomes the display name.
        if (tag.equals("queryUnionProvinceHandler") || tag.equals("queryGbProvinceHandler") || tag.equals("queryGbProviceDubbo")) {
            try {
                JSONArray array = resultBean.getJSONArray("resArray");
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    JSONObject object = array.getJSONObject(i);
                    String name = object.getString("value");
                    // Only the text after the first underscore is kept: a value of ABC_Name
                    // becomes Name, and values without an underscore are kept whole.
                    if (name.contains("_"))
                        name = name.substring(name.indexOf("_") + 1, name.length());
                    String code = object.getString("key");
                    Province province = new Province();
                    province.setCode(code);
                    province.setName(name);
                    // Rows are appended without clearing, so the list holds everything the replies
                    // since init have added.
                    mProvinces.add(province);
                }
                provinceAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("queryMccHandler")) {
            try {
                // MCC replies use the same resArray layout but with name and code fields, and get
                // the same underscore trimming.
                JSONArray array = resultBean.getJSONArray("resArray");
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    JSONObject object = array.getJSONObject(i);
                    String name = object.getString("name");
                    if (name.contains("_"))
                        name = name.substring(name.indexOf("_") + 1, name.length());
                    String code = object.getString("code");
                    Mcc mcc = new Mcc();
                    mcc.setCode(code);
                    mcc.setName(name);
                    mccs.add(mcc);
                }
                mccAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("merchantBusiAddrHandler")) {
            try {
                // Business-address provinces arrive in dataList with upper-case NAME and CODE keys
                // and are shown without trimming.
                JSONArray array = resultBean.getJSONArray("dataList");
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    JSONObject object = array.getJSONObject(i);
                    String name = object.getString("NAME");
                    String code = object.getString("CODE");
                    Province province = new Province();
                    province.setCode(code);
                    province.setName(name);
                    mProvinces.add(province);
                }
                provinceAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "请选择");
        setLeftPreShow(true);
        setIvRightShow(false);
        init();
        // On recreation, for example while SelectSecondActivity is in front, the tapped province
        // is restored here so onActivityResult can still attach the city to it; init has already
        // sent the list request again.
        if (savedInstanceState != null) {
            mCheckedProvince = (Province) savedInstanceState.getSerializable("checkedProvince");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a Serializable, the same form in which provinces travel in intents.
        outState.putSerializable("checkedProvince", mCheckedProvince);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void init() {
        Bundle extras = getIntent().getExtras();
        // At most one branch runs per mode; an unrecognised flag leaves the list without an
        // adapter and sends no request.
        flag = extras.getString(FLAG_WORK_TYPE);
        if (flag.equals(CHECK_PROVINCE_UNION)) {  // 银联省
            if (mProvinces == null) mProvinces = new ArrayList<Province>();
            provinceAdapter = new ProvinceAdapter();
            lvCommon.setAdapter(provinceAdapter);
            lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Intent intent = new Intent(SelectFirstActivity.this, SelectSecondActivity.class);
                    // The province is stored before the launch so the result handler can attach
                    // the city to the same object.
                    mCheckedProvince = mProvinces.get(position);
                    intent.putExtra(CHECK_CITY_UNION, mCheckedProvince);
                    startActivityForResult(intent, REQUEST_UNION_CITY);
                }
            });
            // No parameters are added for the union province list; its reply is parsed by the
            // first branch of onBack.
            sendRequestForCallback("queryUnionProvinceHandler", R.string.progress_dialog_text_loading);
        } else if (flag.equals(CHECK_MCC)) {  // 银联MCC码
            if (mccs == null) mccs = new ArrayList<Mcc>();
            mccAdapter = new MccAdapter();
            lvCommon.setAdapter(mccAdapter);
            lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The MCC mode has no second step: the tapped code returns immediately with
                    // RESULT_MCC_CODE.
                    Mcc mcc = mccs.get(position);
                    Intent intent = new Intent();
                    intent.putExtra(RETURN_MCC_INFO, mcc);
                    setResult(RESULT_MCC_CODE, intent);
                    finish();
                }
            });
            sendRequestForCallback("queryMccHandler", R.string.progress_dialog_text_loading);
        } else if (flag.equals("bussProvinceGB")) {  // 国标
            if (mProvinces == null) mProvinces = new ArrayList<Province>();
            provinceAdapter = new ProvinceAdapter();
            lvCommon.setAdapter(provinceAdapter);
            lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Intent intent = new Intent(SelectFirstActivity.this, SelectSecondActivity.class);
                    mCheckedProvince = mProvinces.get(position);
                    intent.putExtra(CHECK_CITY_GB, mCheckedProvince);
                    startActivityForResult(intent, REQUEST_GB_CITY);
                }
            });
            addParams("accountNo", SfbApplication.mUser.getAccountNo());
            sendRequestForCallback("queryGbProviceDubbo", R.string.progress_dialog_text_loading);
        } else if (flag.equals(CHECK_PROVINCE_GB)) {  // 国标
            if (mProvinces == null) mProvinces = new ArrayList<Province>();
            provinceAdapter = new ProvinceAdapter();
            lvCommon.setAdapter(provinceAdapter);
            lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Intent intent = new Intent(SelectFirstActivity.this, SelectSecondActivity.class);
                    mCheckedProvince = mProvinces.get(position);
                    intent.putExtra(CHECK_CITY_GB, mCheckedProvince);
                    startActivityForResult(intent, REQUEST_GB_CITY);
                }
            });
            sendRequestForCallback("queryGbProvinceHandler", R.string.progress_dialog_text_loading);
        } else if (flag.equals(CHECK_PROVINCE_JYDZ)) {  // 交易地址 -> 从服务器获取
            if (mProvinces == null) mProvinces = new ArrayList<Province>();
            provinceAdapter = new ProvinceAdapter();
            lvCommon.setAdapter(provinceAdapter);
            lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Intent intent = new Intent(SelectFirstActivity.this, SelectSecondActivity.class);
                    mCheckedProvince = mProvinces.get(position);
                    intent.putExtra(CHECK_CITY_JYDZ, mCheckedProvince);
                    startActivityForResult(intent, REQUEST_JYZD_CITY); // 标识为交易地址返回值
                }
            });
            addParams("pcode", "1");
            sendRequestForCallback("merchantBusiAddrHandler", R.string.progress_dialog_text_loading);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 from the city screen is acted on; any other result, such as the user
        // backing out, leaves this screen open for another choice.
        if (requestCode == REQUEST_UNION_CITY
                && resultCode == 3) { // city info
            // The province's city list is set to a new one-element list holding the returned city,
            // and the whole province is returned.
            mGetCity = (City) data.getSerializableExtra("returnCity");
            List<City> cities = new ArrayList<City>();
            cities.add(mGetCity);
            mCheckedProvince.setCities(cities);
            Intent intent = new Intent();
            intent.putExtra(RETURN_UNION_PROVINCE_CITY, mCheckedProvince);
            setResult(RESULT_UNION_PROVINCE_CITY_CODE, intent);
            finish();
        } else if (requestCode == REQUEST_GB_CITY
                && resultCode == 3) {
            // Same steps as the union branch; only the return key and the result code differ for
            // each request code.
            mGetCity = (City) data.getSerializableExtra("returnCity");
            List<City> cities = new ArrayList<City>();
            cities.add(mGetCity);
            mCheckedProvince.setCities(cities);
            Intent intent = new Intent();
            intent.putExtra(RETURN_GB_PROVINCE_CITY, mCheckedProvince);
            setResult(RESULT_GB_PROVINCE_CITY_CODE, intent);
            finish();
        } else if (requestCode == REQUEST_JYZD_CITY
                && resultCode == 3) {
            // The transaction-address result goes back under RETURN_PROVINCE_JYDZ with
            // RESULT_JYDZ_PROVINCE_CITY_CODE.
            mGetCity = (City) data.getSerializableExtra("returnCity");
            List<City> cities = new ArrayList<City>();
            cities.add(mGetCity);
            mCheckedProvince.setCities(cities);
            Intent intent = new Intent();
            intent.putExtra(RETURN_PROVINCE_JYDZ, mCheckedProvince);
            setResult(RESULT_JYDZ_PROVINCE_CITY_CODE, intent);
            finish();
        }
    }

    private class MccAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads mccs directly, so the notifyDataSetChanged call in onBack is what makes new
            // rows appear.
            return mccs.size();
        }

        @Override
        public Mcc getItem(int position) {
            return mccs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Views are recycled with a holder kept in the tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_single_textview, null);
                holder = new ViewHolder();
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(getItem(position).getName());
            return convertView;
        }

        class ViewHolder {
            private TextView tv_name;
        }

    }

    /**
     * Same holder scheme as MccAdapter, but over mProvinces and inflating
     * item_single_textview_arrow instead.
     */
    public class ProvinceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mProvinces.size();
        }

        @Override
        public Province getItem(int position) {
            return mProvinces.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // A recycled view keeps the layout it was inflated with, and this adapter only
                // inflates the arrow layout.
                convertView = getLayoutInflater().inflate(R.layout.item_single_textview_arrow, null);
                holder = new ViewHolder();
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(getItem(position).getName());
            return convertView;
        }

        class ViewHolder {
            private TextView tv_name;
        }
    }
}
