/*
 * Second step of the province/city/area picker: it lists the cities of the province chosen in
 * SelectProvinceAc, which arrives as a serialized bean in the intent. Tapping a city starts
 * SelectAreaAc with the same province bean and the tapped index as "position_c". No server request
 * is made; all data comes from the intent.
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

//选择市
public class SelectCityAc extends AbstractBaseActivity {
    RecyclerView rv;
    private ListAdapter adapter;
    /**
     * City names in the order of province.getList(), so an adapter position is also a city index.
     */
    List<String> list=new ArrayList<>();
    private ProvinceCityAreaEntity.ResultBeanBean.DataListBean province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_province);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择省市区");
        setLeftPreShow(true);
        setIvRightShow(false);
        province = (ProvinceCityAreaEntity.ResultBeanBean.DataListBean) getIntent().getSerializableExtra("province");
        // A missing province or city list leaves rv without an adapter, and nothing is shown.
        if (province!=null){
            if (province.getList()!=null){
                adapter = new ListAdapter();
                rv.setLayoutManager(new LinearLayoutManager(context));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle=new Bundle();
                        // The city is passed as an index rather than an object, and SelectAreaAc
                        // looks it up again in the province it also receives.
                        bundle.putInt("position_c",position);
                        bundle.putSerializable("province",province);
                        startActivity(SelectAreaAc.class,bundle);

                    }
                });
                rv.setAdapter(adapter);
                // For example, a province with cities X, Y and Z fills the list with their three
                // names, and tapping Y sends position_c 1.
                for (int i=0;i<province.getList().size();i++){
                    list.add(province.getList().get(i).getName());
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
