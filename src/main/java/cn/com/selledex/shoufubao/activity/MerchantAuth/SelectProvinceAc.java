/*
 * First step of the province/city/area picker. onCreate sends "querySmAreaHandler", and onSuccess
 * parses the reply into ProvinceCityAreaEntity, keeps the nested province list and shows each
 * province's name. Tapping a province starts SelectCityAc with that whole province bean, cities
 * and areas included, so the later steps need no request. onSuccess does not check the application
 * name, so every response reaching this activity is parsed as area data.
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//选择省
public class SelectProvinceAc extends AbstractBaseActivity {
    RecyclerView rv;
    private ListAdapter adapter;
    List<String> list=new ArrayList<>();
    /**
     * Full nested area data from the server, index-aligned with list. It stays null until the
     * first successful reply.
     */
    private List<ProvinceCityAreaEntity.ResultBeanBean.DataListBean> provinceList;

    @Override
    public void onSuccess(JSONObject jsonData, String application) {
        super.onSuccess(jsonData, application);
        ProvinceCityAreaEntity en = new Gson().fromJson(jsonData.toString(), ProvinceCityAreaEntity.class);
        String code = en.getCode();
        if ("0000".equals(code)) {
            // Cleared first so a repeated reply replaces the names instead of appending them.
            list.clear();
            // Reads the data list from resultBean without a null check on either.
            provinceList = en.getResultBean().getDataList();
            for (int i=0;i<provinceList.size();i++){
                list.add(provinceList.get(i).getName());
            }
            adapter.setNewData(list);
        } else {
            showToast(en.getDesc(),false);
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String application) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_province);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择省市区");
        setLeftPreShow(true);
        setIvRightShow(false);
        //查询省市区
        sendRequestForCallback("querySmAreaHandler", R.string.progress_dialog_text_loading);
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Passes the province object itself, not its name, so SelectCityAc and
                // SelectAreaAc read cities and areas from it.
                bundle.putSerializable("province",provinceList.get(position));
                startActivity(SelectCityAc.class,bundle);
            }
        });
        rv.setAdapter(adapter);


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
