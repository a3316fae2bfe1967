/*
 * Shows a list of career categories passed in the Intent extra "careerLists" and returns the one
 * the user picks. Tapping an entry with no second-level entries returns it at once under
 * "careerInfo" with RESULT_OK. Tapping an entry that has sub-entries opens another instance of
 * this same activity on them. When that child returns a choice, this level passes it straight up
 * and finishes. Nesting can repeat to any depth, and only leaf entries are ever returned to the
 * caller.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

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
import cn.com.selledex.shoufubao.activity.newversion.entity.CareerList;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class SelectCareerActivity extends AbstractBaseActivity {
    /**
     * Request code for the child list opened on a category's sub-entries; onActivityResult acts
     * only on this code.
     */
    private static final int REQUEST_SUB_CAREER = 1;
    /**
     * This level's entries, read from the Intent in init(). The adapter and the click listener
     * both index it by list position.
     */
    ArrayList<CareerList> careerLists;
    @BindView(R.id.lv_career)
    ListView lvCareer;

    /**
     * Left empty, so anything the base class delivers here is ignored.
     */
    @Override
    protected void onBack(JSONObject resultBean, String flag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_career);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "请选择");
        setLeftPreShow(true);
        setIvRightShow(false);
        // init() uses lvCareer, which is set by ButterKnife.bind above, so init() must run after
        // that call.
        init();
    }

    private void  init() {
        careerLists = (ArrayList<CareerList>) getIntent().getSerializableExtra("careerLists");
        // With a missing or empty extra, the method returns before setting an adapter, and the
        // list stays blank.
        if (careerLists == null || careerLists.isEmpty()) {
            return;
        }

        CareerAdapter adapter = new CareerAdapter();
        lvCareer.setAdapter(adapter);
        lvCareer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final CareerList careerInfo = careerLists.get(position);
                // A null or empty second category marks a leaf: it is returned to the caller with
                // RESULT_OK and this level closes.
                if (careerInfo.getSecondCategory() == null || careerInfo.getSecondCategory().isEmpty()) {
                    Intent data = new Intent();
                    data.putExtra("careerInfo", careerInfo);
                    SelectCareerActivity.this.setResult(RESULT_OK, data);
                    SelectCareerActivity.this.finish();
                } else {
                    // Otherwise this same screen opens on the sub-entries. getSecondCategory()
                    // must be Serializable for the cast to succeed, and the chosen entry comes
                    // back through onActivityResult.
                    Intent intent = new Intent(SelectCareerActivity.this, SelectCareerActivity.class);
                    intent.putExtra("careerLists", (Serializable) careerInfo.getSecondCategory());
                    startActivityForResult(intent, REQUEST_SUB_CAREER);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or a child closed without a choice (for example with
        // back, which yields RESULT_CANCELED), leave this level open so the user can pick again.
        if (requestCode == REQUEST_SUB_CAREER && resultCode == RESULT_OK) {
            //子级页面已选定行业，将结果直接回传给上一级页面
            final CareerList careerInfo = (CareerList) data.getSerializableExtra("careerInfo");
            if (careerInfo != null) {
                Intent intent = new Intent();
                intent.putExtra("careerInfo", careerInfo);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Adapter over careerLists. getCount() reads the list directly; it is set only after init()
     * has confirmed the list is non-null and non-empty.
     */
    public class  CareerAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return  careerLists.size();
        }

        @Override
        public CareerList getItem(int position) {
            return  careerLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the entries carry no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycles rows: a row is inflated only when convertView is null, and its TextView is
            // cached in a ViewHolder stored as the tag, so later calls skip findViewById.
            if(convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_single_textview_arrow, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder  = (ViewHolder) convertView.getTag();
            }

            // Each row shows the entry's getDictName().
            viewHolder.tv_name.setText(getItem(position).getDictName());

            return convertView;
        }

        class ViewHolder {
            private TextView tv_name;
        }
    }
}
