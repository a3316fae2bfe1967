/*
 * Third step of the province/city/area picker: it lists the areas of one city and finishes the
 * selection. SelectCityAc hands it the full province bean and the tapped city index position_c
 * through the intent, so no server request is made here. Tapping an area posts the province, city
 * and area codes, plus the joined place name, through mRxManager under "smProvCd", "smCityCd",
 * "smAreaCd" and "dsc". It then starts MerchantAuthComitActivity.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//选择省市区(区)
public class SelectAreaAc extends AbstractBaseActivity {
    RecyclerView rv;
    private ListAdapter adapter;
    /**
     * Area names in the same order as the chosen city's area list, so a click position indexes
     * both.
     */
    List<String> list=new ArrayList<>();
    private ProvinceCityAreaEntity.ResultBeanBean.DataListBean province;
    private int position_c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_province);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择省市区");
        setLeftPreShow(true);
        setIvRightShow(false);
        // A missing extra falls back to 0, which selects the province's first city.
        position_c=getIntent().getIntExtra("position_c",0);
        province = (ProvinceCityAreaEntity.ResultBeanBean.DataListBean) getIntent().getSerializableExtra("province");
        // If the province or its city list is null, no adapter is ever attached and the screen
        // stays empty.
        if (province!=null){
            if (province.getList()!=null){
                adapter = new ListAdapter();
                rv.setLayoutManager(new LinearLayoutManager(context));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Each code is joined with "" so it is posted as a string. A null code
                        // would be posted as the text "null".
                        mRxManager.post("smProvCd",province.getCode()+"");
                        mRxManager.post("smCityCd",province.getList().get(position_c).getCode()+"");
                        mRxManager.post("smAreaCd",province.getList().get(position_c).getList().get(position).getCode()+"");

                        // The names are joined with no separator. For example "广东省", "深圳市" and
                        // "南山区" give "广东省深圳市南山区".
                        String dsc = province.getName() + province.getList().get(position_c).getName() + province.getList().get(position_c).getList().get(position).getName();
                        mRxManager.post("dsc",dsc);
                        startActivity(MerchantAuthComitActivity.class);
                    }
                });
                rv.setAdapter(adapter);
                // Copies only the names of the chosen city's areas. Indices stay aligned with
                // province.getList().get(position_c).getList().
                for (int i=0;i<province.getList().get(position_c).getList().size();i++){
                    list.add(province.getList().get(position_c).getList().get(i).getName());
                }
                adapter.setNewData(list);
            }
        }


    }

    @Override
    protected void onBack(JSONObject resultBean, String application) {

    }

    public class ListAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
        public ListAdapter() {
            super(R.layout.item_rv_bank,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv,item);
        }
    }
}
